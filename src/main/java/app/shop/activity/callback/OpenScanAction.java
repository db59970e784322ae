package app.shop.activity.callback;

import android.app.Activity;
import android.content.Intent;

import com.lorveno.zhongjiulian.view.activity.scan.ScanActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs once camera permission is granted. It opens the scan screen and sends the scan result back
 * through an ExpressSendCallback that holds this action.
 */
public final class OpenScanAction extends Lambda<Unit> implements Function0<Unit> {
    public final ScanResultHandler owner;

    public OpenScanAction(ScanResultHandler owner, String content) {
        super(0);

        this.owner = owner;
        this.content = content;
    }

    public final String content;

    @Override
    public Unit invoke() {
        Activity activity = owner.owner;
        ExpressSendCallback callBack = new ExpressSendCallback(this);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        Intent intent = new Intent(activity, ScanActivity.class);
        // The callback is passed through a static field, not the Intent. It is set before
        // startActivity, so it is in place when the screen is launched.
        ScanActivity.resultCallback = callBack;
        activity.startActivity(intent);
        return Unit.INSTANCE;
    }
}
