/*
 * Closes the activity held by ErrorToastFinishCallback's controller with RESULT_OK and serves as
 * the action of that error dialog.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityCallback2 extends Lambda implements Function0 {
    public final ErrorToastFinishCallback parentCallback;

    @Override
    public Object invoke() {
        // setResult runs before finish so that the opening screen receives RESULT_OK.
        this.parentCallback.parentCallback.activity.setResult(-1);
        this.parentCallback.parentCallback.activity.finish();
        return Unit.INSTANCE;
    }

    public FinishActivityCallback2(ErrorToastFinishCallback parentCallback) {
        super(0);
        this.parentCallback = parentCallback;
    }
}
