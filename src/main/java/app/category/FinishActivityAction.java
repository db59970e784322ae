/*
 * Closes the order activity once the payment-complete dialog is confirmed; the activity is reached
 * through PaymentSuccessDialogAction, PaymentSubmitAction and the payment callback's outer
 * references.
 */
package app.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final PaymentSuccessDialogAction owner;

    public FinishActivityAction(PaymentSuccessDialogAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.owner.owner.this$1.this$0.finish();
        return Unit.INSTANCE;
    }
}
