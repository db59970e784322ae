/*
 * When invoked, this finishes the screen reached through holder.parent.outer and sets no result
 * code; its body is the same as FinishOnCancel.
 */
package app.mine.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishOnDone extends Lambda<Unit> implements Function0<Unit> {
    public final FinishAction.Holder holder;

    public FinishOnDone(FinishAction.Holder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Unit invoke() {
        this.holder.parent.outer.finish();
        return Unit.INSTANCE;
    }
}
