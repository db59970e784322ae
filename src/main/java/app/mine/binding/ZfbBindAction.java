/*
 * Continues the Alipay binding chain once the Alipay userId is known. It posts that id to
 * user/zfb/bind through the activity's payChannels. The reply goes through the network layer's
 * ZfbBindCallback, which gets the userId and wraps this package's ZfbBindCallback, and that
 * callback updates the row.
 */
package app.mine.binding;

import com.lorveno.zhongjiulian.view.activity.mine.set.BindingAccountActivity;

import app.net.callbacks.ApiRequest;
import app.net.callbacks.PayMethodsHolder2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class ZfbBindAction extends Lambda<Unit> implements Function1<String, Unit> {
    public final BindingClickListener.ZfbBindPrompt holder;

    public ZfbBindAction(BindingClickListener.ZfbBindPrompt holder) {
        super(1);
        this.holder = holder;
    }

    @Override
    public Unit invoke(String userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        BindingAccountActivity activity = this.holder.outer.activity;
        PayMethodsHolder2 payChannels = activity.payChannels;
        ZfbBindCallback callBack = new ZfbBindCallback(this);

        // requireNonNull throws if the activity's payChannels is not set yet, before any request
        // is built.
        Objects.requireNonNull(payChannels);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        // The body is a single entry {"zfb": userId}, the same field the click listener checks to
        // decide whether Alipay is bound.
        HashMap hashMap = new HashMap();
        hashMap.put("zfb", userId);
        // Two classes share the name ZfbBindCallback. The fully qualified app.net.callbacks one is
        // the request handler, and callBack is this package's UI callback.
        ApiRequest.send(payChannels, activity, "user/zfb/bind", hashMap, HttpMethod.POST, new app.net.callbacks.ZfbBindCallback(userId, callBack),
                null, null, null, null, false, 0, false, null, 8160, null);
        return Unit.INSTANCE;
    }
}
