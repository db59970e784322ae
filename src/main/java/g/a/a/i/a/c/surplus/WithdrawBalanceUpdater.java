/*
 * Applies fresh balance data on the withdrawal screen. It stores the data as JSON under the shared
 * balance key, hands it to the static balanceCallback when one is set, and writes the total amount
 * into the remaining-balance text view.
 */
package g.a.a.i.a.c.surplus;

import android.widget.TextView;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.SurplusWithdrawalActivity;

import app.util.SharedPrefs;
import app.service.MiscUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class WithdrawBalanceUpdater extends Lambda<Unit> implements Function1<BalanceInfoData, Unit> {
    public final SurplusWithdrawalActivity activity;

    public WithdrawBalanceUpdater(SurplusWithdrawalActivity activity) {
        super(1);

        this.activity = activity;
    }

    @Override
    public Unit invoke(BalanceInfoData obj) {
        BalanceInfoData data = (BalanceInfoData) obj;
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(data, "data");
        SharedPrefs instance = SharedPrefs.instance;
        String json = new Gson().toJson(data);
        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(data)");
        // The recharge screen's updater uses the same key, so the last update from either screen
        // wins.
        instance.put("shared_balance_info_data", json);
        Function1 balanceCallback = SurplusWithdrawalActivity.balanceCallback;
        // This runs before the text view changes, and a null callback is simply skipped.
        if (balanceCallback != null) {
            Unit f1 = (Unit) balanceCallback.invoke(data);
        }
        // A missing view fails the null check below.
        TextView tv_surplus = (TextView) activity.getCachedView(R.id.act_surplus_withdrawal_tv_surplus);
        Intrinsics.checkNotNullExpressionValue(tv_surplus, "act_surplus_withdrawal_tv_surplus");
        tv_surplus.setText(MiscUtilsKt.formatFloat(data.getTotalAmount(), 2, false));
        return Unit.INSTANCE;
    }
}
