/*
 * Models one row of the download list. It has display fields with getters and setters, a selection
 * flag, a success flag and a Long id.
 */
package com.lornerix.wealth.model.bean;

/**
 * One downloaded video as the download list shows it, with whether it is ticked for deletion.
 */
public class TeacherVideoDownloadListBean {
    /**
     * Starts false and is toggled for each row through setSelectd.
     */
    private boolean selectd;
    private String headString;
    private String teacherName;
    private String size;
    private String title;
    private String playUrl;
    /**
     * Has a getter but no setter, so from outside the class it stays 0 unless set by reflection.
     */
    private int progress;
    private boolean success;
    /**
     * A boxed Long, so it is null until setId is called, unlike the primitive fields, which
     * default to 0 or false.
     */
    private Long id;

    public boolean isSelectd() {
        return selectd;
    }

    public void setSelectd(boolean selectd) {
        this.selectd = selectd;
    }

    public String getHeadString() {
        return headString;
    }

    public void setHeadString(String headString) {
        this.headString = headString;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getProgress() {
        return progress;
    }

    public boolean isSuccess() {
        return success;
    }

    /**
     * Returns the same success field as isSuccess, so either name gives the same value.
     */
    public boolean getIsSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
