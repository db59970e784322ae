package app.service;

import android.app.Activity;

import com.alipay.sdk.app.AuthTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class AuthAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final String authInfo;
    public final Function1 callback;

    public AuthAction(final Activity activity, final String authInfo, final Function1 callback) {
        super(0);
        this.activity = activity;
        this.authInfo = authInfo;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        final Map authV2 = new AuthTask(this.activity).authV2(this.authInfo, true);
        this.activity.runOnUiThread((Runnable)new AuthResultRunnable(authV2, this));
        return Unit.INSTANCE;
    }
}
