/*
 * Identifies one dynamic and carries the caller's latitude and longitude as strings.
 */
package com.s.xxsquare.base.http.bean.request;

/**
 * 动态详情请求参数
 */
public class DynamicDetailRequestBean {

    private long dynamicId;
    /**
     * The "0" initializers are always overwritten, because the only constructor assigns both
     * coordinates; passing null therefore stores null, not "0".
     */
    private String latitude = "0";
    private String longitude = "0";

    /**
     * The arguments run latitude, longitude, then the id, which differs from the field order.
     */
    public DynamicDetailRequestBean(String latitude, String longitude, long dynamicId) {
        this.dynamicId = dynamicId;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public long getDynamicId() {
        return dynamicId;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setDynamicId(long dynamicId) {
        this.dynamicId = dynamicId;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
