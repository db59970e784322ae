/*
 * Forwards showNoDataLayout$default calls to BaseNoDataFragment.showNoDataLayout with visible,
 * mask and the last argument unchanged.
 */
package app.mall.core.base;

import app.base.BaseNoDataFragment;

/** BaseNoDataFragment.showNoDataLayout under the name GoodsListRefresher calls. */
public final class NoDataProvider {
    private NoDataProvider() {
    }

    public static void showNoDataLayout$default(BaseNoDataFragment activity, boolean visible, String onRetry, int mask, Object unused) {
        // The onRetry string is not passed on; null goes in its slot.
        BaseNoDataFragment.showNoDataLayout(activity, visible, null, mask, unused);
    }
}
