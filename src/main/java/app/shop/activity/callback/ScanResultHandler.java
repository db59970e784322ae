/*
 * Handles a string result from the order list by asking the screen for camera permission. It hands
 * over an OpenScanAction that carries this handler and the content, so the scan screen opens only
 * once permission is granted.
 */
package app.shop.activity.callback;

import app.adapter.OrderListAdapter;
import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopOrderListActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScanResultHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final ShopOrderListActivity owner;
    /**
     * index and callback are kept here so the scan chain, which holds this handler, can reach
     * them.
     */
    public final int index;
    public final OrderListAdapter callback;

    public ScanResultHandler(ShopOrderListActivity owner, int index, OrderListAdapter callback) {
        super(1);

        this.owner = owner;
        this.index = index;
        this.callback = callback;
    }

    @Override
    public Unit invoke(String obj) {
        String content = (String) obj;
        Intrinsics.checkNotNullParameter(content, "content");
        owner.requestCameraPermission(new OpenScanAction(this, content));
        return Unit.INSTANCE;
    }
}
