/*
 * Runs a three-step startup chain before opening MainActivity: goods types, then featured shops,
 * then home page goods. Each step first reads its list from a shared preference. If that list is
 * present and non-empty, it moves straight to the next step. Otherwise it posts a request whose
 * parser feeds a saver that caches the result, and hands ApiClient.send a nested action whose
 * invoke calls the next step. The last step starts MainActivity and finishes the current activity,
 * so a step whose list is already cached costs no network call.
 */
package app.net.callbacks;

import android.app.Activity;
import android.content.Intent;

import app.util.SharedPrefs;
import app.cache.GoodsListToken;
import app.cache.GoodsTypeListToken;
import app.cache.ShopListToken;
import app.net.callback.ApiClient;
import app.net.callback.GoodsListParser;
import app.net.callback.GoodsTypeParser;
import app.net.callback.NearbyShopListCallback;
import app.net.callback.RecommendCodeApi;

import com.google.gson.Gson;
import com.lorveno.zhongjiulian.dataclass.GoodsData;
import com.lorveno.zhongjiulian.dataclass.GoodsTypeData;
import com.lorveno.zhongjiulian.dataclass.ShopData;
import com.lorveno.zhongjiulian.view.activity.MainActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.xutils.http.HttpMethod;

public final class HomeDataLoader extends ApiRequest {

    /**
     * Second step; reads the featured shop list that ShopListSaver stores.
     */
    public final void loadFeaturedShops(Activity activity) {
        List<ShopData> featuredShops = null;
        SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
        String json = SharedPrefs.getString$default(sharedPrefs, "shared_home_page_featured_shop_list", null, 2);
        // A blank preference skips parsing and leaves featuredShops null, which the check below
        // treats like an empty list.
        if (!StringsKt.isBlank(json)) {
            featuredShops = new Gson().fromJson(json, new ShopListToken().getType());
        }
        // Nothing cached: fetch from the server, then go on with the home page goods
        if (featuredShops == null || featuredShops.isEmpty()) {
            LoadHomeGoodsAction onFinished = new LoadHomeGoodsAction(this, activity);
            ShopListSaver callBack = ShopListSaver.INSTANCE;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            Map top = new HashMap();
            // The request body is a single topFlag=1 entry.
            top.put("topFlag", 1);
            RecommendCodeApi api = RecommendCodeApi.INSTANCE;
            NearbyShopListCallback callBackOk = new NearbyShopListCallback(callBack);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
            // The chain continues only through onFinished; ShopListSaver never calls the next
            // step, and an empty response stores nothing.
            ApiClient.send(api, activity, "admart/list", top, HttpMethod.POST, callBackOk, null, null, null, onFinished, false, 0, false, null, 7904, null);
        } else {
            loadHomeGoods(activity);
        }
    }

    /**
     * Third and last step; it ends by starting MainActivity, either directly or through
     * OpenMainActivityAction.
     */
    public final void loadHomeGoods(Activity activity) {
        List<GoodsData> derivedList = null;
        SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
        String str = SharedPrefs.getString$default(sharedPrefs, "shared_home_page_goods_list", null, 2);
        if (!StringsKt.isBlank(str)) {
            derivedList = new Gson().fromJson(str, new GoodsListToken().getType());
        }
        // Nothing cached: fetch from the server, then open the main screen
        if (derivedList == null || derivedList.isEmpty()) {
            OpenMainActivityAction onFinished = new OpenMainActivityAction(this, activity);
            GoodsListSaver callBack = GoodsListSaver.INSTANCE;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            RecommendCodeApi api = RecommendCodeApi.INSTANCE;
            // The body is the single pair isShow=1, wrapped in a HashMap.
            Pair pair = new Pair("isShow", 1);
            Map map = kotlin.collections.MapsKt.hashMapOf(new Pair[]{pair});
            GoodsListParser callBackOk = new GoodsListParser(callBack);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
            ApiClient.send(api, activity, "good/main/search", map, HttpMethod.POST, callBackOk, null, null, null, onFinished, false, 0, false, null, 7904, null);
        } else {
            Intrinsics.checkNotNullParameter(activity, "activity");
            // Finishing after starting MainActivity removes this activity from the back stack, so
            // pressing back on the main screen does not return here.
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    /**
     * First step and entry point of the chain, called by HomeLoaderRunner; calling
     * loadFeaturedShops or loadHomeGoods directly skips the earlier steps.
     */
    public final void loadGoodsTypes(Activity activity) {
        List<GoodsTypeData> derivedList = null;
        SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
        String str = SharedPrefs.getString$default(sharedPrefs, "shared_goods_type_list", null, 2);
        if (!StringsKt.isBlank(str)) {
            derivedList = new Gson().fromJson(str, new GoodsTypeListToken().getType());
        }
        // Nothing cached: fetch from the server, then go on with the featured shops
        if (derivedList == null || derivedList.isEmpty()) {
            LoadFeaturedShopsAction onFinished = new LoadFeaturedShopsAction(this, activity);
            GoodsTypeSaver callBack = GoodsTypeSaver.INSTANCE;
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBack, "callBack");
            RecommendCodeApi api = RecommendCodeApi.INSTANCE;
            GoodsTypeParser callBackOk = new GoodsTypeParser(callBack);
            Intrinsics.checkNotNullParameter(activity, "activity");
            Intrinsics.checkNotNullParameter(callBackOk, "callBackOk");
            // channel/list is posted with no body, and GoodsTypeParser hands the parsed types to
            // GoodsTypeSaver.
            ApiClient.send(api, activity, "channel/list", null, HttpMethod.POST, callBackOk, null, null, null, onFinished, false, 0, false, null, 7904, null);
        } else {
            loadFeaturedShops(activity);
        }
    }

    /**
     * Continuation passed to the goods type request; it keeps the loader and activity so the next
     * step runs against the same activity.
     */
    static final class LoadFeaturedShopsAction extends Lambda<Unit> implements Function0<Unit> {
        final HomeDataLoader parent;
        final Activity activity;

        LoadFeaturedShopsAction(HomeDataLoader parent, Activity activity) {
            super(0);
            this.parent = parent;
            this.activity = activity;
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            parent.loadFeaturedShops(activity);
            return Unit.INSTANCE;
        }
    }

    /**
     * Final continuation; it does the same start-and-finish as the cached branch of loadHomeGoods,
     * so both paths end the same way.
     */
    static final class OpenMainActivityAction extends Lambda<Unit> implements Function0<Unit> {
        final HomeDataLoader parent;
        final Activity activity;

        OpenMainActivityAction(HomeDataLoader parent, Activity activity) {
            super(0);
            this.parent = parent;
            this.activity = activity;
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            Intrinsics.checkNotNullParameter(activity, "activity");
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Continuation passed to the featured shop request; it leads into loadHomeGoods.
     */
    static final class LoadHomeGoodsAction extends Lambda<Unit> implements Function0<Unit> {
        final HomeDataLoader parent;
        final Activity activity;

        LoadHomeGoodsAction(HomeDataLoader parent, Activity activity) {
            super(0);
            this.parent = parent;
            this.activity = activity;
        }

        @Override // kotlin.jvm.functions.Function0
        public Unit invoke() {
            parent.loadHomeGoods(activity);
            return Unit.INSTANCE;
        }
    }
}
