/*
 * Finishes the given activity with a success result. -1 is Activity.RESULT_OK, and it is set
 * before finish so the caller receives it.
 */
package app.welcome.login;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginFinishOk extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;

    public LoginFinishOk(Activity activity) {
        super(0);
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        this.activity.setResult(-1);
        this.activity.finish();
        return Unit.INSTANCE;
    }
}
