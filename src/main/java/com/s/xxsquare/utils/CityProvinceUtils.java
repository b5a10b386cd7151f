/*
 * Reads the province, city and district data through CityParseHelper once, on the first
 * getInstance call, into three lists indexed alike: province names, per-province city names and
 * per-city district names. The getters hand out these lists themselves, so any change a caller
 * makes is seen by every later caller.
 */
package com.s.xxsquare.utils;

import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.CityBean;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.DistrictBean;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.ProvinceBean;
import com.s.xxsquare.widgets.dialog.locationDialog.parse.CityParseHelper;

import java.util.ArrayList;

/**
 * The provinces, cities and districts of CityParseHelper as the three levels of an options
 * picker: index i is a province, (i, j) its j-th city and (i, j, k) that city's k-th district.
 */
public class CityProvinceUtils {
    private static CityProvinceUtils instance;

    /**
     * Index i of provinces, cityNames and areaNames always describes the same province.
     */
    private ArrayList<CityJsonBean> provinces = new ArrayList<>();
    private ArrayList<ArrayList<String>> cityNames = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> areaNames = new ArrayList<>();

    private CityProvinceUtils() {
        CityParseHelper parseHelper = new CityParseHelper();
        parseHelper.initData(AppsApplication.getAppContext(), false);
        for (ProvinceBean province : parseHelper.getProvinceBeanList()) {
            CityJsonBean bean = new CityJsonBean();
            bean.setName(province.getName());
            provinces.add(bean);
            ArrayList<String> cities = new ArrayList<>();
            ArrayList<ArrayList<String>> areas = new ArrayList<>();
            for (CityBean city : province.getCityList()) {
                cities.add(city.getName());
                ArrayList<String> districts = new ArrayList<>();
                for (DistrictBean district : city.getDistrictList()) {
                    districts.add(district.getName());
                }
                // A city without districts still adds an empty list, so district indexes stay
                // aligned with city indexes; a province without cities likewise gets an empty city
                // list.
                areas.add(districts);
            }
            cityNames.add(cities);
            areaNames.add(areas);
        }
    }

    /**
     * Synchronized, so threads racing on the first call still parse the data only once.
     */
    public static synchronized CityProvinceUtils getInstance() {
        if (instance == null) {
            instance = new CityProvinceUtils();
        }
        return instance;
    }

    public ArrayList<CityJsonBean> getProvinces() {
        return provinces;
    }

    public String getProvinceName(int province) {
        return provinces.get(province).getName();
    }

    public ArrayList<ArrayList<String>> getCityNames() {
        return cityNames;
    }

    public String getCityName(int province, int city) {
        return cityNames.get(province).get(city);
    }

    public ArrayList<ArrayList<ArrayList<String>>> getAreaNames() {
        return areaNames;
    }

    public String getAreaName(int province, int city, int area) {
        // Example: (0, 1, 2) is the third district of the second city of the first province; any
        // index out of range throws IndexOutOfBoundsException.
        return areaNames.get(province).get(city).get(area);
    }

    /**
     * One first-level picker entry. The picker shows an item's toString(), so that is its name.
     */
    public static class CityJsonBean {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
