/*
 * Keeps the order list screen in one final field, set by the constructor and never reassigned
 * afterwards.
 */
package app.mine.callback.order;

import com.lorveno.zhongjiulian.view.activity.mine.order.MineOrderListActivity;

/** The order list screen, as the order callbacks of this package reach it. */
public final class GoodsAddOrUpdateController {
    public final MineOrderListActivity activity;

    public GoodsAddOrUpdateController(MineOrderListActivity activity) {
        this.activity = activity;
    }
}
