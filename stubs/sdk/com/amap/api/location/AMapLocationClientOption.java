// Stand-in for the AMap location SDK's options (com.amap.api:location). The stand-in client reads
// interval, onceLocation and needAddress; the other settings are kept only. Only the members the app calls.
package com.amap.api.location;

public class AMapLocationClientOption {
    public enum AMapLocationMode { Battery_Saving, Device_Sensors, Hight_Accuracy }

    public enum AMapLocationProtocol { HTTP, HTTPS }

    static AMapLocationProtocol protocol = AMapLocationProtocol.HTTP;

    AMapLocationMode locationMode = AMapLocationMode.Hight_Accuracy;
    boolean gpsFirst;
    long httpTimeOut = 30000L;
    long interval = 2000L;
    boolean needAddress = true;
    boolean onceLocation;
    boolean onceLocationLatest;
    boolean sensorEnable;
    boolean wifiScan = true;
    boolean locationCacheEnable = true;

    public static void setLocationProtocol(AMapLocationProtocol value) {
        protocol = value;
    }

    /**
     * The SDK's setters return the option itself so calls can be chained; these return void, so
     * chained calls do not compile against this stub.
     */
    public void setLocationMode(AMapLocationMode value) {
        locationMode = value;
    }

    public void setGpsFirst(boolean value) {
        gpsFirst = value;
    }

    public void setHttpTimeOut(long value) {
        httpTimeOut = value;
    }

    public void setInterval(long value) {
        interval = value;
    }

    public void setNeedAddress(boolean value) {
        needAddress = value;
    }

    public void setOnceLocation(boolean value) {
        onceLocation = value;
    }

    public void setOnceLocationLatest(boolean value) {
        onceLocationLatest = value;
    }

    public void setSensorEnable(boolean value) {
        sensorEnable = value;
    }

    public void setWifiScan(boolean value) {
        wifiScan = value;
    }

    public void setLocationCacheEnable(boolean value) {
        locationCacheEnable = value;
    }
}
