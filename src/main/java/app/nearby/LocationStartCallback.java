/*
 * Starts the app-wide location client and then begins a shop load for the nearby fragment. The
 * client is shared through the application instance, and its stored option is applied before
 * startLocation so the request runs with those settings.
 */
package app.nearby;

import com.amap.api.location.AMapLocationClient;
import com.lorveno.zhongjiulian.base.MyApplication;

import app.service.LocationHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LocationStartCallback extends Lambda<kotlin.Unit> implements Function0<kotlin.Unit> {
    public final NearbyFragment fragment;

    public LocationStartCallback(NearbyFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        final LocationHelper helper = MyApplication.getInstance().getMyLocation();
        AMapLocationClient locationClient = helper.locationClient;
        Intrinsics.checkNotNull(locationClient);
        locationClient.setLocationOption(helper.locationOption);
        AMapLocationClient locationClient2 = helper.locationClient;
        Intrinsics.checkNotNull(locationClient2);
        locationClient2.startLocation();

        // loadShops is called with 0 straight after startLocation returns, without waiting for a
        // location result.
        NearbyFragment.loadShops(fragment, 0);
        return kotlin.Unit.INSTANCE;
    }
}
