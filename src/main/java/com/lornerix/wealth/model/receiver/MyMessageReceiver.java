/*
 * Receives push broadcasts and only writes each one's action and extras to the debug log under
 * TAG; it keeps no state and passes nothing on.
 */
package com.lornerix.wealth.model.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lornerix.wealth.utils.LogUtils;

/**
 * 推送消息监听（通知打开、通知移除、收到消息），只记录收到的动作
 */

public class MyMessageReceiver extends BroadcastReceiver {

    private static final String TAG = "MyMessageReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.d(TAG, "push: " + intent.getAction() + " " + intent.getExtras());
    }
}
