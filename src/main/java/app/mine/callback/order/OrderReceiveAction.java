package app.mine.callback.order;

import com.lorveno.zhongjiulian.view.activity.mine.order.MineOrderListActivity;

import app.adapter.MineOrderAdapter;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.ApiRequestOne;
import app.net.callbacks.InvokeOnSuccessCallback;
import app.util.AppResources;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

/**
 * Confirms receipt of an order in the order list. It posts to order/<orderNo>/recieved with an
 * empty body. When the request succeeds, an OrderRemoveAction drops that row and refreshes the
 * adapter.
 */
public final class OrderReceiveAction extends Lambda<Unit> implements Function0<Unit> {
    public final GoodsAddOrUpdateController parent;
    public final int position;
    public final MineOrderAdapter refreshCallback;

    @Override
    public Unit invoke() {
        MineOrderListActivity mineOrderListActivity = this.parent.activity;
        ApiRequestOne apiRequestOne = mineOrderListActivity.orderRequester;
        // The order number is read from the list when the action runs, using the position captured
        // at construction.
        String orderNo = mineOrderListActivity.orders.get(this.position).getOrderNo();
        OrderRemoveAction orderRemoveAction = new OrderRemoveAction(this);
        // If the activity has no orderRequester, this throws NullPointerException before any
        // request is built.
        Objects.requireNonNull(apiRequestOne);
        Intrinsics.checkNotNullParameter(mineOrderListActivity, "activity");
        Intrinsics.checkNotNullParameter(orderNo, "orderNumber");
        Intrinsics.checkNotNullParameter(orderRemoveAction, "callBack");
        HashMap hashMap = new HashMap();
        // InvokeOnSuccessCallback wraps the removal, so the list only changes after the request
        // reports success. The path is built exactly as order/, then the order number, then
        // /recieved.
        ApiRequest.send$default(apiRequestOne, mineOrderListActivity, AppResources.concat("order/", orderNo, "/recieved"), hashMap, HttpMethod.POST, new InvokeOnSuccessCallback(orderRemoveAction), null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }

    public OrderReceiveAction(GoodsAddOrUpdateController goodsAddOrUpdateController, int position, MineOrderAdapter mineOrderAdapter) {
        super(0);
        this.parent = goodsAddOrUpdateController;
        this.position = position;
        this.refreshCallback = mineOrderAdapter;
    }
}
