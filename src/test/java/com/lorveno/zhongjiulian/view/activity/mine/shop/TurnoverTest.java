/*
 * Checks the sales chart. A buyer pays the merchant's shop 10 and 30 yuan by QR code, so the chart
 * for that shop shows 12 monthly bars and totals of 2 orders and 40 yuan. The bar heights are
 * scaled against the largest value. Switching to the month view shows one bar per day of the
 * current month.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TurnoverTest extends ShopTestBase {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static int height(View row, int id) {
        return row.findViewById(id).getLayoutParams().height;
    }

    @Test
    public void barsShowEachPeriodsSalesOnOneScale() throws Exception {
        loginAs("13800000002");
        // The shop's martId is needed both to create the QR orders and as the chart screen's
        // extra.
        int martId = serverGet("admart/my/info", "").getJSONObject("admart").getInt("martId");
        // a buyer pays the shop 10 and 30 yuan by its QR code this month
        loginAs("13800000001");
        for (String amount : new String[]{"10", "30"}) {
            String no = serverGet("order/qr/create", "&martId=" + martId + "&amount=" + amount).getJSONObject("data").getString("orderNo");
            // Each QR order is paid as soon as it is created, giving 2 orders worth 10 + 30 = 40
            // this month.
            serverGet("app/pay/qrpay", "&orderNo=" + no + "&password=123456");
        }

        loginAs("13800000002");
        ShopVolumeOfBusinessActivity screen = Robolectric.buildActivity(ShopVolumeOfBusinessActivity.class,
                new Intent().putExtra("martId", martId)).setup().get();
        LinearLayout bars = screen.findViewById(R.id.act_shop_volume_of_business_linear_layout_number);
        // The chart has 12 bars once loaded, one per month. Bar index equals Calendar.MONTH, where
        // January is 0.
        await(() -> bars.getChildCount() == 12);
        assertEquals("2", ((TextView) screen.findViewById(R.id.act_shop_volume_of_business_tv_order_all_number)).getText().toString());
        assertEquals("40", ((TextView) screen.findViewById(R.id.act_shop_volume_of_business_tv_order_all_money)).getText().toString());

        int month = Calendar.getInstance().get(Calendar.MONTH);
        View sold = bars.getChildAt(month);
        assertEquals("2", text(sold, R.id.shop_volume_of_bussiness_item_tv_order_value));
        assertEquals("40", text(sold, R.id.shop_volume_of_bussiness_item_tv_money_value));
        // 40 yuan is the largest value: its bar is full height (130dp), the 2 orders' bar 2/40 of it
        int full = (int) (130 * screen.getResources().getDisplayMetrics().density + 0.5f);
        assertEquals(full, height(sold, R.id.shop_volume_of_bussiness_item_view_money));
        assertEquals(2 * full / 40, height(sold, R.id.shop_volume_of_bussiness_item_view_order));
        // The following month has no sales, wrapping December to January. Its label is empty and
        // its bar is 1 pixel tall.
        View unsold = bars.getChildAt((month + 1) % 12);
        assertEquals("", text(unsold, R.id.shop_volume_of_bussiness_item_tv_order_value));
        assertEquals(1, height(unsold, R.id.shop_volume_of_bussiness_item_view_money));

        screen.findViewById(R.id.act_shop_volume_of_business_tv_type_month).performClick();
        // The number of days in the current month, for example 30 in April, is the number of bars
        // the month view must show.
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        await(() -> bars.getChildCount() == days);
    }
}
