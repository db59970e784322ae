/*
 * Robolectric tests of the balance screens. Each test logs in through the base class, then drives
 * a withdrawal, a recharge or a payment, and reads back the balance label and the newest row of
 * the balance detail list. firstRecord builds a new detail screen on every call, so it shows
 * whatever the server holds after the action. The WeChat recharge test replaces the static
 * WxApiHolder.api with a proxy and puts the original back in finally, so later tests see the real
 * API again.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.xutils.view.refresh.listview.BaseRefreshLayout;
import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.view.activity.mine.MineTestBase;
import com.lorveno.zhongjiulian.view.activity.mine.set.BankCardListActivity;
import com.lorveno.zhongjiulian.wxapi.WeChatAnswer;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.PayPasswordDialog;
import app.util.WxApiHolder;

@RunWith(RobolectricTestRunner.class)
public class SurplusTest extends MineTestBase {

    private static String text(TextView v) {
        return v.getText().toString();
    }

    /** The first row of the balance detail screen: title, amount and type label. */
    private static String firstRecord() {
        // A new detail activity is built on each call, so the list is loaded afresh rather than
        // read from an earlier screen.
        MySurplusDetailedActivity detail = Robolectric.buildActivity(MySurplusDetailedActivity.class).setup().get();
        ListView rows = ((BaseRefreshLayout) detail.findViewById(R.id.act_my_surplus_detailed_refresh_layout)).getListView();
        // Rows are read only once the adapter holds at least one, because getView(0) on an empty
        // adapter would fail.
        await(() -> rows.getAdapter().getCount() > 0);
        // With no convertView, getView inflates a fresh row. Its three labels are joined with
        // single spaces, for example "提现申请 -100.00 提现".
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        return text(row.findViewById(R.id.list_surplus_detailed_item_tv_biaoti)) + " "
                + text(row.findViewById(R.id.list_surplus_detailed_item_tv_jine)) + " "
                + text(row.findViewById(R.id.list_surplus_detailed_item_tv_type));
    }

    @Test
    public void withdrawalWithThePayPasswordLowersTheBalance() throws Exception {
        login();
        // A card is bound first because withdrawalNeedsAnAmountOfOneYuanAndACard shows that a
        // withdrawal without one stops at the add-card message.
        serverGet("user/bank/bind", "&bankUserName=李小明&bankAccount=6222020000000001&bankName=工商银行&bankAddress=支行");
        SurplusWithdrawalActivity screen = Robolectric.buildActivity(SurplusWithdrawalActivity.class).setup().get();
        TextView balance = screen.findViewById(R.id.act_surplus_withdrawal_tv_surplus);
        // The test waits for the starting 1000.00 so that the later check for 900.00 can only pass
        // once the withdrawal is applied: 1000.00 - 100 = 900.00.
        await(() -> text(balance).equals("1000.00"));

        ((EditText) screen.findViewById(R.id.act_surplus_withdrawal_edt_price)).setText("100");
        screen.findViewById(R.id.act_surplus_withdrawal_tv_withdrawal).performClick();
        // The dialog is reached through its static currentDialog field, since the test has no
        // other handle on it.
        await(() -> PayPasswordDialog.currentDialog != null);
        GridView keypad = PayPasswordDialog.currentDialog.findViewById(R.id.dialog_pay_password_tv_grid_view);
        // The view argument is null, so the dialog's item listener must work from the position
        // alone.
        for (int key = 0; key < 6; key++) { // keys 1..6
            keypad.performItemClick(null, key, key);
        }
        assertEquals("提现申请已提交，请等待审核", awaitDialog());
        await(() -> text(balance).equals("900.00"));
        // The newest detail row is the withdrawal just made, carrying the same 100 as a minus
        // amount.
        assertEquals("提现申请 -100.00 提现", firstRecord());
    }

    @Test
    public void anOrderPaidFromTheBalanceIsLabelledAsAnOnlinePurchase() throws Exception {
        login();
        // payAnOrderElsewhere comes from the base class. The row it leaves must show a 3.00 charge
        // whose type label marks an online goods payment.
        payAnOrderElsewhere();
        assertEquals("商品消费 -3.00 (线上付款)商品支出", firstRecord());
    }

    @Test
    public void withdrawalNeedsAnAmountOfOneYuanAndACard() {
        login();
        SurplusWithdrawalActivity screen = Robolectric.buildActivity(SurplusWithdrawalActivity.class).setup().get();
        EditText amount = screen.findViewById(R.id.act_surplus_withdrawal_edt_price);
        screen.findViewById(R.id.act_surplus_withdrawal_tv_withdrawal).performClick();
        // The first two messages are asserted straight after the click, with no wait, so the
        // empty-amount and below-1-yuan checks must run before any request is made. The no-card
        // message is awaited instead.
        assertEquals("请输入提现金额", dialogText());
        clickDialogOk();
        amount.setText("0.5");
        screen.findViewById(R.id.act_surplus_withdrawal_tv_withdrawal).performClick();
        // 0.5 is below the 1 yuan floor, while the later 10 passes the amount checks and reaches
        // the card check.
        assertEquals("提现金额不能小于1元", dialogText());
        clickDialogOk();
        amount.setText("10");
        screen.findViewById(R.id.act_surplus_withdrawal_tv_withdrawal).performClick();
        assertEquals("请先添加银行卡", awaitDialog());
        clickDialogOk();
        // Confirming the no-card message must start BankCardListActivity. getNextStartedActivity
        // also takes that intent off the shadow's queue.
        assertEquals(BankCardListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatRechargeRaisesTheBalance() throws Exception {
        login();
        List<PayReq> sent = new ArrayList<>();
        IWXAPI real = WxApiHolder.api;
        // The proxy captures any PayReq and answers true, so nothing reaches WeChat. Every other
        // call goes on to the real API.
        WxApiHolder.api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            if (m.getName().equals("sendReq") && args[0] instanceof PayReq) {
                sent.add((PayReq) args[0]);
                return true;
            }
            // Calls go to the saved real instance and not to WxApiHolder.api, which now holds this
            // proxy and would call back into it without end.
            return m.invoke(real, args);
        });
        try {
            SurplusRechargeActivity screen = Robolectric.buildActivity(SurplusRechargeActivity.class).setup().get();
            TextView balance = screen.findViewById(R.id.act_surplus_recharge_tv_price);
            await(() -> text(balance).equals("1000.00"));
            ((EditText) screen.findViewById(R.id.act_surplus_recharge_edt_price)).setText("100");
            screen.findViewById(R.id.act_surplus_recharge_tv_recharge).performClick();
            clickDialogOk(); // the 3% fee notice
            // The test goes on only once the app has handed a PayReq to the proxy, which happens
            // after the fee notice is confirmed.
            await(() -> !sent.isEmpty());

            // WeChat's server tells the mall, then WeChat answers the app
            server.markPaid(sent.get(0).prepayId.substring(2));
            // errCode 0 reaches WXPayEntryActivity through WeChatAnswer. The success message and a
            // balance of 1000.00 + 100 = 1100.00 must then follow.
            WeChatAnswer.deliver(0);
            assertEquals("支付成功", dialogText());
            await(() -> text(balance).equals("1100.00"));
            assertEquals("余额充值 +100.00 充值", firstRecord());
        } finally {
            // The field is static, so it is restored in finally; a failed assertion still leaves
            // the real API in place for the tests that run after.
            WxApiHolder.api = real;
        }
    }
}
