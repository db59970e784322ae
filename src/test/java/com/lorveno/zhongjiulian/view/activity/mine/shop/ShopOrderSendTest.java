/*
 * Tests shipping a paid order. paidOrder builds the order entirely through server calls: it finds
 * the merchant's shop and first goods on sale, saves a buyer address, then submits and pays. The
 * merchant's to-ship list then ships the order by entering a courier name and scanning an express
 * number. The buyer's shipped orders must show that number. serverGet runs as whichever account
 * loginAs set last, so the login switches are part of the sequence.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.ListView;

import com.example.scan.MyQrCodeScan;
import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.scan.ScanActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.InputDialog;
import app.net.callbacks.OrderStatus;

@RunWith(RobolectricTestRunner.class)
public class ShopOrderSendTest extends ShopTestBase {

    /** The buyer orders a bowl of the merchant's noodles and pays from the balance; returns the order number. */
    private String paidOrder() throws Exception {
        loginAs("13800000002");
        // The merchant's martId filters the goods query to items with shelveStatus=1, and the
        // goodId of the first one is taken.
        int martId = serverGet("admart/my/info", "").getJSONObject("admart").getInt("martId");
        int goodId = serverGet("goodPublish/list", "&martId=" + martId + "&shelveStatus=1")
                .getJSONObject("data").getJSONArray("list").getJSONObject(0).getInt("goodId");
        loginAs("13800000001");
        // An address is saved for the buyer and then read back, taking the id of the first address
        // in the list.
        serverGet("address/api/save", "&personName=LiXiaoming&personTel=13800000001&detailedAddress=No.1");
        int addressId = serverGet("address/api/list", "").getJSONArray("data").getJSONObject(0).getInt("id");
        // goodSpecStrNumber is the goodId followed by further colon-separated fields. The reply's
        // data is the new order number.
        JSONObject order = serverGet("order/submit", "&addressId=" + addressId + "&goodSpecStrNumber=" + goodId + ":%E5%A4%A7%E7%A2%97:1");
        String orderNo = order.getString("data");
        // A code of 0 is asserted, so the order is paid before the merchant's list is opened.
        assertEquals(0, serverGet("app/pay/apppay", "&outOrderNo=" + orderNo + "&password=123456").getInt("code"));
        return orderNo;
    }

    @Test
    public void scannedExpressNumberSendsThePaidOrder() throws Exception {
        String orderNo = paidOrder();
        loginAs("13800000002");
        ShopOrderListActivity orders = Robolectric.buildActivity(ShopOrderListActivity.class,
                new Intent().putExtra("mineOrderType", OrderStatus.DAIFAHUO)).setup().get();
        ListView rows = ((BaseRefreshLayout) orders.findViewById(R.id.act_shop_order_list_refresh_layout)).getListView();
        await(() -> rows.getAdapter().getCount() == 1);

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // a phone on silent: the scan screen plays no beep
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        // The ship button asks for the courier name in the input dialog, and its OK starts the
        // scan screen.
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.list_shop_order_list_item_btn_fahuo).performClick();
        ((EditText) InputDialog.dialog.findViewById(R.id.input_dialog_tv_content)).setText("顺丰速运");
        InputDialog.dialog.findViewById(R.id.input_dialog_tv_ok).performClick();
        ScanActivity scan = next(orders, ScanActivity.class);
        ((MyQrCodeScan) scan.findViewById(R.id.act_scan_my_qr_code_scan)).handleDecode("SF1234567890");
        assertTrue(scan.isFinishing());
        await(() -> rows.getAdapter().getCount() == 0);

        loginAs("13800000001");
        // Orders with status 3 are listed for the buyer, and the first one must be this order with
        // the scanned number.
        JSONObject sent = serverGet("order/my/list", "&orderStatus=3").getJSONArray("data").getJSONObject(0);
        assertEquals(orderNo, sent.getString("orderNo"));
        assertEquals("SF1234567890", sent.getString("expressNumber"));
    }
}
