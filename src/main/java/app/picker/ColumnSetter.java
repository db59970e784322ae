/*
 * Function object that stores its integer argument in PickerState.cityRowCount; the boxed invoke
 * unboxes first, so a null Integer throws before anything is stored.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ColumnSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final ColumnSetter INSTANCE = new ColumnSetter();
    public static final ColumnSetter instance = INSTANCE;

    public ColumnSetter() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int value) {
        PickerState.cityRowCount = value;
    }
}
