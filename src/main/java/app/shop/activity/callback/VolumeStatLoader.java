/*
 * Requests the shop's turnover statistics for the business-volume screen. It wraps a
 * VolumeOfBusinessCallback for the activity in a TurnoverCallback and sends a GET to
 * stat/turn/count with no parameters, so the response reaches the screen only through those
 * callbacks.
 */
package app.shop.activity.callback;

import com.lorveno.zhongjiulian.view.activity.mine.shop.ShopVolumeOfBusinessActivity;

import app.net.callback.ApiClient;
import app.net.callback.RecommendCodeApi;
import app.net.callback.TurnoverCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

import org.xutils.http.HttpMethod;

public final class VolumeStatLoader extends Lambda<Unit> implements Function0<Unit> {
    public final ShopVolumeOfBusinessActivity activity;

    public VolumeStatLoader(ShopVolumeOfBusinessActivity activity) {
        super(0);

        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        ShopVolumeOfBusinessActivity activity = this.activity;
        int selectedIndex = ShopVolumeOfBusinessActivity.selectedIndex;
        Objects.requireNonNull(activity);
        // A new callback is made for each call and holds the activity, so each load reports back
        // to the screen that started it.
        VolumeOfBusinessCallback volumeCallback = new VolumeOfBusinessCallback(activity);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(volumeCallback, "callBack");
        RecommendCodeApi recommendCodeApi = RecommendCodeApi.INSTANCE;
        TurnoverCallback turnoverCallback = new TurnoverCallback(volumeCallback);
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(turnoverCallback, "callBackOk");
        String apiMethod = "stat/turn/count";
        HttpMethod method = HttpMethod.GET;
        // No login token is checked before this request is sent.
        ApiClient.request(recommendCodeApi, activity, apiMethod, null, method, turnoverCallback, null, null, null, null, false, 0, false, null, 7904, null);
        return Unit.INSTANCE;
    }
}
