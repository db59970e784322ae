/*
 * Snaps the district list to a whole row once scrolling stops and records the district that lands
 * in the chosen position as AddressDialog.selectedDistrict. It does not load anything further.
 */
package app.city;

import android.widget.AbsListView;
import android.widget.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import app.util.AppResources;
import app.util.ScreenUtils;

public final class DistrictItemClickListener extends Lambda<Unit> implements Function2<AbsListView, Integer, Unit> {
    /**
     * Scroll-Y value, written by DistrictScrollCallback.
     */
    public final IntRef $pos;
    /**
     * Index of the top visible row, written by DistrictScrollListener.
     */
    public final IntRef $scrollPos;

    @Override
    public Unit invoke(AbsListView absListView, Integer scrollState) {
        Intrinsics.checkNotNullParameter(absListView, "view");
        if (scrollState == 0) {
            int count = this.$scrollPos.element + 1;
            if (ScreenUtils.density <= 0.0f) {
                ScreenUtils.density = AppResources.getResources("BaseApplication.instance.resources").density;
            }
            float density = ScreenUtils.density;
            // Same midpoint test as the other lists. Example: at density 2 with top row 1, the
            // midpoint is 2 × 80 − 40 = 120; a scroll value of 120 or less keeps row 1 and picks
            // entry 3.
            int itemHeight = count * (int) (40.0f * density + 0.5f);
            if (density <= 0.0f) {
                ScreenUtils.density = AppResources.getResources("BaseApplication.instance.resources").density;
            }
            // 滚动停止后对齐到最近的条目
            if (itemHeight - (int) (20.0f * ScreenUtils.density + 0.5f) >= this.$pos.element) {
                ListView lv = AddressDialog.INSTANCE.districtListView;
                if (lv != null) {
                    lv.setSelection(this.$scrollPos.element);
                    // Plus 2 skips the two leading blanks; the early return keeps the plus-3
                    // branch below from running as well.
                    AddressDialog.selectedDistrict = AddressDialog.districtItems.get(this.$scrollPos.element + 2);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("mListViewXian");
                throw null;
            }
            ListView lv = AddressDialog.INSTANCE.districtListView;
            if (lv != null) {
                lv.setSelection(this.$scrollPos.element + 1);
                // Past the midpoint, the list moves to the next row, so the chosen entry is three
                // past the old top index.
                AddressDialog.selectedDistrict = AddressDialog.districtItems.get(this.$scrollPos.element + 3);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mListViewXian");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }

    public DistrictItemClickListener(IntRef intRef, IntRef intRef2) {
        super(2);
        this.$scrollPos = intRef;
        this.$pos = intRef2;
    }
}
