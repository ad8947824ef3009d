// Stand-in for the Aliyun push service (not a real implementation): accepts the calls and does nothing.
package com.alibaba.sdk.android.push;

import com.alibaba.sdk.android.push.notification.CPushMessage;

public interface CloudPushService {

    void clickMessage(CPushMessage message);

    void dismissMessage(CPushMessage message);
}
