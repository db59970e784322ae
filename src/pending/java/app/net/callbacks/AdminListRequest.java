package app.net.callbacks;

import android.app.Activity;

import java.util.HashMap;
import java.util.Objects;

import org.xutils.http.HttpMethod;

import app.net.callback.ApiClient;
import app.net.callback.NearbyShopListCallback;
import app.net.callback.RecommendCodeApi;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Requests "admart/list" with topFlag=1. onSuccess is wired through SaveFeaturedShopListCallback,
 * and onFailure and onDone through SearchGoodsRunnable.
 */
public final class AdminListRequest extends Lambda<Unit> implements Function0<Unit> {
    public final GoodsTypeHolder $cache;
    public final Activity $activity;
    public final Function1 $onSuccess;
    public final Function1 $onFailure;
    public final Function0 $onDone;

    public AdminListRequest(GoodsTypeHolder $cache, Activity $activity, Function1 $onSuccess, Function1 $onFailure, Function0 $onDone) {
        super(0);
        this.$cache = $cache;
        this.$activity = $activity;
        this.$onSuccess = $onSuccess;
        this.$onFailure = $onFailure;
        this.$onDone = $onDone;
    }

    @Override
    public Unit invoke() {
        invoke2();
        return Unit.INSTANCE;
    }

    public final void invoke2() {
        GoodsTypeHolder cache = this.$cache;
        Activity activity = this.$activity;
        Function1 onSuccess = this.$onSuccess;
        Function1 onFailure = this.$onFailure;
        Function0 onDone = this.$onDone;
        // A null cache throws here, before any request is built.
        Objects.requireNonNull(cache);
        SaveFeaturedShopListCallback callBack = new SaveFeaturedShopListCallback(onSuccess);
        SearchGoodsRunnable onComplete = new SearchGoodsRunnable(cache, activity, onFailure, onDone);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBack, "callBack");
        HashMap<String, Object> map = new HashMap<>();
        map.put("topFlag", 1);
        RecommendCodeApi api = RecommendCodeApi.INSTANCE;
        NearbyShopListCallback callBackOk = new NearbyShopListCallback(callBack);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
        // 7904 is 0x1EE0: bits 5 to 7 and 9 to 12 are set and bit 8 is clear. Counting from
        // activity, bit 8 is the slot where onComplete is passed.
        ApiClient.send$default(api, activity, "admart/list", map, HttpMethod.POST, callBackOk, null, null, null, onComplete,
                false, 0, false, null, 7904, null);
    }
}
