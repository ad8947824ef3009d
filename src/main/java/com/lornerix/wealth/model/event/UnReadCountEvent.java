package com.lornerix.wealth.model.event;

/**
 * Posted with the count of unread messages; 0 clears the badge.
 */
public class UnReadCountEvent {
    private int unReadCount;

    public UnReadCountEvent(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public int getUnReadCount() {
        return unReadCount;
    }
}
