/*
 * Wraps one activity in a final field. The nested Holder builds its own FinishAction from an
 * activity, which gives callbacks a two-step path to that screen.
 */
package app.mine.binding;

import android.app.Activity;

/**
 * A reply dialog whose OK closes the screen. Holder.parent.outer is that screen.
 */
public final class FinishAction {
    public final Activity outer;

    public FinishAction(Activity outer) {
        this.outer = outer;
    }

    public static final class Holder {
        public final FinishAction parent;

        public Holder(Activity activity) {
            this.parent = new FinishAction(activity);
        }
    }
}
