/*
 * Runs the action for a prompt shown by WithdrawalClickListener, chosen by the option number it
 * was built with: 0 opens real-name authentication, and 1 and 2 open the account binding screen.
 * The listener is stored as Object and cast back to WithdrawalClickListener to reach its activity.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.content.Intent;

import com.lorveno.zhongjiulian.view.activity.mine.RealNameAuthenticationActivity;
import com.lorveno.zhongjiulian.view.activity.mine.set.BindingAccountActivity;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindAccountPrompt extends Lambda implements Function0 {
        public final int option;
        public final Object clickListener;

        public BindAccountPrompt(int option,Object clickListener) {
            super(0);
            this.option = option;
            this.clickListener = clickListener;
        }

        @Override
        public final Object invoke() {
            switch (this.option){
                case 0:
                    // 跳转实名认证
                    FragmentActivity activity = ((WithdrawalClickListener)clickListener).activity;
                    Intrinsics.checkNotNullParameter(activity, "activity");
                    // A request code of -1 makes startActivityForResult behave like startActivity,
                    // so no result is delivered back to this screen.
                    activity.startActivityForResult(new Intent(activity, RealNameAuthenticationActivity.class), -1);
                    break;
                case 1:
                    BindingAccountActivity.start(((WithdrawalClickListener)clickListener).activity);
                    break;
                case 2:
                    BindingAccountActivity.start(((WithdrawalClickListener)clickListener).activity);
                    break;
                default:
                    // Any option other than 0, 1 or 2 throws a NullPointerException.
                    throw null;
            }
            return Unit.INSTANCE;
        }
}
