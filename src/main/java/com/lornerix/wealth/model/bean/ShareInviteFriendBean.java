/*
 * Holds the strings for an invite share: title, subtitle, jump link and image. There is only the
 * implicit constructor, setters store values raw, and each getter hands its field through notNull
 * from Data on the way out.
 */
package com.lornerix.wealth.model.bean;

public class ShareInviteFriendBean extends Data {
    //    "title":title,"subtitle":subtitle,"jumpLink":jumpLink,"img":img
    private String title;
    private String subtitle;
    private String jumpLink;
    private String img;

    public String getTitle() {
        return notNull(title);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return notNull(subtitle);
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getJumpLink() {
        return notNull(jumpLink);
    }

    public void setJumpLink(String jumpLink) {
        this.jumpLink = jumpLink;
    }

    public String getImg() {
        return notNull(img);
    }

    public void setImg(String img) {
        this.img = img;
    }
}
