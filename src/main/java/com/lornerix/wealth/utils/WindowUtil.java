/*
 * Reads screen size, status bar height and orientation from a Context's resources. Width and
 * status bar height go through the lazily created shared instance; the rest are static.
 */
package com.lornerix.wealth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

/**
 * 屏幕尺寸与状态栏
 */

public class WindowUtil {

    private static WindowUtil instance;

    public static WindowUtil getInstance() {
        // Not synchronized; the class has no instance fields, so a second instance made by a race
        // behaves the same.
        if (instance == null) {
            instance = new WindowUtil();
        }
        return instance;
    }

    public int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** 状态栏高度（像素） */
    public int getStatusBarHeight(Context context) {
        // Looks the system dimen up by name; id 0 means not found, and 0 is returned.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /** 当前是否竖屏 */
    public static boolean isScreenOriatationPortrait(Activity activity) {
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
