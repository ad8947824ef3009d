package com.lornerix.wealth.model.event;

/**
 * Posted after the profile was saved.
 */
public class ChangePersonDataEvent {
    private boolean push;

    public ChangePersonDataEvent(boolean push) {
        this.push = push;
    }
}
