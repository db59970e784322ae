package app.dialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class MapNavigationLambda extends Lambda<Unit> implements Function2<Double, Double, Unit> {
    public final MapCoordinateLambda owner;
    public final double lat;
    public final double lng;

    @Override
    public Unit invoke(Double latitude, Double longitude) {
        this.invoke(latitude.doubleValue(), longitude.doubleValue());
        return Unit.INSTANCE;
    }

    public final void invoke(double tLatitude, double tLongitude) {
        // Any Exception thrown while parsing or launching falls through to the market fallback,
        // not only ActivityNotFoundException.
        try {
            Activity activity = owner.activity;
            Intent intent = new Intent();
            // The doubles are joined by string concatenation: origin 39.9, 116.4 gives
            // origin=39.9,116.4 in the query.
            Uri uri = Uri.parse("baidumap://map/direction?origin=" + lat + ',' + lng + "&destination=" + tLatitude + ',' + tLongitude + "&mode=driving&src=com.example.navigation");

            intent.setData(uri);
            intent.addCategory("android.intent.category.DEFAULT");
            activity.startActivity(intent);
        } catch (Exception e) {
            // 未安装百度地图时跳转到应用市场
            try {
                owner.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.baidu.BaiduMap")));
            } catch (ActivityNotFoundException notFound) {
                notFound.printStackTrace();
            }
        }

    }

    public MapNavigationLambda(MapCoordinateLambda owner, double lat, double lng) {
        super(2);
        this.owner = owner;
        this.lat = lat;
        this.lng = lng;
    }
}
