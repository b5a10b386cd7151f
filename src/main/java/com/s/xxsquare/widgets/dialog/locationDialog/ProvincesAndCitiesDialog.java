/*
 * Shows a bottom dialog with two linked wheels for picking a province and a city, and reports the
 * choice through OnDataCallBack. initView loads a CityParseHelper with the dialog's context and
 * showDefault, then setupWheels fills the province wheel and seeds the city wheel from the name
 * map keyed by the selected province. The sure button runs onConfirm, which reads both selections,
 * repairs a missing or mismatched city against the same map, looks up the codes and passes them
 * with the names to the callback before dismissing; cancel only dismisses.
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

public class ProvincesAndCitiesDialog extends BaseBottomDialog implements View.OnClickListener {
    /**
     * Passed to CityParseHelper.initData in initView, so it must be set before the view is built
     * to have effect.
     */
    public boolean showDefault = false;
    private WheelView provinceWheel;
    private WheelView cityWheel;
    private String label;
    private int[] selectedCodes;
    private CityParseHelper cityParseHelper;
    /**
     * When null, confirming only closes the dialog.
     */
    public OnDataCallBack dataCallBack;

    public ProvincesAndCitiesDialog() {
    }

    public ProvincesAndCitiesDialog(boolean showDefault) {
        this.showDefault = showDefault;
    }

    public ProvincesAndCitiesDialog(Context context, int[] selectedCodes) {
        this();
        this.label = label;
        this.selectedCodes = selectedCodes;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_provinces_and_cities;
    }

    private ArrayList<ProvinceBean> getProvinces(CityParseHelper parseHelper) {
        return parseHelper.getProvinceBeanList();
    }

    private Map<String, CityBean[]> getCityMap(CityParseHelper parseHelper) {
        return parseHelper.getProvinceCityBeanMap();
    }

    /**
     * The city wheel's first list is read with the province wheel's current selection, so the
     * province data must be set first. Both wheels show five rows and share one style object, so a
     * change to it affects both.
     */
    private void setupWheels(WheelView provinceWheel, WheelView cityWheel, Context context, CityParseHelper parseHelper) {
        provinceWheel.setWheelAdapter(new WheelTextAdapter(context));
        provinceWheel.setSkin(WheelView.Skin.None);
        provinceWheel.setWheelData(parseHelper.getProvinceNames());
        provinceWheel.setWheelSize(5);
        // 两个滚轮共用同一个样式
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

        // After joining, a new province selection reloads the city wheel from the province-to-city
        // name map.
        provinceWheel.join(cityWheel);
        provinceWheel.joinDatas(parseHelper.getProvinceCityNameMap());
    }

    @Override
    public void initView(View view) {
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvCancel.setOnClickListener(this);
        tvSure.setOnClickListener(this);
        // Loaded before setupWheels, which reads the names from it, and kept for onConfirm's
        // checks.
        cityParseHelper = new CityParseHelper();
        cityParseHelper.initData(view.getContext(), showDefault);
        provinceWheel = (WheelView) view.findViewById(R.id.provinces);
        cityWheel = (WheelView) view.findViewById(R.id.cities);
        setupWheels(provinceWheel, cityWheel, view.getContext(), cityParseHelper);
    }

    @Override
    public void onClick(View view) {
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
     * 将选中的省市回调给监听，然后关闭对话框
     */
    public void onConfirm(Context context) {
        // Fallback names for when the wheels are not built yet.
        String province = "北京";
        String city = "北京";
        if (dataCallBack != null) {
            if (provinceWheel != null && cityWheel != null) {
                // A null selection becomes the text "null" after concatenation, hence the
                // comparison with that string below.
                province = "" + provinceWheel.getSelectionItem();
                city = "" + cityWheel.getSelectionItem();
                // Example: a null province resets both names to 北京; an empty city takes the
                // province's name.
                if (TextUtils.isEmpty(province) || province.equals("null")) {
                    province = "北京";
                    city = "北京";
                } else if (TextUtils.isEmpty(city) || city.equals("null")) {
                    city = province;
                }
            }
            // If the chosen city is not in the province's city list, the first city of that list
            // is used, so the pair passed to the code lookup exists in the map.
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
            }
            // Codes come from the final names, not wheel positions; the label is the two names
            // joined by one space.
            String[] codes = CityParseHelper.getProvinceCityCodes(context, province, city);
            dataCallBack.getData(province + " " + city, codes);
        }
        // Runs whether or not a callback is set.
        dismiss();
    }

    public interface OnDataCallBack {
        void getData(String str, String[] codes);
    }
}
