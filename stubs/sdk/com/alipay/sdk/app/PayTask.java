// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk). The real SDK hands the order to the
// Alipay app or its web checkout, which can't run here, so payV2 answers "6001" (cancelled by the
// user) unless a test has set `result` first. Only the members the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** The answer of the next payV2 calls; null means cancelled. */
    public static Map<String, String> result;

    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showPayLoading are ignored. The static answer is returned on every call
     * instead of Alipay's result for this order.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return answer(result);
    }

    /** The answer set, or the cancelled one when none is; AuthTask answers the same way. */
    static Map<String, String> answer(Map<String, String> result) {
        if (result != null) {
            return result;
        }
        Map<String, String> cancelled = new HashMap<>();
        cancelled.put("resultStatus", "6001");
        cancelled.put("result", "");
        cancelled.put("memo", "用户中途取消");
        return cancelled;
    }
}
