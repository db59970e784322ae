/*
 * Shows a message in a dialog on the GoodsAddOrUpdateController's activity and gives the dialog a
 * FinishActivityCallback2, which closes that activity with RESULT_OK. Unlike
 * ErrorMessageFinishCallback, it reaches the activity straight from the controller.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.dialog2.DialogHelper;

public final class ErrorToastFinishCallback extends Lambda implements Function1 {
    public final GoodsAddOrUpdateController parentCallback;

    public final void invoke(String msg) {
        DialogHelper.show$default(DialogHelper.instance, this.parentCallback.activity, null, msg, false, null, new FinishActivityCallback2(this), 0, 90);
    }

    @Override
    public Object invoke(Object msg) {
        this.invoke((String) msg);
        return Unit.INSTANCE;
    }

    public ErrorToastFinishCallback(GoodsAddOrUpdateController parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
