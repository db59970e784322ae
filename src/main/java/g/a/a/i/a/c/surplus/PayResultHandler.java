/*
 * Reacts to a payment result code on the recharge screen. Each known code shows its own message
 * dialog. Only success goes further: it refreshes the account balance from the server when a login
 * token is stored, and RechargeBalanceUpdater receives the result through a BalanceCallback.
 */
package g.a.a.i.a.c.surplus;

import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.SurplusRechargeActivity;

import app.dialog2.DialogHelper;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callbacks.BalanceCallback;
import app.util.SharedPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class PayResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PayCallbackRegistrar owner;

    public PayResultHandler(PayCallbackRegistrar owner) {
        super(1);

        this.owner = owner;
    }

    @Override
    public Unit invoke(Integer code) {
        // WeChat pay result: 0 success, -1 failure, -2 cancelled
        int intValue = ((Number) code).intValue();
        // Codes other than 0, -1 and -2 fall through every branch and show nothing.
        if (intValue != -2) {
            if (intValue != -1) {
                if (intValue == 0) {
                    // The success dialog appears before the balance request, so it shows even when
                    // the refresh is skipped.
                    DialogHelper.show(DialogHelper.INSTANCE, this.owner.activity, null, "支付成功", false, null, null, 0, 122);
                    SurplusRechargeActivity activity = this.owner.activity;
                    Function1<? super BalanceInfoData, Unit> rechargeCallback = SurplusRechargeActivity.rechargeCallback;
                    Objects.requireNonNull(activity);
                    // A new updater is bound to the activity. It writes the cache, runs the static
                    // recharge callback and updates the price text.
                    RechargeBalanceUpdater rechargeCallback2 = new RechargeBalanceUpdater(activity);
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    Intrinsics.checkNotNullParameter(rechargeCallback2, "callBack");
                    // With a blank stored login token the request is skipped, and the shown
                    // balance stays as it was.
                    if (!StringsKt.isBlank(SharedPrefs.get$default(SharedPrefs.instance, "shared_login_result_token", null, 2))) {
                        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
                        BalanceCallback balanceCallback = new BalanceCallback(rechargeCallback2);
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(balanceCallback, "callBackOk");
                        String apiMethod = "useraccountrecord/info/account";
                        HttpMethod method = HttpMethod.POST;
                        // This is a POST to useraccountrecord/info/account with no parameters, and
                        // the balance arrives only through the callback chain built above.
                        ApiClient.request(recommendCodeApi, activity, apiMethod, null, method, balanceCallback, null, null, null, null, false, 0, false, null, 6112, null);
                    }
                }
            } else {
                DialogHelper.show(DialogHelper.INSTANCE, this.owner.activity, null, "支付失败", false, null, null, 0, 122);
            }
        } else {
            DialogHelper.show(DialogHelper.INSTANCE, this.owner.activity, null, "取消支付", false, null, null, 0, 122);
        }
        return Unit.INSTANCE;
    }
}
