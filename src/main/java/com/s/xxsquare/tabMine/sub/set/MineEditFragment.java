/*
 * Edits the user's profile, either to finish registration or to change an existing profile,
 * choosing the mode from the "regist" argument that the three static factories set. The argument
 * bundle is read first: onInitDataByLocal parses the stored user JSON, and onInitDataByRemote asks
 * the presenter for the registration config. updateRegConfig then keeps that config and, in edit
 * mode, fills every field. Pickers write their choices straight into the TextViews. Multi-choice
 * lists, the avatar picker and the cropper talk back through EventBus events. Saving builds one
 * request from the views, uploads a local avatar through COS when needed, then binds it, and the
 * EventPopLoading overlay is shown and hidden around each step.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.Manifest;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.CityProvinceUtils;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.PermissionUtilsEx;
import com.s.xxsquare.utils.PhoneContactsUtils;
import com.s.xxsquare.utils.TxCosHelper;
import com.yalantis.ucrop.UCrop;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.GsonUtils;
import app.request.codes.RequestCodes;
import app.util.GlideImageLoader;
import app.util.RoundedCornersTransformation2;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

public class MineEditFragment extends BaseBackFragment<MineEditContract.Presenter> implements MineEditContract.View {
    /**
     * Avatar source, empty until the user crops a picture or edit mode loads the stored one. It
     * holds either a local cropped file path or a remote URL starting with "http". Save refuses to
     * run while it is empty, and the prefix decides whether an upload is needed first.
     */
    private String headImgUrl = "";
    /**
     * Parsed from the "jsonObj" argument, so it stays null for the registration factories, which
     * store an empty string there.
     */
    private HttpConstants.ResponeGetInfoInfo.Obj userInfo;
    /**
     * Province, city and district at indexes 0, 1 and 2, filled by the city picker or by
     * updateRegConfig. Save reads all three, so if no city was ever chosen the save throws and
     * ends in the generic "fill in" message.
     */
    private List<String> selectedCities = new ArrayList<>();
    /**
     * Null until updateRegConfig runs. The circle, occupation, hobby, partner and relation pickers
     * refuse to open while it is null, because getOptionList reads it.
     */
    private HttpConstants.ResponeGetRegConfigInfo.Obj regConfig;

    @Override
    public Class getLogicClazz() {
        return MineEditContract.Presenter.class;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_edit;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView, so this fragment stops receiving events
        // once its views are gone.
        EventBus.getDefault().unregister(MineEditFragment.this);
    }

    @Override
    public void onInitDataByLocal(@Nullable Bundle savedInstanceState) {
        super.onInitDataByLocal(savedInstanceState);
        // Only edit mode stores real JSON here, so userInfo is parsed only when editing.
        String json = getArguments().getString("jsonObj");
        if (!json.isEmpty()) {
            userInfo = GsonUtils.fromJson(json, HttpConstants.ResponeGetInfoInfo.Obj.class);
        }
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        // The config comes back through updateRegConfig, which also fills the form in edit mode;
        // option pickers stay blocked until then.
        getPresenter().GetRegConfig(getArguments().getString("token"));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registering here lets the crop, picked-image and multi-option results reach the
        // @Subscribe methods below.
        EventBus.getDefault().register(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        rootView.findViewById(R.id.tv_mine_pics).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Camera and storage are asked for together because the picker below allows
                // capturing a photo as well as choosing one.
                String[] permission = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // The callback's flag decides the path: when it is true and the permissions are
                // not yet granted, the system request runs and Matisse opens only on grant. In
                // every other case Matisse opens at once.
                PermissionUtilsEx.showRequestPopupUnlimited(_mActivity, rootView, new PermissionUtilsEx.CallBack() {
                    @Override
                    public void todo(boolean cameraPermission) {
                        if (cameraPermission && !PermissionUtils.isGranted(permission)) {
                            PermissionUtils.permission(permission).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    startMatisse();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                                }
                            }).request();
                        } else {
                            startMatisse();
                        }
                    }
                }, permission);
            }

            // Picks exactly one image, with capture allowed, and returns under
            // RequestCodes.CODE_FIRST. The picked path is handled by
            // onMessageEvent(EventMatissePics), which sends it on to cropping.
            private void startMatisse() {
                Matisse.from(_mActivity)
                        .choose(MimeType.ofImage())
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                        .countable(true)
                        .maxSelectable(1)
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .theme(R.style.MatisseTheme)
                        .forResult(RequestCodes.CODE_FIRST);
            }
        });
        rootView.findViewById(R.id.tv_edit_sex).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sex is read-only here; its text comes from the "sex" argument, where 1 shows 男
                // and any other value shows 女.
                ToastUtils.showShort("性别已选定，无法再修改");
            }
        });
        ((TextView) rootView.findViewById(R.id.tv_edit_sex)).setText(getArguments().getInt("sex") == 1 ? "男" : "女");
        rootView.findViewById(R.id.tv_edit_city).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {
                // In edit mode the stored city name is passed so the picker opens near it;
                // otherwise no preselection happens.
                if (MineEditFragment.this.userInfo != null && MineEditFragment.this.userInfo.info != null) {
                    showCityPicker(MineEditFragment.this.userInfo.info.cities);
                } else {
                    showCityPicker("");
                }
            }

            // Builds a three-level province/city/area picker from CityProvinceUtils. A non-empty
            // name moves the first two wheels to the first city whose name contains it.
            private void showCityPicker(String name) {

                OptionsPickerView pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String provinceName = CityProvinceUtils.getInstance().getProvinceName(options1);
                        String cityName = CityProvinceUtils.getInstance().getCityName(options1, options2);
                        String areaName = CityProvinceUtils.getInstance().getAreaName(options1, options2, options3);
                        String akAddress = provinceName + cityName + areaName;
                        String scAddress = akAddress;
                        // When province and city share a name, the shown text drops the repeat, so
                        // province "X", city "X", area "Y" shows "XY" rather than "XXY".
                        if (provinceName.equals(cityName)) {
                            scAddress = cityName + areaName;
                        }

                        // The stored list always keeps all three parts, even when the displayed
                        // text was shortened.
                        selectedCities.clear();
                        selectedCities.add(provinceName);
                        selectedCities.add(cityName);
                        selectedCities.add(areaName);
                        ((TextView) rootView.findViewById(R.id.tv_edit_city)).setText(scAddress);
                    }
                }).setTitleText("城市选择").build();
                pvOptions.setPicker(CityProvinceUtils.getInstance().getProvinces(), CityProvinceUtils.getInstance().getCityNames(), CityProvinceUtils.getInstance().getAreaNames());

                // The search is a substring match and stops at the first hit, scanning provinces
                // in order; with no hit the picker keeps its default position.
                if (!name.isEmpty()) {
                    boolean found = false;
                    ArrayList<ArrayList<String>> cityNames = CityProvinceUtils.getInstance().getCityNames();
                    for (int i = 0; i < cityNames.size(); i++) {
                        for (int j = 0; j < cityNames.get(i).size(); j++) {
                            if (cityNames.get(i).get(j).contains(name)) {
                                pvOptions.setSelectOptions(i, j);
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            break;
                        }
                    }
                }

                pvOptions.show();
            }
        });
        rootView.findViewById(R.id.tv_edit_birthday).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Calendar selectedDate = Calendar.getInstance();
                String birthday = ((TextView) rootView.findViewById(R.id.tv_edit_birthday)).getText().toString();
                if (TextUtils.isEmpty(birthday)) {
                    // Calendar months start at zero, so 6 means July and the default is 15 July
                    // 1995.
                    selectedDate.set(1995, 6, 15);
                } else {
                    // Expects the "yyyy-MM-dd" text that formatDate writes; for example
                    // "1990-03-08" becomes set(1990, 2, 8) once the month is shifted to
                    // zero-based.
                    String[] bs = birthday.split("-");
                    selectedDate.set(Integer.valueOf(bs[0]), Integer.valueOf(bs[1]) - 1, Integer.valueOf(bs[2]));
                }

                // The allowed range reuses the current month and day with years 1970 and 2002, so
                // a selection of 15 July gives 15 July 1970 to 15 July 2002.
                Calendar startDate = Calendar.getInstance();
                startDate.set(1970, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

                Calendar endDate = Calendar.getInstance();
                endDate.set(2002, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));

                //时间选择器
                TimePickerView pvTime = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        ((TextView) rootView.findViewById(R.id.tv_edit_birthday)).setText(formatDate(date));
                    }
                }).setDate(selectedDate)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.setTitleText("生日");
                pvTime.show();
            }

            // Uses the same "yyyy-MM-dd" pattern that the click handler splits on, so a chosen
            // date can be reopened.
            private String formatDate(Date date) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String birthday = sdf.format(date);
                return birthday;
            }
        });
        rootView.findViewById(R.id.tv_edit_circles).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Circles are multi-choice, so no picker is built here. An EventPopMulOptions with
                // type 1, the circle names and the current comma-joined text is posted, and the
                // answer arrives in onMessageEvent(EventMulOptionsSuccess).
                if (MineEditFragment.this.regConfig == null) {
                    showErrorMsg("用户注册信息配置正在获取中，请稍后...");
                    return;
                }
                ArrayList<String> options = getOptionList("circles");
                String circleName = ((TextView) rootView.findViewById(R.id.tv_edit_circles)).getText().toString();
                EventBus.getDefault().post(new AppsContract.EventPopMulOptions(1, options, circleName));
            }
        });
        rootView.findViewById(R.id.tv_edit_occupations).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MineEditFragment.this.regConfig == null) {
                    showErrorMsg("用户注册信息配置正在获取中，请稍后...");
                    return;
                }
                ArrayList<String> options = getOptionList("occupations");

                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ((TextView) rootView.findViewById(R.id.tv_edit_occupations)).setText(options.get(options1));
                    }

                }).build();
                pvOptions.setPicker(options);
                pvOptions.setTitleText(getString(R.string.mine_edit_job));
                // Occupation opens on the middle entry rather than the current text; with 9
                // options that is index 4.
                pvOptions.setSelectOptions(options.size() / 2);
                pvOptions.show();
            }
        });
        rootView.findViewById(R.id.tv_edit_hobbies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MineEditFragment.this.regConfig == null) {
                    showErrorMsg("用户注册信息配置正在获取中，请稍后...");
                    return;
                }
                ArrayList<String> options = getOptionList("hobbies");
                String hobbie = ((TextView) rootView.findViewById(R.id.tv_edit_hobbies)).getText().toString();
                int index = 0;
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).equals(hobbie)) {
                        index = i;
                        break;
                    }
                }
                // Type 2 marks hobbies, which the result handler uses to pick the hobbies
                // TextView.
                EventBus.getDefault().post(new AppsContract.EventPopMulOptions(2, options, hobbie));
            }
        });
        rootView.findViewById(R.id.tv_edit_partners).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MineEditFragment.this.regConfig == null) {
                    showErrorMsg("用户注册信息配置正在获取中，请稍后...");
                    return;
                }
                ArrayList<String> options = getOptionList("partners");
                String partner = ((TextView) rootView.findViewById(R.id.tv_edit_partners)).getText().toString();
                int index = 0;
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).equals(partner)) {
                        index = i;
                        break;
                    }
                }
                // Type 3 marks partners, which the result handler uses to pick the partners
                // TextView.
                EventBus.getDefault().post(new AppsContract.EventPopMulOptions(3, options, partner));
            }
        });
        // The relation row shows only when the "sex" argument is 2, and its text starts from the
        // "relation" argument.
        if (getArguments().getInt("sex") != 2) {
            rootView.findViewById(R.id.ll_relation).setVisibility(View.GONE);
        }
        ((TextView) rootView.findViewById(R.id.tv_edit_relation)).setText(getArguments().getString("relation"));
        rootView.findViewById(R.id.tv_edit_relation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (MineEditFragment.this.regConfig == null) {
                    showErrorMsg("用户注册信息配置正在获取中，请稍后...");
                    return;
                }
                ArrayList<String> options = getOptionList("relations");
                String relation = ((TextView) rootView.findViewById(R.id.tv_edit_relation)).getText().toString();
                // Preselects the entry equal to the current text, falling back to the first entry
                // when nothing matches.
                int index = 0;
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).equals(relation)) {
                        index = i;
                        break;
                    }
                }
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ((TextView) rootView.findViewById(R.id.tv_edit_relation)).setText(options.get(options1));
                    }

                }).build();
                pvOptions.setPicker(options);
                pvOptions.setTitleText(getString(R.string.mine_edit_relation_type));
                pvOptions.setSelectOptions(index);
                pvOptions.show();
            }
        });
        rootView.findViewById(R.id.tv_edit_height).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers 61 heights, "140CM" to "200CM". The current text is matched to preselect,
                // so "170CM" opens at index 30.
                ArrayList<String> options = new ArrayList<>();
                for (int i = 140; i < 201; i++) {
                    options.add(String.format("%dCM", i));
                }
                String height = ((TextView) rootView.findViewById(R.id.tv_edit_height)).getText().toString();
                int index = 0;
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).equals(height)) {
                        index = i;
                        break;
                    }
                }
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ((TextView) rootView.findViewById(R.id.tv_edit_height)).setText(options.get(options1));
                    }
                }).build();
                pvOptions.setPicker(options);
                pvOptions.setTitleText(getString(R.string.mine_edit_height));
                pvOptions.setSelectOptions(index);
                pvOptions.show();

            }
        });
        rootView.findViewById(R.id.tv_edit_weight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offers 71 weights, "30KG" to "100KG", so "60KG" opens at index 30.
                ArrayList<String> options = new ArrayList<>();
                for (int i = 30; i < 101; i++) {
                    options.add(String.format("%dKG", i));
                }
                String weight = ((TextView) rootView.findViewById(R.id.tv_edit_weight)).getText().toString();
                int index = 0;
                for (int i = 0; i < options.size(); i++) {
                    if (options.get(i).equals(weight)) {
                        index = i;
                        break;
                    }
                }
                OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        ((TextView) rootView.findViewById(R.id.tv_edit_weight)).setText(options.get(options1));
                    }
                }).build();
                pvOptions.setPicker(options);
                pvOptions.setTitleText(getString(R.string.mine_edit_weight));
                pvOptions.setSelectOptions(index);
                pvOptions.show();
            }
        });
        rootView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception while reading the form, such as an empty selectedCities, lands in
                // the catch below. That catch shows the fill-in message through showErrorMsg,
                // which also hides the loading overlay.
                try {
                    // A chosen avatar is required before anything else is read.
                    if (TextUtils.isEmpty(headImgUrl)) {
                        ToastUtils.showLong("未更换头像，请继续填写");
                        return;
                    }

                    final HttpConstants.RequestSetInfoInfo requestSetInfoInfo = new HttpConstants.RequestSetInfoInfo();
                    String token = getArguments().getString("token");
                    requestSetInfoInfo.token = token;
                    requestSetInfoInfo.sex = ((TextView) rootView.findViewById(R.id.tv_edit_sex)).getText().toString() == "男" ? 1 : 2;
                    requestSetInfoInfo.nick = ((EditText) rootView.findViewById(R.id.et_edit_name)).getText().toString();
                    requestSetInfoInfo.headImgUrl = headImgUrl;
                    requestSetInfoInfo.province = selectedCities.get(0);
                    requestSetInfoInfo.cities = selectedCities.get(1);
                    requestSetInfoInfo.district = selectedCities.get(2);
                    requestSetInfoInfo.birthday = ((TextView) rootView.findViewById(R.id.tv_edit_birthday)).getText().toString();
                    requestSetInfoInfo.occupation = ((TextView) rootView.findViewById(R.id.tv_edit_occupations)).getText().toString();
                    requestSetInfoInfo.relationship = ((TextView) rootView.findViewById(R.id.tv_edit_relation)).getText().toString();
                    // A comma is appended so each circle name is matched as "name,". Matching ids
                    // are joined with trailing commas, so circles "A,B" with ids 3 and 5 give
                    // "3,5,". When no circle matches, "0," is sent instead.
                    String circles = ((TextView) rootView.findViewById(R.id.tv_edit_circles)).getText().toString() + ",";
                    requestSetInfoInfo.circleId = "";
                    for (HttpConstants.ResponeGetRegConfigInfo.Obj.Circle item : MineEditFragment.this.regConfig.circles) {
                        if (circles.contains(item.circleName + ",")) {
                            requestSetInfoInfo.circleId += item.id + ",";
                        }
                    }
                    if (TextUtils.isEmpty(requestSetInfoInfo.circleId)) {
                        requestSetInfoInfo.circleId = "0,";
                    }
                    // Hobbies and partners are sent comma-separated, so any "/" separators in the
                    // shown text become commas.
                    requestSetInfoInfo.hobbies = ((TextView) rootView.findViewById(R.id.tv_edit_hobbies)).getText().toString().replace("/", ",");
                    requestSetInfoInfo.partners = ((TextView) rootView.findViewById(R.id.tv_edit_partners)).getText().toString().replace("/", ",");

                    requestSetInfoInfo.acceptVideo = false;
                    requestSetInfoInfo.acceptVideo = false;
                    requestSetInfoInfo.wechat = null;
                    requestSetInfoInfo.wechatStatus = 0;
                    requestSetInfoInfo.desc = ((EditText) rootView.findViewById(R.id.et_edit_desc)).getText().toString();
                    // The unit suffix is stripped before parsing, so "170CM" becomes 170.0. If
                    // either parse fails, the exception is dropped and this code does not set that
                    // field.
                    try {
                        requestSetInfoInfo.height = Float.valueOf(((TextView) rootView.findViewById(R.id.tv_edit_height)).getText().toString().replace("CM", ""));
                        requestSetInfoInfo.weight = Float.valueOf(((TextView) rootView.findViewById(R.id.tv_edit_weight)).getText().toString().replace("KG", ""));
                    } catch (Exception ex) {
                    }

                    // The overlay stays up until showErrorMsg, an upload failure,
                    // updateBindSuccess or saveLoginAndNotify hides it.
                    EventBus.getDefault().post(new AppsContract.EventPopLoading(true));

                    // An "http" prefix means the avatar is already remote, as with the stored one
                    // in edit mode, so binding runs at once. A local cropped file first needs a
                    // COS token, and the flow continues in updateCosToken.
                    if (requestSetInfoInfo.headImgUrl.startsWith("http")) {//网络图片
                        getPresenter().BindInfo(requestSetInfoInfo);
                    } else {
                        getPresenter().getCosToken(getArguments().getString("token"), requestSetInfoInfo);
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                    showErrorMsg("信息不能为空，请继续填写");
                }
            }
        });
    }

    /**
     * Joins the chosen items with commas and drops the last comma, so ["a","b"] becomes "a,b" and
     * an empty list gives "". The type sent with the request picks the TextView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventMulOptionsSuccess result) {
        String selected = "";
        for (String item : result.list) {
            selected += item + ",";
        }
        if (!selected.isEmpty()) {
            selected = selected.substring(0, selected.length() - 1);
        }
        if (result.type == 1)//circles
        {
            ((TextView) rootView.findViewById(R.id.tv_edit_circles)).setText(selected);
        } else if (result.type == 2)//hobbies
        {
            ((TextView) rootView.findViewById(R.id.tv_edit_hobbies)).setText(selected);
        } else if (result.type == 3)//partners
        {
            ((TextView) rootView.findViewById(R.id.tv_edit_partners)).setText(selected);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    @Override
    public void updateBindSuccess(final HttpConstants.ResponeSetInfoInfo.Obj obj) {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));

        if (getArguments().getBoolean("regist")) {
            BasePopupWindow.showPopup(mContext, rootView, Gravity.CENTER, R.layout.pop_opera_convert_addresslist)
                    .setDismissCallback(new BasePopupWindow.Callback() {
                @Override
                public void init(BasePopupWindow popuWindow) {
                    // The OK handler sets the popup tag to true before starting the contacts flow.
                    // So this dismissal completes login only when OK was not pressed, which keeps
                    // login from finishing twice.
                    Boolean clicked = (Boolean) popuWindow.getTag();
                    if (clicked == null || clicked == false) {
                        saveLoginAndNotify(obj);
                    }
                }
            }).bindClickById(R.id.tv_ok, new View.OnClickListener() {
                @SuppressLint("WrongConstant")
                @Override
                public void onClick(final View view) {
                    // The clicked view's tag holds the popup, and marking that popup tells the
                    // dismiss callback that the contacts flow now owns completion.
                    BasePopupWindow popupWindow = (BasePopupWindow) view.getTag();
                    popupWindow.setTag(new Boolean(true));
                    EventBus.getDefault().post(new AppsContract.EventPopLoading(true));

                    // A failure to read contacts still completes login. On success the phone
                    // numbers go to BlockContrasts, whose answer arrives in updateBlockContrasts.
                    PhoneContactsUtils.requestContacts(mContext, new PhoneContactsUtils.Callback() {
                        @Override
                        public void failure(String msg) {
                            saveLoginAndNotify(obj);
                        }

                        @Override
                        public void success(List<PhoneContactsUtils.ContactInfo> list) {
                            ArrayList<String> phoneList = new ArrayList<>();
                            for (PhoneContactsUtils.ContactInfo info : list) {
                                phoneList.add(info.phone);
                            }
                            getPresenter().BlockContrasts(getArguments().getString("token"), phoneList, obj);
                        }
                    });


                }
            }).bindClickById(R.id.tv_cancel, null);
        } else {
            ToastUtils.showLong("保存成功");
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());

            pop();
        }
    }

    @Override
    public void updateBlockContrasts(boolean isSucc, HttpConstants.ResponeSetInfoInfo.Obj infoObj) {
        String xx = "";
        xx += "updateBlockContrasts " + isSucc;
        saveLoginAndNotify(infoObj);
    }

    @Override
    public void updateCosToken(HttpConstants.ResponeGetCosTokenInfo.ResponseObj obj, final HttpConstants.RequestSetInfoInfo requestSetInfoInfo) {
        TxCosHelper txCosHelper = new TxCosHelper(getContext(), obj);
        final String imgUrl = requestSetInfoInfo.headImgUrl;
        txCosHelper.uploadWithRandomKey(imgUrl, new TxCosHelper.Callback() {
            @Override
            public void onSuccess(String remoteAccessUrl) {
                String xx = "";
                xx += imgUrl + " onSuccess " + remoteAccessUrl;
                requestSetInfoInfo.headImgUrl = remoteAccessUrl;
                getPresenter().BindInfo(requestSetInfoInfo);
            }

            @Override
            public void onFailure(String errorMsg) {
                Log.e("cos", imgUrl + " onFailure " + errorMsg);
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));

                ToastUtils.showLong("头像上传失败");
            }

            @Override
            public void onProgress(long progress, long max) {

            }
        });
    }

    @Override
    public void updateRegConfig(HttpConstants.ResponeGetRegConfigInfo.Obj obj) {
        regConfig = obj;
        if (!getArguments().getBoolean("regist")) {
            Glide.with(getContext()).load(userInfo.info.headImg).centerCrop()
                    .transform(new RoundedCornersTransformation2(mContext)).into(((ImageView) rootView.findViewById(R.id.iv_headimg)));
            // Keeping the stored remote URL lets save skip the upload, since it starts with
            // "http", and satisfies the avatar check without a new picture.
            headImgUrl = userInfo.info.headImg;
            ((TextView) rootView.findViewById(R.id.tv_edit_sex)).setText(userInfo.info.sex == 1 ? "男" : "女");
            ((EditText) rootView.findViewById(R.id.et_edit_name)).setText(userInfo.info.nick);

            // Unlike the picker, this shows all three parts even when province and city repeat.
            String akAddress = userInfo.info.province + userInfo.info.cities + userInfo.info.district;
            String scAddress = akAddress;
            ((TextView) rootView.findViewById(R.id.tv_edit_city)).setText(scAddress);
            selectedCities.clear();
            selectedCities.add(userInfo.info.province);
            selectedCities.add(userInfo.info.cities);
            selectedCities.add(userInfo.info.district);
            ((TextView) rootView.findViewById(R.id.tv_edit_birthday)).setText(userInfo.info.birthday);
            ((TextView) rootView.findViewById(R.id.tv_edit_occupations)).setText(userInfo.info.occupation);
            // A trailing comma lets each circle id be matched as "id,"; for example "3,5" becomes
            // "3,5,", and circles with ids 3 and 5 named "A" and "B" show "A,B".
            userInfo.info.circleId += ",";
            String circleName = "";
            for (HttpConstants.ResponeGetRegConfigInfo.Obj.Circle item : regConfig.circles) {
                if (userInfo.info.circleId.contains(item.id + ",")) {
                    circleName += item.circleName + ",";
                }
            }
            // Drops the last comma from the joined names, leaving an empty string as it is.
            circleName = circleName.isEmpty() ? circleName : circleName.substring(0, circleName.length() - 1);
            ((TextView) rootView.findViewById(R.id.tv_edit_circles)).setText(circleName);
            ((TextView) rootView.findViewById(R.id.tv_edit_relation)).setText(userInfo.info.relationship);
            ((TextView) rootView.findViewById(R.id.tv_edit_hobbies)).setText(userInfo.info.hobbies);
            ((TextView) rootView.findViewById(R.id.tv_edit_partners)).setText(userInfo.info.partners);
            ((TextView) rootView.findViewById(R.id.tv_edit_height)).setText(userInfo.info.height + "CM");
            ((TextView) rootView.findViewById(R.id.tv_edit_weight)).setText(userInfo.info.weight + "KG");
            ((EditText) rootView.findViewById(R.id.et_edit_desc)).setText(userInfo.info.desc);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUcropPics result) {
        headImgUrl = result.filePath;
        Glide.with(getContext()).load(headImgUrl).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).transform(
                new RoundedCornersTransformation2(mContext)).into(((ImageView) rootView.findViewById(R.id.iv_headimg)));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventMatissePics result) {
        // Only the first picked file is used, and crop output goes to a fixed "ucrop" file in the
        // app's files directory with the same extension. For example, "/x/p.jpg" is cropped to
        // ".../files/ucrop.jpg". If the picked file already is that target, cropping is skipped
        // and the path is posted straight on; otherwise UCrop runs square at up to 256×256.
        String filePath = result.filePath.get(0);
        String suffix = filePath.substring(filePath.lastIndexOf("."));
        String scFilePath = _mActivity.getApplicationContext().getFilesDir().getAbsolutePath() + "/ucrop" + suffix;
        if (scFilePath.equals(filePath)) {
            EventBus.getDefault().post(new AppsContract.EventUcropPics(scFilePath));
        } else {
            Uri source = Uri.fromFile(new File(filePath));
            Uri target = Uri.fromFile(new File(scFilePath));
            UCrop.of(source, target)
                    .withAspectRatio(16, 16)
                    .withMaxResultSize(256, 256)
                    .start(_mActivity);
        }
    }

    @Override
    public void upSetGpsSuccess() {

    }

    /**
     * Hides the overlay, then finishes. During registration it stores welcome, givingVipDay, token
     * and userId in the "login" preferences and posts EventLoginResult with a final flag of true;
     * edit mode posts the same event with false and stores nothing.
     */
    private void saveLoginAndNotify(HttpConstants.ResponeSetInfoInfo.Obj obj) {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));

        if (getArguments().getBoolean("regist")) {
            SPUtils.getInstance("login").put("welcome", obj.welcome);
            SPUtils.getInstance("login").put("givingVipDay", obj.givingVipDay);
            SPUtils.getInstance("login").put("token", getArguments().getString("token"));
            SPUtils.getInstance("login").put("userId", getArguments().getLong("userId"));
            ToastUtils.showShort("请稍后,加载中...");
            EventBus.getDefault().post(new AppsContract.EventLoginResult(true, getArguments().getString("token"), getArguments().getLong("userId"), true));
        } else {
            EventBus.getDefault().post(new AppsContract.EventLoginResult(true, getArguments().getString("token"), getArguments().getLong("userId"), false));
        }
    }

    /**
     * Splits the comma-separated config strings for hobbies, partners, occupations and relations,
     * and takes the circle names in order for circles. An unknown type returns an empty list.
     * regConfig must already be set, which each caller checks first.
     */
    private ArrayList<String> getOptionList(String type) {
        ArrayList<String> options = new ArrayList<>();
        if (type == "hobbies") {
            String[] hobbies = regConfig.hobbies.split(",");
            for (String item : hobbies) {
                options.add(item);
            }
        } else if (type == "partners") {
            String[] partners = regConfig.partners.split(",");
            for (String item : partners) {
                options.add(item);
            }
        } else if (type == "occupations") {
            String[] occupations = regConfig.occupations.split(",");
            for (String item : occupations) {
                options.add(item);
            }
        } else if (type == "relations") {
            String[] relations = regConfig.relationships.split(",");
            for (String item : relations) {
                options.add(item);
            }
        } else if (type == "circles") {
            for (HttpConstants.ResponeGetRegConfigInfo.Obj.Circle item : regConfig.circles) {
                options.add(item.circleName);
            }
        }
        return options;
    }

    /**
     * Registration mode with no stored user JSON and an empty relation, so onInitDataByLocal
     * parses nothing and updateRegConfig leaves the form blank.
     */
    public static BaseBackFragment newRegisterInstance(String token, long userId, int sex) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("userId", userId);
        args.putString("jsonObj", "");
        args.putBoolean("regist", true);
        args.putInt("sex", sex);
        args.putString("relation", "");
        MineEditFragment fragment = new MineEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as newRegisterInstance, except the given relation is preset as the relation row's text.
     */
    public static BaseBackFragment newRegisterInstanceWithRelation(String token, long userId, int sex, String relation) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("userId", userId);
        args.putString("jsonObj", "");
        args.putBoolean("regist", true);
        args.putInt("sex", sex);
        args.putString("relation", relation);
        MineEditFragment fragment = new MineEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Edit mode: the profile is serialized to JSON for onInitDataByLocal, and sex and relation are
     * copied from it for the views set in onLazyInitView.
     */
    public static BaseBackFragment newEditInstance(String token, long userId, HttpConstants.ResponeGetInfoInfo.Obj infoObj) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("userId", userId);
        args.putString("jsonObj", GsonUtils.toJson(infoObj));
        args.putBoolean("regist", false);
        args.putInt("sex", infoObj.info.sex);
        args.putString("relation", infoObj.info.relationship);
        MineEditFragment fragment = new MineEditFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
