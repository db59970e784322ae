package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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

    @Test
    public void shopWithoutSalesShowsZeroBarsByMonthAndByDay() throws Exception {
        loginAs("13800000002");
        int martId = serverGet("admart/my/info", "").getJSONObject("admart").getInt("martId");
        ShopVolumeOfBusinessActivity screen = Robolectric.buildActivity(ShopVolumeOfBusinessActivity.class,
                new Intent().putExtra("martId", martId)).setup().get();
        LinearLayout bars = screen.findViewById(R.id.act_shop_volume_of_business_linear_layout_number);
        await(() -> bars.getChildCount() == 12);
        assertEquals("0", ((TextView) screen.findViewById(R.id.act_shop_volume_of_business_tv_order_all_number)).getText().toString());
        assertEquals("0", ((TextView) bars.getChildAt(0).findViewById(R.id.shop_volume_of_bussiness_item_tv_order_value)).getText().toString());

        screen.findViewById(R.id.act_shop_volume_of_business_tv_type_month).performClick();
        int days = Calendar.getInstance().getActualMaximum(Calendar.DAY_OF_MONTH);
        await(() -> bars.getChildCount() == days);
    }
}
