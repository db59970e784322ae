/*
 * Does nothing but return Unit. The shared instance fills a required callback slot, as in the
 * WeChat Pay call of RedEnvelopeSendDispatcher.
 */
package app.shop.activity.callback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
    public static final NoOpCallback instance = new NoOpCallback();

    public NoOpCallback() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
