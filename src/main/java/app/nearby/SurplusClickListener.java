/*
 * Opens the balance screen from the mine fragment and arranges for the balance that screen reports
 * to reach the fragment. A local callback that forwards the total amount to showBalance is stored
 * in a static field on MySurplusActivity before the activity starts. It behaves the same way as
 * BalanceCallback.
 */
package app.nearby;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;
import com.lorveno.zhongjiulian.view.activity.mine.surplus.MySurplusActivity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SurplusClickListener implements View.OnClickListener {
    public final MineFragment fragment;

    public SurplusClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Activity activity = fragment.getActivity();
        Intrinsics.checkNotNull(activity);
        Intrinsics.checkNotNullExpressionValue(activity, "activity!!");
        final class BalanceLambda extends Lambda<kotlin.Unit> implements Function1<BalanceInfoData, kotlin.Unit> {
            public final kotlin.Unit invoke(BalanceInfoData p1) {
                BalanceInfoData data = (BalanceInfoData) p1;
                Intrinsics.checkNotNullParameter(data, "data");
                // Uses the fragment field of the enclosing listener, so the result goes to the
                // fragment that was clicked.
                MineFragment.showBalance(fragment, data.getTotalAmount());
                return kotlin.Unit.INSTANCE;
            }

            BalanceLambda() {
                super(1);
            }
        }

        final Function1 callback = new BalanceLambda();
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callBack");
        // The static field holds only one callback, so each click replaces the one stored before
        // it.
        MySurplusActivity.balanceCallback = callback;
        activity.startActivity(new Intent(activity, MySurplusActivity.class));
    }
}
