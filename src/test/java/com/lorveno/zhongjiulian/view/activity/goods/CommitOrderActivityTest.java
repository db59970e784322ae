/*
 * Covers the order screen end to end against the test server. openOrderScreen goes through
 * GoodsInfoActivity's buy now and builds CommitOrderActivity from the intent it started, so the
 * order screen gets the same extras the app passes. Each test logs a seeded user in first. Most
 * also save a default address before the screen opens, because the shown address comes from that
 * cached default. The tests then drive quantity input, the missing-address check, closing the pay
 * dialog, the WXPayEntryActivity result handler and the PayTask result.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.order.MineOrderListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import com.alipay.sdk.app.PayTask;
import com.lorveno.zhongjiulian.wxapi.WXPayEntryActivity;
import com.lorveno.zhongjiulian.wxapi.WeChatAnswer;

import org.json.JSONObject;
import org.xutils.http.HttpMethod;

import app.dialog.PayDialog;
import app.dialog2.InputDialog;
import app.dialog2.DialogHelper;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.MallApi;
import kotlin.Unit;
import app.net.callbacks.OrderStatus;

@RunWith(RobolectricTestRunner.class)
public class CommitOrderActivityTest extends GoodsTestBase {

    /** Goods detail of 牛肉面 → buy now with the first spec (大碗, ¥25) → the order screen. */
    CommitOrderActivity openOrderScreen() {
        // The goods id comes from a live search, so the test does not depend on the ids the server
        // assigns.
        Intent detail = new Intent().putExtra("goodsId", goods("牛肉面").getGoodsId());
        GoodsInfoActivity info = Robolectric.buildActivity(GoodsInfoActivity.class, detail).setup().get();
        LinearLayout specs = info.findViewById(R.id.act_goods_info_linear_layout_guige);
        // Waits for both the specs and the shop, because the buy-now intent carries the shop
        // title.
        await(() -> specs.getChildCount() == 2 && info.goodsInfoState.shop != null);
        info.findViewById(R.id.act_goods_info_tv_buy_now).performClick();
        return Robolectric.buildActivity(CommitOrderActivity.class, shadowOf(info).getNextStartedActivity()).setup().get();
    }

    static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void submittedOrderWaitsInMyOrdersUnpaid() {
        login("13800000001");
        saveDefaultAddress();
        CommitOrderActivity order = openOrderScreen();
        assertEquals("李小明", text(order, R.id.act_commit_order_tv_address_name));
        assertEquals("北京市北京市东城区长安街1号", text(order, R.id.act_commit_order_tv_address_info));

        // One add click on the starting quantity of 1 gives 2. Two of the first spec at ¥25 gives
        // ¥50.00.
        order.findViewById(R.id.act_commit_order_tv_number_add).performClick();
        assertEquals("共2件", text(order, R.id.act_commit_order_tv_goods_number));
        assertEquals("¥50.00", text(order, R.id.act_commit_order_tv_commit_pay_price));
        order.findViewById(R.id.act_commit_order_btn_commit).performClick();
        // Submitting is asynchronous, and the pay dialog appears only after the order request
        // returns.
        await(() -> PayDialog.INSTANCE.getDialog() != null);
        assertEquals("¥50.00", ((TextView) PayDialog.INSTANCE.getDialog().findViewById(R.id.dialog_pay_tv_price)).getText().toString());
        // Closing the dialog without paying leaves the order unpaid, which the order list below
        // checks.
        PayDialog.INSTANCE.getDialog().findViewById(R.id.dialog_pay_img_btn_close).performClick();

        Intent mine = new Intent().putExtra("mineOrderType", OrderStatus.DAIFUKUAN);
        MineOrderListActivity orders = Robolectric.buildActivity(MineOrderListActivity.class, mine).setup().get();
        ListView list = ((BaseRefreshLayout) orders.findViewById(R.id.act_mine_order_list_refresh_layout)).getListView();
        await(() -> list.getAdapter().getCount() == 2);
        android.view.View card = list.getAdapter().getView(0, null, list);
        assertEquals("优选超市", ((TextView) card.findViewById(R.id.list_mine_order_list_item_tv_shop_title)).getText().toString());
        assertEquals("待付款", ((TextView) card.findViewById(R.id.list_mine_order_list_item_tv_status)).getText().toString());
        // The card prints the amount as a float, so it reads 50.0 here instead of the 50.00 shown
        // on the order screen.
        assertEquals("实付款 ¥50.0", ((TextView) card.findViewById(R.id.list_mine_order_list_item_tv_all_money)).getText().toString());
    }

    /** The number of the user's newest order, which is also its trade number. */
    String newestOrderNo() {
        // A one-element array lets the lambda hand the value out, and await polls it until the
        // callback has run.
        String[] no = {null};
        ApiRequest.send(MallApi.instance, activity, "order/my/list", null, HttpMethod.POST, (json, msg) -> {
            // Only the order at index 0 is read, so this relies on the server listing the user's
            // orders newest first.
            no[0] = ((JSONObject) json).optJSONArray("data").optJSONObject(0).optString("orderNo");
            return Unit.INSTANCE;
        }, null, null, null, null, false, 0, false, null, 8160, null);
        await(() -> no[0] != null);
        return no[0];
    }

    @Test
    public void wechatPaymentCompletesTheOrder() {
        login("13800000001");
        saveDefaultAddress();
        CommitOrderActivity order = openOrderScreen();
        LinearLayout payRows = order.findViewById(R.id.act_commit_order_linear_layout_pay);
        // Pay row 2 selects payMethod 1, as the next line asserts.
        payRows.getChildAt(2).performClick();
        assertEquals(1, order.payMethod);
        // Clearing the static handler first makes the next await wait for this submit to register
        // a handler, not for one left over from an earlier test.
        WXPayEntryActivity.payResultHandler = null;
        order.findViewById(R.id.act_commit_order_btn_commit).performClick();
        await(() -> WXPayEntryActivity.payResultHandler != null);
        // The order is marked paid on the test server before the pay answer is delivered.
        assertTrue(server.markPaid(newestOrderNo()));

        // deliver passes result code 0 to the registered handler, and the app answers with the
        // completion dialog.
        WeChatAnswer.deliver(0);
        assertEquals("支付完成", dialogText());
        DialogHelper.dialog.findViewById(R.id.dialog_message_tv_ok).performClick();
        // Confirming that dialog finishes the order screen.
        assertTrue(order.isFinishing());
    }

    @Test
    public void cancelledAlipayPaymentLeavesTheOrderOpen() {
        login("13800000001");
        saveDefaultAddress();
        CommitOrderActivity order = openOrderScreen();
        ((LinearLayout) order.findViewById(R.id.act_commit_order_linear_layout_pay)).getChildAt(4).performClick();
        // With a null PayTask result, the payment reports failure and the screen stays open.
        PayTask.result = null;
        order.findViewById(R.id.act_commit_order_btn_commit).performClick();
        await(() -> DialogHelper.dialog != null);
        assertEquals("支付失败", dialogText());
        assertTrue(!order.isFinishing());
    }

    @Test
    public void aTypedQuantityCountsOnlyWhenItIsAWholeNumberThatFits() {
        login("13800000001");
        CommitOrderActivity order = openOrderScreen();
        // Each value goes through the input dialog in turn. 12345678901 is beyond int's maximum of
        // 2147483647, and 1.5 is not whole. Only the last entry, 3, has to end up as the count.
        for (String typed : new String[]{"12345678901", "1.5", "3"}) {
            // Each click opens a new input dialog, so InputDialog.dialog is read fresh every
            // round.
            order.findViewById(R.id.act_commit_order_tv_number).performClick();
            ((EditText) InputDialog.dialog.findViewById(R.id.input_dialog_tv_content)).setText(typed);
            InputDialog.dialog.findViewById(R.id.input_dialog_tv_ok).performClick();
        }
        assertEquals("共3件", text(order, R.id.act_commit_order_tv_goods_number));
    }

    @Test
    public void submittingWithoutAnAddressAsksForOne() {
        login("13800000001");
        CommitOrderActivity order = openOrderScreen();
        // No default address was saved in this test, so submitting stops at the prompt before any
        // pay dialog is built.
        order.findViewById(R.id.act_commit_order_btn_commit).performClick();
        assertEquals("请选择地址", dialogText());
        assertTrue(PayDialog.INSTANCE.getDialog() == null);
    }
}
