/*
 * Carries the count as a String rather than a number, so readers have to parse it before any
 * arithmetic and handle null or non-numeric text.
 */
package com.lornerix.wealth.model.event;

/**
 * 活动在线用户数
 */

public class OnLineUserCountEvent {

    private String onLineUserCount;

    public String getOnLineUserCount() {
        return onLineUserCount;
    }

    public OnLineUserCountEvent(String onLineUserCount) {
        this.onLineUserCount = onLineUserCount;
    }

    public void setOnLineUserCount(String onLineUserCount) {
        this.onLineUserCount = onLineUserCount;
    }

}
