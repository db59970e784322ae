/*
 * When invoked, this sets result code -1 (the value of Activity.RESULT_OK) on the screen reached
 * through holder.parent.outer and then finishes it, so the caller sees success.
 */
package app.mine.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CloseWithResult extends Lambda<Unit> implements Function0<Unit> {
    public final ResultAction.Holder holder;

    public CloseWithResult(ResultAction.Holder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Unit invoke() {
        this.holder.parent.outer.setResult(-1);
        this.holder.parent.outer.finish();
        return Unit.INSTANCE;
    }
}
