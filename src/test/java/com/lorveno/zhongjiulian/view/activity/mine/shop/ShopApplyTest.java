/*
 * Covers a shop application from submission to approval. A user fills the add-shop form and
 * submits it, and the static AddShopActivity.callBack must run on success. A reviewer login then
 * finds the new shop by its name in the review list and approves it. Finally the applicant's shop
 * info from the server has status 1. Each loginAs changes the account the server sees, so every
 * part has to run under its own login.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.review.ReviewShopActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.ShopReviewDialog;
import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class ShopApplyTest extends ShopTestBase {

    @Test
    public void appliedShopIsApprovedByTheReviewer() throws Exception {
        loginAs("13800000001");
        // A one-element array lets the lambda set a flag that the test reads afterwards.
        boolean[] reloaded = {false};
        // The callback is a Kotlin function type, so the lambda must return Unit.INSTANCE. It is
        // installed before the activity is built, and being static it stays assigned after this
        // test.
        AddShopActivity.callBack = () -> {
            reloaded[0] = true;
            return Unit.INSTANCE;
        };
        AddShopActivity form = Robolectric.buildActivity(AddShopActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.act_add_shop_edt_name)).setText("小明面馆");
        ((EditText) form.findViewById(R.id.act_add_shop_edt_contact)).setText("13800000001");
        form.findViewById(R.id.act_add_shop_btn_submit).performClick();
        assertEquals("提交成功，请等待审核", awaitDialog());
        // Checked before the dialog is dismissed, so the callback already runs when the success
        // message appears.
        assertTrue(reloaded[0]);
        clickDialogOk();
        assertTrue(form.isFinishing());

        loginAs("10000000001");
        ReviewShopActivity review = Robolectric.buildActivity(ReviewShopActivity.class).setup().get();
        ListView rows = ((BaseRefreshLayout) review.findViewById(R.id.act_review_shop_refresh_layout)).getListView();
        // Waits for more than two rows. The new shop is then looked up by its title rather than
        // assumed to sit at a fixed position.
        await(() -> rows.getAdapter().getCount() > 2);
        int row = 0;
        while (!"小明面馆".equals(((TextView) rows.getAdapter().getView(row, null, rows).findViewById(R.id.list_review_shop_item_tv_title)).getText().toString())) {
            row++;
        }
        // The count is taken before approving. The approved shop drops out of the list, so the
        // poll waits for exactly one row fewer.
        int before = rows.getAdapter().getCount();
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        ShopReviewDialog.currentDialog.findViewById(R.id.dialog_review_shop_tv_yes).performClick();
        ShopReviewDialog.currentDialog.findViewById(R.id.dialog_review_shop_btn_ok).performClick();
        await(() -> rows.getAdapter().getCount() == before - 1);

        loginAs("13800000001");
        // Logged back in as the applicant, the server's own shop record must show status 1 after
        // approval.
        assertEquals(1, serverGet("admart/my/info", "").getJSONObject("admart").getInt("status"));
    }
}
