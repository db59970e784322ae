/*
 * Handles a tap on the WeChat login button. It stores the next step in the static
 * WXEntryActivity.authCallback, then sends an authorization request through WxApiHolder.api. The
 * answer arrives later through the entry activity, so the callback must be in place before the
 * request leaves.
 */
package app.welcome.login;

import android.view.View;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;
import com.lorveno.zhongjiulian.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.util.WxApiHolder;

/** The login screen's WeChat button: asks WeChat to sign the user in; its answer goes to LoginAutoCallback. */
public final class WxLoginClickListener implements View.OnClickListener {
    public final LoginActivity activity;

    public WxLoginClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because authCallback is static, each tap replaces the previous callback, and only the
        // newest one receives the answer.
        WXEntryActivity.authCallback = new LoginAutoCallback(this);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // For example, package "a.b" gives the state "a.b_weixin".
        req.state = activity.getPackageName() + "_weixin";
        // WxApiHolder.init must have run first, or api is null here.
        WxApiHolder.api.sendReq(req);
    }
}
