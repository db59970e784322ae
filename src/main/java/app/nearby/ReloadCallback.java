/*
 * Reloads the mine fragment's shop data each time it is invoked, by calling
 * MineFragment.loadShopData with the fragment it holds.
 */
package app.nearby;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final MineFragment fragment;

    public ReloadCallback(MineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final kotlin.Unit invoke() {
        MineFragment.loadShopData(fragment);
        return kotlin.Unit.INSTANCE;
    }
}
