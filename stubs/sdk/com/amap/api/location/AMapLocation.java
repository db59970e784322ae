// Stand-in for the AMap location SDK's fix (com.amap.api:location): an android.location.Location
// with an error code and an address. Only the members the app calls.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    private final int errorCode;
    private final String errorInfo;
    private final String address;

    public AMapLocation(Location location, int errorCode, String errorInfo, String address) {
        super(location);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.address = address;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    public String getLocationDetail() {
        return errorInfo + "#" + getProvider();
    }

    public String getAddress() {
        return address;
    }
}
