/*
 * Carries one isPush flag; the no-argument constructor leaves it false, and the other constructor
 * sets it directly.
 */
package com.lornerix.wealth.model.event;

public class PushLiveRankEvent {


    private boolean isPush;

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public PushLiveRankEvent() {
    }

    public PushLiveRankEvent(boolean isPush) {
        this.isPush = isPush;
    }
}
