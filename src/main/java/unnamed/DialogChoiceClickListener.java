/*
 * Reports which of three choices was clicked by passing the mode itself (0, 1 or 2) to the
 * listener as its Integer argument. It then dismisses and clears the dialog held in DialogHolder's
 * static field.
 */
package unnamed;

import android.view.View;

import app.dialog.DialogHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DialogChoiceClickListener implements View.OnClickListener {
    public final int mode;
    public final Object listener;

    public DialogChoiceClickListener(int mode, Object listener) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                ((Function1<Integer, Unit>) listener).invoke(0);
                // The listener has already run by this point and is invoked without a null check,
                // so it must be set. The dialog is dismissed without an isShowing check and the
                // field is then cleared.
                if (DialogHolder.dialog != null) DialogHolder.dialog.dismiss();
                DialogHolder.dialog = null;
                break;
            case 1:
                ((Function1<Integer, Unit>) listener).invoke(1);
                if (DialogHolder.dialog != null) DialogHolder.dialog.dismiss();
                DialogHolder.dialog = null;
                break;
            case 2:
                ((Function1<Integer, Unit>) listener).invoke(2);
                if (DialogHolder.dialog != null) DialogHolder.dialog.dismiss();
                DialogHolder.dialog = null;
                break;
            // Any mode outside 0 to 2 throws before the listener or the dialog is touched.
            default:
                throw null;
        }
    }
}
