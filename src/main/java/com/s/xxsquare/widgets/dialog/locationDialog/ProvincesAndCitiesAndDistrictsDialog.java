/*
 * Shows a bottom dialog with three linked wheels for picking a province, a city and a district,
 * and reports the choice through OnDataCallBack. initView loads a CityParseHelper with the
 * dialog's context and showDefault. setupWheels then fills the province wheel from it and seeds
 * each lower wheel from the name map keyed by the wheel above. The sure button runs onConfirm,
 * which reads the three selections, repairs missing or mismatched names against the same maps,
 * looks up the codes and hands names and codes to the callback before dismissing; cancel only
 * dismisses.
 */
package com.s.xxsquare.widgets.dialog.locationDialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.s.xxsquare.R;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.CityBean;
import com.s.xxsquare.widgets.dialog.locationDialog.bean.ProvinceBean;
import com.s.xxsquare.widgets.dialog.locationDialog.parse.CityParseHelper;
import com.wx.wheelview.widget.WheelView;

import app.widget.wheel.adapter.WheelTextAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>
 * 地区选择 对话框
 * </p>
 **/
public class ProvincesAndCitiesAndDistrictsDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Passed to CityParseHelper.initData in initView, so it only has effect when set before the
     * view is built; the boolean constructor sets it.
     */
    public boolean showDefault = false;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private WheelView districtWheel;
    private String label;
    private int[] selectedCodes;
    private CityParseHelper cityParseHelper;
    /**
     * Receiver of the confirmed choice; when null, the sure button only closes the dialog.
     */
    public OnDataCallBack dataCallBack;

    public ProvincesAndCitiesAndDistrictsDialog() {
    }

    public ProvincesAndCitiesAndDistrictsDialog(boolean showDefault) {
        this.showDefault = showDefault;
    }

    public ProvincesAndCitiesAndDistrictsDialog(Context context, int[] selectedCodes) {
        this();
        this.label = label;
        this.selectedCodes = selectedCodes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_provinces_and_cities_and_districts;
    }

    private ArrayList<ProvinceBean> getProvinces(CityParseHelper parseHelper) {
        return parseHelper.getProvinceBeanList();
    }

    private Map<String, CityBean[]> getCityMap(CityParseHelper parseHelper) {
        return parseHelper.getProvinceCityBeanMap();
    }

    /**
     * Order matters: the city wheel's first list is looked up with the province wheel's current
     * selection, and the district wheel's with the city wheel's, so each wheel must have its data
     * before the next is filled. Each wheel shows five rows and all three share one style object,
     * so changing one of its fields restyles every wheel.
     */
    private void setupWheels(WheelView provinceWheel, WheelView cityWheel, WheelView districtWheel, Context context, CityParseHelper parseHelper) {
        provinceWheel.setWheelAdapter(new WheelTextAdapter(context));
        provinceWheel.setSkin(WheelView.Skin.None);
        provinceWheel.setWheelData(parseHelper.getProvinceNames());
        provinceWheel.setWheelSize(5);
        // 三个滚轮共用同一个样式
        WheelView.WheelViewStyle provincceStyle = new WheelView.WheelViewStyle();
        provincceStyle.selectedTextSize = 20;
        provincceStyle.textSize = 16;
        provincceStyle.textAlpha = 0.5f;
        provinceWheel.setStyle(provincceStyle);

        cityWheel.setWheelAdapter(new WheelTextAdapter(context));
        cityWheel.setSkin(WheelView.Skin.None);
        cityWheel.setWheelSize(5);
        cityWheel.setWheelData((List) parseHelper.getProvinceCityNameMap().get(provinceWheel.getSelectionItem()));
        cityWheel.setStyle(provincceStyle);

        districtWheel.setWheelAdapter(new WheelTextAdapter(context));
        districtWheel.setSkin(WheelView.Skin.None);
        districtWheel.setWheelSize(5);
        districtWheel.setWheelData((List) parseHelper.getCityDistrictNameMap().get(cityWheel.getSelectionItem()));
        districtWheel.setStyle(provincceStyle);

        // Joining links each parent wheel to its child with a name map keyed by the parent's item,
        // so picking another province reloads the cities and, through the second join, the
        // districts.
        provinceWheel.join(cityWheel);
        provinceWheel.joinDatas(parseHelper.getProvinceCityNameMap());
        cityWheel.join(districtWheel);
        cityWheel.joinDatas(parseHelper.getCityDistrictNameMap());
    }

    @Override
    public void initView(View view) {
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // The helper must be loaded before setupWheels, which reads the province names and both
        // name maps from it; it is also kept for onConfirm's checks.
        cityParseHelper = new CityParseHelper();
        cityParseHelper.initData(view.getContext(), showDefault);
        provinceWheel = (WheelView) view.findViewById(R.id.provinces);
        cityWheel = (WheelView) view.findViewById(R.id.cities);
        districtWheel = (WheelView) view.findViewById(R.id.districts);
        setupWheels(provinceWheel, cityWheel, districtWheel, view.getContext(), cityParseHelper);
    }

    @Override
    public void onClick(View view) {
        // Only the two buttons registered in initView route here; any other view id is ignored.
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            onConfirm(view.getContext());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 设置监听，获取点击结果
     */
    public void setDataCallBack(OnDataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }

    public void setSelectedCodes(int[] selectedCodes) {
        this.selectedCodes = selectedCodes;
    }


    /**
     * 将选中的省市区回调给监听，然后关闭对话框
     */
    public void onConfirm(Context context) {
        // Fallback names used when the wheels are not built yet, e.g. when onConfirm runs before
        // initView.
        String province = "北京";
        String city = "北京";
        String district = "东城区";
        if (dataCallBack != null) {
            if (provinceWheel != null && cityWheel != null) {
                // Concatenating with "" turns a null selection into the text "null", which is why
                // the checks below compare against that string as well as against empty.
                province = "" + provinceWheel.getSelectionItem();
                city = "" + cityWheel.getSelectionItem();
                district = "" + districtWheel.getSelectionItem();
                // Example: a null province gives "null", so all three fall back to 北京 / 北京 / 东城区;
                // an empty city copies the province name into both city and district; an empty
                // district copies the city name.
                if (TextUtils.isEmpty(province) || province.equals("null")) {
                    province = "北京";
                    city = "北京";
                    district = "东城区";
                } else if (TextUtils.isEmpty(city) || city.equals("null")) {
                    city = province;
                    district = city;
                } else if (TextUtils.isEmpty(district) || district.equals("null")) {
                    district = city;
                }
            }
            // Second pass keeps the names consistent: if the province's city list lacks the city,
            // its first city is taken, then if that city's district list lacks the district, its
            // first district is taken, so the code lookup gets names that exist in the maps.
            if (cityParseHelper != null && cityParseHelper.getProvinceCityNameMap() != null) {
                List<String> cityList = (List) cityParseHelper.getProvinceCityNameMap().get(province);
                if (cityList != null && cityList.size() > 0) {
                    if (city != null && city.length() > 0 && !city.equals("null")) {
                        if (!cityList.contains(city)) {
                            //保护机制
                            city = cityList.get(0);
                        }
                    }
                }
                List<String> districtList = (List) cityParseHelper.getCityDistrictNameMap().get(city);
                if (districtList != null) {
                    if (!districtList.contains(district)) {
                        //保护机制
                        district = districtList.get(0);
                    }
                }
            }
            // Codes are resolved from the three final names, not from wheel positions, so they
            // follow any repaired name.
            String[] codes = CityParseHelper.getProvinceCityDistrictCodes(context, province, city, district);

            // The label is the three names joined by single spaces, e.g. "北京 北京 东城区".
            dataCallBack.getData(province + " " + city + " " + district, codes);
        }
        // Runs whether or not a callback is set.
        dismiss();
    }

    /**
     * Implemented by the caller; str is the space-joined names and codes is the array from
     * CityParseHelper.getProvinceCityDistrictCodes.
     */
    public interface OnDataCallBack {
        void getData(String str, String[] codes);
    }
}
