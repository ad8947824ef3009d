/*
 * Mutable event carrying a push flag and a count, set together by the constructor or one at a time
 * by setters.
 */
package com.lornerix.wealth.model.event;

/**
 * Description:直播详情 关注用户数
 */

public class PushLiveDetailWatchNumEvent {
    private boolean isPush;
    /**
     * Stored as given, without any range check.
     */
    private int num;

    public PushLiveDetailWatchNumEvent() {
    }

    public PushLiveDetailWatchNumEvent(boolean isPush, int num) {
        this.isPush = isPush;
        this.num = num;
    }

    public boolean isPush() {
        return isPush;
    }

    public void setPush(boolean push) {
        isPush = push;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
