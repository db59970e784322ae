/*
 * Covers the buyer's order list by status. unpaidOrders logs in, places an order through
 * GoodsTestBase and opens the 待付款 tab, whose adapter holds the order card plus a footer, hence a
 * count of 2. One test pays through PayDialog and follows the order to the shipping tab. One
 * checks that scrolling to the end loads nothing. One ships the order from the second account with
 * a raw ApiRequest, after which the buyer tracks and receives it. Accounts switch by calling login
 * again, and every list read is polled because loads run asynchronously.
 */
package com.lorveno.zhongjiulian.view.activity.mine.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.goods.GoodsTestBase;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.xutils.http.HttpMethod;

import app.dialog.PayDialog;
import app.dialog2.DialogHelper;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import app.net.callbacks.OrderStatus;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class MineOrderListActivityTest extends GoodsTestBase {

    /**
     * The ListView sits inside the refresh layout and is reached through it.
     */
    private static ListView list(MineOrderListActivity orders) {
        return ((BaseRefreshLayout) orders.findViewById(R.id.act_mine_order_list_refresh_layout)).getListView();
    }

    /** The buyer's 待付款 list, with an order just placed (its card and the footer). */
    private MineOrderListActivity unpaidOrders() {
        login("13800000001");
        placeOrder();
        MineOrderListActivity orders = Robolectric.buildActivity(MineOrderListActivity.class,
                new Intent().putExtra("mineOrderType", OrderStatus.DAIFUKUAN)).setup().get();
        // Two adapter rows: the new order's card and the footer.
        await(() -> list(orders).getAdapter().getCount() == 2);
        return orders;
    }

    @Test
    public void payingAnOrderFromTheBalanceMovesItToShipping() {
        MineOrderListActivity orders = unpaidOrders();
        ListView list = list(orders);

        // Clicking pay on the first card opens PayDialog asynchronously.
        list.getAdapter().getView(0, null, list).findViewById(R.id.list_mine_order_list_item_btn_fukuan).performClick();
        await(() -> PayDialog.INSTANCE.getDialog() != null);
        assertEquals("余额支付", ((TextView) PayDialog.INSTANCE.getDialog().findViewById(R.id.dialog_pay_tv_pay_type_content)).getText().toString());
        // This is the same pay password that payNewestOrder sends directly.
        typePassword("123456");
        await(() -> DialogHelper.dialog != null && DialogHelper.dialog.isShowing());
        assertEquals("支付完成", dialogText());
        // After payment only the footer remains in the unpaid tab.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(975.0f, balance(), 0.001f);

        // Switching tabs reloads the list, and the paid order plus the footer gives 2 again.
        orders.findViewById(R.id.act_mine_order_list_tv_daifahuo).performClick();
        await(() -> list.getAdapter().getCount() == 2);
        View card = list.getAdapter().getView(0, null, list);
        assertEquals("待发货", ((TextView) card.findViewById(R.id.list_mine_order_list_item_tv_status)).getText().toString());
        // A card in this state hides its pay button.
        assertEquals(View.GONE, card.findViewById(R.id.list_mine_order_list_item_btn_fukuan).getVisibility());
    }

    @Test
    public void scrollingToTheEndOfMyOrdersLoadsNothingMore() {
        ListView list = list(unpaidOrders());
        // Clears the log so that only what happens after the scroll is checked.
        ShadowLog.clear();
        // Fires the idle scroll event straight into the list's own listener, and idling the looper
        // then lets any load it starts run.
        shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
        // The first page already held every order, so nothing further is expected.
        assertEquals(List.of(), sent());
    }

    @Test
    public void aShippedOrderShowsItsTrackAndCanBeReceived() {
        login("13800000001");
        placeOrder();
        // The order must be paid before it can be shipped. Here it is paid through the API rather
        // than the dialog.
        String no = payNewestOrder();
        // Shipping is done as the second account, after which the buyer logs back in to see the
        // result.
        login("13800000002");
        HashMap<String, Object> sent = new HashMap<>();
        sent.put("expressNumber", "SF1001");
        sent.put("companyName", "顺丰");
        int[] done = {0};
        ApiRequest.send(MallApi.instance, activity, "order/" + no + "/sent", sent, HttpMethod.POST,
                (json, msg) -> { done[0]++; return Unit.INSTANCE; }, null, null, null, null, false, 0, false, null, 8160, null);
        await(() -> done[0] == 1);
        login("13800000001");

        MineOrderListActivity orders = Robolectric.buildActivity(MineOrderListActivity.class,
                new Intent().putExtra("mineOrderType", OrderStatus.DAISHOUHUO)).setup().get();
        ListView list = ((BaseRefreshLayout) orders.findViewById(R.id.act_mine_order_list_refresh_layout)).getListView();
        // Card plus footer again.
        await(() -> list.getAdapter().getCount() == 2);
        View card = list.getAdapter().getView(0, null, list);
        card.findViewById(R.id.list_mine_order_list_item_btn_wuliu).performClick();
        // The track button only records a started intent, so LogisticsActivity is built from that
        // intent by hand.
        LogisticsActivity track = Robolectric.buildActivity(LogisticsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
        ListView steps = track.findViewById(R.id.act_logistics_list_view);
        await(() -> steps.getAdapter().getCount() == 1);
        assertEquals("在途", ((TextView) track.findViewById(R.id.navigation_tv_title)).getText().toString());
        assertEquals("SF1001", ((TextView) track.findViewById(R.id.act_logistics_tv_number)).getText().toString());

        // The card view fetched before tracking is reused, and its receive button acts on the same
        // order.
        card.findViewById(R.id.list_mine_order_list_item_btn_shouhuo).performClick();
        assertEquals("请确定是否收到商品", dialogText());
        DialogHelper.dialog.findViewById(R.id.dialog_message_tv_ok).performClick();
        // Receiving removes the order from this tab, leaving only the footer.
        await(() -> list.getAdapter().getCount() == 1);
    }

    /** Pays the user's newest order from the balance, as the pay step does; gives its number. */
    private String payNewestOrder() {
        String[] no = {null};
        // Two chained requests: the list callback takes the newest order's number from data[0] and
        // only then posts the pay request. no[0] is set only in the pay callback, so the await
        // passes only after payment succeeds. If either request fails, no[0] stays null.
        ApiRequest.send(MallApi.instance, activity, "order/my/list", null, HttpMethod.POST, (json, msg) -> {
            String orderNo = ((JSONObject) json).optJSONArray("data").optJSONObject(0).optString("orderNo");
            HashMap<String, Object> pay = new HashMap<>();
            pay.put("password", "123456");
            pay.put("outOrderNo", orderNo);
            ApiRequest.send(MallApi.instance, activity, "app/pay/apppay", pay, HttpMethod.POST,
                    (j, m) -> { no[0] = orderNo; return Unit.INSTANCE; }, null, null, null, null, false, 0, false, null, 8160, null);
            return Unit.INSTANCE;
        }, null, null, null, null, false, 0, false, null, 8160, null);
        await(() -> no[0] != null);
        return no[0];
    }
}
