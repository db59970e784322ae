/*
 * Runs one stored no-argument callback and then closes the dialog held in DialogHelper's static
 * field. Mode 0 runs the callback field and mode 1 runs callbackC. A null callback is skipped, so
 * the click still closes the dialog. Any other mode throws before anything runs.
 */
package unnamed;

import android.view.View;

import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CallbackDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object callbackA;
    public final Object callbackB;
    public final Object callback;
    public final Object callbackC;
    public final boolean dismissable;

    public CallbackDialogClickListener(int mode,
                                         Object callbackA,
                                         Object callbackB,
                                         Object callback,
                                         Object callbackC,
                                         boolean dismissable) {
        this.mode = mode;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
        this.callback = callback;
        this.callbackC = callbackC;
        this.dismissable = dismissable;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The callback runs before the dismissal, so while it runs DialogHelper.dialog
                // still refers to the open dialog.
                Function0<Unit> fn = (Function0<Unit>) callback;
                if (fn != null) fn.invoke();
                // dismiss is only called on a dialog that is showing, but the shared field is
                // cleared either way, so a later click finds null and leaves the dialog alone.
                if (DialogHelper.dialog != null) {
                    if (DialogHelper.dialog.isShowing()) DialogHelper.dialog.dismiss();
                }
                DialogHelper.dialog = null;
                break;
            case 1:
                // This is the same sequence as mode 0, except that the callback comes from
                // callbackC.
                Function0<Unit> fn1 = (Function0<Unit>) callbackC;
                if (fn1 != null) fn1.invoke();
                if (DialogHelper.dialog != null) {
                    if (DialogHelper.dialog.isShowing()) DialogHelper.dialog.dismiss();
                }
                DialogHelper.dialog = null;
                break;
            default:
                throw null;
        }
    }
}
