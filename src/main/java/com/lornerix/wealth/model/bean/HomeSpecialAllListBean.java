/*
 * Holds one topic of the special page as received, with every field a String and only getters. Its
 * fields match those of the three HomeSpecialRecycleBean row types. Their constructors take twelve
 * of these fields and their setters take headPortrait, petName and roomNumber, so a topic can be
 * copied into the row type that its thematicType picks.
 */
package com.lornerix.wealth.model.bean;

/**
 * One topic of the special page; thematicType picks its layout ("0", "1" or "2").
 */
public class HomeSpecialAllListBean {
    /**
     * A String such as "2", compared as text rather than as a number.
     */
    private String thematicType;
    private String id;
    private String title;
    private String theme;
    private String msg;
    private String showTime;
    private String thematicTypeName;
    private String imgUrl;
    private String rank;
    private String routeType;
    private String routeTypeName;
    private String primaryKeyId;
    private String headPortrait;
    private String petName;
    private String roomNumber;

    public String getThematicType() {
        return thematicType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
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

    public String getRank() {
        return rank;
    }

    public String getRouteType() {
        return routeType;
    }

    public String getRouteTypeName() {
        return routeTypeName;
    }

    public String getPrimaryKeyId() {
        return primaryKeyId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getPetName() {
        return petName;
    }

    public String getRoomNumber() {
        return roomNumber;
    }
}
