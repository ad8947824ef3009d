/*
 * Copies resultStatus and result out of a payment result map; other keys are ignored, and a null
 * map leaves both fields null.
 */
package com.lornerix.wealth.alipay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝支付结果（PayTask.payV2 返回的 Map）
 */

public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * No parsing of result is done here; callers compare getResultStatus as a plain string.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            }
        }
    }

    /** 状态码，9000 为成功 */
    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
