/*
 * When invoked, calls loadShops with 1 on the nearby fragment held by its OpenStateLambda owner.
 */
package app.nearby;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StateCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final OpenStateLambda owner;

    public StateCallback(OpenStateLambda owner) {
        super(0);
        this.owner = owner;
    }

    public final kotlin.Unit invoke() {
        NearbyFragment.loadShops(owner.fragment, 1);
        return kotlin.Unit.INSTANCE;
    }
}
