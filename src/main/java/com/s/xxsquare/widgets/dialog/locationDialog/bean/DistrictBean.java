package com.s.xxsquare.widgets.dialog.locationDialog.bean;

/**
 * A district (or county) of assets/china_city_data.json: its GB/T 2260 code and name.
 */
public class DistrictBean {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
