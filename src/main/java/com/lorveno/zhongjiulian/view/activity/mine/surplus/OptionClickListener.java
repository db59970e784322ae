/*
 * Serves two controls on the withdrawal screen, chosen by the option number given at construction:
 * 0 copies the shown balance into the amount field, and 1 selects bank-card withdrawal. The
 * activity is kept as Object and cast to SurplusWithdrawalActivity to reach its cached views and
 * its transType, which WithdrawalClickListener reads when the withdraw button is pressed.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorveno.zhongjiulian.R;

import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int option;
    public final Object activity;

    public OptionClickListener(int option ,Object activity) {
        this.option = option;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.option) {
            case 0:
                // 填入全部余额
                EditText priceEdit = (EditText)((SurplusWithdrawalActivity) this.activity).findCachedView(R.id.act_surplus_withdrawal_edt_price);
                TextView act_surplus_withdrawal_tv_surplus= (TextView)((SurplusWithdrawalActivity) this.activity).findCachedView(R.id.act_surplus_withdrawal_tv_surplus);
                Intrinsics.checkNotNullExpressionValue(act_surplus_withdrawal_tv_surplus,"act_surplus_withdrawal_tv_surplus");
                // The field receives the balance text exactly as displayed, so that text is what
                // the later amount checks parse.
                priceEdit.setText(act_surplus_withdrawal_tv_surplus.getText().toString());
                break;
            case 1:
                // 选择银行卡提现
                SurplusWithdrawalActivity withdrawalActivity = (SurplusWithdrawalActivity) this.activity;
                // Setting 3 routes the next withdraw click to the bank-account lookup branch in
                // WithdrawalClickListener.
                withdrawalActivity.transType = 3;
                ((ImageView) withdrawalActivity.findCachedView(R.id.act_surplus_recharge_tv_bank_cart_img_icon)).setImageResource(R.mipmap.greem_select_ok);
                break;
            default:
                // Any other option throws a NullPointerException.
                throw null;
        }

    }
}
