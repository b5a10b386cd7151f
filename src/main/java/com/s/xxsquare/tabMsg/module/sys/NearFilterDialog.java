/*
 * Shows a bottom-sheet filter for the nearby-user search and edits a NearRequestBean in place as
 * the user taps options. initView looks up the views, wires the tappable rows to onClick, caches
 * the highlight drawables and colors, and paints the current choices from the request. Each option
 * tap then repaints its group and writes the matching value to the request. The OK button copies
 * the two switch states into the request and hands that same object to OnDataCallBack, while the
 * location row only asks the callback for a picker. setRequest has to run before initView for its
 * values to show, and setLocation needs initView to have run because it writes to tvLocation.
 */
package com.s.xxsquare.tabMsg.module.sys;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.request.NearRequestBean;
import com.s.xxsquare.widgets.dialog.BaseBottomDialog;

@SuppressLint("NonConstantResourceId")
public class NearFilterDialog extends BaseBottomDialog implements View.OnClickListener {
    private View rootView;
    private View sexAnyLayout;
    private TextView tvSexAny;
    private View sexWomenLayout;
    private ImageView ivSexWomen;
    private TextView tvSexWomen;
    private View sexManLayout;
    private ImageView ivSexMan;
    private TextView tvSexMan;
    private View statusAnyLayout;
    private TextView tvStatusAny;
    private View statusOnLineLayout;
    private TextView tvStatusOnLine;
    private View statusOffLineLayout;
    private TextView tvStatusOffLine;
    private View distanceAnyLayout;
    private TextView tvDistanceAny;
    private View distance10Layout;
    private TextView tvDistance10;
    private View distance50Layout;
    private TextView tvDistance50;
    private View distance100Layout;
    private TextView tvDistance100;
    private View distance200Layout;
    private TextView tvDistance200;
    private View locationLayout;
    private TextView tvLocation;
    private Switch goddessSwitch;
    private Switch realSwitch;

    /**
     * Shared highlight resources: every option row uses the same selected and unselected
     * background and text colors, and only the sex rows also swap an icon.
     */
    private Drawable selectedBackground;
    private Drawable unselectedBackground;
    private int selectedTextColor;
    private int unselectedTextColor;
    private Drawable manSelectedIcon;
    private Drawable manUnselectedIcon;
    private Drawable womenUnselectedIcon;
    private Drawable womenSelectedIcon;

    /**
     * Receives the filter on OK and the request to pick a location; while it is null, OK and
     * location taps do nothing beyond the dialog itself.
     */
    public OnDataCallBack dataCallBack;
    /**
     * The filter being edited; taps mutate this object directly, and OK passes this same instance
     * to the callback, not a copy.
     */
    private NearRequestBean request;

    /**
     * Contract for whoever opens the dialog.
     */
    public  interface  OnDataCallBack{
        /**
         * Called with the edited request after the switch states have been copied into it; the
         * dialog does not dismiss itself at this point.
         */
        void  callBack(NearRequestBean bean);

        /**
         * Called when the location row is tapped; the shown place changes only when setLocation is
         * called afterwards.
         */
        void showLocation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_near_fliter;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public void initView(View root) {
        rootView = root;
        rootView.findViewById(R.id.iv_cancel).setOnClickListener(this);
        sexAnyLayout = rootView.findViewById(R.id.sexAnyLl);
        tvSexAny = rootView.findViewById(R.id.tvSexAny);
        sexWomenLayout = rootView.findViewById(R.id.sexWomenLl);
        ivSexWomen = rootView.findViewById(R.id.ivSexWomen);
        tvSexWomen = rootView.findViewById(R.id.tvSexWomen);
        sexManLayout = rootView.findViewById(R.id.sexManLl);
        ivSexMan = rootView.findViewById(R.id.ivSexMan);
        tvSexMan = rootView.findViewById(R.id.tvSexMan);
        sexAnyLayout.setOnClickListener(this);
        sexWomenLayout.setOnClickListener(this);
        sexManLayout.setOnClickListener(this);
        statusAnyLayout = rootView.findViewById(R.id.statusAnyLl);
        tvStatusAny = rootView.findViewById(R.id.tvStatusAny);
        statusOnLineLayout = rootView.findViewById(R.id.statusOnLineLl);
        tvStatusOnLine = rootView.findViewById(R.id.tvStatusOnLine);
        statusOffLineLayout = rootView.findViewById(R.id.statusOffLineLl);
        tvStatusOffLine = rootView.findViewById(R.id.tvStatusOffLine);
        statusAnyLayout.setOnClickListener(this);
        statusOnLineLayout.setOnClickListener(this);
        statusOffLineLayout.setOnClickListener(this);
        distanceAnyLayout = rootView.findViewById(R.id.distanceAnyLl);
        tvDistanceAny = rootView.findViewById(R.id.tvDistanceAny);
        distance10Layout = rootView.findViewById(R.id.distance_10Ll);
        tvDistance10 = rootView.findViewById(R.id.tv_distance_10);
        distance50Layout = rootView.findViewById(R.id.distance_50Ll);
        tvDistance50 = rootView.findViewById(R.id.tv_distance_50);
        distance100Layout = rootView.findViewById(R.id.distance_100Ll);
        tvDistance100 = rootView.findViewById(R.id.tv_distance_100);
        distance200Layout = rootView.findViewById(R.id.distance_200Ll);
        tvDistance200 = rootView.findViewById(R.id.tv_distance_200);
        distanceAnyLayout.setOnClickListener(this);
        distance10Layout.setOnClickListener(this);
        distance50Layout.setOnClickListener(this);
        distance100Layout.setOnClickListener(this);
        distance200Layout.setOnClickListener(this);
        locationLayout = rootView.findViewById(R.id.locationLl);
        tvLocation = rootView.findViewById(R.id.tvLocation);
        locationLayout.setOnClickListener(this);
        goddessSwitch = rootView.findViewById(R.id.goddessSw);
        realSwitch = rootView.findViewById(R.id.realSw);
        rootView.findViewById(R.id.btnOk).setOnClickListener(this);
        // Loaded once here so the update methods can reuse the same resources on every tap.
        selectedBackground = rootView.getResources().getDrawable(R.drawable.bg_them_radius);
        unselectedBackground = rootView.getResources().getDrawable(R.drawable.bg_pop_gary_btn);
        selectedTextColor = rootView.getResources().getColor(R.color.white);
        unselectedTextColor = rootView.getResources().getColor(R.color.secondTxColor);
        manSelectedIcon = rootView.getResources().getDrawable(R.drawable.icon_white_man);
        manUnselectedIcon = rootView.getResources().getDrawable(R.drawable.icon_gary_man);
        womenUnselectedIcon = rootView.getResources().getDrawable(R.drawable.icon_gary_women);
        womenSelectedIcon = rootView.getResources().getDrawable(R.drawable.icon_white_women);
        // Falls back to a fresh bean when setRequest was not called before the view was built, so
        // the update calls below never see a null request.
        if (request == null) {
            request = new NearRequestBean();
        }
        // Paints each group from the request's current values; the switches count as on only for
        // the value 1, so any other number shows them off.
        updateSexSelection(request.getSex());
        updateStatusSelection(request.getOnLineState());
        updateDistanceSelection(request.getDistance());
        tvLocation.setText(request.getTempLocation());
        goddessSwitch.setChecked(request.getGoddessState() == 1);
        realSwitch.setChecked(request.getOneselfState() == 1);
    }

    /**
     * Highlights the distance row whose value matches: -1 is the any row, and 10, 50, 100 and 200
     * map to their own rows. Exactly one row lights up for those five values; any other value,
     * such as 30, leaves all five unhighlighted.
     */
    private void updateDistanceSelection(int distance) {
        distanceAnyLayout.setBackground(distance == -1 ? selectedBackground : unselectedBackground);
        tvDistanceAny.setTextColor(distance == -1 ? selectedTextColor : unselectedTextColor);
        distance10Layout.setBackground(distance == 10 ? selectedBackground : unselectedBackground);
        tvDistance10.setTextColor(distance == 10 ? selectedTextColor : unselectedTextColor);
        distance50Layout.setBackground(distance == 50 ? selectedBackground : unselectedBackground);
        tvDistance50.setTextColor(distance == 50 ? selectedTextColor : unselectedTextColor);
        distance100Layout.setBackground(distance == 100 ? selectedBackground : unselectedBackground);
        tvDistance100.setTextColor(distance == 100 ? selectedTextColor : unselectedTextColor);
        distance200Layout.setBackground(distance == 200 ? selectedBackground : unselectedBackground);
        tvDistance200.setTextColor(distance == 200 ? selectedTextColor : unselectedTextColor);
    }

    /**
     * Same pattern for online status, with 0 for any, 1 for online and 2 for offline; a value
     * outside 0 to 2 highlights nothing.
     */
    private void updateStatusSelection(int status) {
        statusAnyLayout.setBackground(status == 0 ? selectedBackground : unselectedBackground);
        tvStatusAny.setTextColor(status == 0 ? selectedTextColor : unselectedTextColor);
        statusOnLineLayout.setBackground(status == 1 ? selectedBackground : unselectedBackground);
        tvStatusOnLine.setTextColor(status == 1 ? selectedTextColor : unselectedTextColor);
        statusOffLineLayout.setBackground(status == 2 ? selectedBackground : unselectedBackground);
        tvStatusOffLine.setTextColor(status == 2 ? selectedTextColor : unselectedTextColor);
    }

    /**
     * Highlights the sex option: -1 is any, 1 selects the women row and 0 the man row, and the two
     * gendered rows also switch their icon between the white and gray variants.
     */
    private void updateSexSelection(int sex) {
        // A stored -2 is treated as any and written back, so a bean arriving with -2 both shows
        // the any row and holds -1 afterwards.
        if (sex == -2) {
            sex = -1;
            request.setSex(-1);
        }
        sexAnyLayout.setBackground(sex == -1 ? selectedBackground : unselectedBackground);
        tvSexAny.setTextColor(sex == -1 ? selectedTextColor : unselectedTextColor);

        sexWomenLayout.setBackground(sex == 1 ? selectedBackground : unselectedBackground);
        tvSexWomen.setTextColor(sex == 1 ? selectedTextColor : unselectedTextColor);
        ivSexWomen.setBackground(sex == 1 ? womenSelectedIcon : womenUnselectedIcon);

        sexManLayout.setBackground(sex == 0 ? selectedBackground : unselectedBackground);
        tvSexMan.setTextColor(sex == 0 ? selectedTextColor : unselectedTextColor);
        ivSexMan.setBackground(sex == 0 ? manSelectedIcon : manUnselectedIcon);
    }

    @Override
    public void onClick(View view) {
        // The groups below are separate if chains, so a view id matches at most one branch; the
        // cancel branch does not return, but no later branch matches its id.
        int id = view.getId();
        if (id == R.id.iv_cancel) {
            dismiss();
        }
        // Each option branch repaints its group first and then stores the same value, which keeps
        // the highlight and the request in step.
        if (id == R.id.sexAnyLl) {
            updateSexSelection(-1);
            request.setSex(-1);
        } else if (id == R.id.sexWomenLl) {
            updateSexSelection(1);
            request.setSex(1);
        } else if (id == R.id.sexManLl) {
            updateSexSelection(0);
            request.setSex(0);
        }
        if (id == R.id.statusAnyLl) {
            updateStatusSelection(0);
            request.setOnLineState(0);
        } else if (id == R.id.statusOnLineLl) {
            updateStatusSelection(1);
            request.setOnLineState(1);
        } else if (id == R.id.statusOffLineLl) {
            updateStatusSelection(2);
            request.setOnLineState(2);
        }
        if (id == R.id.distanceAnyLl) {
            updateDistanceSelection(-1);
            request.setDistance(-1);
        } else if (id == R.id.distance_10Ll) {
            updateDistanceSelection(10);
            request.setDistance(10);
        } else if (id == R.id.distance_50Ll) {
            updateDistanceSelection(50);
            request.setDistance(50);
        } else if (id == R.id.distance_100Ll) {
            updateDistanceSelection(100);
            request.setDistance(100);
        } else if (id == R.id.distance_200Ll) {
            updateDistanceSelection(200);
            request.setDistance(200);
        }
        // Switch states are read only here, so toggling a switch changes nothing in the request
        // until OK is pressed while a callback is set.
        if (id == R.id.btnOk) {
            if (dataCallBack != null) {
                request.setGoddessState(goddessSwitch.isChecked() ? 1 : 0);
                request.setOneselfState(realSwitch.isChecked() ? 1 : 0);
                dataCallBack.callBack(request);
            }
        } else if (id == R.id.locationLl && dataCallBack != null) {
            // The dialog opens no picker itself and depends on the callback's handler to supply
            // the location.
            dataCallBack.showLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Stores the chosen place: show is the label, and an carries the province code at index 0 and
     * the city code at index 1. The array needs at least two entries that parse as long, since
     * Long.valueOf throws NumberFormatException otherwise; for example, {"44","4401"} sets
     * province 44 and city 4401.
     */
    public void setLocation(String show, String[] an) {
        // A label that trims to the fixed text 附近 clears both the shown and the stored location
        // text, yet the codes below are still written.
        if ("附近".equals(show.trim())) {
            tvLocation.setText("");
            request.setTempLocation("");
        } else {
            tvLocation.setText(show);
            request.setTempLocation(show);
        }
        request.setProvinceCode(Long.valueOf(an[0]));
        request.setCityCode(Long.valueOf(an[1]));
    }

    /**
     * Replaces the request to edit; call it before the view is built, since initView paints from
     * whatever is set and creates a default bean only when this is still null.
     */
    public void setRequest(NearRequestBean bean) {
        request = bean;
    }

    /**
     * Has the same effect as assigning the public dataCallBack field directly.
     */
    public void setDataCallBack(OnDataCallBack dataCallBack) {
        this.dataCallBack = dataCallBack;
    }
}
