/*
 * Receives the password entered in the pay password dialog and submits the withdrawal through
 * SurplusWithdrawalActivity.submitWithdrawal. It uses the amount and listener captured when
 * WithdrawalClickListener chose the WeChat (0) or Alipay (1) branch.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PayPasswordCallback extends Lambda implements Function1{
    public final int option;
    public final Object amount;
    public final Object clickListener;

    public PayPasswordCallback(int option,Object amount,Object clickListener) {
        super(1);
        this.option = option;
        this.amount = amount;
        this.clickListener = clickListener;
    }

    @Override
    public final Object invoke(Object value) {
        String payPassword = (String)value;
        // Both options submit the same way; the withdrawal type that is sent comes from the
        // activity's transType, not from this option.
        switch (option){
            case 0:
                Intrinsics.checkNotNullParameter(payPassword, "payPassword");
                SurplusWithdrawalActivity .submitWithdrawal(((WithdrawalClickListener)this.clickListener).activity, (String)this.amount, payPassword);
                break;
            case 1:
                Intrinsics.checkNotNullParameter(payPassword, "payPassword");
                SurplusWithdrawalActivity .submitWithdrawal(((WithdrawalClickListener)this.clickListener).activity, (String)this.amount, payPassword);
                break;
            default:
                // Other options throw a NullPointerException.
                throw null;
        }
            return Unit.INSTANCE;
    }
}
