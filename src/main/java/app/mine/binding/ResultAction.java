/*
 * Stores one activity in a final field. Holder creates a separate ResultAction from the activity
 * it receives, so each Holder owns its own instance.
 */
package app.mine.binding;

import android.app.Activity;

/**
 * A reply dialog whose OK closes the screen with RESULT_OK. Holder.parent.outer is that screen.
 */
public final class ResultAction {
    public final Activity outer;

    public ResultAction(Activity outer) {
        this.outer = outer;
    }

    public static final class Holder {
        public final ResultAction parent;

        public Holder(Activity activity) {
            this.parent = new ResultAction(activity);
        }
    }
}
