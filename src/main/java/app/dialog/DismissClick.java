/*
 * Shared click listener that dismisses the dialog held in LoginDialogHolder, if there is one, and
 * then clears that static slot.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissClick implements View.OnClickListener {
    public final static DismissClick instance = new DismissClick();
    /**
     * Second name for the same single instance.
     */
    public final static DismissClick INSTANCE = instance;

    @Override
    public final void onClick(View v) {
        Dialog dialog = LoginDialogHolder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        LoginDialogHolder.dialog = null;
    }
}
