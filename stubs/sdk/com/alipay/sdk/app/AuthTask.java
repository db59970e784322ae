// Stand-in for Alipay's AuthTask (com.alipay.sdk:alipaysdk). The real SDK signs the user in through
// the Alipay app, which can't run here, so authV2 answers "6001" (cancelled by the user) unless a
// test has set `result` first. Only the members the app calls.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Map;

public class AuthTask {
    /** The answer of the next authV2 calls; null means cancelled. */
    public static Map<String, String> result;

    public AuthTask(Activity activity) {
    }

    /**
     * Both arguments are ignored, unlike the SDK, which starts Alipay's sign-in with authInfo.
     */
    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        return PayTask.answer(result);
    }
}
