/*
 * Holds one province for the location pickers: its code, its name and its cities. The constructor
 * or Gson sets these, and the getters read them back. getCityList returns the stored list itself.
 */
package com.s.xxsquare.widgets.dialog.locationDialog.bean;

import java.util.List;

/**
 * A province of assets/china_city_data.json: its GB/T 2260 code, short name and cities.
 */
public class ProvinceBean {
    private String id;
    private String name;
    private List<CityBean> cityList;

    public ProvinceBean(String id, String name, List<CityBean> cityList) {
        this.id = id;
        this.name = name;
        this.cityList = cityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }
}
