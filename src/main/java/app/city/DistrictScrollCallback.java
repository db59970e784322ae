/*
 * Keeps the latest scroll-Y value of the district list in a shared reference, which
 * DistrictItemClickListener reads as $pos.
 */
package app.city;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.IntRef;

public final class DistrictScrollCallback extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final IntRef $scrollPos;

    @Override
    public Unit invoke(Integer offset) {
        // The field is named $scrollPos, but it receives the scroll-Y value, not a row index.
        this.$scrollPos.element = offset;
        return Unit.INSTANCE;
    }

    public DistrictScrollCallback(IntRef intRef) {
        super(1);
        this.$scrollPos = intRef;
    }
}
