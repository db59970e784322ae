/*
 * Function object that writes its integer argument into the IntRef given at construction, so code
 * holding the same IntRef sees the latest value. It fits the type of ScrollStopListener's
 * onIndexChosen.
 */
package app.picker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public class IndexSetter extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final Ref.IntRef indexRef;

    public IndexSetter(Ref.IntRef intRef) {
        super(1);
        this.indexRef = intRef;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Integer num) {
        invoke(num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(int value) {
        this.indexRef.element = value;
    }
}
