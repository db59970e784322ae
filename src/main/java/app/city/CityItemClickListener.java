/*
 * Snaps the city list to a whole row once scrolling stops, then reloads the districts for the city
 * that lands in the chosen position.
 */
package app.city;

import android.content.Context;
import android.widget.AbsListView;
import android.widget.ListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

import app.util.AppResources;
import app.util.ScreenUtils;

public final class CityItemClickListener extends Lambda<Unit> implements Function2<AbsListView, Integer, Unit> {
    /**
     * Passed to loadDistricts, which opens the city database with it.
     */
    public final Context $context;
    /**
     * Scroll-Y value, written by CityScrollCallback through the reference it shares with
     * AddressDialog.loadCities.
     */
    public final IntRef $pos;
    /**
     * Index of the top visible row, written by CityScrollListener.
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
            // Computes the midpoint of the top row as (top + 1) rows minus half a row. Example: at
            // density 2 a row is 80 and half a row is 40, so with top row 3 the midpoint is 280. A
            // scroll value of 270 keeps row 3, and 300 moves to row 4.
            int itemHeight = count * (int) (40.0f * density + 0.5f);
            if (density <= 0.0f) {
                ScreenUtils.density = AppResources.getResources("BaseApplication.instance.resources").density;
            }
            // 滚动停止后对齐到最近的条目
            if (itemHeight - (int) (20.0f * ScreenUtils.density + 0.5f) >= this.$pos.element) {
                ListView lv = AddressDialog.INSTANCE.cityListView;
                if (lv != null) {
                    lv.setSelection(this.$scrollPos.element);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mListViewShi");
                    throw null;
                }
                // Plus 2 skips the two leading blank entries, so the chosen city is the one two
                // rows below the top.
                AddressDialog.INSTANCE.loadDistricts(this.$context, AddressDialog.cityItems.get(this.$scrollPos.element + 2));
            } else {
                ListView lv = AddressDialog.INSTANCE.cityListView;
                if (lv != null) {
                    lv.setSelection(this.$scrollPos.element + 1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mListViewShi");
                    throw null;
                }
                // After the list moves down one row, the chosen city is three entries past the old
                // top index.
                AddressDialog.INSTANCE.loadDistricts(this.$context, AddressDialog.cityItems.get(this.$scrollPos.element + 3));
            }
        }
        return Unit.INSTANCE;
    }

    public CityItemClickListener(IntRef intRef, IntRef intRef2, Context context) {
        super(2);
        this.$scrollPos = intRef;
        this.$pos = intRef2;
        this.$context = context;
    }
}
