/*
 * Validates the amount typed on the recharge screen. If it parses as a number, a confirmation
 * dialog lists the amount, a 3% fee and the total. Confirming runs ConfirmRechargeAction with the
 * typed text.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.view.View;
import android.widget.EditText;

import com.lorveno.zhongjiulian.R;

import app.dialog2.DialogHelper;
import app.util.AppResources;

import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;

public final class RechargeClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        final String text = AppResources.
                getTextOf((EditText)this.rechargeActivity.getCachedView(R.id.act_surplus_recharge_edt_price),
                        "act_surplus_recharge_edt_price");
        // Empty or non-numeric text such as "" or "abc" yields null, so the user gets a prompt and
        // no request is made.
        if (StringsKt.toFloatOrNull(text) == null) {
            final SurplusRechargeActivity rechargeActivity = this.rechargeActivity;
            final String s = "请输入充值金额";
            final DialogHelper d = DialogHelper.instance;
            DialogHelper.showDialog$default(d, rechargeActivity, null, s, false, null, null, 0, 122);
            return;
        }
        final SurplusRechargeActivity rechargeActivity2 = this.rechargeActivity;
        final String text2 = "充值提示";
        // These are the fee rate and the amount-plus-fee multiplier. For an input of "100" the
        // dialog shows a fee of 3.0 and a total of 103.0.
        final double v = 0.03;
        final double v2 = 1.03;
        final DialogHelper instance = DialogHelper.instance;
        final StringBuilder sb = new StringBuilder();
        sb.append("当前充值需要收取3%的手续费");
        sb.append('\n');
        sb.append("充值金额：");
        sb.append((Object)text);
        sb.append("元");
        sb.append('\n');
        sb.append("手续费金额：");
        // The product is appended as a raw double with no rounding, so amounts that are not round
        // can show many decimal places.
        sb.append((double)Float.parseFloat(text) * v);
        sb.append("元");
        sb.append('\n');
        sb.append("应付总金额：");
        sb.append((double)Float.parseFloat(text) * v2);
        sb.append("元");
        final String s2 = sb.toString();
        // The original text, not the parsed float, is passed on and sent to the server.
        final Function0 button2Action = new ConfirmRechargeAction(text, this);
        DialogHelper.showDialog$default(instance, rechargeActivity2, text2, s2, true, null, button2Action, 0, 80);
    }

    public RechargeClickListener(SurplusRechargeActivity rechargeActivity) {
        super();
        this.rechargeActivity = rechargeActivity;
    }

    public final SurplusRechargeActivity rechargeActivity;
}
