package unnamed;

import app.net.callback.ApiResponseHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Zero-argument callback that forwards the stored message to the handler's failureCallback, when
 * one is set.
 */
public final class StringCallbackLambda extends Lambda<Unit> implements Function0<Unit> {
    // Selects which of the merged callbacks runs.
    public final int variant;
    public final Object message;
    public final Object handler;

    public StringCallbackLambda(int variant, Object message, Object handler) {
        super(0);
        this.variant = variant;
        this.message = message;
        this.handler = handler;
    }

    @Override
    public final Unit invoke() {
        // Variants 0 and 1 behave the same. Any other value throws NullPointerException.
        switch (this.variant) {
            case 0: {
                ApiResponseHandler responseHandler = (ApiResponseHandler) this.handler;
                Function1<String, Unit> function1 = responseHandler.failureCallback;
                // A missing failureCallback makes this a no-op. The message is cast to String only
                // when a callback exists.
                if (function1 != null) {
                    function1.e((String) this.message);
                }
                return Unit.a;
            }
            case 1: {
                ApiResponseHandler responseHandler = (ApiResponseHandler) this.handler;
                Function1<String, Unit> function1 = responseHandler.failureCallback;
                if (function1 != null) {
                    function1.e((String) this.message);
                }
                return Unit.a;
            }
            default:
                throw null;
        }
    }
}
