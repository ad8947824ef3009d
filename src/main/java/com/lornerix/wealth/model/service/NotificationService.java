/*
 * Handles start requests for push notifications. An intent with action "click" reports the
 * parcelable message under "messagekey" to the cloud push service as clicked, and "delete" reports
 * it as dismissed. The method returns a distinct value for each branch and 0 for any other action.
 * It expects a non-null intent with a non-null action.
 */
package com.lornerix.wealth.model.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CPushMessage;

/**
 * 通知中心的相关操作服务工具
 */

public class NotificationService extends Service {
    public static final String TAG = "NotificationService";
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        int nnn = 0;
        String action = intent.getAction();
        if(action.equals("click")) {
            CPushMessage message = (CPushMessage) intent.getParcelableExtra("messagekey");
            PushServiceFactory.getCloudPushService().clickMessage(message);
            nnn = 456;
        }else if(action.equals("delete")){
            nnn = 789;
            CPushMessage message = (CPushMessage) intent.getParcelableExtra("messagekey");
            PushServiceFactory.getCloudPushService().dismissMessage(message);
        }
        return nnn;
    }
}
