/*
 * Handles an Alipay payment result on the UI thread. A resultStatus equal to the string "9000"
 * runs the PayAction's no-argument callback; any other status, including a missing one, shows a
 * failure dialog on its activity.
 */
package app.service;

import app.dialog2.DialogHelper;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PayResultRunnable implements Runnable {
    public final PayAction payAction;
    public final Map resultMap;

    public PayResultRunnable(final Map resultMap, final PayAction payAction) {
        this.resultMap = resultMap;
        this.payAction = payAction;
    }

    @Override
    public final void run() {
        if (Intrinsics.areEqual((String)this.resultMap.get("resultStatus"), "9000")) {
            this.payAction.callback.invoke();
        }
        else {
            DialogHelper.showDialog(DialogHelper.INSTANCE, this.payAction.activity, null, "支付失败", false, null, null, 0, 122);
        }
    }
}
