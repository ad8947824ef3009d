package com.lornerix.wealth.model.event;

/**
 * Posted after a login.
 */
public class LoginPushEvent {
    private boolean push;

    public LoginPushEvent(boolean push) {
        this.push = push;
    }
}
