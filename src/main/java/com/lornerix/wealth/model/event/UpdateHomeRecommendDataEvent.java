/*
 * Event carrying only a push flag; the no-argument constructor leaves it false, the other
 * constructor sets it at creation.
 */
package com.lornerix.wealth.model.event;

/**
 * 页面管理事件通知
 */

public class UpdateHomeRecommendDataEvent {

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    private boolean isPush;

    public UpdateHomeRecommendDataEvent() {
    }

    public UpdateHomeRecommendDataEvent(boolean isPush) {

        this.isPush = isPush;
    }
}
