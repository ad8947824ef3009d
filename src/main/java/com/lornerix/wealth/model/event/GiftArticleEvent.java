package com.lornerix.wealth.model.event;

/**
 * Posted after a gift was sent for an article, so the article shows one more giver.
 */
public class GiftArticleEvent {
    private boolean push;

    public GiftArticleEvent(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
