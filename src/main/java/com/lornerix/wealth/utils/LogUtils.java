/*
 * Forwards messages to android.util.Log, using the fixed tag when none is given; String.valueOf
 * turns a null message into the text "null".
 */
package com.lornerix.wealth.utils;

import android.util.Log;

/**
 * 日志
 */

public class LogUtils {

    private static final String TAG = "wealth";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }
}
