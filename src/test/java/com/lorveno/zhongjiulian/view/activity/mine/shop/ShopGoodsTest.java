/*
 * Robolectric tests of a merchant's goods management, each starting from the shop console's 商品管理
 * list. They create goods, pick a category, upload pictures, set specs, move items between the 仓库中
 * tab and sale, and check what buyers see in a category channel. Screens are chained by building
 * each started activity from its launcher, and activity results are fed back by hand with
 * shadowOf(...).receiveResult. Helpers wait on list contents compared as strings, since loads
 * finish asynchronously.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;
import com.lorveno.zhongjiulian.view.activity.goods.ClassificationGoodsListActivity;
import com.lorveno.zhongjiulian.view.activity.goods.SearchGoodsActivityTest;
import com.lorveno.zhongjiulian.view.layout.MyHorizontalScrollViewTable;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialog2.AppConfig;
import app.dialog2.ImagePicker;

import app.dialog2.InputDialog;

@RunWith(RobolectricTestRunner.class)
public class ShopGoodsTest extends ShopTestBase {

    /**
     * Joins every row's title with a trailing ';' so a whole list compares as one string: rows
     * 苏打饼干 and 羊肉串 give "苏打饼干;羊肉串;", and an empty list gives "".
     */
    private static String titles(ListView rows) {
        StringBuilder all = new StringBuilder();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            all.append(((TextView) rows.getAdapter().getView(i, null, rows).findViewById(R.id.list_shop_goods_item_tv_title)).getText()).append(';');
        }
        return all.toString();
    }

    /** The merchant's goods list, opened from the console's 商品管理. */
    private static ShopGoodsListActivity goodsList() {
        loginAs("13800000002");
        ShopMainActivity main = Robolectric.buildActivity(ShopMainActivity.class).setup().get();
        // The console's name label is checked only after shopData has arrived.
        await(() -> main.shopData != null);
        assertEquals("优选超市", ((TextView) main.findViewById(R.id.act_shop_main_tv_user_name)).getText().toString());
        ((ViewGroup) main.findViewById(R.id.act_shop_main_layout_menu)).getChildAt(1).performClick(); // 商品管理
        return next(main, ShopGoodsListActivity.class);
    }

    /** The editor of 苏打饼干, opened from the goods list's 仓库中 tab. */
    private static ShopGoodsAddOrUpdateActivity warehouseEditor() {
        ShopGoodsListActivity list = goodsList();
        list.findViewById(R.id.act_shop_goods_list_tv_cangkuzhong).performClick(); // 仓库中
        ListView rows = ((BaseRefreshLayout) list.findViewById(R.id.act_shop_goods_list_refresh_layout)).getListView();
        // In this data the 仓库中 tab holds only 苏打饼干, so row 0 is that item once the list equals
        // "苏打饼干;".
        await(() -> titles(rows).equals("苏打饼干;"));
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.list_shop_goods_item_tv_update).performClick(); // 编辑
        return next(list, ShopGoodsAddOrUpdateActivity.class);
    }

    /** Picks a photo from the album on the pictures screen, as the gallery would answer, and waits for its upload. */
    private static void addPicture(ShopGoodsAddPicActivity pics) throws Exception {
        // CAMERA is granted before the picker opens, so no permission request interrupts the
        // picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // picList keeps one trailing add entry after the pictures, as the delete test shows (two
        // entries while the label reads 1); position before - 1 is that entry.
        int before = pics.picList.size();
        ((GridView) pics.findViewById(R.id.act_shop_goods_add_pic_grid_view)).performItemClick(null, before - 1, before - 1);
        ImagePicker.dialog.findViewById(R.id.dialog_image_picker_tv_album).performClick();
        // A three-byte temp file is handed back as the gallery's answer: the result goes to the
        // intent the screen started for result, with the file's Uri as data.
        File photo = File.createTempFile("photo", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(pics).receiveResult(shadowOf(pics).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        // Uploading is asynchronous; the wait ends once the new picture has joined picList.
        await(() -> pics.picList.size() == before + 1);
    }

    /** Opens the editor's pictures screen; save waits for its message and the editor's new count. */
    private static ShopGoodsAddPicActivity pictures(ShopGoodsAddOrUpdateActivity editor) {
        editor.findViewById(R.id.act_shop_goods_add_or_update_tv_pic).performClick();
        return next(editor, ShopGoodsAddPicActivity.class);
    }

    private void savePictures(ShopGoodsAddPicActivity pics, ShopGoodsAddOrUpdateActivity editor, String count) {
        pics.findViewById(R.id.act_shop_goods_add_pic_tv_save).performClick();
        // The editor's label only changes after the save, so the count is awaited rather than read
        // at once.
        assertEquals("保存成功", awaitDialog());
        TextView label = editor.findViewById(R.id.act_shop_goods_add_or_update_tv_pic);
        await(() -> label.getText().toString().equals("商品图片（" + count + "）"));
    }

    /** 上传商品 on the list: the editor of a new goods item, with name, price and stock typed. */
    private static ShopGoodsAddOrUpdateActivity newGoods(ShopGoodsListActivity list, String name, String price, String stock) {
        list.findViewById(R.id.navigation_btn_menu).performClick(); // 上传商品
        ShopGoodsAddOrUpdateActivity editor = next(list, ShopGoodsAddOrUpdateActivity.class);
        // Typing goes through the decor view so type can look each field up by id.
        View form = editor.getWindow().getDecorView();
        type(form, R.id.act_shop_goods_add_or_update_edt_name, name);
        type(form, R.id.act_shop_goods_add_or_update_edt_price, price);
        type(form, R.id.act_shop_goods_add_or_update_edt_stock, stock);
        return editor;
    }

    @Test
    public void aNewGoodsItemKeepsItsPicturesAndBuyersFindItInItsCategory() throws Exception {
        ShopGoodsListActivity list = goodsList();
        ShopGoodsAddOrUpdateActivity editor = newGoods(list, "羊肉串", "5", "100");
        editor.findViewById(R.id.act_shop_goods_add_or_update_tv_type).performClick();
        GoodsTypeChoiceActivity types = next(editor, GoodsTypeChoiceActivity.class);
        // The third list holds the children of the chosen parent; two entries means 餐饮美食 → 小吃 is
        // open.
        ListView children = types.findViewById(R.id.act_goods_type_choice_list_view_3);
        await(() -> children.getAdapter() != null && children.getAdapter().getCount() == 2); // 餐饮美食 → 小吃
        children.performItemClick(null, 1, 1); // 烧烤
        // The chooser's result is delivered to the editor by hand, matched by the intent that
        // started the chooser.
        shadowOf(editor).receiveResult(types.getIntent(), Activity.RESULT_OK, shadowOf(types).getResultIntent());
        // The goods are saved before any pictures are added; the pictures screen opens only after
        // the 保存成功 reply is closed.
        editor.findViewById(R.id.navigation_btn_menu).performClick(); // 保存
        assertEquals("保存成功", awaitDialog());
        clickDialogOk();

        ShopGoodsAddPicActivity pics = pictures(editor);
        addPicture(pics);
        addPicture(pics);
        savePictures(pics, editor, "2");
        // reloaded from the server, which knows the category's place in its tree
        assertEquals("小吃 烧烤", ((TextView) editor.findViewById(R.id.act_shop_goods_add_or_update_tv_type)).getText().toString());

        list.findViewById(R.id.act_shop_goods_list_tv_cangkuzhong).performClick(); // 仓库中
        ListView rows = ((BaseRefreshLayout) list.findViewById(R.id.act_shop_goods_list_refresh_layout)).getListView();
        // New goods land in 仓库中 after 苏打饼干; 上架 on row 1 moves 羊肉串 out, leaving only 苏打饼干.
        await(() -> titles(rows).equals("苏打饼干;羊肉串;"));
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.list_shop_goods_item_tv_up).performClick(); // 上架
        await(() -> titles(rows).equals("苏打饼干;"));
        // The buyer's channel for 餐饮美食 is opened directly from a GoodsTypeData; its first tab, 面食,
        // lists only 牛肉面 before the 烧烤 tab is clicked.
        ClassificationGoodsListActivity channel = Robolectric.buildActivity(ClassificationGoodsListActivity.class,
                new Intent().putExtra("goodsTypeData", new GoodsTypeData(1, "餐饮美食", 1, "", new ArrayList<>()))).setup().get();
        MyHorizontalScrollViewTable tabs = channel.findViewById(R.id.act_classification_goods_list_my_horizontal_scrollview_table);
        ListView goods = ((BaseRefreshLayout) channel.findViewById(R.id.act_classification_goods_list_refresh_layout)).getListView();
        await(() -> goods.getAdapter().getCount() == 1 && SearchGoodsActivityTest.cellTitle(goods, 0, 0).equals("牛肉面")); // 面食
        tabs.getTabContainer().getChildAt(1).performClick(); // 烧烤
        await(() -> goods.getAdapter().getCount() == 1 && SearchGoodsActivityTest.cellTitle(goods, 0, 0).equals("羊肉串"));
    }

    @Test
    public void aSavedPictureIsDeletedAndANewOneAddedToExistingGoods() throws Exception {
        ShopGoodsAddOrUpdateActivity editor = warehouseEditor();
        TextView label = editor.findViewById(R.id.act_shop_goods_add_or_update_tv_pic);
        // The warehouse item starts with two saved pictures.
        await(() -> label.getText().toString().equals("商品图片（2）"));

        ShopGoodsAddPicActivity pics = pictures(editor);
        GridView grid = pics.findViewById(R.id.act_shop_goods_add_pic_grid_view);
        // Deleting the first picture takes effect at once: picList drops to 2 (one picture plus
        // the add entry) and the label to 1.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.list_shop_goods_add_pic_img_delete).performClick();
        await(() -> pics.picList.size() == 2 && label.getText().toString().equals("商品图片（1）"));
        addPicture(pics);
        // One kept picture plus one new one brings the count back to 2.
        savePictures(pics, editor, "2");
    }

    @Test
    public void newGoodsWithASpecShowsInTheWarehouseList() {
        ShopGoodsListActivity list = goodsList();
        ListView rows = ((BaseRefreshLayout) list.findViewById(R.id.act_shop_goods_list_refresh_layout)).getListView();
        // The list opens on a tab that already holds 牛肉面 and 可乐.
        await(() -> titles(rows).equals("牛肉面;可乐;"));

        ShopGoodsAddOrUpdateActivity editor = newGoods(list, "牛肉饭", "20", "50");
        editor.findViewById(R.id.navigation_btn_menu).performClick(); // 保存
        assertEquals("保存成功", awaitDialog());
        clickDialogOk();

        editor.findViewById(R.id.act_shop_goods_add_or_update_tv_spec).performClick();
        ShopGoodsSpecAddOrUpdateActivity specs = next(editor, ShopGoodsSpecAddOrUpdateActivity.class);
        GridView grid = specs.findViewById(R.id.act_shop_goods_spec_add_or_update_grid_view);
        // Three spec kinds are offered; index 0 is 规格.
        await(() -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 0, 0); // 规格
        specs.findViewById(R.id.navigation_btn_menu).performClick(); // 确定
        ShopGoodsSpecAddOrUpdateInfoActivity prices = next(specs, ShopGoodsSpecAddOrUpdateInfoActivity.class);
        // Adding the value 大份 to the 规格 head through InputDialog creates the single row read
        // below.
        prices.findViewById(R.id.list_shop_goods_spec_add_or_update_info_head_item_tv_add).performClick();
        ((EditText) InputDialog.dialog.findViewById(R.id.input_dialog_tv_content)).setText("大份");
        InputDialog.dialog.findViewById(R.id.input_dialog_tv_ok).performClick();
        View row = ((LinearLayout) prices.findViewById(R.id.act_shop_goods_spec_add_or_update_info_linear_content)).getChildAt(0);
        type(row, R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_price_1, "18");
        type(row, R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_price_2, "20");
        type(row, R.id.list_shop_goods_spec_add_or_update_info_content_item_edt_stock, "10");
        // The switch puts this spec row on sale.
        row.findViewById(R.id.list_shop_goods_spec_add_or_update_info_content_item_switch).performClick(); // 上架
        prices.findViewById(R.id.navigation_btn_menu).performClick(); // 完成
        assertEquals("保存成功", awaitDialog());
        clickDialogOk();
        // OK on the reply closes the prices screen.
        assertTrue(prices.isFinishing());

        list.findViewById(R.id.act_shop_goods_list_tv_cangkuzhong).performClick(); // 仓库中
        // The new goods item appears in 仓库中 after 苏打饼干.
        await(() -> titles(rows).equals("苏打饼干;牛肉饭;"));
    }

    @Test
    public void aSecondSpecWithoutValuesKeepsTheRowsAndLeavesTheFormsTypedName() {
        ShopGoodsAddOrUpdateActivity editor = warehouseEditor();
        EditText name = editor.findViewById(R.id.act_shop_goods_add_or_update_edt_name);
        await(() -> name.getText().toString().equals("苏打饼干"));
        name.setText("苏打饼干礼盒"); // not saved

        editor.findViewById(R.id.act_shop_goods_add_or_update_tv_spec).performClick();
        ShopGoodsSpecAddOrUpdateActivity specs = next(editor, ShopGoodsSpecAddOrUpdateActivity.class);
        GridView grid = specs.findViewById(R.id.act_shop_goods_spec_add_or_update_grid_view);
        await(() -> grid.getAdapter().getCount() == 3);
        grid.performItemClick(null, 1, 1); // a second spec beside 规格 (一盒), with no values yet
        specs.findViewById(R.id.navigation_btn_menu).performClick(); // 确定
        ShopGoodsSpecAddOrUpdateInfoActivity prices = next(specs, ShopGoodsSpecAddOrUpdateInfoActivity.class);
        // Choosing a second spec that has no values still leaves one row in the content area.
        assertEquals(1, ((LinearLayout) prices.findViewById(R.id.act_shop_goods_spec_add_or_update_info_linear_content)).getChildCount());

        // the first spec deleted, a value added to the one left makes its single row
        LinearLayout heads = prices.findViewById(R.id.act_shop_goods_spec_add_or_update_info_linear_head);
        // After the first head is deleted, the remaining spec shifts to index 0, so the same index
        // is used to add its value.
        heads.getChildAt(0).findViewById(R.id.list_shop_goods_spec_add_or_update_info_head_item_tv_delete).performClick();
        heads.getChildAt(0).findViewById(R.id.list_shop_goods_spec_add_or_update_info_head_item_tv_add).performClick();
        ((EditText) InputDialog.dialog.findViewById(R.id.input_dialog_tv_content)).setText("大份");
        InputDialog.dialog.findViewById(R.id.input_dialog_tv_ok).performClick();
        // childSpecRows then holds exactly one row, titled 大份.
        assertEquals(List.of("大份"), prices.childSpecRows.stream().map(row -> row.getTitle()).toList());

        // back on the form: only the spec rows are read again
        int before = sent().size();
        // Even a cancelled result makes the editor refetch, but exactly one request goes out, for
        // the spec prices, so the goods fields are not reloaded.
        shadowOf(editor).receiveResult(specs.getIntent(), Activity.RESULT_CANCELED, null);
        assertEquals(List.of("goodspecprice/list/goodId/fetch"), sent().subList(before, sent().size()));
        // Waiting for the loading dialog to close ensures the refetch has finished; the unsaved
        // name typed earlier must still be there.
        await(() -> AppConfig.loadingDialog == null);
        assertEquals("苏打饼干礼盒", name.getText().toString());
    }
}
