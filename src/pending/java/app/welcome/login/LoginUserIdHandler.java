package app.welcome.login;

import com.lorveno.zhongjiulian.view.activity.welcome.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Logs in by the received user id, passing an empty string as the second argument. Its completion
 * callback then runs autoLogin to carry on the normal login flow.
 */
public final class LoginUserIdHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final LoginUserIdCallback parent;

    public LoginUserIdHandler(LoginUserIdCallback parent) {
        super(1);
        this.parent = parent;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(String str) {
        String userId = str;
        Intrinsics.checkNotNullParameter(userId, "userId");
        LoginActivity activity = this.parent.owner.activity;
        activity.presenter.loginByUserId(activity, "", userId, new Function0<Unit>() {
            @Override // kotlin.jvm.functions.Function0
            public Unit invoke() {
                LoginActivity activity = LoginUserIdHandler.this.parent.owner.activity;
                activity.presenter.autoLogin(activity);
                return Unit.INSTANCE;
            }
        });
        return Unit.INSTANCE;
    }
}
