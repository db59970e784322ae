/*
 * Shared click handler for the shop review cancel button: it closes ShopReviewDialog.currentDialog
 * if one is held.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public static final CancelClickListener INSTANCE;

    @Override
    public final void onClick(View it) {
        Dialog dialog = ShopReviewDialog.currentDialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // The field is cleared even when it was already null, so no stale dialog is left for later
        // dismiss calls.
        ShopReviewDialog.currentDialog = null;
    }

    public CancelClickListener() {

    }

    static {
        CancelClickListener listener = new CancelClickListener();
        INSTANCE = listener;
    }
}
