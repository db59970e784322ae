/*
 * Checks both favourites screens, goods and shops, with one shared flow. Each test logs in, adds a
 * favourite directly on the server through serverGet, and opens the matching list activity. It
 * then passes that screen's ListView and row ids to listedAndCancelled, which checks the row,
 * confirms the cancellation through the message dialog and expects the list to empty. The expected
 * title is taken from the same server record used to add the favourite, so it always matches the
 * server's data.
 */
package com.lorveno.zhongjiulian.view.activity.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CollectionTest extends MineTestBase {

    /** Waits for the one favourite row, checks its title, cancels it and waits for the empty list. */
    private static void listedAndCancelled(ListView rows, String title, int titleId, int cancelId) {
        // The list loads from the server after setup, so its count is polled. Expecting exactly
        // one row assumes the user starts with no favourite of this kind.
        await(() -> rows.getAdapter().getCount() == 1);
        View row = rows.getAdapter().getView(0, null, rows);
        assertEquals(title, ((TextView) row.findViewById(titleId)).getText().toString());
        row.findViewById(cancelId).performClick();
        // Cancelling first asks for confirmation, which dialogText reads at once. OK then sends
        // the request, and awaitDialog waits for the reply message.
        assertEquals("确认取消收藏", dialogText());
        clickDialogOk();
        assertEquals("已取消收藏", awaitDialog());
        // The count is read right after the reply appears, so the adapter must already be updated
        // when the message shows.
        assertEquals(0, rows.getAdapter().getCount());
    }

    @Test
    public void favouriteGoodsAreListedAndCancelled() throws Exception {
        login();
        // The first result of an empty search becomes the favourite. Its goodId feeds the add call
        // and its goodName is the expected title.
        JSONObject goods = serverGet("good/main/search", "").getJSONArray("data").getJSONObject(0);
        serverGet("goodhouse/add", "&goodId=" + goods.getInt("goodId"));
        CollectionGoodsActivity screen = Robolectric.buildActivity(CollectionGoodsActivity.class).setup().get();
        listedAndCancelled(((BaseRefreshLayout) screen.findViewById(R.id.act_collection_goods_refresh_layout)).getListView(),
                goods.getString("goodName"), R.id.list_collection_goods_item_tv_title, R.id.list_collection_goods_item_tv_cancel_collection);
    }

    @Test
    public void followedShopsAreListedAndCancelled() throws Exception {
        login();
        JSONObject shop = serverGet("admart/list", "").getJSONArray("data").getJSONObject(0);
        serverGet("admarthouse/add", "&admartId=" + shop.getInt("martId"));
        CollectionShopActivity screen = Robolectric.buildActivity(CollectionShopActivity.class).setup().get();
        listedAndCancelled(((BaseRefreshLayout) screen.findViewById(R.id.act_collection_shop_refresh_layout)).getListView(),
                shop.getString("martName"), R.id.list_collection_shop_item_tv_title, R.id.list_collection_shop_item_tv_cancel_collection);
    }
}
