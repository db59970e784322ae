/*
 * Function object that stores its integer argument in PickerState.provinceRowCount; the boxed
 * invoke unboxes first, so a null Integer throws before anything is stored.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RowSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final RowSetter INSTANCE = new RowSetter();
    public static final RowSetter instance = INSTANCE;

    public RowSetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int value) {
        PickerState.provinceRowCount = value;
    }
}
