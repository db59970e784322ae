/*
 * Decides whether the welcome screen must fetch the top advertisement list before home data loads.
 * It reads the cached list as JSON from shared preferences. If no usable list is cached, it posts
 * advertsId 1 to "advertsdetail/list", with SaveAdvertisementListCallback handling the parsed
 * reply and a HomeLoaderRunner passed to the request. If a non-empty cached list exists, it calls
 * loadGoodsTypes directly.
 */
package app.welcome.login;

import com.lorveno.zhongjiulian.view.activity.welcome.WelcomeActivity;

import app.net.callback.AdvertisementParser;
import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.cache.AdvertisementListToken;
import app.net.callbacks.HomeDataLoader;
import app.net.callbacks.HomeLoaderRunner;
import app.net.callbacks.SaveAdvertisementListCallback;
import app.util.SharedPrefs;

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class WelcomeAdLoader implements Runnable {
    public final WelcomeActivity.DelayedStartAction parent;

    public WelcomeAdLoader(WelcomeActivity.DelayedStartAction parent) {
        this.parent = parent;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list;
        WelcomeActivity activity = this.parent.activity;
        HomeDataLoader homeDataLoader = activity.dataHelper;
        // Throws a NullPointerException at once if the activity's dataHelper is null.
        Objects.requireNonNull(homeDataLoader);
        Intrinsics.checkNotNullParameter(activity, "activity");
        String lastData = SharedPrefs.getString$default(SharedPrefs.INSTANCE, "shared_home_page_top_advertisement_list", null, 2);
        // A blank stored value counts as no list, so Gson is never asked to parse it.
        if (StringsKt.isBlank(lastData)) {
            list = null;
        } else {
            list = (List) new Gson().fromJson(lastData, new AdvertisementListToken().getType());
        }
        // A cache that parses to null or to an empty list is handled like no cache and starts the
        // network request.
        if (list == null || list.isEmpty()) {
            SaveAdvertisementListCallback callBack = SaveAdvertisementListCallback.INSTANCE;
            HomeLoaderRunner next = new HomeLoaderRunner(homeDataLoader, activity);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
            HashMap<String, Object> map = MapsKt.hashMapOf(new Pair<>("advertsId", 1));
            AdvertisementParser callBackOk = new AdvertisementParser(callBack);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
            ApiClient.send(recommendCodeApi, activity, "advertsdetail/list", map, HttpMethod.POST, callBackOk, null, null, null, next, false, 0, false, null, 7904, null);
            // Returns here so loadGoodsTypes is not also called directly on this path.
            return;
        }
        homeDataLoader.loadGoodsTypes(activity);
    }
}
