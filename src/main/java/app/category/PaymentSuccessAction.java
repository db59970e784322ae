/*
 * Shows the payment-complete dialog for the payment callback and, once it is confirmed, runs
 * FinishOnDone to close the order activity. It acts like PaymentSuccessDialogAction but hangs
 * directly off the callback.
 */
package app.category;

import app.dialog2.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PaymentSuccessAction extends Lambda<Unit> implements Function0<Unit> {
    public final PaymentHandler.Callback owner;

    public PaymentSuccessAction(PaymentHandler.Callback owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        DialogHelper.show$default(DialogHelper.INSTANCE, this.owner.this$1.this$0, (String)null, "支付完成", false, (String)null, (Function0)(new FinishOnDone(this)), 0, 90);
        return Unit.INSTANCE;
    }
}
