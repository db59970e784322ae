/*
 * Retry action set by AddShopAction; when invoked, it reloads shop data on the fragment that
 * AddShopAction holds.
 */
package app.nearby;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AddShopCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final AddShopAction owner;

    public AddShopCallback(AddShopAction owner) {
        super(0);
        this.owner = owner;
    }

    public final kotlin.Unit invoke() {
        MineFragment.loadShopData(owner.fragment);
        return kotlin.Unit.INSTANCE;
    }
}
