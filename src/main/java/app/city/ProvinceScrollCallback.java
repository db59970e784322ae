/*
 * Keeps the latest scroll-Y value of the province list in a shared reference, which
 * ProvinceItemClickListener reads as $pos.
 */
package app.city;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class ProvinceScrollCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final IntRef $pos;

    @Override
    public Unit invoke(Integer offset) {
        // Only the most recent offset is kept; each call overwrites the previous one.
        this.$pos.element = offset;
        return Unit.INSTANCE;
    }

    public ProvinceScrollCallback(IntRef intRef) {
        super(1);
        this.$pos = intRef;
    }
}
