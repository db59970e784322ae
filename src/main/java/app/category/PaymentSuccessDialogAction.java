/*
 * This is the success path of PaymentSubmitAction. It shows the payment-complete dialog on the
 * order activity, reached through the submit action's callback, and finishes the activity through
 * FinishActivityAction once the dialog is confirmed.
 */
package app.category;

import app.dialog2.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentSuccessDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final PaymentSubmitAction owner;

    public PaymentSuccessDialogAction(PaymentSubmitAction owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        DialogHelper.show$default(DialogHelper.INSTANCE, this.owner.owner.this$1.this$0, (String)null, "支付完成", false, (String)null, (Function0)(new FinishActivityAction(this)), 0, 90);
        return Unit.INSTANCE;
    }
}
