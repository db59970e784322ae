/*
 * Runs one of two callbacks and then dismisses the dialog in SelectionHolder's static field. Mode
 * 0 calls an optional no-argument callback. Mode 1 passes SelectionHolder's current selected value
 * and position to a two-argument listener. Any other mode throws before the dialog is touched.
 */
package unnamed;

import android.view.View;

import app.ui.listview.SelectionHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final int mode;
    public final int index;
    public final int level;
    public final Object extra;
    public final Object callback;
    public final Object listener;

    public DialogDismissClickListener(
            int mode, int index, int level, Object extra, Object callback, Object listener) {
        this.mode = mode;
        this.index = index;
        this.level = level;
        this.extra = extra;
        this.callback = callback;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                Function0<Unit> fn = (Function0<Unit>) callback;
                if (fn != null) fn.invoke();
                break;
            }
            case 1: {
                // The listener is not null-checked, so mode 1 requires one.
                Function2<Object, Object, Unit> fn = (Function2<Object, Object, Unit>) listener;
                // The values are read from the shared holder when the click happens, not when the
                // listener is built.
                fn.invoke(SelectionHolder.selectedValue, SelectionHolder.selectedPosition);
                break;
            }
            default:
                throw null;
        }
        // This runs after either case. The field is not cleared here, so it still refers to the
        // dismissed dialog.
        if (SelectionHolder.dialog != null) {
            if (SelectionHolder.dialog.isShowing()) {
                SelectionHolder.dialog.dismiss();
            }
        }
    }
}
