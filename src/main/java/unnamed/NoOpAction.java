/*
 * A no-argument Kotlin function object that does nothing. Modes 0 and 1 both just return Unit and
 * are shared as ZERO and ONE, while any other mode throws when invoked.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction ZERO = new NoOpAction(0);
    public static final NoOpAction ONE = new NoOpAction(1);
    public final int mode;

    public NoOpAction(int mode) {
        // Passing 0 to super declares an arity of zero, which matches Function0.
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
