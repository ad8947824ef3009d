// Stand-in for the Alipay SDK payment call (billing, not a real implementation): every payment answers cancelled, never paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Status the Alipay client reports when the user leaves the payment without paying. */
    private static final String STATUS_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * No Alipay client is present, so the order is never paid: the answer carries status 6001, an
     * empty result and a memo saying the user cancelled.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_CANCELLED);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
