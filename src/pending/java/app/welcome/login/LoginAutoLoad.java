package app.welcome.login;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import h0.Unit;
import h0.j.b.Function0;
import h0.j.c.Lambda;

/**
 * Runs the presenter's automatic login again on the login screen reached through parent.owner.
 */
public final class LoginAutoLoad extends Lambda implements Function0<Unit> {
    public final LoginAutoCallback parent;

    public LoginAutoLoad(LoginAutoCallback parent) {
        super(0);
        this.parent = parent;
    }

    @Override // h0.j.b.Function0
    public Unit invoke() {
        LoginActivity activity = this.parent.owner.activity;
        activity.presenter.autoLogin(activity);
        return Unit.INSTANCE;
    }
}
