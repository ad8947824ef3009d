package com.lornerix.wealth.model.bean;

/**
 * One suggested article shown under the search box and at the end of an article.
 */
public class ArticleSuggestionBean {
    private String title;
    private int price;
    private String contentId;

    public String getTitle() {
        return title;
    }

    public int getPrice() {
        return price;
    }

    public String getContentId() {
        return contentId;
    }
}
