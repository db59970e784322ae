/*
 * Walks the category browser from ClassificationListActivity to GoodsListActivity. The activity
 * gets its channels as a serialized list extra and shows one section for the selected channel in
 * the content layout. A flag view marks the selected left row. A grid cell click starts
 * GoodsListActivity carrying the sub-category title, and that screen then loads its goods from the
 * test server.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClassificationListActivityTest extends GoodsTestBase {

    /**
     * Reads the title of the section at index 0. A channel change replaces that section rather
     * than adding one, so the tests watch this title change.
     */
    private static String sectionTitle(LinearLayout content) {
        return ((TextView) content.getChildAt(0).findViewById(R.id.scroll_classification_list_right_tv_title)).getText().toString();
    }

    @Test
    public void aSubCategoryOpensItsGoodsList() {
        ArrayList<GoodsTypeData> channels = new ArrayList<>();
        channels.add(new GoodsTypeData(1, "美食", 1, "", new ArrayList<>()));
        channels.add(new GoodsTypeData(3, "鲜花", 1, "", new ArrayList<>()));
        ClassificationListActivity screen = Robolectric.buildActivity(ClassificationListActivity.class,
                new Intent().putExtra("list", channels)).setup().get();
        LinearLayout content = screen.findViewById(R.id.act_classification_list_layout_content);
        // The first channel's section loads asynchronously, so the child count is polled before
        // the title is read.
        await(() -> content.getChildCount() == 1);
        assertEquals("小吃", sectionTitle(content));

        ListView types = screen.findViewById(R.id.act_classification_list_list_view);
        // Selects the second channel. Its section loads asynchronously, so the title is polled
        // until it changes.
        types.performItemClick(null, 1, 1);
        await(() -> sectionTitle(content).equals("花束"));
        // A fresh view from the adapter for row 1 shows whether the adapter now treats that row as
        // selected.
        View flag = types.getAdapter().getView(1, null, types).findViewById(R.id.list_classification_list_item_view_flag);
        assertEquals(View.VISIBLE, flag.getVisibility());

        GridView grid = content.getChildAt(0).findViewById(R.id.scroll_classification_list_right_my_grid_view);
        // The first grid cell of the current section is the first sub-category of the second
        // channel.
        grid.performItemClick(null, 0, 0);
        // The started intent is handed straight to GoodsListActivity, so the extras set by the
        // grid click drive the next load.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("玫瑰", next.getStringExtra("title"));

        GoodsListActivity goodsList = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get();
        ListView list = ((BaseRefreshLayout) goodsList.findViewById(R.id.act_goods_list_refresh_layout)).getListView();
        // Two goods belong to this sub-category, so the count reaching 2 marks the load as done.
        await(() -> list.getAdapter().getCount() == 2);
        assertEquals("红玫瑰花束", SearchGoodsActivityTest.cellTitle(list, 0, 0));
    }
}
