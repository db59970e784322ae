/*
 * Handles a tap on the Alipay login button. The tap asks MallApi for the Alipay sign-in string,
 * and the callback keeps this listener so that later steps can reach the activity.
 */
package app.welcome.login;

import android.view.View;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import app.net.callbacks.MallApi;

/** The login screen's Alipay button: fetches the sign-in string; LoginUserIdCallback starts Alipay with it. */
public final class AlipayLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public AlipayLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Every tap starts a new request. Nothing stops a second tap while the first is still
        // running.
        MallApi.instance.authAlipay(activity, new LoginUserIdCallback(this));
    }
}
