package com.s.xxsquare.tabMsg.module.location.model;

import com.amap.api.services.poisearch.PoiResult;

/**
 * A point on the map and the POIs found around it (null until a search has run).
 */
public class NimLocation {
    private double latitude;
    private double longitude;
    private PoiResult poiResult;

    public NimLocation(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public PoiResult getPoiResult() {
        return poiResult;
    }

    public void setPoiResult(PoiResult poiResult) {
        this.poiResult = poiResult;
    }

    /**
     * True when both coordinates are real ones (NaN or out of range is not).
     */
    public boolean isValid() {
        return latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180;
    }
}
