/*
 * Starts payment for a red envelope order by one of three routes chosen by payType. Every route is
 * keyed by the order number given at construction. WeChat Pay reports back through the static
 * handler on WXPayEntryActivity. Alipay and password payment each end in a success dialog whose
 * action refreshes the envelope list, through RedEnvelopeSuccessCallback and
 * RedEnvelopeSuccessNotifier respectively.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.net.callbacks.MallApi;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callback.RetryCallback;
import app.util.AppResources;

import com.lorveno.zhongjiulian.view.activity.mine.shop.SendRedEnvelopesActivity;
import com.lorveno.zhongjiulian.wxapi.WXPayEntryActivity;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class RedEnvelopeSendDispatcher extends Lambda implements Function2 {
    public final String orderNo;
    public final RedEnvelopeParent parentCallback;

    public RedEnvelopeSendDispatcher(RedEnvelopeParent parentCallback, String orderNo) {
        super(2);
        this.parentCallback = parentCallback;
        this.orderNo = orderNo;
    }

    // payType 0 goes through WeChat Pay, 2 pays the red envelope with the entered password.
    public final void invoke(int payType, String password) {
        // Any other payType does nothing, and the password argument is only read when payType is
        // 2.
        switch (payType) {
            case 0:
                // The handler is installed before payWeixin is called, so the result code from the
                // WeChat Pay entry activity has a receiver. The call's own callback is the shared
                // no-op.
                WXPayEntryActivity.payResultHandler = new RedEnvelopePayResultHandler(this);
                MallApi.instance.payWeixin(this.parentCallback.owner.activity, this.orderNo, NoOpCallback.instance);
                break;
            case 1:
                // payType 1 goes through Alipay, and success is shown by
                // RedEnvelopeSuccessCallback.
                MallApi.instance.payAlipay(this.parentCallback.owner.activity, this.orderNo, new RedEnvelopeSuccessCallback(this));
                break;
            case 2:
                SendRedEnvelopesActivity activity = this.parentCallback.owner.activity;
                String orderNo = this.orderNo;
                RedEnvelopeSuccessNotifier callBack = new RedEnvelopeSuccessNotifier(this);
                // The order number is sent as outOrderNo together with the entered password.
                HashMap map = AppResources.paramsOf("outOrderNo", orderNo, "password", password);
                RecommendCodeApi api = RecommendCodeApi.INSTANCE;
                // The POST to app/pay/redpackpay answers through RetryCallback, which wraps the
                // notifier that shows the success dialog.
                RetryCallback callBackOk = new RetryCallback(callBack);
                ApiClient.send$default(api, activity, "app/pay/redpackpay", map, HttpMethod.POST, callBackOk, null, null, null, null, false, 0, false, null, 7904, null);
        }

    }

    @Override
    public Object invoke(Object payType, Object password) {
        // Both arguments arrive boxed; payType is unboxed from a Number and password is cast to
        // String.
        this.invoke(((Number) payType).intValue(), (String) password);
        return Unit.INSTANCE;
    }
}
