/*
 * When a list stops scrolling, snaps it to one of two rows at the first visible position and
 * reports a number two above the row it selects. It reads the position from indexRef, which a
 * FirstVisibleUpdater sharing that IntRef keeps current. It chooses between the two rows by
 * comparing against heightRef.
 */
package app.picker;

import android.widget.AbsListView;

import com.example.xutils.view.refresh.listview.BaseRefreshListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import org.xutils.common.util.DensityUtil;

public final class ScrollStopListener extends Lambda<Unit> implements Function2<AbsListView, Integer, Unit> {
    public final Ref.IntRef indexRef;
    public final Ref.IntRef heightRef;
    public final BaseRefreshListView listView;
    public final Function1<? super Integer, Unit> onIndexChosen;

    public ScrollStopListener(Ref.IntRef intRef, Ref.IntRef intRef2, BaseRefreshListView baseRefreshListView, Function1<? super Integer, Unit> function1) {
        super(2);
        this.indexRef = intRef;
        this.heightRef = intRef2;
        this.listView = baseRefreshListView;
        this.onIndexChosen = function1;
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(AbsListView absListView, Integer num) {
        invoke(absListView, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(AbsListView view, int scrollState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // When scrolling stops, snap to the nearest row
        if (scrollState == 0) {
            // Rows are taken as 40dp high, so the left side is the middle of row index,
            // 40*index+20 dp. At density 1 with index 3 that is 140px: if heightRef is 130 the
            // list selects row 3 and reports 5, and if it is 150 it selects row 4 and reports 6.
            if (DensityUtil.dip2px(40.0f) * (this.indexRef.element + 1) - DensityUtil.dip2px(20.0f) >= this.heightRef.element) {
                this.listView.setSelection(this.indexRef.element);
                this.onIndexChosen.invoke(Integer.valueOf(this.indexRef.element + 2));
            } else {
                this.listView.setSelection(this.indexRef.element + 1);
                this.onIndexChosen.invoke(Integer.valueOf(this.indexRef.element + 3));
            }
        }
    }
}
