/*
 * Validates the withdrawal amount and the account state when the withdraw button is pressed, then
 * starts the step that fits the chosen transType. The checks run in a fixed order: amount present,
 * amount parseable, amount at least 1, then a real name on the logged-in user. Each failure shows
 * a message dialog and stops. WeChat (1) and Alipay (2) check for a bound account and a per-type
 * upper limit before opening the pay password dialog with a PayPasswordCallback. Bank card (3)
 * first requests the bound bank account and continues in BankAccountCallback.
 */
package com.lorveno.zhongjiulian.view.activity.mine.surplus;

import android.view.View;
import android.widget.EditText;

import com.lorveno.zhongjiulian.R;
import com.lorveno.zhongjiulian.base.MyApplication;
import com.lorveno.zhongjiulian.dataclass.LoginUserData;

import app.dialog.PayPasswordDialog;
import app.net.callbacks.ApiRequest;
import app.net.callbacks.PayMethodList;
import app.net.callbacks.BankAccountCallback;
import app.service.MiscUtilsKt;
import app.dialog2.DialogHelper;

import app.util.AppResources;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;

import org.xutils.http.HttpMethod;

public final class WithdrawalClickListener implements View.OnClickListener{

    public final SurplusWithdrawalActivity activity;

    public WithdrawalClickListener(SurplusWithdrawalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The amount stays a String throughout and is passed on exactly as typed; it is parsed
        // only for the range checks.
        String amount = AppResources.textOf((EditText)activity.findCachedView(R.id.act_surplus_withdrawal_edt_price), "act_surplus_withdrawal_edt_price");
        PayPasswordCallback passwordCallback;
        if (StringsKt.isBlank(amount)) {
            DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "请输入提现金额", false, null, null, 0, 122);
        } else {
            // This check protects the Float.parseFloat calls below, which run only on text for
            // which parseFloatOrNull returned a value.
            if (MiscUtilsKt.parseFloatOrNull(amount) == null) {
                DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "输入提现金额错误", false, null, null, 0, 122);
                return;
            }
            // Example: "0.5" parses but is below 1 and is rejected here, while "1" passes because
            // the test is strictly less than.
            if (Float.parseFloat(amount) < 1) {
                DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "提现金额不能小于1元", false, null, null, 0, 122);
                return;
            }

            LoginUserData loginUserData = MyApplication.getInstance2().userStore.loginUser;
            // If there is no logged-in user, this check throws instead of showing a dialog.
            Intrinsics.checkNotNull(loginUserData);
            if (StringsKt.isBlank(loginUserData.getRealName())) {
                // The prompt carries BindAccountPrompt option 0, which opens real-name
                // authentication.
                DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "请先实名认证", false, null, new BindAccountPrompt(0,this), 0, 90);
                return;
            }

            SurplusWithdrawalActivity withdrawalActivity;
            PayMethodList model;
            PayPasswordDialog passwordDialog;
            // A transType other than 1, 2 or 3 matches no case, so the click does nothing after
            // the checks above.
            switch(this.activity.transType) {
                case 1:
                    // 微信提现
                    withdrawalActivity = this.activity;
                    LoginUserData accountUser = MyApplication.getInstance2().userStore.loginUser;
                    Intrinsics.checkNotNull(accountUser);
                    if (StringsKt.isBlank(accountUser.getOpenIdApp())) {
                        DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "请先绑定微信账号", true, null, new BindAccountPrompt(1,this), 0, 82);
                        return;
                    }

                    // Example: "25000" is over the 20000 WeChat limit and is rejected, while the
                    // same amount passes the 50000 Alipay limit below; exactly 20000 is allowed.
                    if (Float.parseFloat(amount) > 20000.0F) {
                        DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "对不起，微信单笔提现最大额度为2w， 请重新输入金额或者使用支付宝提现", false, null, null, 0, 122);
                        return;
                    }

                    passwordDialog = PayPasswordDialog.instance;
                    // Option 0 marks the WeChat branch; the callback submits with the captured
                    // amount once a password is entered.
                    passwordCallback = new PayPasswordCallback(0,amount,this);
                    passwordDialog.show(withdrawalActivity, passwordCallback);
                    break;
                case 2:
                    // 支付宝提现
                    withdrawalActivity = this.activity;
                    accountUser = MyApplication.getInstance2().userStore.loginUser;
                    Intrinsics.checkNotNull(accountUser);
                    if (StringsKt.isBlank(accountUser.getZfb())) {
                        DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "请先绑定支付宝账号", true, null, new BindAccountPrompt(2,this), 0, 82);
                        return;
                    }
                    if (Float.parseFloat(amount) > 50000.0F) {
                        DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "对不起，支付宝单笔提现最大额度为5w， 请重新输入提现金额", false, null, null, 0, 122);
                        return;
                    }
                    passwordDialog = PayPasswordDialog.instance;
                    passwordCallback = new PayPasswordCallback(1,amount,this);
                    passwordDialog.show(withdrawalActivity, passwordCallback);
                    break;
                case 3:
                    // 银行卡提现：先查询绑定的银行账号
                    if (Float.parseFloat(amount) < 1) {
                        DialogHelper.showDialog(DialogHelper.instance, this.activity, (String)null, "提现金额，不能小1元", false, null, null, 0, 122);
                        return;
                    }
                    SurplusWithdrawalActivity accountActivity = this.activity;
                    model = accountActivity.model;
                    // The local BankAccountCallback, which is a different class from the imported
                    // app.net.callbacks one, keeps the amount and this listener for the password
                    // step that follows the account lookup.
                    com.lorveno.zhongjiulian.view.activity.mine.surplus.BankAccountCallback callBack = new com.lorveno.zhongjiulian.view.activity.mine.surplus.BankAccountCallback(amount,this);
                    Intrinsics.checkNotNullParameter(accountActivity, "activity");
                    Intrinsics.checkNotNullParameter(callBack, "callBack");
                    HashMap params = new HashMap();
                    // The lookup posts an empty parameter map to user/account and passes the local
                    // callback, wrapped in the imported BankAccountCallback, as the response
                    // handler.
                    ApiRequest.send(model, accountActivity, (String)"user/account", params, HttpMethod.POST, new BankAccountCallback(callBack), null, null, null, null, false, 0, false, null, 8160, null);
                    break;
            }

        }
    }
}
