/*
 * Holds one city for the location pickers: its code, its name and its districts. The constructor
 * or Gson sets these, and the getters read them back. getDistrictList returns the stored list
 * itself.
 */
package com.s.xxsquare.widgets.dialog.locationDialog.bean;

import java.util.List;

/**
 * A city of assets/china_city_data.json: its GB/T 2260 code, short name and districts.
 */
public class CityBean {
    private String id;
    private String name;
    private List<DistrictBean> districtList;

    public CityBean(String id, String name, List<DistrictBean> districtList) {
        this.id = id;
        this.name = name;
        this.districtList = districtList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<DistrictBean> getDistrictList() {
        return districtList;
    }
}
