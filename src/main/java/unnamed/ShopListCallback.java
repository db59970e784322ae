/*
 * Receives a list of ShopTypeData and hands it, together with the stored NearbyFragment, to
 * NearbyFragment.bindTopGrid. Both variants make the identical call, so the variant chosen at
 * construction does not change the outcome.
 */
package unnamed;

import app.nearby.NearbyFragment;
import com.lorveno.zhongjiulian.dataclass.ShopTypeData;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class ShopListCallback extends Lambda<Unit> implements Function1<List<? extends ShopTypeData>, Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    /**
     * Must be a NearbyFragment, because it is cast on every invoke.
     */
    public final Object owner;

    public ShopListCallback(int variant, Object owner) {
        super(1);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Unit invoke(List<? extends ShopTypeData> list) {
        switch (this.variant) {
            case 0:
                // The list is passed through as received, including when it is empty.
                NearbyFragment.bindTopGrid((NearbyFragment) this.owner, list);
                return Unit.INSTANCE;
            case 1:
                NearbyFragment.bindTopGrid((NearbyFragment) this.owner, list);
                return Unit.INSTANCE;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }
}
