/*
 * Adjusts the status bar of an Activity's window: making it transparent with content laid out
 * beneath it, and switching its icons between dark and light. Both methods return early for a null
 * Activity and choose code paths by SDK level. setTranslate replaces the system UI flags outright,
 * while setAndroidNativeLightStatusBar reads the current flags and toggles only the
 * light-status-bar bit. It must therefore run after setTranslate to keep both effects.
 */
package com.lornerix.wealth.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏
 */

public class StatusBarUtil {

    /**
     * 透明状态栏，内容延伸到状态栏下面
     *
     * @param hideStatusBarBackground true 时同时隐藏状态栏文字（全屏）
     */
    public static void setTranslate(Activity activity, boolean hideStatusBarBackground) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // setStatusBarColor takes effect only when the window draws the bar background itself
            // and FLAG_TRANSLUCENT_STATUS is off, hence this flag pair.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
            // LAYOUT_FULLSCREEN lets content extend under the status bar, and LAYOUT_STABLE keeps
            // the insets steady when bars show or hide.
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (hideStatusBarBackground) {
                flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Before Lollipop only the translucent flag exists, which gives a tinted bar rather
            // than a fully transparent one.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 状态栏文字颜色：dark 为 true 时深色文字（浅色背景用）
     */
    public static void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from Android M, so older versions are left
        // unchanged.
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
