/*
 * Drives the shop page against the test server. It fetches a shop record through MallApi, opens
 * ShopShowActivity with that record as the "shopData" extra, and checks the header, the goods
 * list, the collect button and the search hand-off. Logging in must come first because both the
 * fetch and the collect action run as that user.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.ShopData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.DialogHelper;
import app.net.callbacks.MallApi;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ShopShowActivityTest extends GoodsTestBase {

    @Test
    public void theShopListsItsGoodsAndCanBeCollected() {
        login("13800000001");
        // A one-element array lets the callback lambda hand back the fetched record, and await
        // polls until the callback has filled it.
        ShopData[] shop = {null};
        MallApi.instance.fetchShopInfo(activity, goods("可乐").getMartId(), data -> { shop[0] = data; return Unit.INSTANCE; });
        await(() -> shop[0] != null);
        ShopShowActivity screen = Robolectric.buildActivity(ShopShowActivity.class, new Intent().putExtra("shopData", shop[0])).setup().get();
        assertEquals("优选超市", ((TextView) screen.findViewById(R.id.act_shop_show_tv_shop_name)).getText().toString());
        ListView list = ((BaseRefreshLayout) screen.findViewById(R.id.act_shop_show_refresh_layout)).getListView();
        // The goods list fills asynchronously after setup, so its count is polled rather than read
        // at once.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("可乐", SearchGoodsActivityTest.cellTitle(list, 0, 0));

        ImageView collect = screen.findViewById(R.id.act_shop_show_img_collect);
        collect.performClick();
        await(() -> DialogHelper.dialog != null);
        assertEquals("收藏成功", dialogText());
        // Collecting swaps the icon resource, and the drawable's shadow reports which resource it
        // was created from.
        assertEquals(R.mipmap.mine_collection, shadowOf(collect.getDrawable()).getCreatedFromResId());

        screen.findViewById(R.id.act_shop_show_tv_search).performClick();
        // Search starts another screen that carries the shop's martId. The 0 default means a
        // missing extra would not match.
        assertEquals(shop[0].getMartId(), shadowOf(screen).getNextStartedActivity().getIntExtra("martId", 0));
    }
}
