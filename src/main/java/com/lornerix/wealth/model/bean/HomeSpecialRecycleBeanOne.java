/*
 * Holds a special-page topic as a row for a multi-type list adapter. The constructor fills the
 * twelve core fields, and headPortrait, petName and roomNumber are set afterwards through setters,
 * so they stay null until then. getItemType tells the adapter which layout to use.
 */
package com.lornerix.wealth.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lornerix.wealth.ui.adapter.HomeSpecialRecycleAdapter;

/**
 * A topic row of thematicType "2".
 */
public class HomeSpecialRecycleBeanOne implements MultiItemEntity {
    private String id;
    private String title;
    private String theme;
    private String msg;
    private String showTime;
    private String thematicType;
    private String thematicTypeName;
    private String imgUrl;
    private String rank;
    private String routeType;
    private String routeTypeName;
    private String primaryKeyId;
    private String headPortrait;
    private String petName;
    private String roomNumber;

    /**
     * The arguments are positional Strings, so swapping two of them, such as theme and msg, still
     * compiles but fills the wrong fields.
     */
    public HomeSpecialRecycleBeanOne(String id, String title, String theme, String msg,
            String showTime, String thematicType, String thematicTypeName, String imgUrl,
            String rank, String routeType, String routeTypeName, String primaryKeyId) {
        this.id = id;
        this.title = title;
        this.theme = theme;
        this.msg = msg;
        this.showTime = showTime;
        this.thematicType = thematicType;
        this.thematicTypeName = thematicTypeName;
        this.imgUrl = imgUrl;
        this.rank = rank;
        this.routeType = routeType;
        this.routeTypeName = routeTypeName;
        this.primaryKeyId = primaryKeyId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrimaryKeyId() {
        return primaryKeyId;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    /**
     * Returns TYPE_LEVEL_1 whatever the thematicType field holds; the adapter picks the row layout
     * from this value.
     */
    @Override
    public int getItemType() {
        return HomeSpecialRecycleAdapter.TYPE_LEVEL_1;
    }
}
