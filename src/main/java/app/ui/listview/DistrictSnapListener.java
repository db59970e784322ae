/*
 * Snaps a list to a whole row once scrolling stops and stores the value in the chosen position,
 * parsed as an int, in SelectionHolder.selectedValue. Row height and half a row are converted from
 * 40 and 20 dp to pixels with DensityUtil.
 */
package app.ui.listview;

import android.widget.AbsListView;

import com.example.xutils.view.refresh.listview.BaseRefreshListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import java.util.ArrayList;

import org.xutils.common.util.DensityUtil;

public final class DistrictSnapListener extends Lambda<Unit> implements Function2<AbsListView, Integer, Unit> {
    /**
     * Read as the index of the top visible row.
     */
    public final IntRef $pos;
    /**
     * Scroll distance, compared against the pixel threshold below.
     */
    public final IntRef $offset;
    public final BaseRefreshListView $xiaoshiLv;
    /**
     * The entries must be Strings holding decimal integers; any other entry makes the cast or
     * parseInt throw.
     */
    public final ArrayList $listXiaoShi;

    @Override
    public Unit invoke(AbsListView absListView, Integer scrollState) {
        Intrinsics.checkNotNullParameter(absListView, "view");
        // Any state other than idle (0) returns without changing anything.
        if(scrollState != 0) return Unit.INSTANCE;
        // 滚动停止后对齐到最近的条目
        if (DensityUtil.dip2px(40.0f) * (this.$pos.element + 1) - DensityUtil.dip2px(20.0f) < this.$offset.element) {
            // Past the midpoint of the top row. Example: with 40 dp equal to 80 px and top row 2,
            // the threshold is 3 × 80 − 40 = 200, so a scroll of 210 moves to row 3 and reads
            // entry 5.
            this.$xiaoshiLv.setSelection(this.$pos.element + 1);
            Object obj = this.$listXiaoShi.get(this.$pos.element + 3);
            Intrinsics.checkNotNullExpressionValue(obj, "listXiaoShi[one + 3]");
            SelectionHolder.selectedValue = Integer.parseInt((String) obj);
            return Unit.INSTANCE;
        }else{
            // At or before the midpoint the top row stays, and the entry two rows below it, at
            // index top + 2, is the one chosen.
            this.$xiaoshiLv.setSelection(this.$pos.element);
            Object obj2 = this.$listXiaoShi.get(this.$pos.element + 2);
            Intrinsics.checkNotNullExpressionValue(obj2, "listXiaoShi[one + 2]");
            SelectionHolder.selectedValue = Integer.parseInt((String) obj2);
            return Unit.INSTANCE;
        }
    }

    public DistrictSnapListener(IntRef intRef, IntRef intRef2, BaseRefreshListView baseRefreshListView, ArrayList arrayList) {
        super(2);
        this.$pos = intRef;
        this.$offset = intRef2;
        this.$xiaoshiLv = baseRefreshListView;
        this.$listXiaoShi = arrayList;
    }
}
