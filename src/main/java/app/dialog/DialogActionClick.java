/*
 * Click listener that runs a supplied callback, then dismisses whatever dialog is stored in
 * DialogHolder2 and clears that static slot.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DialogActionClick implements View.OnClickListener {
    public final Function0<?> callBack;

    @Override
    public final void onClick(View it) {
        callBack.invoke();//回调
        Dialog dialog = DialogHolder2.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

        // Nulling the slot drops the static reference, so the closed dialog is not kept alive.
        DialogHolder2.dialog = null;
    }

    public DialogActionClick(Function0<Unit> callBack) { this.callBack = callBack; }
}
