package com.lornerix.wealth.model.event;

/**
 * Tells the mine page that a new head picture was picked, so it uploads it.
 */
public class PersonHeadUrlEvent {
    private boolean push;
    private boolean changeHeadPush;

    public boolean isPush() {
        return push;
    }

    public boolean isChangeHeadPush() {
        return changeHeadPush;
    }
}
