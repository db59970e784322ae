/*
 * Closes the ActivityHolder's activity each time it is called. It ignores the message string and
 * sets no result code.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FinishOnMessageCallback extends Lambda implements Function1 {
    public final ActivityHolder parentCallback;

    public final void invoke(String msg) {
        this.parentCallback.activity.finish();
    }

    @Override
    public Object invoke(Object msg) {
        // The argument is cast to String even though the message is never read.
        this.invoke((String) msg);
        return Unit.INSTANCE;
    }

    public FinishOnMessageCallback(ActivityHolder parentCallback) {
        super(1);
        this.parentCallback = parentCallback;
    }
}
