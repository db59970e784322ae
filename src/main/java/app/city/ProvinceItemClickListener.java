/*
 * Snaps the province list to a whole row once scrolling stops, then calls loadCities for the
 * province that lands in the chosen position. That call refills the city list and the district
 * list in turn.
 */
package app.city;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import kotlin.jvm.functions.Function6;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import app.util.AppResources;
import app.util.ScreenUtils;

public final class ProvinceItemClickListener extends Lambda<Unit> implements Function2<AbsListView, Integer, Unit> {
    /**
     * Passed on to loadCities, which opens the city database with it.
     */
    public final Context $context;
    /**
     * Scroll-Y value, written by ProvinceScrollCallback.
     */
    public final IntRef $pos;
    /**
     * The onDismiss handed over by show$default, which passes null.
     */
    public final kotlin.jvm.functions.Function0 $onDismiss;
    /**
     * The clickOk callback given to show$default.
     */
    public final Function6 $onOk;
    /**
     * Index of the top visible row, written by ProvinceScrollListener.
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
            // Height of the rows above the midpoint of the top row. Example: at density 3 a row is
            // 120 and half a row is 60, so with top row 2 the threshold is 3 × 120 − 60 = 300.
            int itemHeight = count * (int) (40.0f * density + 0.5f);
            // Checked again with the value just read; the resources are fetched a second time only
            // if the first fetch also gave a density that is not positive.
            if (density <= 0.0f) {
                ScreenUtils.density = AppResources.getResources("BaseApplication.instance.resources").density;
            }
            // 滚动停止后对齐到最近的条目
            if (itemHeight - (int) (20.0f * ScreenUtils.density + 0.5f) >= this.$pos.element) {
                ListView lv = AddressDialog.INSTANCE.provinceListView;
                if (lv != null) {
                    lv.setSelection(this.$scrollPos.element);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mListViewSheng");
                    throw null;
                }
                // A scroll value at or below the midpoint keeps the top row, and the chosen
                // province is two entries past it because of the two leading blanks.
                AddressDialog.INSTANCE.loadCities(this.$context, AddressDialog.provinceItems.get(this.$scrollPos.element + 2));
            } else {
                ListView lv = AddressDialog.INSTANCE.provinceListView;
                if (lv != null) {
                    lv.setSelection(this.$scrollPos.element + 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mListViewSheng");
                    throw null;
                }
                // A scroll value past the midpoint moves the list down one row, so the chosen
                // province is three entries past the old top index.
                AddressDialog.INSTANCE.loadCities(this.$context, AddressDialog.provinceItems.get(this.$scrollPos.element + 3));
            }
        }
        return Unit.INSTANCE;
    }

    public ProvinceItemClickListener(IntRef intRef, IntRef intRef2, Context context, kotlin.jvm.functions.Function0 function0, Function6 clickOk) {
        super(2);
        this.$scrollPos = intRef;
        this.$pos = intRef2;
        this.$context = context;
        this.$onDismiss = function0;
        this.$onOk = clickOk;
    }
}
