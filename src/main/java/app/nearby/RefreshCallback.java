/*
 * Function object that reloads the home pager when invoked: invoke calls the fragment's loadData
 * and returns Unit, and super(0) records that it takes no arguments.
 */
package app.nearby;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshCallback extends Lambda<Unit> implements Function0<Unit> {
    public final HomePagerFragment fragment;

    public RefreshCallback(HomePagerFragment fragment) {
        super((int) 0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        fragment.loadData();
        return Unit.INSTANCE;
    }

}
