/*
 * Starts Activities by class, optionally with a Bundle of extras, and optionally finishes the
 * caller or forces a new task. Every public method funnels through buildIntent, which copies the
 * extras and adds FLAG_ACTIVITY_NEW_TASK whenever the context is not an Activity.
 */
package com.lornerix.wealth.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */

public class UIHelper {

    /** 打开页面 */
    public static void jumpTo(Context context, Class<?> cls) {
        jumpTo(context, cls, null);
    }

    /** 打开页面，bundle 作为 extras 传入 */
    public static void jumpTo(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(buildIntent(context, cls, bundle));
    }

    /** 打开页面并结束当前页面（context 是 Activity 时） */
    public static void jumpToAndFinish(Context context, Class<?> cls) {
        jumpToAndFinish(context, cls, null);
    }

    public static void jumpToAndFinish(Context context, Class<?> cls, Bundle bundle) {
        context.startActivity(buildIntent(context, cls, bundle));
        // Only an Activity can be finished; with any other context the new page opens and nothing
        // is closed.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** 在新任务栈中打开页面 */
    public static void jumpToNewTask(Context context, Class<?> cls) {
        jumpToNewTask(context, cls, null);
    }

    public static void jumpToNewTask(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = buildIntent(context, cls, bundle);
        // Adding NEW_TASK when buildIntent already set it changes nothing, since addFlags ORs the
        // bits.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Intent buildIntent(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            // putExtras copies the bundle's entries into the Intent's own extras.
            intent.putExtras(bundle);
        }
        // 非 Activity 的上下文只能在新任务栈中启动
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
