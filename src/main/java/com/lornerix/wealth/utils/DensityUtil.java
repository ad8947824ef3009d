/*
 * Converts between dp, sp and pixels using the display metrics of the given context; adding 0.5f
 * before the int cast rounds to nearest, e.g. 3dp at density 1.5 gives 4.5 + 0.5 = 5.
 */
package com.lornerix.wealth.utils;

import android.content.Context;

/**
 * 尺寸换算
 */

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity also includes the user's font size setting, so sp values grow with larger
        // system text.
        float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }
}
