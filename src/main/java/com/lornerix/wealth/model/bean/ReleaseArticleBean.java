package com.lornerix.wealth.model.bean;

/**
 * The reply of releasing an article.
 */
public class ReleaseArticleBean {
    private String msg;
    private String contentId;

    public String getMsg() {
        return msg;
    }

    public String getContentId() {
        return contentId;
    }
}
