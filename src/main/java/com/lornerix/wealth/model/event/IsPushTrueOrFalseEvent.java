package com.lornerix.wealth.model.event;

/**
 * Posted to reload the recommend page, e.g. after a share or a follow.
 */
public class IsPushTrueOrFalseEvent {
    private boolean push;

    public IsPushTrueOrFalseEvent(boolean push) {
        this.push = push;
    }

    public boolean isPush() {
        return push;
    }
}
