/*
 * Stores the chosen shop-type position as the presenter's selected index, then calls loadShops
 * with 0 for the nearby fragment.
 */
package app.nearby;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PositionCallback extends Lambda<kotlin.Unit> implements Function1<Integer, kotlin.Unit> {
    public final NearbyFragment fragment;

    public PositionCallback(NearbyFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final kotlin.Unit invoke(Integer p1) {
        // Unboxing throws if the position is null.
        int position = ((Number) p1).intValue();
        fragment.shopTypePresenter.selectedIndex = position;
        NearbyFragment.loadShops(fragment, 0);
        return kotlin.Unit.INSTANCE;
    }
}
