/*
 * Tests goods search from SearchActivity's input to SearchGoodsActivity's result list. Pressing
 * the IME search action with blank text shows a prompt dialog. With text, it starts
 * SearchGoodsActivity, whose list loads from the server. cellTitle is shared with the other goods
 * tests: each list row holds two goods cells side by side, picked by cell index.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class SearchGoodsActivityTest extends GoodsTestBase {

    /**
     * Builds a fresh row view from the adapter and reads the title in the left half for cell 0, or
     * the right half for any other cell.
     */
    public static String cellTitle(ListView list, int row, int cell) {
        View item = list.getAdapter().getView(row, null, list);
        View half = item.findViewById(cell == 0 ? R.id.list_classification_goods_item_layout_1 : R.id.list_classification_goods_item_layout_2);
        return ((TextView) half.findViewById(R.id.list_classification_goods_item_child_tv_title)).getText().toString();
    }

    @Test
    public void searchListsTheMatchingGoods() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText input = search.findViewById(R.id.act_search_edt_search);
        // Text of spaces only still gets the empty prompt, so the input is trimmed before the
        // check.
        input.setText("  ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", dialogText());

        input.setText("牛肉");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A non-blank search starts SearchGoodsActivity, and that intent is used unchanged to
        // build the result screen.
        Intent next = shadowOf(search).getNextStartedActivity();
        SearchGoodsActivity result = Robolectric.buildActivity(SearchGoodsActivity.class, next).setup().get();
        ListView list = ((BaseRefreshLayout) result.findViewById(R.id.act_search_goods_refresh_layout)).getListView();
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("牛肉", ((TextView) result.findViewById(R.id.navigation_tv_title)).getText().toString());
        assertEquals("牛肉面", cellTitle(list, 0, 0));

        // Clicking the left half of row 0 opens the goods detail screen.
        list.getAdapter().getView(0, null, list).findViewById(R.id.list_classification_goods_item_layout_1).performClick();
        assertEquals(GoodsInfoActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void sortTabsRequeryInTheirOrder() {
        // With an empty search and both ids set to -1, the server returns the three seeded goods.
        Intent intent = new Intent().putExtra("search", "").putExtra("categoryId", -1).putExtra("martId", -1);
        SearchGoodsActivity result = Robolectric.buildActivity(SearchGoodsActivity.class, intent).setup().get();
        ListView list = ((BaseRefreshLayout) result.findViewById(R.id.act_search_goods_refresh_layout)).getListView();
        await(() -> list.getAdapter().getCount() == 3);
        assertEquals("牛肉面", cellTitle(list, 0, 0));
        result.findViewById(R.id.act_search_goods_tv_price).performClick();
        // The count stays 3 in both orders, so the wait ends only once the re-sorted list puts 可乐
        // first.
        await(() -> list.getAdapter().getCount() == 3 && cellTitle(list, 0, 0).equals("可乐"));
        // The rest of the sorted order reads across the rows: the second goods is in row 0's right
        // cell and the third is in row 1's left cell.
        assertEquals("牛肉面", cellTitle(list, 0, 1));
        assertEquals("草莓采摘", cellTitle(list, 1, 0));
    }
}
