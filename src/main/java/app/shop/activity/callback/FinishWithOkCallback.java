/*
 * Closes the spec-editing activity with RESULT_OK. It reaches the activity through three links:
 * ErrorMessageFinishCallback, its SaveGoodSpecCallback, and that callback's
 * GoodsAddOrUpdateController.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishWithOkCallback extends Lambda implements Function0 {
    public final ErrorMessageFinishCallback parentCallback;

    @Override
    public Object invoke() {
        // The result is set before finish so that the opening screen gets RESULT_OK.
        this.parentCallback.parentCallback.parentCallback.activity.setResult(-1);
        this.parentCallback.parentCallback.parentCallback.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishWithOkCallback(ErrorMessageFinishCallback parentCallback) {
        super(0);
        this.parentCallback = parentCallback;
    }
}
