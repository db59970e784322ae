/*
 * Passes a non-null list straight to the wrapped callback and adds only the null check.
 */
package app.net.callbacks;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ListCallback extends Lambda implements Function1 {
    public final Function1 $callback;

    public ListCallback(Function1 function1) {
        super(1);
        this.$callback = function1;
    }

    @Override
    public final Object invoke(Object list) {
        // A null list throws here, before the wrapped callback runs.
        Intrinsics.checkNotNullParameter((List) list, "list");
        this.$callback.invoke(list);
        return Unit.INSTANCE;
    }
}
