/*
 * Holds the four strings for a share: title, summary, link and image URL. Setters store values as
 * given, and each getter returns notNull of its field rather than the field itself, so callers see
 * only what notNull yields.
 */
package com.lornerix.wealth.model.bean;

public class ShareBean extends Data {
    //    "title":title,"summary":summary,"link":link,"imgUrl":imgUrl
    private String title;
    private String summary;
    private String link;
    private String imgUrl;

    public String getTitle() {
        return notNull(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return notNull(summary);
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getLink() {
        return notNull(link);
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImgUrl() {
        return notNull(imgUrl);
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
