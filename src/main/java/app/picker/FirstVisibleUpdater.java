/*
 * Scroll callback that copies the list's first visible position into the IntRef given at
 * construction. A ScrollStopListener built with the same IntRef reads that value when scrolling
 * stops.
 */
package app.picker;

import android.widget.AbsListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class FirstVisibleUpdater extends Lambda<Unit> implements Function4<AbsListView, Integer, Integer, Integer, Unit> {
    public final Ref.IntRef indexRef;

    public FirstVisibleUpdater(Ref.IntRef intRef) {
        super(4);
        this.indexRef = intRef;
    }

    @Override // kotlin.jvm.functions.Function4
    public Unit invoke(AbsListView absListView, Integer num, Integer num2, Integer num3) {
        invoke(absListView, num.intValue(), num2.intValue(), num3.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The visible and total item counts are ignored; only the first position is kept.
        this.indexRef.element = firstVisibleItem;
    }
}
