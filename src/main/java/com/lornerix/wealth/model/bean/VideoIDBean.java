package com.lornerix.wealth.model.bean;

/**
 * Posted on the event bus to play another video of an album.
 */
public class VideoIDBean {
    private String videoId;

    public VideoIDBean(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
