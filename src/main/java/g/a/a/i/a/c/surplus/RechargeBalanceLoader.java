/*
 * Refreshes the balance on the recharge screen after a payment. It asks MallApi to fetch the
 * balance, with RechargeBalanceUpdater handling the data, and then shows a payment-success dialog.
 */
package g.a.a.i.a.c.surplus;

import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.SurplusRechargeActivity;

import app.dialog2.DialogHelper;
import app.net.callbacks.MallApi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class RechargeBalanceLoader extends Lambda<Unit> implements Function0<Unit> {
    public final SurplusRechargeActivity activity;

    public RechargeBalanceLoader(SurplusRechargeActivity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        SurplusRechargeActivity activity = this.activity;
        Function1<? super BalanceInfoData, Unit> rechargeCallback = SurplusRechargeActivity.rechargeCallback;
        Objects.requireNonNull(activity);
        MallApi.instance.fetchBalance(activity, new RechargeBalanceUpdater(activity));
        // The dialog call follows the fetch call directly and uses none of its result, so the
        // message does not depend on whether the balance loads.
        DialogHelper.show(DialogHelper.INSTANCE, this.activity, null, "支付成功", false, null, null, 0, 122);
        return Unit.INSTANCE;
    }
}
