/*
 * Reacts to a payment result code with a dialog. Code 0 shows payment complete (支付完成) and finishes
 * the order activity on confirm. Code -2 shows cancelled (取消支付) and -1 shows an error (支付错误), both
 * leaving the screen open. Any other code shows nothing.
 */
package app.category;

import app.dialog2.DialogHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PaymentResultHandler extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final PaymentHandler.Callback owner;

    public PaymentResultHandler(PaymentHandler.Callback owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(Integer value) {
        switch(((Number)value).intValue()) {
            case 0:
                DialogHelper.show$default(DialogHelper.INSTANCE, this.owner.this$1.this$0, (String)null, "支付完成", false, (String)null, (Function0)(new FinishOnOk(this)), 0, 90);
                break;
            case -2:
                DialogHelper.show$default(DialogHelper.INSTANCE, this.owner.this$1.this$0, (String)null, "取消支付", false, (String)null, (Function0)null, 0, 122);
                break;
            // -1 is the last case, so falling out of the switch needs no break.
            case -1:
                DialogHelper.show$default(DialogHelper.INSTANCE, this.owner.this$1.this$0, (String)null, "支付错误", false, (String)null, (Function0)null, 0, 122);
        }

        return Unit.INSTANCE;
    }
}
