/*
 * Read-only holder of the link, image, title and summary used when sharing a course; there are no
 * setters.
 */
package com.lornerix.wealth.model.bean;

/**
 * What a shared course link shows.
 */
public class AlbumShareBean {
    private String shareUrl;
    private String albumImg;
    private String title;
    private String summary;

    public String getShareUrl() {
        return shareUrl;
    }

    public String getAlbumImg() {
        return albumImg;
    }

    public String getTitle() {
        return title;
    }

    public String getSummary() {
        return summary;
    }
}
