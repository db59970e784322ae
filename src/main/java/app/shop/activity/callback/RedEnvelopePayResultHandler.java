/*
 * Handles the WeChat Pay result code for a red envelope order. RedEnvelopeSendDispatcher installs
 * it as WXPayEntryActivity's static result handler before it starts the payment. Each known code
 * shows a dialog on the send activity, and only success attaches a follow-up callback.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialog2.DialogHelper;

import com.lorveno.zhongjiulian.wxapi.WXPayEntryActivity;

public final class RedEnvelopePayResultHandler extends Lambda implements Function1 {
    public final RedEnvelopeSendDispatcher outer;

    public RedEnvelopePayResultHandler(RedEnvelopeSendDispatcher outer) {
        super(1);
        this.outer = outer;
    }

    // Result code delivered through WXPayEntryActivity: -2 cancelled, -1 failed, 0 paid.
    public final void invoke(int resultCode) {
        // Codes other than -2, -1 and 0 show nothing.
        switch (resultCode) {
            case -2:
                DialogHelper.show$default(DialogHelper.instance, this.outer.parentCallback.owner.activity, null, "取消支付", false, null, null, 0, 122);
                break;
            case -1:
                DialogHelper.show$default(DialogHelper.instance, this.outer.parentCallback.owner.activity, null, "支付错误", false, null, null, 0, 122);
                break;
            case 0:
                // Only this dialog gets RedEnvelopeRemoveCallback as its action, so the follow-up
                // is tied to a completed payment.
                DialogHelper.show$default(DialogHelper.instance, this.outer.parentCallback.owner.activity, null, "红包发送成功", false, null, new RedEnvelopeRemoveCallback(this), 0, 90);
        }

    }

    @Override
    public Object invoke(Object o) {
        // The code arrives boxed as a Number and is unboxed with intValue.
        this.invoke(((Number) o).intValue());
        return Unit.INSTANCE;
    }
}
