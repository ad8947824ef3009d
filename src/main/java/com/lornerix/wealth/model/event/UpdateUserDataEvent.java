package com.lornerix.wealth.model.event;

/**
 * Posted after the user data was reloaded.
 */
public class UpdateUserDataEvent {
    private boolean push;

    public UpdateUserDataEvent(boolean push) {
        this.push = push;
    }
}
