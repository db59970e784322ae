/*
 * Follows a red envelope from one account to another. The sender types an amount and a count,
 * picks an expiry by turning the year wheel, and pays on the balance password pad. A second login
 * then sees the envelope in its list, claims it, and the row disappears. The dialogs are reached
 * through static fields (DatePickerUtil.dialog, SelectionHolder.dialog, PayDialog.INSTANCE), so
 * each one is read only after the click that opens it. await and awaitDialog poll until the
 * network replies have been handled.
 */
package com.lorveno.zhongjiulian.view.activity.mine.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.PayDialog;
import app.ui.listview.DatePickerUtil;
import app.ui.listview.SelectionHolder;

@RunWith(RobolectricTestRunner.class)
public class RedEnvelopeTest extends ShopTestBase {

    @Test
    public void sentRedEnvelopeIsClaimedByAnotherUser() {
        loginAs("13800000002");
        SendRedEnvelopesActivity send = Robolectric.buildActivity(SendRedEnvelopesActivity.class).setup().get();
        ((EditText) send.findViewById(R.id.act_send_red_envelopes_edt_price)).setText("10");
        ((EditText) send.findViewById(R.id.act_send_red_envelopes_edt_number)).setText("2");
        // Amount 10 with count 2 shows a total of ¥10.0, so the typed price is the total and is
        // not multiplied by the count.
        assertEquals("¥10.0", ((TextView) send.findViewById(R.id.act_send_red_envelopes_tv_all_price)).getText().toString());
        send.findViewById(R.id.act_send_red_envelopes_tv_date).performClick();
        // the time wheels open on the minute before now, so the user turns the year wheel on to next year
        ListView years = DatePickerUtil.dialog.findViewById(R.id.dialog_date_list_year);
        AbsListView.OnScrollListener wheel = shadowOf(years).getOnScrollListener();
        // The wheel's scroll listener is called by hand, with first visible item 1, 5 visible and
        // 6 in all, then with the idle state, as a real scroll would end; the wheel moves on by
        // one entry.
        wheel.onScroll(years, 1, 5, 6);
        wheel.onScrollStateChanged(years, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
        // Confirming the date dialog leads on to the time dialog held in SelectionHolder.dialog,
        // whose OK must also be pressed before sending.
        DatePickerUtil.dialog.findViewById(R.id.dialog_date_tv_ok).performClick();
        SelectionHolder.dialog.findViewById(R.id.dialogShiJianTvOk).performClick();
        send.findViewById(R.id.act_send_red_envelopes_tv_send).performClick();

        // The pay dialog is created only after the send request answers, so its static field is
        // polled before the keys are touched.
        await(() -> PayDialog.INSTANCE.getDialog() != null);
        GridView keys = PayDialog.INSTANCE.getDialog().findViewById(R.id.dialog_pay_grid_view);
        for (int key = 0; key < 6; key++) { // 1..6 on the balance password pad
            // Grid positions 0 to 5 are pressed in turn with no view, which enters a six-key
            // password.
            keys.performItemClick(null, key, key);
        }
        // This success message appears only after the payment with the typed password has gone
        // through.
        assertEquals("红包发送成功", awaitDialog());
        clickDialogOk();

        loginAs("13800000001");
        RedEnvelopesListActivity claim = Robolectric.buildActivity(RedEnvelopesListActivity.class).setup().get();
        ListView rows = ((BaseRefreshLayout) claim.findViewById(R.id.act_red_envelopes_list_refresh_layout)).getListView();
        // Waits for exactly one row, which is the envelope just sent and now claimable by this
        // account.
        await(() -> rows.getAdapter().getCount() == 1);
        assertEquals("恭喜发财", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.list_red_envelopes_item_tv_title)).getText().toString());
        rows.getAdapter().getView(0, null, rows).findViewById(R.id.list_red_envelopes_item_tv_btn).performClick();
        // The claimed amount is not fixed, so the text is matched against digits, a dot and
        // digits; the dialog text is read once as the failure message and once for the match.
        assertTrue(awaitDialog(), awaitDialog().matches("恭喜你，领取 \\d+\\.\\d+元 红包"));
        // Checked with no wait: once the claim dialog is showing, the claimed row has already left
        // the list.
        assertEquals(0, rows.getAdapter().getCount());
    }
}
