package app.welcome.login;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import h0.Unit;
import h0.j.b.Function0;
import h0.j.b.Function1;
import h0.j.c.Intrinsics;
import h0.j.c.Lambda;

/**
 * Logs in by the received user id, passing an empty string as the second argument. Its completion
 * callback then runs autoLogin to carry on the normal login flow.
 */
public final class LoginUserIdHandler extends Lambda implements Function1<String, Unit> {
    public final LoginUserIdCallback parent;

    public LoginUserIdHandler(LoginUserIdCallback parent) {
        super(1);
        this.parent = parent;
    }

    @Override // h0.j.b.Function1
    public Unit invoke(String str) {
        String userId = str;
        Intrinsics.e(userId, "userId");
        LoginActivity activity = this.parent.owner.activity;
        activity.presenter.loginByUserId(activity, "", userId, new Function0<Unit>() {
            @Override // h0.j.b.Function0
            public Unit invoke() {
                LoginActivity activity = LoginUserIdHandler.this.parent.owner.activity;
                activity.presenter.autoLogin(activity);
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
