package app.welcome.login;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the presenter's automatic login again on the login screen reached through parent.owner.
 */
public final class LoginAutoLoad extends Lambda<Unit> implements Function0<Unit> {
    public final LoginAutoCallback parent;

    public LoginAutoLoad(LoginAutoCallback parent) {
        super(0);
        this.parent = parent;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        LoginActivity activity = this.parent.owner.activity;
        activity.presenter.autoLogin(activity);
        return Unit.INSTANCE;
    }
}
