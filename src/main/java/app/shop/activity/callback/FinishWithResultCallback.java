/*
 * Closes the activity of SaveGoodSpecCallback's controller with RESULT_OK. SaveGoodSpecCallback
 * gives it to the message dialog when there are no child spec rows to save.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishWithResultCallback extends Lambda implements Function0 {
    public final SaveGoodSpecCallback parentCallback;

    @Override
    public Object invoke() {
        // The result is set before finish so that it is delivered to the caller.
        this.parentCallback.parentCallback.activity.setResult(-1);
        this.parentCallback.parentCallback.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishWithResultCallback(SaveGoodSpecCallback parentCallback) {
        super(0);
        this.parentCallback = parentCallback;
    }
}
