package com.lornerix.wealth.model.event;

/**
 * Tells the video ranking page to load again.
 */
public class IsPushNetworkEvent {
    private boolean push;

    public boolean isPush() {
        return push;
    }
}
