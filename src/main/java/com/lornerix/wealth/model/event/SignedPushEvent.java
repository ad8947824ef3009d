package com.lornerix.wealth.model.event;

/**
 * Tells the home page that the user has signed in today, so the red dot goes.
 */
public class SignedPushEvent {
    private boolean push;

    public boolean isPush() {
        return push;
    }
}
