package app.net.callbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards to onFinished unchanged and adds no behaviour of its own.
 */
public final class RunDelegate extends Lambda<Unit> implements Function0<Unit> {
    public final Function0 onFinished;

    public RunDelegate(Function0 onFinished) {
        super(0);
        this.onFinished = onFinished;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.onFinished.invoke();
        return Unit.INSTANCE;
    }
}
