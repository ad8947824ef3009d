/*
 * Holds one video download task: title, play URL, teacher name, header string, sizes, progress and
 * a success flag, with getters and setters for each. The sizes are kept as strings and progress as
 * an int.
 */
package com.lornerix.wealth.gdbase;

/**
 * 下载任务
 */

public class VideoDownload {
    private Long id;

    private String title;

    private String playUrl;

    private String teacherName;

    private String size;

    private String sizeCurrent;

    private String headString;

    private boolean isSuccess;

    private int progress;

    public String getPlayUrl() {
        return this.playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * Parameter order differs from field order: isSuccess comes before headString and playUrl, and
     * progress comes last, so callers must follow this order.
     */
    public VideoDownload(Long id, String title, String teacherName, String size, String sizeCurrent,
                         boolean isSuccess, String headString, String playUrl, int progress) {
        this.id = id;
        this.title = title;
        this.teacherName = teacherName;
        this.size = size;
        this.sizeCurrent = sizeCurrent;
        this.isSuccess = isSuccess;
        this.headString = headString;
        this.playUrl = playUrl;
        this.progress = progress;
    }

    /**
     * Leaves id and the strings null, progress 0 and isSuccess false.
     */
    public VideoDownload() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTeacherName() {
        return this.teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSize() {
        return this.size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getSizeCurrent() {
        return this.sizeCurrent;
    }

    public void setSizeCurrent(String sizeCurrent) {
        this.sizeCurrent = sizeCurrent;
    }

    public String getHeadString() {
        return this.headString;
    }

    public void setHeadString(String headString) {
        this.headString = headString;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    /**
     * The getter is named getIsSuccess to match the field name isSuccess.
     */
    public boolean getIsSuccess() {
        return this.isSuccess;
    }

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
