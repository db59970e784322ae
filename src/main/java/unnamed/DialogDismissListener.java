/*
 * Handles a click in the picker dialog by running a callback chosen by variant, then closing the
 * dialog held in PickerState's shared static field. Variant 0 runs an optional no-argument
 * callback. Variant 1 passes PickerState's provinceRowCount and cityRowCount to a two-argument
 * callback. Both then dismiss the dialog if it is still showing and clear the static reference.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import app.picker.PickerState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogDismissListener implements View.OnClickListener {
    // Selects which of the merged click handlers runs.
    public final int variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object callback;
    /**
     * Cast to Function2 with no null check in variant 1, so it must be set whenever variant 1 is
     * built.
     */
    public final Object selectionCallback;

    public DialogDismissListener(int variant, Object first, Object second, Object third, Object callback, Object selectionCallback) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.callback = callback;
        this.selectionCallback = selectionCallback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                Function0 function0 = (Function0) this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                Dialog dialog = PickerState.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Cleared whether or not the dialog was showing, so the static field does not
                // outlive this click.
                PickerState.dialog = null;
                return;
            }
            case 1: {
                ((Function2) this.selectionCallback).invoke(PickerState.provinceRowCount, PickerState.cityRowCount);
                Dialog dialog = PickerState.dialog;
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                PickerState.dialog = null;
                return;
            }
            default:
                // Any variant other than 0 or 1 throws NullPointerException, because throwing null
                // does that in Java.
                throw null;
        }
    }
}
