/*
 * Holds screen size and density read from an Activity and converts dp to pixels. mScreenWidth and
 * mScreenHeight mean nothing until init has run, while dp2px prefers the application context's
 * current density and falls back to mDensity only when MyApp has no context.
 */
package com.lornerix.wealth.base;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * 全局屏幕参数与工具
 */

public class Global {

    /** 屏幕密度，init 时更新 */
    public static float mDensity = 1f;
    /**
     * Zero until init is called on some instance.
     */
    public static int mScreenWidth;
    public static int mScreenHeight;

    /** 按当前 Activity 读取屏幕尺寸和密度 */
    public void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // The fields are static, so the last activity passed to init decides the values for
        // everyone.
        mDensity = dm.density;
        mScreenWidth = dm.widthPixels;
        mScreenHeight = dm.heightPixels;
    }

    /** dp 转 px */
    public static int dp2px(int dp) {
        float density = MyApp.getContext() == null ? mDensity
                : MyApp.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dp * density + 0.5f);
    }

    /** 全屏并让内容延伸到状态栏下面（状态栏透明） */
    public static void setNoStatusBarFullMode(Activity activity) {
        // Below KitKat the window is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }
}
