// Stand-in for the AMap POI search (com.amap.api:search), whose server can't be reached here. It
// answers from a small local list of places: a keyword matches a place's name or address, a bound
// keeps the places within its radius, and an empty keyword without a bound matches none. The
// answer is posted to the main thread with AMap's success code 1000, like the SDK's asynchronous
// search. Only the members the app calls.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        private final String keyword;
        private int pageSize = 20;
        private int pageNum;

        /**
         * The type and city arguments are ignored in this stub, unlike the AMap SDK, which narrows
         * the search by POI type and city.
         */
        public Query(String keyword, String type, String city) {
            this.keyword = keyword == null ? "" : keyword;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {
        final LatLonPoint center;
        final int radius;

        public SearchBound(LatLonPoint center, int radiusMeters) {
            this.center = center;
            this.radius = radiusMeters;
        }
    }

    /** The places this stand-in knows. */
    static final List<PoiItem> PLACES = Arrays.asList(
            new PoiItem("示例广场", "示例省", "示例市", "中心区", "示范大道1号", new LatLonPoint(30.2741, 120.1551)),
            new PoiItem("示例商行", "示例省", "示例市", "中心区", "样板路2号", new LatLonPoint(30.2760, 120.1570)),
            new PoiItem("示例公园", "示例省", "示例市", "西区", "湖滨路8号", new LatLonPoint(30.2590, 120.1400)));

    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public SearchBound getBound() {
        return bound;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> found = new ArrayList<>();
        for (PoiItem place : PLACES) {
            boolean byKeyword = !query.keyword.isEmpty()
                    && (place.getTitle().contains(query.keyword) || place.getSnippet().contains(query.keyword));
            boolean inBound = bound != null && distance(place.getLatLonPoint(), bound.center) <= bound.radius;
            if ((query.keyword.isEmpty() || byKeyword) && (bound == null ? byKeyword : inBound)) {
                found.add(place);
            }
        }
        int from = Math.min(found.size(), query.pageNum * query.pageSize);
        ArrayList<PoiItem> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + query.pageSize)));
        OnPoiSearchListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target != null) {
                target.onPoiSearched(new PoiResult(page), 1000);
            }
        });
    }

    private static float distance(LatLonPoint a, LatLonPoint b) {
        float[] result = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), result);
        return result[0];
    }
}
