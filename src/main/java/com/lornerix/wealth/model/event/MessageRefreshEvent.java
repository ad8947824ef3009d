package com.lornerix.wealth.model.event;

/**
 * Posted to reload the message page; page is the tab to reload.
 */
public class MessageRefreshEvent {
    private int page;

    public MessageRefreshEvent(int page) {
        this.page = page;
    }

    public int getPage() {
        return page;
    }
}
