/*
 * Hands the two integers it receives, in order, to drawProgress on the money progress ring of the
 * business volume screen.
 */
package app.shop.activity.callback;

import app.label.ProgressRingView;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopVolumeOfBusinessActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VolumeOfBusinessCallback extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {

    public final ShopVolumeOfBusinessActivity activity;

    public VolumeOfBusinessCallback(ShopVolumeOfBusinessActivity activity) {
        super(2);
        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer integer, Integer integer2) {
        int start = integer.intValue();
        int end = integer2.intValue();
        ProgressRingView layoutPieStatisticsMoney = this.activity.mLayoutPieStatisticsMoney;
        // The ring view is a late-initialised field. If it is still null, the call throws an
        // uninitialised-property exception naming mLayoutPieStatisticsMoney instead of drawing.
        if (layoutPieStatisticsMoney != null) {
            layoutPieStatisticsMoney.drawProgress(start, end);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("mLayoutPieStatisticsMoney");
            throw null;
        }

        return Unit.INSTANCE;
    }
}
