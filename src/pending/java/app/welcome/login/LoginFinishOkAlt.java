package app.welcome.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginFinishOkAlt extends Lambda<Unit> implements Function0<Unit> {
    public final LoginFinishAltCallback parent;

    public LoginFinishOkAlt(LoginFinishAltCallback parent) {
        super(0);
        this.parent = parent;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        // Returns -1 (RESULT_OK) to the caller before closing, the same as LoginFinishOk.
        this.parent.owner.activity.setResult(-1);
        this.parent.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
