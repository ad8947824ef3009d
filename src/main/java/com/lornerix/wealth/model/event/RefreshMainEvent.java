package com.lornerix.wealth.model.event;

/**
 * Posted to refresh the main page.
 */
public class RefreshMainEvent {
    private boolean push;

    public RefreshMainEvent(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
