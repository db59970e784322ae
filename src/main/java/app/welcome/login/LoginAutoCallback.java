/*
 * Called with the two WeChat ids, in the order unionId then openId. It passes them to the login
 * presenter together with LoginAutoLoad, which holds this callback so it can still reach the
 * activity.
 */
package app.welcome.login;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Gets WeChat's ids (unionid, openid) and logs in with them; then LoginAutoLoad loads the user. */
public final class LoginAutoCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
    public final WxLoginClickListener owner;

    public LoginAutoCallback(WxLoginClickListener owner) {
        // 2 is the number of arguments that invoke takes.
        super(2);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String unionId, String openId) {
        LoginActivity activity = this.owner.activity;
        // The activity is taken from the owning click listener each time, so this callback keeps
        // that listener and its activity alive.
        activity.presenter.loginByUserId(activity, unionId, openId, new LoginAutoLoad(this));
        return Unit.INSTANCE;
    }
}
