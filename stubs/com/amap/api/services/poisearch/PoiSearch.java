// Stand-in for the AMap search SDK's POI search, which needs AMap's servers: it answers from the places added with addPlace (none at first), nearest first within the bound (the rest of the search SDK is the real jar).
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Location;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PoiSearch {
    private static final List<PoiItem> PLACES = Collections.synchronizedList(new ArrayList<>());

    private final Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    /**
     * A place the stand-in search service knows, as AMap's place database would.
     */
    public static void addPlace(String title, String snippet, double latitude, double longitude) {
        PLACES.add(new PoiItem(String.valueOf(PLACES.size() + 1), new LatLonPoint(latitude, longitude), title, snippet));
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    /**
     * Up to the query's page size of the known places within the bound, nearest first.
     */
    public PoiResult searchPOI() throws AMapException {
        ArrayList<PoiItem> pois = new ArrayList<>();
        List<PoiItem> all;
        synchronized (PLACES) {
            all = new ArrayList<>(PLACES);
        }
        for (PoiItem place : all) {
            if (bound == null || metres(bound.center, place.getLatLonPoint()) <= bound.range) {
                pois.add(place);
            }
        }
        if (bound != null) {
            pois.sort((a, b) -> Float.compare(metres(bound.center, a.getLatLonPoint()), metres(bound.center, b.getLatLonPoint())));
        }
        ArrayList<PoiItem> page = new ArrayList<>(pois.subList(0, Math.min(pois.size(), query.pageSize)));
        return PoiResult.createPagedResult(query, bound, Collections.<String>emptyList(), Collections.emptyList(), query.pageSize, 1, page);
    }

    private static float metres(LatLonPoint a, LatLonPoint b) {
        float[] out = new float[1];
        Location.distanceBetween(a.getLatitude(), a.getLongitude(), b.getLatitude(), b.getLongitude(), out);
        return out[0];
    }

    public static class Query {
        private int pageSize = 20;

        /**
         * Keywords and categories are not kept: every known place matches.
         */
        public Query(String queryString, String category, String city) {
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;

        /**
         * range in metres.
         */
        public SearchBound(LatLonPoint center, int range) {
            this.center = center;
            this.range = range;
        }
    }
}
