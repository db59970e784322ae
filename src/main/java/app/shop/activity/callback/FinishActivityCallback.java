/*
 * Closes the activity reached through the finish holder's parent. Returning Unit lets it be passed
 * wherever a no-argument Kotlin function value is expected.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.internal.Lambda;

/**
 * 结束activity
 */
public final class FinishActivityCallback extends Lambda<Unit> implements kotlin.jvm.functions.Function0<Unit> {

    public final ActivityHolder.FinishHolder holder;

    public FinishActivityCallback(ActivityHolder.FinishHolder holder) {
        super(0);
        this.holder = holder;
    }

    @Override
    public Unit invoke() {
        holder.parentHolder.outer.finish();

        return Unit.INSTANCE;
    }
}
