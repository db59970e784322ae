/*
 * Carries out payment for one order once the pay dialog returns a payment type and a password.
 * Type 0 uses WeChat Pay and reports back through PayResultHandler. Type 1 uses Alipay with a
 * PaymentCompleteAction. Type 2 posts the password and order number to app/pay/apppay. Any other
 * type does nothing.
 */
package app.mine.callback.order;

import com.lorveno.zhongjiulian.dataclass.MineOrderData;
import com.lorveno.zhongjiulian.view.activity.mine.order.MineOrderListActivity;
import com.lorveno.zhongjiulian.wxapi.WXPayEntryActivity;

import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callback.ReloadCallback;
import app.net.callbacks.MallApi;
import app.util.AppResources;

import unnamed.NoOpAction;
import unnamed.PaymentCompleteAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xutils.http.HttpMethod;

public final class OrderPayAction extends Lambda<Unit> implements Function2<Integer, String, Unit> {

    public final MineOrderData order;

    public final OrderPayClick handler;

    public final String payNumber;

    public OrderPayAction(MineOrderData mineOrderData, OrderPayClick orderPayClick, String payNumber) {
        super(2);
        this.order = mineOrderData;
        this.handler = orderPayClick;
        this.payNumber = payNumber;
    }

    @Override
    public Unit invoke(Integer paymentType, String password) {
        int type = ((Number) paymentType).intValue();
        String passwordText = (String) password;
        Intrinsics.checkNotNullParameter(passwordText, "password");
        // The password is only sent for type 2. Types 0 and 1 use payNumber and ignore the
        // password.
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    MineOrderListActivity mineOrderListActivity = this.handler.parent.activity;
                    String orderNo = this.order.getOrderNo();
                    // The request posts the password and outOrderNo, the order's number. On reply,
                    // a ReloadCallback runs PaymentCompleteAction with mode 1.
                    ApiClient.send$default(RecommendCodeApi.INSTANCE, mineOrderListActivity, "app/pay/apppay", AppResources.mapOf("password", passwordText, "outOrderNo", orderNo), HttpMethod.POST, new ReloadCallback(new PaymentCompleteAction(1, this)), null, null, null, null, false, 0, false, null, 7904, null);
                    return Unit.INSTANCE;
                }
            } else {
                // The Alipay path uses payNumber, not the order number, and completes through
                // PaymentCompleteAction with mode 0.
                MallApi.INSTANCE.payAlipay(this.handler.parent.activity, this.payNumber, new PaymentCompleteAction(0, this));
            }
        } else {
            // The static result handler is set before payWeixin is called. This way
            // WXPayEntryActivity already has a handler when the WeChat result comes back. The
            // NoOpAction passed to payWeixin does nothing with the result.
            WXPayEntryActivity.payResultHandler = new PayResultHandler(this);
            MallApi.INSTANCE.payWeixin(this.handler.parent.activity, this.payNumber, NoOpAction.ZERO);
        }
        return Unit.INSTANCE;
    }
}
