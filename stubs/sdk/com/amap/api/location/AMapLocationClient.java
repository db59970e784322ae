// Stand-in for the AMap location SDK's client (com.amap.api:location). It hands on to Android's
// LocationManager (which tests drive through Robolectric): startLocation asks every present provider
// for updates and passes each fix on as an AMapLocation, with the Geocoder's first address line when
// the option asks for an address. A missing permission is reported as AMap's error 12. Only the
// members the app calls.
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import java.util.List;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private final LocationListener relay = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            if (option.onceLocation) {
                stopLocation();
            }
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(location, 0, "success", addressOf(location)));
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            for (String provider : manager.getAllProviders()) {
                if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                    manager.requestLocationUpdates(provider, option.interval, 0f, relay, Looper.getMainLooper());
                }
            }
        } catch (SecurityException e) {
            if (listener != null) {
                listener.onLocationChanged(new AMapLocation(new Location("lbs"), 12, "缺少定位权限", ""));
            }
        }
    }

    public void stopLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        manager.removeUpdates(relay);
    }

    private String addressOf(Location location) {
        if (!option.needAddress) {
            return "";
        }
        try {
            List<Address> found = new Geocoder(context).getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found != null && !found.isEmpty() && found.get(0).getMaxAddressLineIndex() >= 0) {
                return found.get(0).getAddressLine(0);
            }
        } catch (Exception e) {
            // no address service: the fix goes on without an address
        }
        return "";
    }
}
