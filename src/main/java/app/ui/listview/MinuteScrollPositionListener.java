/*
 * Adds nothing to ScrollPositionListener; the constructor passes the shared IntRef straight
 * through.
 */
package app.ui.listview;

import kotlin.jvm.internal.Ref.IntRef;

/** Stores the minute column's first visible row in the ref (ScrollPositionListener). */
public final class MinuteScrollPositionListener extends ScrollPositionListener {
    public MinuteScrollPositionListener(IntRef ref) {
        super(ref);
    }
}
