/*
 * Holds the filters for a nearby-people search: sex, the online, verified and goddess flags,
 * distance, region codes, coordinates, paging, excluded user ids, a recommend flag and extra
 * locations. The field initializers give the defaults: sex -2, distance and region codes -1,
 * coordinates and flags 0, page 1 and limit 10. The no-argument constructor keeps all of these
 * defaults. The twelve-argument constructor overwrites everything except limit, recommendState and
 * tempLocation, which must be set through their setters.
 */
package com.s.xxsquare.base.http.bean.request;

import java.util.List;

/**
 * 附近的人请求参数bean类
 */
public class NearRequestBean {


    private int sex = -2;//是-2  性别 0-女 1男 -2 默认全部
    private int onLineState = 0;//是	是否在线    1是
    private int distance = -1;//	否 -1	距离
    private int oneselfState = 0;//是	是否只看认证    1是
    private int goddessState = 0;//	否女神女神是默认女神 1是
    private long provinceCode = -1;//	否 -1	省按地区查询
    private long cityCode = -1;//	否 -1	[]市
    private long aeraCode = -1;//	否 -1	[]区
    private String latitude = "0";//是	定位信息 经度
    private String longitude = "0";//是	定位信息 纬度
    private int page = 1;//是	页码
    private int limit = 10;//是	每页显示条数
    /**
     * The constructor and the setter both assign the caller's list reference directly, so later
     * changes to that list show up here; null leaves the field unset.
     */
    private List<Long> existUserIds;//	否	排除用户ID列表
    /**
     * This field has no initializer, so it is 0 until setRecommendState is called.
     */
    private int recommendState;//	要不要推荐的 0和不传是不需要 1是需要
    private String tempLocation;//	定位信息 多个经纬度以分号隔开	否

    /**
     * For example, new NearRequestBean(0, 1, -1, 0, 0, -1, -1, -1, "30.5", "114.3", 2, null) asks
     * for page 2 with sex 0 and online state 1, with the region codes at -1 and limit still 10.
     */
    public NearRequestBean(int sex, int onLineState, int distance, int oneselfState, int goddessState, long provinceCode, long cityCode, long aeraCode, String latitude, String longitude, int page, List<Long> existUserIds) {
        this.sex = sex;
        this.onLineState = onLineState;
        this.distance = distance;
        this.oneselfState = oneselfState;
        this.goddessState = goddessState;
        this.provinceCode = provinceCode;
        this.cityCode = cityCode;
        this.aeraCode = aeraCode;
        this.latitude = latitude;
        this.longitude = longitude;
        this.page = page;
        this.existUserIds = existUserIds;
    }

    public long getAeraCode() {
        return aeraCode;
    }

    public long getCityCode() {
        return cityCode;
    }

    public int getDistance() {
        return distance;
    }

    public List<Long> getExistUserIds() {
        return existUserIds;
    }

    public int getGoddessState() {
        return goddessState;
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

    public int getOnLineState() {
        return onLineState;
    }

    public int getOneselfState() {
        return oneselfState;
    }

    public int getPage() {
        return page;
    }

    public long getProvinceCode() {
        return provinceCode;
    }

    public int getRecommendState() {
        return recommendState;
    }

    public int getSex() {
        return sex;
    }

    public String getTempLocation() {
        return tempLocation;
    }

    public void setAeraCode(long aeraCode) {
        this.aeraCode = aeraCode;
    }

    public void setCityCode(long cityCode) {
        this.cityCode = cityCode;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setExistUserIds(List<Long> existUserIds) {
        this.existUserIds = existUserIds;
    }

    public void setGoddessState(int goddessState) {
        this.goddessState = goddessState;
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

    public void setOnLineState(int onLineState) {
        this.onLineState = onLineState;
    }

    public void setOneselfState(int oneselfState) {
        this.oneselfState = oneselfState;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setProvinceCode(long provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setRecommendState(int recommendState) {
        this.recommendState = recommendState;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTempLocation(String tempLocation) {
        this.tempLocation = tempLocation;
    }

    /**
     * Use this constructor with setters when only a few filters differ from the defaults; for
     * example, setPage(3) alone leaves sex at -2 and limit at 10.
     */
    public NearRequestBean() {
    }



}
