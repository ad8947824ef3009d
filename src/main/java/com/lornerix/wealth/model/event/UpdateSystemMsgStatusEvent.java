package com.lornerix.wealth.model.event;

/**
 * Tells the message page to reload its current tab.
 */
public class UpdateSystemMsgStatusEvent {
    private boolean push;

    public boolean isPush() {
        return push;
    }
}
