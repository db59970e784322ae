package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finishes the activity held by the given AddressSaveCallback when invoked. That activity must be
 * non-null.
 */
public final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    public final AddressSaveCallback this$0;

    public FinishActivityAction(AddressSaveCallback addressSaveCallback) {
        super(0);
        this.this$0 = addressSaveCallback;
    }

    @Override
    public Object invoke() {
        this.this$0.activity.finish();
        return Unit.INSTANCE;
    }
}
