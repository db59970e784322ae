/*
 * Applies fresh balance data on the recharge screen. It caches the data as JSON in shared
 * preferences, passes it to the static recharge callback when one is set, and shows the total
 * amount in the price text view.
 */
package g.a.a.i.a.c.surplus;

import android.widget.TextView;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.SurplusRechargeActivity;

import app.util.SharedPrefs;
import app.service.MiscUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RechargeBalanceUpdater extends Lambda<Unit> implements Function1<BalanceInfoData, Unit> {
    public final SurplusRechargeActivity activity;

    public RechargeBalanceUpdater(SurplusRechargeActivity activity) {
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
        // The withdrawal screen writes the same key, so whichever update ran last owns the cached
        // balance.
        instance.put("shared_balance_info_data", json);
        // Any listener stored in this static field gets every balance update handled here, before
        // the view is touched.
        Function1 rechargeCallback = SurplusRechargeActivity.rechargeCallback;
        if (rechargeCallback != null) {
            Unit f1 = (Unit) rechargeCallback.invoke(data);
        }
        // The cached view lookup must find the view, because a null result fails the check below.
        TextView tv_price2 = (TextView) activity.getCachedView(R.id.act_surplus_recharge_tv_price);
        Intrinsics.checkNotNullExpressionValue(tv_price2, "act_surplus_recharge_tv_price");
        tv_price2.setText(MiscUtilsKt.formatFloat(data.getTotalAmount(), 2, false));
        return Unit.INSTANCE;
    }
}
