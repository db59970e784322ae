/*
 * An empty Function0: invoking ZERO or ONE returns Unit with no side effects, and an instance
 * built with any other mode throws on invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpFunction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpFunction ZERO = new NoOpFunction(0);
    public static final NoOpFunction ONE = new NoOpFunction(1);
    public final int mode;

    public NoOpFunction(int mode) {
        // The arity passed to Lambda is 0 because invoke takes no arguments.
        super(0);
        this.mode = mode;
    }

    @Override
    public final Unit invoke() {
        switch (mode) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
        }
        throw null;
    }
}
