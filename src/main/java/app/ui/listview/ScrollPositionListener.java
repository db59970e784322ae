/*
 * Copies the first visible row index into a shared reference on every scroll event, for a snap
 * listener such as DistrictSnapListener to read.
 */
package app.ui.listview;

import android.widget.AbsListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public class ScrollPositionListener extends Lambda<Unit> implements Function4<AbsListView, Integer, Integer, Integer, Unit> {
    public final IntRef $pos;

    @Override
    public Unit invoke(AbsListView absListView, Integer firstVisibleItem, Integer visibleItemCount, Integer totalItemCount) {
        Intrinsics.checkNotNullParameter(absListView, "view");
        // The visible count and total count are ignored; each event overwrites the previous index.
        this.$pos.element = firstVisibleItem;
        return Unit.INSTANCE;
    }

    public ScrollPositionListener(IntRef intRef) {
        super(4);
        this.$pos = intRef;
    }
}
