/*
 * Carries a single share URL string, read and written through a plain getter and setter.
 */
package com.lornerix.wealth.model.bean;

public class TeacherTextLiveShareUrlBean {
    private String ShareUrl;

    public String getShareUrl() {
        return ShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        ShareUrl = shareUrl;
    }
}
