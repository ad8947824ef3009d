/*
 * Holds one watched room or video as read-only Strings. Every getter returns its field unchanged,
 * and any field not set reads null.
 */
package com.lornerix.wealth.model.bean;

/**
 * One watched room or video.
 */
public class UserWatchListoryDetailListBean {
    private String title;
    /**
     * roomType and roomNumber are Strings, so callers parse them or compare them as text.
     */
    private String roomType;
    private String roomNumber;
    private String instructorID;
    private String id;
    private String name;
    private String imgPath;

    public String getTitle() {
        return title;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRoomNumber() {
        return roomNumber;
    }

    public String getInstructorID() {
        return instructorID;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImgPath() {
        return imgPath;
    }
}
