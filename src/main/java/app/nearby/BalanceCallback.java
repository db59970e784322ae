/*
 * Receives balance info and passes its total amount to the mine fragment's balance display.
 */
package app.nearby;

import com.lorveno.zhongjiulian.dataclass.BalanceInfoData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BalanceCallback extends Lambda<kotlin.Unit> implements Function1<BalanceInfoData, kotlin.Unit> {
    public final MineFragment fragment;

    public BalanceCallback(MineFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final kotlin.Unit invoke(BalanceInfoData p1) {
        BalanceInfoData data = (BalanceInfoData) p1;
        // A null result throws here before the display is updated.
        Intrinsics.checkNotNullParameter(data, "data");
        MineFragment.showBalance(fragment, data.getTotalAmount());
        return kotlin.Unit.INSTANCE;
    }
}
