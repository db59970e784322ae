/*
 * Robolectric test of a buyer's delivery addresses: two are added through the list's add form, the
 * second is made default and then deleted after a confirmation dialog. Helpers build each started
 * screen from the intent the list recorded and read rows straight from the adapter.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.MineTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.city.AddressDialog;

@RunWith(RobolectricTestRunner.class)
public class ReceivingGoodsAddressTest extends MineTestBase {

    /**
     * Each form row is an included layout whose input shares one id, so the row is found first and
     * then the EditText inside it.
     */
    private static EditText field(Activity a, int row) {
        return a.findViewById(row).findViewById(R.id.layout_edt_edt_content);
    }

    /**
     * Inflates a fresh row with a null convertView, so the text reflects the adapter's current
     * data even if the list has not laid out.
     */
    private static String cell(ListView rows, int position, int id) {
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
    }

    /** Fills and saves the add form opened from the list's "新增"; OK on the reply closes it. */
    private void addAddress(ReceivingGoodsAddressListActivity list, String name) {
        list.findViewById(R.id.navigation_btn_menu).performClick();
        // Robolectric records the started intent rather than launching it, so the add screen is
        // built from that intent by hand.
        Intent intent = shadowOf(list).getNextStartedActivity();
        ReceivingGoodsAddressAddOrUpdateActivity add =
                Robolectric.buildActivity(ReceivingGoodsAddressAddOrUpdateActivity.class, intent).setup().get();
        field(add, R.id.act_receiving_goods_address_dd_or_update_layout_name).setText(name);
        field(add, R.id.act_receiving_goods_address_dd_or_update_layout_phone).setText("13900000000");
        field(add, R.id.act_receiving_goods_address_dd_or_update_layout_province).performClick();
        // OK keeps the dialog's preselected region, which later shows as 北京市北京市东城区 in front of the
        // street.
        AddressDialog.dialog.findViewById(R.id.dialogDiZhiTvOk).performClick();
        field(add, R.id.act_receiving_goods_address_dd_or_update_layout_address).setText("示范大道1号 A&B栋");
        field(add, R.id.act_receiving_goods_address_dd_or_update_layout_post_code).setText("100010");
        add.findViewById(R.id.act_receiving_goods_address_dd_or_update_btn_save).performClick();
        awaitDialog();
        clickDialogOk();
    }

    @Test
    public void addedAddressBecomesDefaultAndIsDeleted() {
        login();
        ReceivingGoodsAddressListActivity list = Robolectric.buildActivity(ReceivingGoodsAddressListActivity.class).setup().get();
        ListView rows = ((BaseRefreshLayout) list.findViewById(R.id.act_receiving_goods_list_refresh_layout)).getListView();
        addAddress(list, "张三");
        await(() -> rows.getAdapter().getCount() == 1);
        addAddress(list, "李四");
        await(() -> rows.getAdapter().getCount() == 2);
        // The address cell joins region and street; the & in the street must come back unchanged.
        assertEquals("北京市北京市东城区示范大道1号 A&B栋", cell(rows, 1, R.id.list_receiving_goods_address_list_item_tv_address));

        // the second address is made the default
        int li = cell(rows, 0, R.id.list_receiving_goods_address_list_item_tv_name).equals("李四") ? 0 : 1;
        // li finds 李四 without assuming the list order; with exactly two rows the other one is 1 -
        // li.
        rows.getAdapter().getView(li, null, rows).findViewById(R.id.list_receiving_goods_address_list_item_tv_default).performClick();
        await(() -> cell(rows, li, R.id.list_receiving_goods_address_list_item_tv_default).equals("默认地址"));
        assertEquals("设置为默认地址", cell(rows, 1 - li, R.id.list_receiving_goods_address_list_item_tv_default));

        // and deleted after the confirmation
        rows.getAdapter().getView(li, null, rows).findViewById(R.id.list_receiving_goods_address_list_item_tv_delete).performClick();
        // Delete first asks for confirmation; nothing is removed until OK is clicked.
        assertEquals("确认删除地址", dialogText());
        clickDialogOk();
        await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("张三", cell(rows, 0, R.id.list_receiving_goods_address_list_item_tv_name));
        // One address remains, so the empty-state layout must stay hidden.
        assertEquals(View.GONE, list.findViewById(R.id.layout_no_data_linear_layout).getVisibility());
    }
}
