/*
 * Opens ClassificationGoodsListActivity for a channel passed as a GoodsTypeData extra and checks
 * the flow from server-built tabs to the goods list. The first tab loads on its own, and a tab
 * click reloads the refresh layout's list. The menu button's popup lists channels whose rows also
 * reload the list. Each asynchronous load is awaited by polling view state before asserting.
 */
package com.lorveno.zhongjiulian.view.activity.goods;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;
import com.lorveno.zhongjiulian.view.layout.MyHorizontalScrollViewTable;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.PopupHolder;

@RunWith(RobolectricTestRunner.class)
public class ClassificationGoodsListActivityTest extends GoodsTestBase {

    @Test
    public void channelTabsLoadTheirGoods() {
        ClassificationGoodsListActivity screen = Robolectric.buildActivity(ClassificationGoodsListActivity.class,
                new Intent().putExtra("goodsTypeData", new GoodsTypeData(2, "超市", 1, "", new ArrayList<>()))).setup().get();
        MyHorizontalScrollViewTable tabs = screen.findViewById(R.id.act_classification_goods_list_my_horizontal_scrollview_table);
        View noData = screen.findViewById(R.id.layout_no_data_linear_layout);
        // the first tab (饼干) loads by itself and has nothing on sale
        await(() -> tabs.getTabContainer().getChildCount() == 2 && noData.getVisibility() == View.VISIBLE);
        // The menu label differs from the name in the extra, so it comes from the server's data
        // rather than from the intent.
        assertEquals("零食饮料", ((TextView) screen.findViewById(R.id.navigation_btn_menu)).getText().toString());

        tabs.getTabContainer().getChildAt(1).performClick();
        ListView list = ((BaseRefreshLayout) screen.findViewById(R.id.act_classification_goods_list_refresh_layout)).getListView();
        // The second tab has exactly one goods row, so the count reaching 1 marks its load as
        // done.
        await(() -> list.getAdapter().getCount() == 1);
        assertEquals("可乐", SearchGoodsActivityTest.cellTitle(list, 0, 0));

        screen.findViewById(R.id.navigation_btn_menu).performClick();
        // The popup is reached through PopupHolder's static popupWindow, which holds the window
        // the menu click opened.
        LinearLayout rows = PopupHolder.popupWindow.getContentView().findViewById(R.id.dialog_popup_window_linear_layout);
        assertEquals("零食饮料", ((TextView) rows.getChildAt(0)).getText().toString());
        rows.getChildAt(0).performClick();
        // Picking the first channel row reloads the list to empty, which brings the no-data view
        // back.
        await(() -> list.getAdapter().getCount() == 0 && noData.getVisibility() == View.VISIBLE);
    }
}
