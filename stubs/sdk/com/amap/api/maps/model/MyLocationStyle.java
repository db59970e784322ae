// Stand-in for the AMap my-location layer style (com.amap.api:3dmap). Only the builder methods the
// app calls.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    long interval;
    int myLocationType;
    int strokeColor;
    int radiusFillColor;

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }
}
