package app.welcome.login;

import h0.Unit;
import h0.j.b.Function0;
import h0.j.c.Lambda;

public final class LoginFinishOkAlt extends Lambda implements Function0<Unit> {
    public final LoginFinishAltCallback parent;

    public LoginFinishOkAlt(LoginFinishAltCallback parent) {
        super(0);
        this.parent = parent;
    }

    @Override // h0.j.b.Function0
    public Unit invoke() {
        // Returns -1 (RESULT_OK) to the caller before closing, the same as LoginFinishOk.
        this.parent.owner.activity.setResult(-1);
        this.parent.owner.activity.finish();
        return Unit.INSTANCE;
    }
}
