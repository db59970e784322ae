/*
 * When invoked, calls one method on the stored FeedbackFragment and returns Unit. Variant 0 runs
 * refreshCounts(1), and variant 1 runs loadList(2).
 */
package unnamed;

import app.nearby.FeedbackFragment;
import kotlin.Unit;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class TabSwitchLambda extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object owner;

    public TabSwitchLambda(int variant, Object owner) {
        super(0);
        this.variant = variant;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        switch (this.variant) {
            case 0:
                ((FeedbackFragment) this.owner).refreshCounts(1);
                return Unit.INSTANCE;
            case 1:
                ((FeedbackFragment) this.owner).loadList(2);
                return Unit.INSTANCE;
            default:
                // Any other variant throws NullPointerException.
                throw null;
        }
    }
}
