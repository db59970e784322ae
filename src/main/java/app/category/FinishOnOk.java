/*
 * Finishes the order activity after the completion dialog that PaymentResultHandler shows for
 * result code 0 is confirmed, using the same chain of outer references.
 */
package app.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishOnOk extends Lambda<Unit> implements Function0<Unit> {
    public final PaymentResultHandler owner;

    public FinishOnOk(PaymentResultHandler owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public Unit invoke() {
        this.owner.owner.this$1.this$0.finish();
        return Unit.INSTANCE;
    }
}
