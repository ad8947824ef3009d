/*
 * Holds one article type of the recommend page: its id, full name and shortName, its image, and
 * articleCount, which is a String and needs parsing before any arithmetic.
 */
package com.lornerix.wealth.model.bean;

/**
 * One article type shown on the recommend page.
 */
public class HomeRecommendArticleAppTypeListBean {
    private String articleCount;
    private String name;
    private String imgUrl;
    private String shortName;
    private String id;

    public String getArticleCount() {
        return articleCount;
    }

    public String getName() {
        return name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getShortName() {
        return shortName;
    }

    public String getId() {
        return id;
    }
}
