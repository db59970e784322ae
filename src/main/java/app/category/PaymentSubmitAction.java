/*
 * Called with the password entered for an order. It posts the password and outOrderNo to
 * app/pay/apppay and, through ReloadCallback, shows the payment-complete dialog that finishes the
 * activity. The order number is fixed when the action is built, so each action pays one order.
 */
package app.category;

import com.lorveno.zhongjiulian.view.activity.goods.CommitOrderActivity;

import app.util.AppResources;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callback.ReloadCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class PaymentSubmitAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {
    public final PaymentHandler.Callback owner;
    public final String orderNo;

    public PaymentSubmitAction(PaymentHandler.Callback owner, String orderNo) {
        super(2);
        this.owner = owner;
        this.orderNo = orderNo;
    }

    @Override
    public Unit invoke(Integer first, String second) {
        ((Number)first).intValue();
        String password = (String)second;
        // A null password throws here, before any request is built.
        Intrinsics.checkNotNullParameter(password, "password");
        CommitOrderActivity activity = this.owner.this$1.this$0;
        String orderNo = this.orderNo;
        // This is the success path; it runs only when ReloadCallback invokes it.
        Function0 callBack = (Function0)(new PaymentSuccessDialogAction(this));
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(password, "password");
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        HashMap data = AppResources.hashMapOf("password", password, "outOrderNo", orderNo);
        RecommendCodeApi api = RecommendCodeApi.INSTANCE;
        ReloadCallback callBackOk = new ReloadCallback(callBack);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
        ApiClient.send$default(api, activity, "app/pay/apppay", data, HttpMethod.POST, callBackOk, null, null, null, null, false, 0, false, null, 7904, null);
        return Unit.INSTANCE;
    }
}
