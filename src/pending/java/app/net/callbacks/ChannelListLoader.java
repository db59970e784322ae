package app.net.callbacks;

import android.app.Activity;

import app.net.callback.ApiClient;
import app.net.callback.GoodsTypeParser;
import app.net.callback.RecommendCodeApi;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.xutils.http.HttpMethod;

/**
 * Requests the channel list for a GoodsTypeHolder. The reply reaches GoodsTypeListCallback2
 * through GoodsTypeParser. AdminListRequest, which carries the three caller callbacks, is passed
 * as the completion callback.
 */
public final class ChannelListLoader extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;
    public final Function0 onFinished;
    public final Function1 onFailure;
    public final Function1 onSuccess;
    public final GoodsTypeHolder parent;

    public ChannelListLoader(GoodsTypeHolder goodsTypeHolder, Activity activity, Function1 onSuccess, Function1 onFailure, Function0 onFinished) {
        super(0);
        this.parent = goodsTypeHolder;
        this.activity = activity;
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
        this.onFinished = onFinished;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        GoodsTypeHolder goodsTypeHolder = this.parent;
        Activity activity = this.activity;
        Function1 onSuccess = this.onSuccess;
        Function1 onFailure = this.onFailure;
        Function0 onFinished = this.onFinished;
        // Fails fast on a null parent, before any callback objects or the request are built.
        Objects.requireNonNull(goodsTypeHolder);
        GoodsTypeListCallback2 callback = new GoodsTypeListCallback2(goodsTypeHolder);
        AdminListRequest request = new AdminListRequest(goodsTypeHolder, activity, onSuccess, onFailure, onFinished);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callback, "callBack");
        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        GoodsTypeParser callBackOk = new GoodsTypeParser(callback);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
        // No cache is checked first, unlike HomeDataLoader, so this always goes to the server.
        ApiClient.send(recommendCodeApi, activity, "channel/list", null, HttpMethod.POST, callBackOk, null, null, null, request, false, 0, false, null, 7904, null);
        return Unit.INSTANCE;
    }
}
