/*
 * Closes the activity reached through parent.holder.activity, calling setResult(-1), Android's
 * RESULT_OK, before finish() so the result is set when the activity closes.
 */
package app.mine.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishAction extends Lambda<Unit> implements Function0<Unit> {
    public final FinishHost parent;

    @Override
    public Unit invoke() {
        this.parent.holder.activity.setResult(-1);
        this.parent.holder.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishAction(FinishHost finishHost) {
        super(0);
        this.parent = finishHost;
    }
}
