package com.lornerix.wealth.model.event;

/**
 * Posted to refresh the mine page.
 */
public class RefreshMineEvent {
    private boolean push;

    public RefreshMineEvent(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
