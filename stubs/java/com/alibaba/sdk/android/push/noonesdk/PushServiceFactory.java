// Stand-in for the Aliyun push entry point (not a real implementation): hands out a push service that does nothing.
package com.alibaba.sdk.android.push.noonesdk;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.notification.CPushMessage;

public class PushServiceFactory {

    private static final CloudPushService SERVICE = new CloudPushService() {
        @Override
        public void clickMessage(CPushMessage message) {
        }

        @Override
        public void dismissMessage(CPushMessage message) {
        }
    };

    public static CloudPushService getCloudPushService() {
        return SERVICE;
    }
}
