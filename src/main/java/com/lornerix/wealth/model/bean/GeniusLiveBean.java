/*
 * Holds one expert room: its status, theme, room type, type name, creation time and image, and the
 * expert's petName, headPortrait and instructorId. All fields are Strings with getters only, so
 * roomStatus and roomType are compared as text and stay null unless filled from outside.
 */
package com.lornerix.wealth.model.bean;

/**
 * One room of an expert.
 */
public class GeniusLiveBean {
    private String roomStatus;
    private String studioTheme;
    private String petName;
    private String roomType;
    private String headPortrait;
    private String typeName;
    private String createTime;
    private String instructorId;
    private String imgUrl;

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getStudioTheme() {
        return studioTheme;
    }

    public String getPetName() {
        return petName;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getInstructorId() {
        return instructorId;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
