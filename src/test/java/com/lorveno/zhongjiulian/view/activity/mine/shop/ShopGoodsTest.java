package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog2.InputDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest extends ShopTestBase {

    private static String titles(ListView rows) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            all.append(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.list_shop_goods_item_tv_title)).getText()).append(';');
        }
        return all.toString();
    }

    @Test
    public void newGoodsWithASpecShowsInTheWarehouseList() {
        loginAs("13800000002");
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        await(() -> main.shopData != null);
        assertEquals("优选超市", ((TextView) main.findViewById(R.id.act_shop_main_tv_user_name)).getText().toString());
        ((ViewGroup) main.findViewById(R.id.act_shop_main_layout_menu)).getChildAt(1).performClick(); // 商品管理
        ShopGoodsListActivity list = next(main, ShopGoodsListActivity.class);
        ListView rows = ((BaseRefreshLayout) list.findViewById(R.id.act_shop_goods_list_refresh_layout)).getListView();
        await(() -> titles(rows).equals("牛肉面;可乐;"));

        list.findViewById(R.id.navigation_btn_menu).performClick(); // 上传商品
        ShopGoodsAddOrUpdateActivity editor = next(list, ShopGoodsAddOrUpdateActivity.class);
        View form = editor.getWindow().getDecorView();
        type(form, R.id.act_shop_goods_add_or_update_edt_name, "牛肉饭");
        type(form, R.id.act_shop_goods_add_or_update_edt_price, "20");
        type(form, R.id.act_shop_goods_add_or_update_edt_stock, "50");
        editor.findViewById(R.id.navigation_btn_menu).performClick(); // 保存
        assertEquals("保存成功", awaitDialog());
        clickDialogOk();

        editor.findViewById(R.id.act_shop_goods_add_or_update_tv_spec).performClick();
        ShopGoodsSpecAddOrUpdateActivity specs = next(editor, ShopGoodsSpecAddOrUpdateActivity.class);
        GridView grid = specs.findViewById(R.id.act_shop_goods_spec_add_or_update_grid_view);
        await(() -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 0, 0); // 规格
        specs.findViewById(R.id.navigation_btn_menu).performClick(); // 确定
        ShopGoodsSpecAddOrUpdateInfoActivity prices = next(specs, ShopGoodsSpecAddOrUpdateInfoActivity.class);
        prices.findViewById(R.id.list_shop_goods_spec_add_or_update_info_head_item_tv_add).performClick();
        ((EditText) InputDialog.dialog.findViewById(R.id.input_dialog_tv_content)).setText("大份");
        InputDialog.dialog.findViewById(R.id.input_dialog_tv_ok).performClick();
        View row = ((LinearLayout) prices.findViewById(R.id.act_shop_goods_spec_add_or_update_info_linear_content)).getChildAt(0);
        type(row, R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_price_1, "18");
        type(row, R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_price_2, "20");
        type(row, R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_stock, "10");
        row.findViewById(R.id.list_shop_goods_spec_add_or_update_info_content_item_switch).performClick(); // 上架
        prices.findViewById(R.id.navigation_btn_menu).performClick(); // 完成
        assertEquals("保存成功", awaitDialog());
        clickDialogOk();
        assertTrue(prices.isFinishing());

        list.findViewById(R.id.act_shop_goods_list_tv_cangkuzhong).performClick(); // 仓库中
        await(() -> titles(rows).equals("苏打饼干;牛肉饭;"));
    }
}
