/*
 * Exercises the reviewer's screen, logged in as the reviewer account, for shop applications and
 * withdrawal requests. One test approves a withdrawal and then transfers it; the transfer button
 * appears only after approval. The other test shows that a rejection without a reason is refused,
 * and that the dialog reopens with reject still marked. ShopReviewDialog.currentDialog is a static
 * field holding the open review dialog, so it is read again after every click that opens one.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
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

@RunWith(RobolectricTestRunner.class)
public class ReviewWithdrawalTest extends ShopTestBase {

    /**
     * Rebuilds row 0 from the adapter on every call, so inside await lambdas it reflects the
     * adapter's latest data.
     */
    private static View button(ListView rows, int id) {
        return rows.getAdapter().getView(0, null, rows).findViewById(id);
    }

    /**
     * Idles the main looper so that the dialog's posted setup runs, then returns the resource the
     * option's left compound drawable was inflated from, which shows whether that option is
     * marked.
     */
    private static int marker(int option) {
        shadowOf(Looper.getMainLooper()).idle();
        TextView view = ShopReviewDialog.currentDialog.findViewById(option);
        return shadowOf(view.getCompoundDrawables()[0]).getCreatedFromResId();
    }

    @Test
    public void approvedWithdrawalIsTransferred() {
        loginAs("10000000001");
        ReviewShopActivity review = Robolectric.buildActivity(ReviewShopActivity.class).setup().get();
        // Switches the list from shop applications to withdrawal requests.
        review.findViewById(R.id.act_review_shop_tv_money).performClick(); // 转现审核
        ListView rows = ((BaseRefreshLayout) review.findViewById(R.id.act_review_shop_refresh_layout)).getListView();
        await(() -> rows.getAdapter().getCount() == 2); // the florist's request and the footer
        // Before approval the transfer button is hidden.
        assertEquals(View.GONE, button(rows, R.id.list_review_shop_item_btn_money).getVisibility());

        button(rows, R.id.list_review_shop_item_btn_review).performClick();
        await(() -> ShopReviewDialog.currentDialog != null);
        ShopReviewDialog.currentDialog.findViewById(R.id.dialog_review_shop_tv_yes).performClick();
        ShopReviewDialog.currentDialog.findViewById(R.id.dialog_review_shop_btn_ok).performClick();
        // Approving reloads the row, and the transfer button becomes visible only when that reply
        // lands, hence the poll.
        await(() -> button(rows, R.id.list_review_shop_item_btn_money).getVisibility() == View.VISIBLE);

        button(rows, R.id.list_review_shop_item_btn_money).performClick();
        assertEquals("确定转账", awaitDialog());
        clickDialogOk();
        // After the transfer the request leaves the list, so only the footer row remains.
        await(() -> rows.getAdapter().getCount() == 1);
    }

    @Test
    public void rejectingNeedsAReasonAndTheNextDialogOpensWithRejectMarked() {
        loginAs("10000000001");
        ReviewShopActivity review = Robolectric.buildActivity(ReviewShopActivity.class).setup().get();
        ListView rows = ((BaseRefreshLayout) review.findViewById(R.id.act_review_shop_refresh_layout)).getListView();
        await(() -> rows.getAdapter().getCount() == 2); // the shop under review and the footer
        // Clicking the row opens the review dialog directly, so currentDialog can be used at once
        // without the await that the button path needs.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        ShopReviewDialog.currentDialog.findViewById(R.id.dialog_review_shop_tv_no).performClick();
        ShopReviewDialog.currentDialog.findViewById(R.id.dialog_review_shop_btn_ok).performClick();
        // OK with reject chosen and no reason shows this message. The unchanged count of 2 shows
        // that nothing was submitted.
        assertEquals("拒绝原因不能为空", dialogText());
        assertEquals(2, rows.getAdapter().getCount());

        // Cancel closes the dialog. Clicking the row again builds a new dialog, which must carry
        // over the earlier choice.
        ShopReviewDialog.currentDialog.findViewById(R.id.dialog_review_shop_btn_cancel).performClick();
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        // Accept shows no_select and reject shows greem_select, so the reopened dialog has reject
        // already chosen.
        assertEquals(R.mipmap.no_select, marker(R.id.dialog_review_shop_tv_yes));
        assertEquals(R.mipmap.greem_select, marker(R.id.dialog_review_shop_tv_no));
    }
}
