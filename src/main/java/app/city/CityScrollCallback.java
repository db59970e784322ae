/*
 * Keeps the latest scroll-Y value of the city list in a shared reference, which
 * CityItemClickListener reads.
 */
package app.city;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class CityScrollCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final IntRef $pos;

    @Override
    public Unit invoke(Integer offset) {
        // Overwrites the previous value; only the most recent offset is kept.
        this.$pos.element = offset;
        return Unit.INSTANCE;
    }

    public CityScrollCallback(IntRef intRef) {
        super(1);
        this.$pos = intRef;
    }
}
