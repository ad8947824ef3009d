package com.lornerix.wealth.model.event;

/**
 * Tells MainActivity to show its second page.
 */
public class PushMainLitsPositionEvent {
    private boolean push;

    public boolean isPush() {
        return push;
    }
}
