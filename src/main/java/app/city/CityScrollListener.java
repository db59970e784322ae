/*
 * Records the top visible row of the city list in a shared reference on every scroll event, which
 * CityItemClickListener reads as $scrollPos.
 */
package app.city;

import android.widget.AbsListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class CityScrollListener extends Lambda<Unit> implements Function4<AbsListView, Integer, Integer, Integer, Unit> {
    public final IntRef $scrollPos;

    @Override
    public Unit invoke(AbsListView absListView, Integer firstVisibleItem, Integer visibleItemCount, Integer totalItemCount) {
        Intrinsics.checkNotNullParameter(absListView, "view");
        // The visible count and total count are ignored; only the index of the first visible row
        // is needed.
        this.$scrollPos.element = firstVisibleItem;
        return Unit.INSTANCE;
    }
    
    public CityScrollListener(IntRef intRef) {
        super(4);
        this.$scrollPos = intRef;
    }
}
