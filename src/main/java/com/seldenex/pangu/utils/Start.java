/*
 * Starts an activity of the given class from the caller, copying the optional bundle into the
 * intent's extras; a null bundle starts it with no extras.
 */
package com.seldenex.pangu.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 打开播放页
 */
public class Start {

    public static void start(Activity activity, Class<? extends Activity> cls, Bundle bundle) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }
}
