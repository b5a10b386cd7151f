/*
 * Holds the coordinates and paging for a dynamic list, where page is the page number and limit is
 * the page size.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 动态列表请求参数
 */
public class DynamicListRequestBean {

    /**
     * These defaults (coordinates "0", page 1, limit 10) never survive construction, because the
     * only constructor assigns all four fields from its arguments.
     */
    private String latitude = "0";
    private String longitude = "0";
    private int page = 1;
    private int limit = 10;

    /**
     * Values are stored unchecked, so page 0 or a negative limit passes through as given.
     */
    public DynamicListRequestBean(String latitude, String longitude, int page, int limit) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.limit = limit;
    }

    public String getLatitude() {
        return latitude;
    }

    public int getLimit() {
        return limit;
    }

    public String getLongitude() {
        return longitude;
    }

    public int getPage() {
        return page;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
