/*
 * Deferred page load: when invoked, it asks the PageLoader's outer object to load the captured
 * page number and then sets the shared flag to true. The flag is written only after loadPage
 * returns.
 */
package app.goods.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class LoadPageAction extends Lambda<Unit> implements Function0<Unit> {
    public final PageLoader owner;
    public final int page;
    public final Ref.BooleanRef loadedFlag;

    public LoadPageAction(PageLoader owner, int page, Ref.BooleanRef loadedFlag) {
        super(0);
        this.owner = owner;
        this.page = page;
        this.loadedFlag = loadedFlag;
    }

    @Override
    public Unit invoke() {
        this.owner.this$0.loadPage(this.page);
        this.loadedFlag.element = true;
        return Unit.INSTANCE;
    }
}
