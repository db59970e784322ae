package app.net.callbacks;

import android.app.Activity;
import app.net.callback.ApiClient;
import app.net.callback.GoodsListParser;
import app.net.callback.RecommendCodeApi;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.xutils.http.HttpMethod;

/**
 * Searches for goods marked isShow = 1. Results go to callback, and fallback goes in its own slot
 * through RunDelegate.
 */
public final class SearchGoodsRunnable extends Lambda<Unit> implements Function0<Unit> {
    public final GoodsTypeHolder owner; // 属于

    public final Activity activity; // 在

    public final Function1 callback; // 得到查询结果后做

    public final Function0 fallback; // 要是失败就执行

    public SearchGoodsRunnable(GoodsTypeHolder owner, Activity activity, Function1 callback, Function0 fallback) {
        super(0);
        this.owner = owner;
        this.activity = activity;
        this.callback = callback;
        this.fallback = fallback;
    }

    public Unit invoke() {
        // callback reaches the results only after GoodsListParser and GoodsListCallback2 have
        // processed them. fallback is wrapped so that it runs with no arguments.
        ApiClient.send(RecommendCodeApi.INSTANCE, activity, "good/main/search", MapsKt.hashMapOf(new Pair<String, Integer>("isShow", 1)), HttpMethod.POST,
                new GoodsListParser(new GoodsListCallback2(callback)),
                null, null, null,
                new RunDelegate(fallback),
                false, 0, false, null, 7904, null);
        return Unit.INSTANCE;
    }
}
