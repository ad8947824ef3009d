package com.lornerix.wealth.model.bean;

/**
 * Posted when the search words change, so the search pages load again.
 */
public class HomeRecommendSearchUpdateEvent {
    private boolean update;
    private String content;

    public HomeRecommendSearchUpdateEvent(boolean update, String content) {
        this.update = update;
        this.content = content;
    }

    public boolean isUpdate() {
        return update;
    }

    public String getContent() {
        return content;
    }
}
