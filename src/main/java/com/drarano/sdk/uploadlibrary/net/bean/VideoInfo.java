/*
 * Holds the video details from a video-info reply: a source path and three id strings, each with a
 * plain getter and setter. Gson fills the private fields directly by reflection, so the setters
 * are not needed for parsing.
 */
package com.drarano.sdk.uploadlibrary.net.bean;

import java.io.Serializable;

public class VideoInfo implements Serializable {

    /**
     * 文件url路径
     */

    private String sourcePath;


    /**
     * videoRid and userRid keep the exact JSON key names, because Gson matches by field name.
     */
    private String videoRid;


    private String userRid;


    private String userId;

    public String getSourcePath() {
        return sourcePath;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserRid() {
        return userRid;
    }

    public String getVideoRid() {
        return videoRid;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserRid(String userRid) {
        this.userRid = userRid;
    }

    public void setVideoRid(String videoRid) {
        this.videoRid = videoRid;
    }
}
