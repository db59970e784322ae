/*
 * Connects the balance detail list's refresh layout to loadData. Index 0 serves pull-to-refresh
 * with load mode 1, and index 1 serves load-more with load mode 2, which appends the next page.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshLoadCallback extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        // Any index other than 0 or 1 ends in throw null, raising a NullPointerException.
        switch(this.tabIndex) {
            case 0: {
                final MySurplusDetailedActivity host = (MySurplusDetailedActivity)this.host;
                final int noExtra = MySurplusDetailedActivity.NO_EXTRA;
                final int load_REFRESH = 1;
                host.loadData(load_REFRESH);
                return Unit.INSTANCE;
            }
            case 1: {
                final MySurplusDetailedActivity host2 = (MySurplusDetailedActivity)this.host;
                final int noExtra2 = MySurplusDetailedActivity.NO_EXTRA;
                final int load_REFRESH2 = 2;
                host2.loadData(load_REFRESH2);
                return Unit.INSTANCE;
            }
        }

        throw null;
    }

    public RefreshLoadCallback(int tabIndex, Object host) {
        super(0);
        this.tabIndex = tabIndex;
        this.host = host;
    }

    public final int tabIndex;
    public final Object host;
}
