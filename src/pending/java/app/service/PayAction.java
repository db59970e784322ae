package app.service;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.util.Map;

public final class PayAction extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final Function0 callback;
    public final String orderInfo;

    public PayAction(final Activity activity, final String orderInfo, final Function0 callback) {
        super(0);
        this.activity = activity;
        this.orderInfo = orderInfo;
        this.callback = callback;
    }

    @Override
    public final Unit invoke() {
        final Map payV2 = new PayTask(this.activity).payV2(this.orderInfo, true);
        this.activity.runOnUiThread((Runnable)new PayResultRunnable(payV2, this));
        return Unit.INSTANCE;
    }
}
