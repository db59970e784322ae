/*
 * Starts a Baidu Map driving route. The coordinates passed to invoke become the origin. The
 * latText and lngText strings are parsed, converted with the formula below and handed to
 * MapNavigationLambda as the destination.
 */
package app.dialog;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MapCoordinateLambda extends Lambda<Unit> implements Function2<Double, Double, Unit> {
    public final String latText;
    public final String lngText;
    public final Activity activity;

    @Override
    public Unit invoke(Double latitude, Double longitude) {
        this.invoke(latitude.doubleValue(), longitude.doubleValue());
        return Unit.INSTANCE;
    }

    public final void invoke(double latitude, double longitude) {
        // Double.parseDouble throws on null or non-numeric text, so both strings must hold plain
        // numbers.
        double slatNum = Double.parseDouble(latText);
        double slngNum = Double.parseDouble(lngText);
        MapNavigationLambda naviMap = new MapNavigationLambda(this, latitude, longitude);
        // 火星坐标(GCJ-02)转百度坐标(BD-09)
        double distance = Math.sqrt(slatNum * slatNum + slngNum * slngNum) + 2.0E-5 * Math.sin(slatNum * 52.35987755982988);
        double theta = Math.atan2(slatNum, slngNum) + 3.0E-6 * Math.cos(slngNum * 52.35987755982988);
        // Example: with latText and lngText both "0", distance is 0, so the destination becomes
        // 0.006, 0.0065.
        naviMap.invoke(0.006 + distance * Math.sin(theta), 0.0065 + distance * Math.cos(theta));
    }

    public MapCoordinateLambda(String latText, String lngText, Activity activity) {
        super(2);
        this.latText = latText;
        this.lngText = lngText;
        this.activity = activity;
    }
}
