/*
 * Shows a message in a dialog on the spec-editing activity and gives the dialog a
 * FinishWithOkCallback, which closes that activity with RESULT_OK. SaveGoodSpecCallback creates it
 * as the completion callback when it saves the spec rows.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialog2.DialogHelper;

public final class ErrorMessageFinishCallback extends Lambda implements Function1 {
    public final SaveGoodSpecCallback parentCallback;

    /**
     * The activity is reached through SaveGoodSpecCallback and then its
     * GoodsAddOrUpdateController.
     */
    public final void invoke(String msg) {
        DialogHelper.show$default(DialogHelper.instance, this.parentCallback.parentCallback.activity, null, msg, false, null, new FinishWithOkCallback(this), 0, 90);
    }

    @Override
    public Object invoke(Object o) {
        this.invoke(((String) o));
        return Unit.INSTANCE;
    }

    public ErrorMessageFinishCallback(SaveGoodSpecCallback parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
