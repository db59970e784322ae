/*
 * Adds nothing to IndexSetter; the constructor hands the shared IntRef straight through.
 */
package app.ui.listview;

import app.picker.IndexSetter;

import kotlin.jvm.internal.Ref.IntRef;

/** Stores the column's scroll-Y offset in the ref (IndexSetter). */
public final class MinuteScrollCallback extends IndexSetter {
    public MinuteScrollCallback(IntRef ref) {
        super(ref);
    }
}
