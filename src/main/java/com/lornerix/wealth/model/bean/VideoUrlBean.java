package com.lornerix.wealth.model.bean;

/**
 * The play address of a course video.
 */
public class VideoUrlBean {
    private String playUrl;

    public String getPlayUrl() {
        return playUrl;
    }
}
