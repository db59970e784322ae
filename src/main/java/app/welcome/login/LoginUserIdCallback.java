/*
 * Receives the sign-in string that MallApi returns. It then starts AuthAction on a separate
 * thread, so the Alipay call does not block the caller's thread. AuthAction reports its result to
 * LoginUserIdHandler.
 */
package app.welcome.login;

import app.service.AuthAction;
import app.service.MiscUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Runs Alipay's sign-in with authInfo on a new thread; the user id it gives goes to LoginUserIdHandler. */
public final class LoginUserIdCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final AlipayLoginClickListener owner;

    public LoginUserIdCallback(AlipayLoginClickListener owner) {
        // 1 is the number of arguments that invoke takes.
        super(1);
        this.owner = owner;
    }

    @Override
    public Unit invoke(String authInfo) {
        // AuthAction gets the activity, the string and the handler. The other arguments to
        // startThread are passed as shown and are not explained here.
        MiscUtilsKt.startThread(false, false, null, null, 0, new AuthAction(this.owner.activity, authInfo, new LoginUserIdHandler(this)), 31);
        return Unit.INSTANCE;
    }
}
