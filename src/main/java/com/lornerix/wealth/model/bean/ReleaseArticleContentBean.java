package com.lornerix.wealth.model.bean;

/**
 * One content block of an article being written: type "1" text, "2" picture or video, content the
 * HTML.
 */
public class ReleaseArticleContentBean {
    private String type;
    private String content;

    public ReleaseArticleContentBean(String type, String content) {
        this.type = type;
        this.content = content;
    }
}
