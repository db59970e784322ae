// Stand-in for one AMap search result place (com.amap.api:search). Only the getters the app calls.
package com.amap.api.services.core;

public final class PoiItem {
    private final String title;
    private final String provinceName;
    private final String cityName;
    private final String adName;
    private final String snippet;
    private final LatLonPoint latLonPoint;

    /**
     * The SDK's constructor takes an id, point, title and snippet; this one takes names and no id.
     */
    public PoiItem(String title, String provinceName, String cityName, String adName, String snippet, LatLonPoint latLonPoint) {
        this.title = title;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.adName = adName;
        this.snippet = snippet;
        this.latLonPoint = latLonPoint;
    }

    public String getTitle() {
        return title;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAdName() {
        return adName;
    }

    public String getSnippet() {
        return snippet;
    }

    public LatLonPoint getLatLonPoint() {
        return latLonPoint;
    }
}
