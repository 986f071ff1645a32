// Stand-in for the AMap search SDK (AMap's geo-search server): POI search answered from the
// stand-in's place list (PlaceList): places that match the keyword (an empty one matches all) and
// lie in the query's city (an empty city means anywhere), within the bound's radius when a bound
// is set, nearest first; then the requested page (pages count from 1). The page reaches the
// listener on the main thread with code 1000 (success).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PoiSearch {

    public interface OnPoiSearchListener {

        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {

        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public static class SearchBound {

        private final LatLonPoint center;
        private final int radiusInMeters;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radiusInMeters = radiusInMeters;
        }
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PlaceList.Place> found = new ArrayList<>();
        // Only the keyword and city filter places here, so the category given to the Query is
        // ignored, unlike the AMap SDK, which also limits results to that POI type.
        for (PlaceList.Place place : PlaceList.search(query.query, query.city)) {
            if (bound == null || distanceToCenter(place) <= bound.radiusInMeters) {
                found.add(place);
            }
        }
        if (bound != null) {
            Collections.sort(found, new Comparator<PlaceList.Place>() {
                @Override
                public int compare(PlaceList.Place a, PlaceList.Place b) {
                    return Double.compare(distanceToCenter(a), distanceToCenter(b));
                }
            });
        }
        ArrayList<PoiItem> page = new ArrayList<>();
        int from = Math.max(query.pageNum - 1, 0) * query.pageSize;
        for (int i = from; i < found.size() && i < from + query.pageSize; i++) {
            PlaceList.Place place = found.get(i);
            page.add(new PoiItem(place.id, place.point(), place.name, place.address));
        }
        final PoiResult result = new PoiResult(page);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    // This stub always reports code 1000, whereas the AMap SDK answers from its
                    // server and passes other codes when a search fails.
                    listener.onPoiSearched(result, 1000);
                }
            }
        });
    }

    private double distanceToCenter(PlaceList.Place place) {
        return PlaceList.distance(bound.center.getLatitude(), bound.center.getLongitude(),
                place.latitude, place.longitude);
    }
}
