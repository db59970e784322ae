/*
 * Receives two counts and draws them on the order ring of the business-volume screen. The first is
 * passed as the order count and the second as the finished count to drawProgress.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopVolumeOfBusinessActivity;

import app.label.ProgressRingView;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PieStatisticsUpdater extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final ShopVolumeOfBusinessActivity activity;

    public PieStatisticsUpdater(ShopVolumeOfBusinessActivity activity) {
        super(2);

        this.activity = activity;
    }

    @Override
    public Unit invoke(Integer ordersCount, Integer finishedCount) {
        int intValue = ((Number) ordersCount).intValue();
        int intValue2 = ((Number) finishedCount).intValue();
        ProgressRingView mLayoutPieStatisticsOrder = this.activity.mLayoutPieStatisticsOrder;
        if (mLayoutPieStatisticsOrder != null) {
            mLayoutPieStatisticsOrder.drawProgress(intValue, intValue2);
            return Unit.INSTANCE;
        }
        // This is reached only when the ring field was never set. The call throws, so the throw on
        // the next line never executes.
        Intrinsics.throwUninitializedPropertyAccessException("mLayoutPieStatisticsOrder");
        throw null;
    }
}
