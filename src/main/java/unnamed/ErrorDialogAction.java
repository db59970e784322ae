package unnamed;

import app.net.callbacks.ResponseHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when the error dialog of ResponseHandler is confirmed: hands the message to the request's
 * failure callback, when there is one. Variant 0 is code 500, 1 any other code; both do the same.
 */
public final class ErrorDialogAction extends Lambda<Unit> implements Function0<Unit> {
    public final int variant;
    public final String message;
    public final ResponseHandler handler;

    public ErrorDialogAction(int variant, String message, ResponseHandler handler) {
        super(0);
        this.variant = variant;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public final Unit invoke() {
        Function1 onFailure = handler.$onFailure;
        if (onFailure != null) {
            onFailure.invoke(message);
        }
        return Unit.INSTANCE;
    }
}
