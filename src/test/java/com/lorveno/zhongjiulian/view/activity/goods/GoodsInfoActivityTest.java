/*
 * Checks GoodsInfoActivity for goods found by name. The spec layout gets one child per spec, and
 * clicking a child updates both the price text and the parameter row showing the chosen spec. Buy
 * now starts CommitOrderActivity with the goods id, the shop title and the chosen
 * GoodsSpecificationsData, so the order screen gets the latest spec pick.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsSpecificationsData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GoodsInfoActivityTest extends GoodsTestBase {

    /**
     * Parameter rows are included layouts that share one inner TextView id, so each row is found
     * by its layout id first.
     */
    private static String row(GoodsInfoActivity screen, int layoutId) {
        return ((TextView) screen.findViewById(layoutId).findViewById(R.id.layout_goods_info_parameter_item_tv_content)).getText().toString();
    }

    @Test
    public void pickingASpecChangesPriceAndChoiceThenBuyNowCarriesIt() {
        int goodsId = goods("牛肉面").getGoodsId();
        Intent intent = new Intent().putExtra("goodsId", goodsId);
        GoodsInfoActivity screen = Robolectric.buildActivity(GoodsInfoActivity.class, intent).setup().get();
        LinearLayout specs = screen.findViewById(R.id.act_goods_info_linear_layout_guige);
        // Waiting also for row 2 to be non-empty makes sure the shop's location text has arrived
        // before the assertions read it.
        await(() -> specs.getChildCount() == 2 && !row(screen, R.id.act_goods_info_layout_2).isEmpty());

        TextView price = screen.findViewById(R.id.act_goods_info_tv_price);
        assertEquals("牛肉面", ((TextView) screen.findViewById(R.id.act_goods_info_tv_title)).getText().toString());
        assertEquals("25.0", price.getText().toString());
        assertEquals("大碗", row(screen, R.id.act_goods_info_layout_1));
        assertEquals("北京市 北京市", row(screen, R.id.act_goods_info_layout_2));

        // Picking spec 1 puts its price of 18.0 in place of spec 0's 25.0, and its value in row 1.
        specs.getChildAt(1).performClick();
        assertEquals("18.0", price.getText().toString());
        assertEquals("小碗", row(screen, R.id.act_goods_info_layout_1));

        screen.findViewById(R.id.act_goods_info_tv_buy_now).performClick();
        Intent order = shadowOf(screen).getNextStartedActivity();
        assertEquals(CommitOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals(goodsId, order.getIntExtra("goodsId", 0));
        assertEquals("优选超市", order.getStringExtra("shopTitle"));
        // The spec travels as a Serializable extra, so the order screen receives the picked
        // object's data rather than re-reading it.
        assertEquals("小碗", ((GoodsSpecificationsData) order.getSerializableExtra("goodsSpecificationsData")).getSpecValue());
    }
}
