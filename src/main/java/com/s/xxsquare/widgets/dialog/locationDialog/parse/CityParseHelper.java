package com.s.xxsquare.widgets.dialog.locationDialog.parse;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.CityBean;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.DistrictBean;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.ProvinceBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provinces, cities and districts of mainland China, read once from assets/china_city_data.json,
 * in the shapes the location dialogs and pickers need. Codes are GB/T 2260 codes as text.
 */
public class CityParseHelper {
    private static final String DATA_FILE = "china_city_data.json";

    /**
     * The "nearby" entry put first when the dialog is asked to show it. Its one city is blank, so
     * the dialog returns "附近" once trimmed, and its codes are 0: no area filter.
     */
    private static final ProvinceBean NEARBY = new ProvinceBean("0", "附近", Collections.singletonList(
            new CityBean("0", " ", Collections.<DistrictBean>emptyList())));

    private static List<ProvinceBean> provinces;

    private ArrayList<ProvinceBean> provinceBeanList = new ArrayList<>();
    private Map<String, CityBean[]> provinceCityBeanMap = new HashMap<>();
    private ArrayList<String> provinceNames = new ArrayList<>();
    private HashMap<String, List<String>> provinceCityNameMap = new HashMap<>();
    private HashMap<String, List<String>> cityDistrictNameMap = new HashMap<>();

    /**
     * Fills this helper's lists and maps, with the "附近" entry first when showDefault is set.
     * Cities are keyed by their province's name and districts by their city's name.
     */
    public void initData(Context context, boolean showDefault) {
        if (showDefault) {
            provinceBeanList.add(NEARBY);
        }
        provinceBeanList.addAll(loadProvinces(context));
        for (ProvinceBean province : provinceBeanList) {
            provinceNames.add(province.getName());
            provinceCityBeanMap.put(province.getName(),
                    province.getCityList().toArray(new CityBean[0]));
            List<String> cityNames = new ArrayList<>();
            for (CityBean city : province.getCityList()) {
                cityNames.add(city.getName());
                List<String> districtNames = new ArrayList<>();
                for (DistrictBean district : city.getDistrictList()) {
                    districtNames.add(district.getName());
                }
                cityDistrictNameMap.put(city.getName(), districtNames);
            }
            provinceCityNameMap.put(province.getName(), cityNames);
        }
    }

    public ArrayList<ProvinceBean> getProvinceBeanList() {
        return provinceBeanList;
    }

    public Map<String, CityBean[]> getProvinceCityBeanMap() {
        return provinceCityBeanMap;
    }

    public ArrayList<String> getProvinceNames() {
        return provinceNames;
    }

    public HashMap<String, List<String>> getProvinceCityNameMap() {
        return provinceCityNameMap;
    }

    public HashMap<String, List<String>> getCityDistrictNameMap() {
        return cityDistrictNameMap;
    }

    /**
     * The codes of the province and of the city that an address names, as {province, city}. The
     * province is the one named first in the address, and the city the one of its cities named
     * first after it, else the one a district of which it names; a province with a single city
     * (Beijing, Shanghai, ...) needs no city name. Null when the address names no known province
     * or city.
     */
    public static String[] findCity(Context context, String address) {
        ProvinceBean found = null;
        int at = -1;
        for (ProvinceBean province : loadProvinces(context)) {
            int index = address.indexOf(province.getName());
            if (index >= 0 && (at < 0 || index < at)) {
                found = province;
                at = index;
            }
        }
        if (found == null) {
            return null;
        }
        if (found.getCityList().size() == 1) {
            return new String[]{found.getId(), found.getCityList().get(0).getId()};
        }
        String rest = address.substring(at + found.getName().length());
        CityBean city = null;
        at = -1;
        for (CityBean candidate : found.getCityList()) {
            int index = rest.indexOf(candidate.getName());
            if (index >= 0 && (at < 0 || index < at)) {
                city = candidate;
                at = index;
            }
        }
        if (city == null) {
            // County-level cities under the province itself (Hainan, Xinjiang, ...) are districts
            // of a city named after the province, which the address never names.
            for (CityBean candidate : found.getCityList()) {
                for (DistrictBean district : candidate.getDistrictList()) {
                    if (city == null && rest.contains(district.getName())) {
                        city = candidate;
                    }
                }
            }
        }
        return city == null ? null : new String[]{found.getId(), city.getId()};
    }

    /**
     * {province code, city code} of the named pair, or null when the city is not one of the
     * province's.
     */
    public static String[] getProvinceCityCodes(Context context, String province, String city) {
        CityBean cityBean = findCityBean(context, province, city);
        if (cityBean == null) {
            return null;
        }
        return new String[]{findProvince(context, province).getId(), cityBean.getId()};
    }

    /**
     * {province code, city code, district code} of the named triple, or null when one of them is
     * not found under the one before.
     */
    public static String[] getProvinceCityDistrictCodes(Context context, String province,
                                                        String city, String district) {
        CityBean cityBean = findCityBean(context, province, city);
        if (cityBean == null) {
            return null;
        }
        for (DistrictBean districtBean : cityBean.getDistrictList()) {
            if (districtBean.getName().equals(district)) {
                return new String[]{findProvince(context, province).getId(), cityBean.getId(),
                        districtBean.getId()};
            }
        }
        return null;
    }

    private static ProvinceBean findProvince(Context context, String name) {
        if (NEARBY.getName().equals(name)) {
            return NEARBY;
        }
        for (ProvinceBean province : loadProvinces(context)) {
            if (province.getName().equals(name)) {
                return province;
            }
        }
        return null;
    }

    private static CityBean findCityBean(Context context, String province, String city) {
        ProvinceBean provinceBean = findProvince(context, province);
        if (provinceBean == null) {
            return null;
        }
        for (CityBean cityBean : provinceBean.getCityList()) {
            if (cityBean.getName().equals(city)) {
                return cityBean;
            }
        }
        return null;
    }

    /**
     * Parses the data file on first use and keeps it for the life of the process.
     */
    private static synchronized List<ProvinceBean> loadProvinces(Context context) {
        if (provinces == null) {
            try (Reader reader = new InputStreamReader(context.getAssets().open(DATA_FILE),
                    StandardCharsets.UTF_8)) {
                provinces = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
                }.getType());
            } catch (IOException e) {
                throw new IllegalStateException("cannot read assets/" + DATA_FILE, e);
            }
        }
        return provinces;
    }
}
