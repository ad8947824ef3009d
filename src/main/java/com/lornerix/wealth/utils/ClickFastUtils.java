/*
 * Rejects a click that comes within one second of the last accepted one; the one static timestamp
 * is shared by every caller.
 */
package com.lornerix.wealth.utils;

/**
 * 防止重复点击
 */

public class ClickFastUtils {

    /** 两次点击的最短间隔（毫秒） */
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /** 距上次有效点击不足 MIN_DELAY_TIME 时返回 true */
    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // A negative gap, as when the clock moves back, counts as not fast and resets the
        // timestamp.
        boolean flag = currentClickTime - lastClickTime >= 0 && currentClickTime - lastClickTime < MIN_DELAY_TIME;
        if (!flag) {
            lastClickTime = currentClickTime;
        }
        return flag;
    }
}
