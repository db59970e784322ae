/*
 * Records the top visible row of the province list in a shared reference on every scroll event,
 * which ProvinceItemClickListener reads as $scrollPos.
 */
package app.city;

import android.widget.AbsListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class ProvinceScrollListener extends Lambda<Unit> implements Function4<AbsListView, Integer, Integer, Integer, Unit> {
    public final IntRef $pos;

    @Override
    public Unit invoke(AbsListView absListView, Integer firstVisibleItem, Integer visibleItemCount, Integer totalItemCount) {
        Intrinsics.checkNotNullParameter(absListView, "view");
        // Despite its name, this $pos holds the row index, not the scroll-Y value.
        this.$pos.element = firstVisibleItem;
        return Unit.INSTANCE;
    }

    public ProvinceScrollListener(IntRef intRef) {
        super(4);
        this.$pos = intRef;
    }
}
