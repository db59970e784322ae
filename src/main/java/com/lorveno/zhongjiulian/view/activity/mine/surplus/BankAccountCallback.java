/*
 * Handles the bank account text that the bank-card branch of WithdrawalClickListener asks for. A
 * blank account leads to a prompt to add a card, and anything else opens the pay password dialog.
 * The stored amount and listener are what the later steps read, and the listener's activity hosts
 * both dialogs.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import g.a.a.i.a.c.surplus.BankCardOpener;
import g.a.a.i.a.c.surplus.PayPasswordHandler;

import app.dialog.PayPasswordDialog;
import app.dialog2.DialogHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BankAccountCallback extends Lambda implements Function1 {

        public final String amount;
        public final WithdrawalClickListener clickListener;

        public BankAccountCallback(String amount,WithdrawalClickListener clickListener) {
            super(1);
            this.amount = amount;
            this.clickListener = clickListener;
        }

        // 未绑定银行卡时提示添加，否则输入支付密码
        @Override
        public Object invoke(Object value) {
            // The value must be a non-null String, or the cast or the following null check throws.
            String bankAccount = (String)value;
            Intrinsics.checkNotNullParameter(bankAccount, "bankAccount");
            if (StringsKt.isBlank(bankAccount)) {
                DialogHelper.showDialog(DialogHelper.instance, this.clickListener.activity, (String)null, "请先添加银行卡", true, null, new BankCardOpener(this), 0, 82);
            } else {
                PayPasswordDialog.instance.show(this.clickListener.activity, new PayPasswordHandler(this));
            }

            return Unit.INSTANCE;
        }
    }
