/*
 * Holds a special-page topic as a row for a multi-type list adapter, built in two steps. The
 * constructor takes twelve Strings, and setters add roomNumber, headPortrait and petName
 * afterwards. Getters cover the text fields, imgUrl, primaryKeyId and roomNumber, and getItemType
 * names the layout.
 */
package com.lornerix.wealth.model.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lornerix.wealth.ui.adapter.HomeSpecialRecycleAdapter;

/**
 * A topic row of thematicType "0".
 */
public class HomeSpecialRecycleBeanZero implements MultiItemEntity {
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
    private String roomNumber;
    private String headPortrait;
    private String petName;

    /**
     * The parameters are all Strings in a fixed order shared with the sibling row classes, so
     * passing them out of order still compiles but stores, for instance, msg in theme.
     */
    public HomeSpecialRecycleBeanZero(String id, String title, String theme, String msg,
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

    public String getTheme() {
        return theme;
    }

    public String getMsg() {
        return msg;
    }

    public String getShowTime() {
        return showTime;
    }

    public String getThematicTypeName() {
        return thematicTypeName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getPrimaryKeyId() {
        return primaryKeyId;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    /**
     * roomNumber is not a constructor argument; read it through getRoomNumber only after this
     * call, or it will be null.
     */
    public void setRoomNumber(String roomNumber) {
        this.roomNumber = roomNumber;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    /**
     * Returns TYPE_LEVEL_0 no matter what thematicType holds; the adapter uses this value to
     * choose the row layout.
     */
    @Override
    public int getItemType() {
        return HomeSpecialRecycleAdapter.TYPE_LEVEL_0;
    }
}
