/*
 * Bottom sheet for the nearby filter. It edits a NearRequestBean in place through single-choice
 * option groups for sex, online state and distance, plus a location row and two switches. initView
 * looks up the views, loads the selected and unselected drawables and colors once, creates a
 * request if none was set, and paints every group from that request. Each click then updates both
 * the highlighted option and the request. The OK button copies the switches into the request and
 * passes it to OnDataCallBack; the location row calls showLocation, and setLocation writes a place
 * back.
 */
package com.s.xxsquare.tabDynamic.module.near;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.request.NearRequestBean;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

@SuppressLint("NonConstantResourceId")
public class NearFilterDialog extends BaseBottomDialog implements View.OnClickListener {


    private View contentView;


    private View statusAnyLayout;
    private TextView statusAnyText;
    private View statusOnLineLayout;
    private TextView statusOnLineText;
    private View statusOffLineLayout;
    private TextView statusOffLineText;
    private View distanceAnyLayout;
    private TextView distanceAnyText;
    private View distance10Layout;
    private TextView distance10Text;
    private View distance50Layout;
    private TextView distance50Text;
    private View distance100Layout;
    private TextView distance100Text;
    private View distance200Layout;
    private TextView distance200Text;

    private View locationLayout;
    private TextView locationText;

    private Switch goddessSwitch;
    private Switch realSwitch;

    private LinearLayout goddessLayout;

    /**
     * Loaded once in initView and reused by every option group's update method, so the same
     * instances are set on several views.
     */
    private Drawable selectedBackground;
    private Drawable unselectedBackground;

    private int selectedColor;
    private int unselectedColor;

    private Drawable maleSelectedIcon;
    private Drawable femaleSelectedIcon;
    private Drawable maleUnselectedIcon;
    private Drawable femaleUnselectedIcon;

    /**
     * Held by reference, not copied: every click writes into the bean that was given to
     * setRequest. The caller's object therefore changes even if OK is never pressed.
     */
    private NearRequestBean request;
    /**
     * Public, and also settable through setCallBack. While it is null, OK and the location row do
     * nothing.
     */
    public OnDataCallBack callBack;


    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View view) {
        this.contentView = view;

        contentView.findViewById(R.id.iv_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.sexAnyLl).setOnClickListener(this);
        contentView.findViewById(R.id.sexWomenLl).setOnClickListener(this);
        contentView.findViewById(R.id.sexManLl).setOnClickListener(this);

        statusAnyLayout = contentView.findViewById(R.id.statusAnyLl);
        statusAnyText = contentView.findViewById(R.id.tvStatusAny);
        statusOnLineLayout = contentView.findViewById(R.id.statusOnLineLl);
        statusOnLineText = contentView.findViewById(R.id.tvStatusOnLine);
        statusOffLineLayout = contentView.findViewById(R.id.statusOffLineLl);
        statusOffLineText = contentView.findViewById(R.id.tvStatusOffLine);

        statusAnyLayout.setOnClickListener(this);
        statusOnLineLayout.setOnClickListener(this);
        statusOffLineLayout.setOnClickListener(this);

        distanceAnyLayout = contentView.findViewById(R.id.distanceAnyLl);
        distanceAnyText = contentView.findViewById(R.id.tvDistanceAny);
        distance10Layout = contentView.findViewById(R.id.distance_10Ll);
        distance10Text = contentView.findViewById(R.id.tv_distance_10);
        distance50Layout = contentView.findViewById(R.id.distance_50Ll);
        distance50Text = contentView.findViewById(R.id.tv_distance_50);
        distance100Layout = contentView.findViewById(R.id.distance_100Ll);
        distance100Text = contentView.findViewById(R.id.tv_distance_100);
        distance200Layout = contentView.findViewById(R.id.distance_200Ll);
        distance200Text = contentView.findViewById(R.id.tv_distance_200);

        distanceAnyLayout.setOnClickListener(this);
        distance10Layout.setOnClickListener(this);
        distance50Layout.setOnClickListener(this);
        distance100Layout.setOnClickListener(this);
        distance200Layout.setOnClickListener(this);

        locationLayout = contentView.findViewById(R.id.locationLl);
        locationText = contentView.findViewById(R.id.tvLocation);
        locationLayout.setOnClickListener(this);

        goddessSwitch = contentView.findViewById(R.id.goddessSw);
        realSwitch = contentView.findViewById(R.id.realSw);

        contentView.findViewById(R.id.btnOk).setOnClickListener(this);


        goddessLayout = contentView.findViewById(R.id.ll_goddess);
        // The switch row is shown only when the signed-in user's sex is 0. Its switch is still
        // read on OK while hidden.
        goddessLayout.setVisibility(AppsApplication.getUserInfo().sex == 0 ? View.VISIBLE : View.GONE);

        selectedBackground = contentView.getResources().getDrawable(R.drawable.bg_them_radius);
        unselectedBackground = contentView.getResources().getDrawable(R.drawable.bg_pop_gary_btn);
        selectedColor = contentView.getResources().getColor(R.color.white);
        unselectedColor = contentView.getResources().getColor(R.color.secondTxColor);
        maleSelectedIcon = contentView.getResources().getDrawable(R.drawable.icon_white_man);
        maleUnselectedIcon = contentView.getResources().getDrawable(R.drawable.icon_gary_man);
        femaleUnselectedIcon = contentView.getResources().getDrawable(R.drawable.icon_gary_women);
        femaleSelectedIcon = contentView.getResources().getDrawable(R.drawable.icon_white_women);

        // setRequest must come before the view is built for its values to be shown; otherwise a
        // fresh bean is painted. A later setRequest replaces the bean without repainting.
        if (request == null) {
            request = new NearRequestBean();
        }
        //性别选中
        updateSexSelection(request.getSex());
        //状态选中
        updateStatusSelection(request.getOnLineState());
        //距离选中
        updateDistanceSelection(request.getDistance());
        //位置
        locationText.setText(request.getTempLocation());
        // Both switches start from the stored states, where 1 means on.
        goddessSwitch.setChecked(request.getGoddessState() == 1);
        realSwitch.setChecked(request.getOneselfState() == 1);

    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();

        String log = "点击id" + viewId;

        // The three if chains are independent, but the view ids differ, so a click matches at most
        // one branch. Cancel dismisses and then sets sex to -2, a value that highlights no sex
        // option, both in the views and in the shared request.
        if (viewId == R.id.iv_cancel) {
            dismiss();
            updateSexSelection(-2);
            request.setSex(-2);
        } else if (viewId == R.id.sexAnyLl) {
            //        男女通吃
            updateSexSelection(-1);
            request.setSex(-1);
        } else if (viewId == R.id.sexWomenLl) {
            //        女
            updateSexSelection(1);
            request.setSex(1);
        } else if (viewId == R.id.sexManLl) {
            //男
            updateSexSelection(0);
            request.setSex(0);
        }

        //状态
        if (viewId == R.id.statusAnyLl) {
            // Online state codes are 0 for any, 1 for online and 2 for offline, matching
            // updateStatusSelection.
            updateStatusSelection(0);
            request.setOnLineState(0);
        } else if (viewId == R.id.statusOnLineLl) {
            updateStatusSelection(1);
            request.setOnLineState(1);
        } else if (viewId == R.id.statusOffLineLl) {
            updateStatusSelection(2);
            request.setOnLineState(2);
        }
        //距离
        if (viewId == R.id.distanceAnyLl) {
            // Distance is stored as the kilometre count itself, with -1 meaning any.
            updateDistanceSelection(-1);
            request.setDistance(-1);
        } else if (viewId == R.id.distance_10Ll) {
            //10km
            updateDistanceSelection(10);
            request.setDistance(10);
        } else if (viewId == R.id.distance_50Ll) {
//        50km
            updateDistanceSelection(50);
            request.setDistance(50);
        } else if (viewId == R.id.distance_100Ll) {
//        100km
            updateDistanceSelection(100);
            request.setDistance(100);
        } else if (viewId == R.id.distance_200Ll) {
//        200km
            updateDistanceSelection(200);
            request.setDistance(200);
        }

        if (viewId == R.id.btnOk) {
//        点击确认
            if (callBack != null) {
                // Switch states reach the request only here, and only when a callback is set. This
                // method does not dismiss the dialog.
                request.setGoddessState(goddessSwitch.isChecked() ? 1 : 0);
                request.setOneselfState(realSwitch.isChecked() ? 1 : 0);
                callBack.callBack(request);
            }
        } else if (viewId == R.id.locationLl) {
//            选择位置
            if (callBack != null) {
                // setLocation is the entry point for writing a chosen place back into the dialog.
                callBack.showLocation();
            }
        }

    }


    /**
     * Highlights only the option equal to sex (-1 any, 1 female, 0 male), with the white icon on
     * the chosen one. Any other value, such as cancel's -2, leaves all three unselected.
     */
    private void updateSexSelection(int sex) {
        contentView.findViewById(R.id.sexAnyLl).setBackground(sex == -1 ? selectedBackground : unselectedBackground);
        ((TextView) contentView.findViewById(R.id.tvSexAny)).setTextColor(sex == -1 ? selectedColor : unselectedColor);
        contentView.findViewById(R.id.sexWomenLl).setBackground(sex == 1 ? selectedBackground : unselectedBackground);
        ((TextView) contentView.findViewById(R.id.tvSexWomen)).setTextColor(sex == 1 ? selectedColor : unselectedColor);
        ((ImageView) contentView.findViewById(R.id.ivSexWomen)).setImageDrawable(sex == 1 ? femaleSelectedIcon : femaleUnselectedIcon);
        contentView.findViewById(R.id.sexManLl).setBackground(sex == 0 ? selectedBackground : unselectedBackground);
        ((TextView) contentView.findViewById(R.id.tvSexMan)).setTextColor(sex == 0 ? selectedColor : unselectedColor);
        ((ImageView) contentView.findViewById(R.id.ivSexMan)).setImageDrawable(sex == 0 ? maleSelectedIcon : maleUnselectedIcon);
    }


    /**
     * Highlights the status option equal to onLineState (0 any, 1 online, 2 offline). Any other
     * value leaves all three unselected.
     */
    private void updateStatusSelection(int onLineState) {
        statusAnyLayout.setBackground(onLineState == 0 ? selectedBackground : unselectedBackground);
        statusAnyText.setTextColor(onLineState == 0 ? selectedColor : unselectedColor);
        statusOnLineLayout.setBackground(onLineState == 1 ? selectedBackground : unselectedBackground);
        statusOnLineText.setTextColor(onLineState == 1 ? selectedColor : unselectedColor);
        statusOffLineLayout.setBackground(onLineState == 2 ? selectedBackground : unselectedBackground);
        statusOffLineText.setTextColor(onLineState == 2 ? selectedColor : unselectedColor);
    }


    /**
     * Highlights the option whose value equals distance (-1, 10, 50, 100 or 200). Any other
     * number, e.g. 30, leaves every distance option unselected.
     */
    private void updateDistanceSelection(int distance) {
        distanceAnyLayout.setBackground(distance == -1 ? selectedBackground : unselectedBackground);
        distanceAnyText.setTextColor(distance == -1 ? selectedColor : unselectedColor);
        distance10Layout.setBackground(distance == 10 ? selectedBackground : unselectedBackground);
        distance10Text.setTextColor(distance == 10 ? selectedColor : unselectedColor);
        distance50Layout.setBackground(distance == 50 ? selectedBackground : unselectedBackground);
        distance50Text.setTextColor(distance == 50 ? selectedColor : unselectedColor);
        distance100Layout.setBackground(distance == 100 ? selectedBackground : unselectedBackground);
        distance100Text.setTextColor(distance == 100 ? selectedColor : unselectedColor);
        distance200Layout.setBackground(distance == 200 ? selectedBackground : unselectedBackground);
        distance200Text.setTextColor(distance == 200 ? selectedColor : unselectedColor);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_near_fliter;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Needs initView to have run first, since it writes locationText and request, and location
     * must be non-null. A trimmed value of "附近" clears both the shown and the stored location,
     * e.g. " 附近 " gives "". Any other text is stored untrimmed.
     */
    public void setLocation(String location, String[] cityArr) {
        if ("附近".equals(location.trim())) {
            locationText.setText("");
            request.setTempLocation("");
        } else {
            locationText.setText(location);
            request.setTempLocation(location);
        }
        // cityArr must hold at least two numeric strings: index 0 is the province code and index 1
        // the city code. Long.valueOf throws NumberFormatException otherwise. The codes are set in
        // the "附近" case too.
        request.setProvinceCode(Long.valueOf(cityArr[0]));
        request.setCityCode(Long.valueOf(cityArr[1]));
    }


    /**
     * Stores the caller's bean itself, so later clicks mutate that object directly.
     */
    public void setRequest(NearRequestBean request) {
        this.request = request;
    }


    public void setCallBack(OnDataCallBack callBack) {
        this.callBack = callBack;
    }


    public interface OnDataCallBack {
        void callBack(NearRequestBean request);

        void showLocation();
    }

}
