/*
 * Wraps an AMap location client configured for repeated high-accuracy fixes with address lookup,
 * and keeps the last good position in public fields. The constructor builds the option set,
 * attaches it to the client and installs a listener. On the first fix with error code 0, the
 * listener stores the address, latitude and longitude and stops the client; failed fixes are only
 * logged. Until a fix arrives, the fields read 0.0 and an empty address.
 */
package app.service;

import android.content.Context;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import java.util.Objects;

import app.base2.MainApplication;
import app.util.AppResources;
import kotlin.jvm.internal.Intrinsics;

public final class LocationHelper {
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption;
    public double latitude;
    public double longitude;
    /**
     * Starts empty rather than null, so readers need no null check before the first fix.
     */
    public String address = "";

    public LocationHelper(final Context context) {
        Intrinsics.checkNotNullParameter((Object)context, "context");
        this.locationClient = new AMapLocationClient(context);
        this.locationOption = new AMapLocationClientOption();
        this.locationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        this.locationOption.setGpsFirst(false);
        this.locationOption.setHttpTimeOut(30000L);
        // Non-once mode with a 2000 ms interval keeps requesting fixes every two seconds until the
        // listener stops the client.
        this.locationOption.setInterval(2000L);
        this.locationOption.setNeedAddress(true);
        this.locationOption.setOnceLocation(false);
        this.locationOption.setOnceLocationLatest(false);
        // This is a static setter, so the HTTP protocol choice applies to every
        // AMapLocationClientOption in the process, not only this one.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        this.locationOption.setSensorEnable(false);
        this.locationOption.setWifiScan(true);
        this.locationOption.setLocationCacheEnable(true);
        final AMapLocationClient locationClient = this.locationClient;
        if (locationClient == null) {
            Intrinsics.throwNpe();
        }
        locationClient.setLocationOption(this.locationOption);
        final AMapLocationClient locationClient2 = this.locationClient;
        if (locationClient2 == null) {
            Intrinsics.throwNpe();
        }
        locationClient2.setLocationListener(new AMapLocationListener() {
            @Override
            public final void onLocationChanged(final AMapLocation location) {
                // Any nonzero error code goes to the logging branch and leaves the earlier address
                // and coordinates untouched.
                if (location.getErrorCode() == 0) {
                    final LocationHelper helper = LocationHelper.this;
                    final String address = location.getAddress();
                    Intrinsics.checkNotNullExpressionValue((Object)address, "location.address");
                    Objects.requireNonNull(helper);
                    Intrinsics.checkNotNullParameter((Object)address, "<set-?>");
                    helper.address = address;
                    LocationHelper.this.latitude = location.getLatitude();
                    LocationHelper.this.longitude = location.getLongitude();
                    final AMapLocationClient client = LocationHelper.this.locationClient;
                    if (client == null) {
                        Intrinsics.throwNpe();
                    }
                    // Stopping after the first success means later fixes only arrive if the client
                    // is started again.
                    client.stopLocation();
                }
                else {
                    final String content = AppResources.newStringBuilder("定位失败 ").append(location.getErrorCode()).append("  ").append(location.getErrorInfo()).append("  ").append(location.getLocationDetail()).toString();
                    Intrinsics.checkNotNullParameter((Object)content, "content");
                    Intrinsics.checkNotNullParameter((Object)"", "type");
                    Intrinsics.checkNotNullParameter((Object)content, "content");
                    // Failure details reach logcat only when the application's logEnabled flag is
                    // set.
                    if (MainApplication.getInstance().logEnabled) {
                        Log.i("===>", content);
                    }
                }
            }
        });
    }
}
