/*
 * Zero-argument callback that, when invoked, calls NearbyFragment.loadShops with the value 2 on
 * the fragment given at construction.
 */
package app.nearby;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TabSwitchLambda extends Lambda<Unit> implements Function0<Unit> {
    public final NearbyFragment fragment;

    public TabSwitchLambda(NearbyFragment nearbyFragment) {
        super(0);
        this.fragment = nearbyFragment;
    }

    @Override
    public Unit invoke() {
        NearbyFragment.loadShops(this.fragment, 2);
        return Unit.INSTANCE;
    }
}
