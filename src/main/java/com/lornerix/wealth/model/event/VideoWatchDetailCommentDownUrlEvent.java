/*
 * Event carrying a push flag with a video address and a thumbnail string, filled by the
 * three-argument constructor or by setters.
 */
package com.lornerix.wealth.model.event;

/**
 * 视频浏览 评论区回复 标识
 */

public class VideoWatchDetailCommentDownUrlEvent {
    private boolean isPush;
    private String videoUrl;
    private String videoThum;

    /**
     * Leaves the flag false and both strings null until setters run.
     */
    public VideoWatchDetailCommentDownUrlEvent() {
    }

    public VideoWatchDetailCommentDownUrlEvent(boolean isPush, String videoUrl, String videoThum) {
        this.isPush = isPush;
        this.videoUrl = videoUrl;
        this.videoThum = videoThum;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Returns the stored value as is, null included.
     */
    public String getVideoThum() {
        return videoThum;
    }

    public void setVideoThum(String videoThum) {
        this.videoThum = videoThum;
    }
}
