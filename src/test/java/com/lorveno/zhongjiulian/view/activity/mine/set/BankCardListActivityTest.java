/*
 * Adds a bank card through the real screen flow. The list's menu button starts
 * BankCardAddOrUpdateActivity for a result, and the test fills its labelled rows. It first trips
 * the missing-address check, then saves. Finally it hands RESULT_OK back to the list with
 * receiveResult and waits for the new card row, since Robolectric does not deliver results between
 * activities on its own.
 */
package com.lorveno.zhongjiulian.view.activity.mine.set;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.MineTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class BankCardListActivityTest extends MineTestBase {

    /**
     * Each form row is an included layout whose EditText shares one id. The row id selects the
     * layout and the shared id selects the field inside it.
     */
    private static void type(Activity a, int row, String text) {
        type(a.findViewById(row), R.id.layout_edt_edt_content, text);
    }

    @Test
    public void addedCardIsListed() {
        login();
        BankCardListActivity list = Robolectric.buildActivity(BankCardListActivity.class).setup().get();
        list.findViewById(R.id.navigation_btn_menu).performClick();
        // Kept so the same request intent can be matched when the result is delivered back.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();

        BankCardAddOrUpdateActivity add = Robolectric.buildActivity(BankCardAddOrUpdateActivity.class, started.intent).setup().get();
        type(add, R.id.act_bank_cart_add_or_update_layout_name, "李小明");
        type(add, R.id.act_bank_cart_add_or_update_layout_cart_number, "6222020000000001");
        type(add, R.id.act_bank_cart_add_or_update_layout_bank, "工商银行");
        add.findViewById(R.id.act_bank_card_add_or_update_btn_save).performClick();
        // The address is left empty on purpose. The check answers locally, so the dialog is read
        // without waiting.
        assertEquals("请输入开户行地址", dialogText());
        clickDialogOk();
        type(add, R.id.act_bank_cart_add_or_update_layout_address, "示范大道1号支行");
        add.findViewById(R.id.act_bank_card_add_or_update_btn_save).performClick();
        assertEquals("绑定成功", awaitDialog());
        clickDialogOk();
        // Confirming the success message makes the add screen set RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());

        shadowOf(list).receiveResult(started.intent, Activity.RESULT_OK, new Intent());
        ListView rows = ((BaseRefreshLayout) list.findViewById(R.id.act_bank_card_refresh_layout)).getListView();
        // Polls for both the single row and its card number, since the list reloads after the
        // result arrives.
        await(() -> rows.getAdapter().getCount() == 1
                && "6222020000000001".equals(((TextView) rows.getAdapter().getView(0, null, rows)
                        .findViewById(R.id.list_bank_cart_item_tv_cart_number)).getText().toString()));
    }
}
