/*
 * Carries one banned flag, given at construction and read through isBanned.
 */
package com.lornerix.wealth.model.event;

public class BannedEvent {

    boolean isBanned;

    public BannedEvent(boolean isBanned) {
        this.isBanned = isBanned;
    }

    public boolean isBanned() {
        return isBanned;
    }
}
