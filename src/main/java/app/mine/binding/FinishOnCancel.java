/*
 * When invoked, this finishes the screen reached through holder.parent.outer without setting any
 * result code, leaving the caller's default result.
 */
package app.mine.binding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishOnCancel extends Lambda<Unit> implements Function0<Unit> {
    public final FinishAction.Holder holder;

    public FinishOnCancel(FinishAction.Holder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public final Unit invoke() {
        this.holder.parent.outer.finish();
        return Unit.INSTANCE;
    }
}
