/*
 * The constructor builds the nested Holder at once, so holder is never null and both final fields
 * stay fixed for the object's life.
 */
package app.mine.callback;

import android.app.Activity;

/**
 * The real-name reply shown in a dialog. holder.activity is the screen that closes on OK.
 */
public final class FinishHost {
    public final Holder holder;

    public FinishHost(Activity activity) {
        this.holder = new Holder(activity);
    }

    public static final class Holder {
        public final Activity activity;

        public Holder(Activity activity) {
            this.activity = activity;
        }
    }
}
