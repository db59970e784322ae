/*
 * Completion action for a shop review submit. It runs the callBack stored in the
 * SubmitClickListener, then closes ShopReviewDialog.currentDialog and clears it.
 * SubmitClickListener wraps it in a ConfirmCallback, with kind 0 for the admart request and kind 1
 * for the withdrawal request.
 */
package app.dialog;

import android.app.Dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Object submit;
    public final int kind;

    @Override
    public final Unit invoke() {
        // Both kinds take the same steps. Any other kind throws NullPointerException, and submit
        // must be a SubmitClickListener or the cast fails.
        switch (kind) {
            case 0:

                ((SubmitClickListener) submit).callBack.invoke();
                Dialog dialog = ShopReviewDialog.currentDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                ShopReviewDialog.currentDialog = null;
                break;
            case 1:
                ((SubmitClickListener) submit).callBack.invoke();
                Dialog dialog2 = ShopReviewDialog.currentDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                ShopReviewDialog.currentDialog = null;
                break;
            default:
                throw null;
        }
        return Unit.INSTANCE;
    }
    public  DismissCallback(int kind, Object obj) {
        super(0);
        this.submit = obj;
        this.kind = kind;
    }
}
