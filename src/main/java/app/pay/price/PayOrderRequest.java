/*
 * Opens the payment dialog for an order number and the amount it holds. If the dialog returns
 * result 2 with a password, it posts the password and order number to "app/pay/qrpay". On a
 * success callback it finishes the price-entry activity. orderNo is kept in a final local so the
 * dialog callback can still read it after invoke has returned.
 */
package app.pay.price;

import com.lorveno.zhongjiulian.view.activity.pay.InputPriceActivity;

import app.dialog.PayDialog;
import app.net.callback.ApiClient;
import app.net.callback.NoDataCallback;
import app.net.callback.RecommendCodeApi;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class PayOrderRequest extends Lambda<Unit> implements Function1<String, Unit> {
    public final InputPriceActivity activity;
    public final float amount;

    public PayOrderRequest(InputPriceActivity activity, float amount) {
        super(1);
        this.activity = activity;
        this.amount = amount;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        final String orderNo = str;
        // A null order number throws here, before any dialog is shown.
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        PayDialog.showPayDialog(this.activity, this.amount, "", false, new Function2<Integer, String, Unit>() {
            @Override // kotlin.jvm.functions.Function2
            public Unit invoke(Integer num, String str2) {
                int intValue = num.intValue();
                String password = str2;
                Intrinsics.checkNotNullParameter(password, "password");
                // Only result code 2 sends the payment request. Any other code sends nothing and
                // leaves the activity open.
                if (intValue == 2) {
                    InputPriceActivity activity = PayOrderRequest.this.activity;
                    // This callback is wrapped in NoDataCallback, so the activity finishes when
                    // the request reports success, not when the request is sent.
                    Function0<Unit> callBack = new Function0<Unit>() {
                        @Override // kotlin.jvm.functions.Function0
                        public Unit invoke() {
                            PayOrderRequest.this.activity.finish();
                            return Unit.INSTANCE;
                        }
                    };
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(password, "password");
                    Intrinsics.checkNotNullParameter(orderNo, "orderNo");
                    Intrinsics.checkNotNullParameter(callBack, "callBack");
                    // The request body has exactly two keys, for example {password=...,
                    // orderNo="A1"}.
                    HashMap map = AppResources.hashMapOf("password", password, "orderNo", orderNo);
                    RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
                    NoDataCallback noDataCallback = new NoDataCallback(callBack);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(noDataCallback, "callBackOk");
                    ApiClient.send(recommendCodeApi, activity, "app/pay/qrpay", map, HttpMethod.POST, noDataCallback, null, null, null, null, false, 0, false, null, 7904, null);
                }
                return Unit.INSTANCE;
            }
        });
        // Returns at once, because the payment work happens later inside the dialog callback.
        return Unit.INSTANCE;
    }
}
