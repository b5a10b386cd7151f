/*
 * Runs the profile form that either completes a new account or edits an existing one, depending on
 * the extras passed to start. Text watchers, picker dialogs and photo dialogs each write into the
 * form and then call updateSubmitButton, which enables submit only when the fields required for
 * the current gender and mode are filled. The tab pickers are built only after the presenter
 * reports that gender-specific config has loaded. Camera and album results come back through
 * onActivityResult into showAvatar or showBgImage. Submitting is a chain: onBtnOkClick uploads a
 * local avatar, then a local background, and each accepted upload calls onBtnOkClick again until
 * both URLs are settled and the whole form goes to the presenter.
 */
package com.s.xxsquare.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.jzxiang.pickerview.TimePickerDialog;
import com.s.xxsquare.AppFunctionCfg;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.ConfigBean;
import com.s.xxsquare.base.http.bean.respone.ConfigDataBean;
import com.s.xxsquare.base.http.bean.respone.ConfigItem;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.base.http.bean.respone.UserInfoAllBean;
import com.s.xxsquare.databinding.ActivityEditUserInfoBinding;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.widgets.dialog.ContentPickerDialog;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.s.xxsquare.widgets.dialog.TabPickerDialog;
import com.s.xxsquare.widgets.dialog.locationDialog.ProvincesAndCitiesDialog;
import com.zhihu.matisse.internal.utils.SingleMediaScanner;

import app.common.AppConstants;
import app.util.BirthdayUtils;
import app.util.GlideImageLoader;
import app.util.StorageUtils;
import app.util.ToastUtils2;

import com.blankj.utilcode.util.SPUtils;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

/**
 * Nucleus creates the EditUserInfoPresenter named here, and getPresenter() returns it. Every
 * config load, upload and submit in this class goes through that presenter.
 */
@RequiresPresenter(EditUserInfoPresenter.class)
public class EditUserInfoActivity extends AppBaseActivity<EditUserInfoPresenter>{
    @BindView(R.id.imAvatar)
    public ImageView imAvatar;
    @BindView(R.id.imBgImg)
    public ImageView imBgImg;
    @BindView(R.id.edNickName)
    public EditText edNickName;
    @BindView(R.id.edWechat)
    public EditText edWechat;
    @BindView(R.id.tvCity)
    public TextView tvCity;
    @BindView(R.id.tvBirthday)
    public TextView tvBirthday;
    @BindView(R.id.tvHeight)
    public TextView tvHeight;
    @BindView(R.id.tvWeight)
    public TextView tvWeight;
    @BindView(R.id.edIntroduce)
    public EditText edIntroduce;
    @BindView(R.id.imManGender)
    public ImageView imManGender;
    @BindView(R.id.imWomenGender)
    public ImageView imWomenGender;
    /**
     * Hidden for men. For women it is also hidden when the WeChat feature is disabled.
     */
    @BindView(R.id.group_female_only)
    public Group groupFemaleOnly;
    /**
     * Shown only outside edit mode; initView toggles it against groupEdit from the isEdit extra.
     */
    @BindView(R.id.group_not_edit)
    public Group groupNotEdit;
    @BindView(R.id.group_edit)
    public Group groupEdit;
    /**
     * Visible only for women outside edit mode. Men always have it hidden.
     */
    @BindView(R.id.group_female_for_not_edit)
    public Group groupFemaleForNotEdit;
    @BindView(R.id.tvOccupation)
    public TextView tvOccupation;
    @BindView(R.id.tvHobby)
    public TextView tvHobby;
    @BindView(R.id.tvHopeObject)
    public TextView tvHopeObject;
    @BindView(R.id.tvHopeRelationShip)
    public TextView tvHopeRelationShip;

    /**
     * Its enabled state is set only by updateSubmitButton, which every field change calls.
     */
    @BindView(R.id.btnOk)
    public View btnOk;
    /**
     * Sent as typed, untrimmed, in submitUserInfo.
     */
    @BindView(R.id.etInviteCode)
    public EditText etInviteCode;
    @BindView(R.id.birthdayLl)
    public LinearLayout birthdayLl;

    // 职业、兴趣爱好、想交什么朋友的集合
    @BindView(R.id.hobbyLl)
    public LinearLayout hobbyLl;
    @BindView(R.id.occupationLl)
    public LinearLayout occupationLl;
    //职业，兴趣爱好、适合什么样的对象、感情状态、标签池选择标签
    private TabPickerDialog occupationPicker, hobbyPicker, hopeObjectPicker, hopeRelationShipPicker;




    /**
     * Built in initPickers. Its callback gives a display name and a code array whose first two
     * entries are parsed as province and city codes.
     */
    private ProvincesAndCitiesDialog cityPicker;
    /**
     * Filled from the presenter's height and weight lists. Looping is off, so the wheel stops at
     * each end.
     */
    private ContentPickerDialog heightPicker, weightPicker;
    /**
     * Built lazily on the first birthday click rather than in initPickers, so it does not wait for
     * config.
     */
    private TimePickerDialog birthdayPicker;
    /**
     * Camera and external-storage write are checked and requested together. Both photo entries
     * need both permissions before a dialog opens.
     */
    public String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Shared by the avatar and background camera flows, so only the most recent capture is
     * tracked. onSaveInstanceState and onCreate keep it across recreation.
     */
    public File tempPhotoFile = null;
    //图片选择对话框
    private PhotoSelectionDialog avatarPhotoDialog, bgPhotoDialog;
    /**
     * Each pair holds either a remote URL or a local path that still needs uploading. showAvatar
     * and showBgImage clear the URL, while the upload callbacks fill it.
     */
    private String localAvatarPath, avatarUrl, localBgPath, bgUrl;
    /**
     * Nothing in this class assigns these, so submission sends their default 0.0.
     */
    private double locationLatitude, locationLongitude;// 经纬度
    /**
     * Set by the city picker, or by fillUserInfo in edit mode. Both are sent on submit.
     */
    private long provinceCode, cityCode;// 地址
    /**
     * These are final with constant initialisers, so they are compile-time constants and can serve
     * as case labels in onActivityResult. The four values are distinct so each result is routed to
     * the right handler.
     */
    public final int avatarCameraRequestCode = 0x10, avatarAlbumRequestCode = 0x11, bgCameraRequestCode = 0x12, bgAlbumRequestCode = 0x13;
    /**
     * Read from the isEdit extra in initView. It decides the title, which groups are visible, the
     * extra required fields and the behaviour after a successful submit.
     */
    public boolean editMode = false;
    /**
     * Each list holds the last selection from its tab picker. The click handlers pass it back
     * through setSelectedTabs, so the picker reopens with the previous choice marked.
     */
    private List<ConfigDataBean> hobbyList = new ArrayList<>(),
            occupationList = new ArrayList<>(),
            hopeObjectList = new ArrayList<>(),
            hopeRelationShipList = new ArrayList<>();

    /**
     * Assigned only in initView from the isCheckedMan extra. It picks both the config loaded and
     * the submit rules.
     */
    private int genderType = 0;//0 男性 1女性
    /**
     * Inflated in onCreate; its root view anchors the permission popups.
     */
    public ActivityEditUserInfoBinding binding;
    /**
     * 更新提交按钮状态
     */
    private void updateSubmitButton() {
        // Every account needs an avatar (remote or local), a nickname, a city and a birthday;
        // whitespace-only text counts as empty.
        boolean isManFill = !TextUtils.isEmpty(avatarUrl) || !TextUtils.isEmpty(localAvatarPath);
        isManFill = isManFill && !TextUtils.isEmpty(edNickName.getText().toString().trim());
        isManFill = isManFill && !TextUtils.isEmpty(tvCity.getText().toString().trim());
        isManFill = isManFill && !TextUtils.isEmpty(tvBirthday.getText().toString().trim());
        // Women additionally need occupation and hobby, plus WeChat when that feature is on.
        boolean isWoManFill = isManFill;
        isWoManFill = isWoManFill && !TextUtils.isEmpty(tvOccupation.getText().toString().trim());
        isWoManFill = isWoManFill && !TextUtils.isEmpty(tvHobby.getText().toString().trim());
        if (AppFunctionCfg.getInstance().isFunctionEnabled(AppConstants.weChatKey)) {
            // WeChat must be at least 6 characters after trimming. For example, "abc12" has 5
            // characters and keeps the button off for a woman even when everything else is filled.
            isWoManFill = isWoManFill && (edWechat.getText().toString().trim().length() >= 6);
        }
        // genderType 0 uses the male rule and 1 uses the female rule. Any other value makes
        // genderType != 1 true, so only the common fields counted in isManFill are applied.
        boolean result = genderType == 0 ? isManFill : (genderType != 1 || isWoManFill);
        boolean editState = !TextUtils.isEmpty(tvHeight.getText().toString().trim());
        editState = editState && !TextUtils.isEmpty(tvWeight.getText().toString().trim());
        editState = editState && !TextUtils.isEmpty(edIntroduce.getText().toString().trim());
        // In edit mode, height, weight and introduction must also be non-empty; outside edit mode
        // editState is ignored. For example, an editing man with every base field filled but an
        // empty introduction gets a disabled button.
        result = result && (!editMode || editState);
        btnOk.setEnabled(result);
    }

    /**
     * Called from onConfigLoaded after the presenter has loaded gender config. Each null check
     * keeps an existing picker, so a second call rebuilds nothing.
     */
    private void initPickers() {

        if (heightPicker == null) {
            heightPicker = new ContentPickerDialog();
            // The wheel content is fixed when the picker is created; the callback writes the
            // chosen label straight into the TextView.
            heightPicker.setData(getPresenter().getHeightList());
            heightPicker.setLoop(false);
            heightPicker.setDataCallBack(new ContentPickerDialog.OnDataCallBack() {
                @Override
                public void getData(int position, String name) {
                    tvHeight.setText(name);
                    updateSubmitButton();
                }
            });
        }
        if (weightPicker == null) {
            weightPicker = new ContentPickerDialog();
            weightPicker.setData(getPresenter().getWeightList());
            weightPicker.setLoop(false);
            weightPicker.setDataCallBack(new ContentPickerDialog.OnDataCallBack() {
                @Override
                public void getData(int position, String name) {
                    tvWeight.setText(name);
                    updateSubmitButton();
                }
            });
        }

        // The code array must hold numeric strings at indexes 0 and 1, otherwise Long.valueOf
        // throws. Any further entries are ignored.
        if (cityPicker == null) {
            cityPicker = new ProvincesAndCitiesDialog();
            cityPicker.setDataCallBack(new ProvincesAndCitiesDialog.OnDataCallBack() {
                @Override
                public void getData(String name, String[] code) {
                    tvCity.setText(name);
                    provinceCode = Long.valueOf(code[0]);
                    cityCode = Long.valueOf(code[1]);
                    updateSubmitButton();
                }
            });
        }
        // 爱好
        if (hobbyPicker == null) {
            // The picker is assigned even when the config item or its list is null. In that case
            // it gets no data or callback and is not rebuilt later, because the field is no longer
            // null.
            hobbyPicker = new TabPickerDialog();
            ConfigItem configItem = getPresenter().getConfigItem(genderType, ConfigBean.HOBBY_TYPE);
            if (configItem != null && configItem.getList() != null) {
                // The third argument here is the full option count. Occupation and relationship
                // pass 1 instead.
                hobbyPicker.setupData(configItem.getTypeName(), configItem.getList(), configItem.getList().size());
                hobbyPicker.setDataCallBack(new TabPickerDialog.OnDataCallBack() {
                    @Override
                    public void getDatas(List<ConfigDataBean> datas) {
                        hobbyList = datas;
                        // Labels are joined with commas in selection order. For example, labels
                        // "Music" and "Travel" give "Music,Travel", and an empty selection gives
                        // "", which blocks submit for women.
                        String result = "";
                        for (int i = 0; i < hobbyList.size(); i++) {
                            String label = hobbyList.get(i).getDataLabel();
                            if (i == 0) {
                                result += label;
                            } else {
                                result += "," + label;
                            }
                        }
                        tvHobby.setText(result);
                        updateSubmitButton();
                    }
                });
            }
        }

        // 职业
        if (occupationPicker == null) {
            // Configured like the hobby picker, but with 1 as the third setupData argument. The
            // stored list is fed back on the next occupation click.
            occupationPicker = new TabPickerDialog();
            ConfigItem configItem = getPresenter().getConfigItem(genderType, ConfigBean.OCCUPATION_TYPE);
            if (configItem != null && configItem.getList() != null) {
                occupationPicker.setupData(configItem.getTypeName(), configItem.getList(), 1);
                occupationPicker.setDataCallBack(new TabPickerDialog.OnDataCallBack() {
                    @Override
                    public void getDatas(List<ConfigDataBean> datas) {
                        occupationList = datas;
                        String result = "";
                        for (int i = 0; i < occupationList.size(); i++) {
                            String label = occupationList.get(i).getDataLabel();
                            if (i == 0) {
                                result += label;
                            } else {
                                result += "," + label;
                            }
                        }
                        tvOccupation.setText(result);
                        updateSubmitButton();
                    }
                });
            }
        }

        // 想要交什么样的朋友
        if (hopeObjectPicker == null) {
            hopeObjectPicker = new TabPickerDialog();
            ConfigItem configItem = getPresenter().getConfigItem(genderType, ConfigBean.HOPE_OBJECT_TYPE);
            if (configItem != null && configItem.getList() != null) {
                hopeObjectPicker.setupData(configItem.getTypeName(), configItem.getList(), configItem.getList().size());
                hopeObjectPicker.setDataCallBack(new TabPickerDialog.OnDataCallBack() {
                    @Override
                    public void getDatas(List<ConfigDataBean> datas) {
                        // Purpose tags are not part of updateSubmitButton's checks, so unlike
                        // hobby and occupation no refresh follows here.
                        hopeObjectList = datas;
                        String result = "";
                        for (int i = 0; i < hopeObjectList.size(); i++) {
                            String label = hopeObjectList.get(i).getDataLabel();
                            if (i == 0) {
                                result += label;
                            } else {
                                result += "," + label;
                            }
                        }
                        tvHopeObject.setText(result);
                    }
                });
            }
        }

        // 感情状态
        if (hopeRelationShipPicker == null) {
            hopeRelationShipPicker = new TabPickerDialog();
            ConfigItem configItem = getPresenter().getConfigItem(genderType, ConfigBean.HOPE_RELATION_SHIP_TYPE);
            if (configItem != null && configItem.getList() != null) {
                hopeRelationShipPicker.setupData(configItem.getTypeName(), configItem.getList(), 1);
                hopeRelationShipPicker.setDataCallBack(new TabPickerDialog.OnDataCallBack() {
                    @Override
                    public void getDatas(List<ConfigDataBean> datas) {
                        // The relationship picker also passes 1 to setupData and, like the purpose
                        // picker, does not touch the submit button state.
                        hopeRelationShipList = datas;
                        String result = "";
                        for (int i = 0; i < hopeRelationShipList.size(); i++) {
                            String label = hopeRelationShipList.get(i).getDataLabel();
                            if (i == 0) {
                                result += label;
                            } else {
                                result += "," + label;
                            }
                        }
                        tvHopeRelationShip.setText(result);
                    }
                });
            }
        }
    }

    /**
     * The extra keys must match those read in initView. A manGenderState of true leads to
     * genderType 0, and false leads to 1.
     */
    public static void start(Context context, boolean manGenderState, boolean editMode) {
        Intent intent = new Intent(context, EditUserInfoActivity.class);
        intent.putExtra("isCheckedMan", manGenderState);
        intent.putExtra("isEdit", editMode);
        context.startActivity(intent);
    }
    private void initView() {
        // editMode is read first because the gender branch below decides group visibility using
        // it.
        editMode = getIntent().getBooleanExtra("isEdit", false);
        if (editMode) {
            setupTitleBar("编辑资料");
            groupEdit.setVisibility(View.VISIBLE);
            groupNotEdit.setVisibility(View.GONE);
        } else {
            setupTitleBar("完善资料");
            groupEdit.setVisibility(View.GONE);
            groupNotEdit.setVisibility(View.VISIBLE);
        }
        boolean isManGendering = getIntent().getBooleanExtra("isCheckedMan", false);
        if (isManGendering) {
            // The chosen gender is shown pre-checked and dimmed. No handler in this class lets the
            // user change it.
            imManGender.setBackgroundResource(R.drawable.icon_man_check);
            imManGender.setAlpha(0.5f);
            genderType = 0;
            if (!editMode) groupFemaleForNotEdit.setVisibility(View.GONE);
            groupFemaleOnly.setVisibility(View.GONE);
        } else {
            imWomenGender.setBackgroundResource(R.drawable.icon_women_check);
            imWomenGender.setAlpha(0.5f);
            genderType = 1;
            if (!editMode) groupFemaleForNotEdit.setVisibility(View.VISIBLE);
            // The female-only group stays visible only when the WeChat feature is on, matching the
            // WeChat check in updateSubmitButton.
            if (!AppFunctionCfg.getInstance().isFunctionEnabled(AppConstants.weChatKey)) {
                groupFemaleOnly.setVisibility(View.GONE);
            }
        }
        initPhotoDialogs();

        // Watchers are added before fillUserInfo, so the setText calls during filling already
        // trigger updateSubmitButton.
        edNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        edIntroduce.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        edWechat.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSubmitButton();
            }
        });

        // In edit mode the cached profile is loaded before the explicit refresh below, so TextView
        // fields with no watcher are counted too.
        if (editMode) {
            fillUserInfo();
        }
        updateSubmitButton();
        // A loading indicator stays up until the presenter answers with onConfigLoaded or
        // onRequestError.
        showLoading();
        getPresenter().loadConfigByGender(genderType);

    }

    public void showAvatar(String path) {
        // Clearing avatarUrl makes onBtnOkClick take the upload branch, so a freshly picked local
        // image replaces any remote avatar on submit.
        avatarUrl = null;
        localAvatarPath = path;
        Glide.with(this)
                .asBitmap()
                .optionalCircleCrop()
                .load(path)
                .into(imAvatar);
        updateSubmitButton();
    }

    /**
     * 显示背景图片
     */
    public void showBgImage(String path) {
        // With localBgPath set and bgUrl cleared, onBtnOkClick routes to compressAndUploadPhoto
        // before submitting.
        bgUrl = null;
        localBgPath = path;
        Glide.with(this)
                .asBitmap()
                .load(path)
                .into(imBgImg);
        // The background is not among the checked fields; the refresh only re-evaluates the
        // current state.
        updateSubmitButton();
    }

    /**
     * Any request failure reported here closes the whole screen after showing the message.
     */
    public void onRequestError(Throwable throwable) {
        dismissLoading();
        ToastUtils2.showFreshCenterToast(throwable.getMessage());
        finish();
    }

    /**
     * Until this runs, the height, weight, city and tab pickers are null, so their click handlers
     * do nothing.
     */
    public void onConfigLoaded() {
        dismissLoading();
        initPickers();
    }

    /**
     * 初始化图片选择弹窗
     */
    public void initPhotoDialogs() {
        // Each dialog is created once. Its listener either launches the system camera or opens a
        // single-image album picker, and each path uses its own request code.
        if (avatarPhotoDialog == null) {
            avatarPhotoDialog = new PhotoSelectionDialog(new PhotoSelectionDialog.ZhaoXiangJiEventListener() {
                @Override
                public void onPaiZhao() {
                    // The camera path needs mounted external storage. Otherwise only a toast is
                    // shown and nothing is launched.
                    if (StorageUtils.isExternalStorageMounted()) {
                        // The file name is the current time in milliseconds plus ".jpg", which
                        // keeps captures from overwriting each other.
                        tempPhotoFile = new File(StorageUtils.getStoragePath(getApplicationContext(),
                                System.currentTimeMillis() + ".jpg"));
                        //事件类型设置为拍照 发起图片采集请求
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            //设置写入(打开)的请求 向内写入
                            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            //将获取到的code给到存放通道 , 根据文件获取其对应的Uri
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                    getApplicationContext(), "com.s.xxsquare.fileprovider", tempPhotoFile));
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
                        }
                        // The camera writes the image to tempPhotoFile, and onActivityResult reads
                        // that field; the intent returns no path.
                        startActivityForResult(intent, avatarCameraRequestCode);
                    } else {
                        ToastUtils2.showBottomToast("内存卡不可用");
                    }
                }

                @Override
                public void onXiangChe() {
                    // 从相册选择图片，结果以请求码返回
                    com.zhihu.matisse.Matisse.from(EditUserInfoActivity.this)
                            .choose(com.zhihu.matisse.MimeType.ofImage())
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                            .countable(true)
                            .maxSelectable(1)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideImageLoader())    //图片填充引擎
                            .theme(R.style.MatisseTheme)     //特征样式
                            .forResult(avatarAlbumRequestCode);      //结果回调
                }
            });
        }

        if (bgPhotoDialog == null) {
            // Same flows as the avatar dialog, but with the background request codes. It
            // overwrites the shared tempPhotoFile on each capture.
            bgPhotoDialog = new PhotoSelectionDialog(new PhotoSelectionDialog.ZhaoXiangJiEventListener() {
                @Override
                public void onPaiZhao() {
                    if (StorageUtils.isExternalStorageMounted()) {
                        //唯一文件命名规则，以当前时间为标识
                        tempPhotoFile = new File(StorageUtils.getStoragePath(getApplicationContext(),
                                System.currentTimeMillis() + ".jpg"));
                        //事件类型设置为拍照 发起图片采集请求
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                                    getApplicationContext(), "com.s.xxsquare.fileprovider", tempPhotoFile));
                        } else {
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempPhotoFile));
                        }
                        startActivityForResult(intent, bgCameraRequestCode);
                    } else {
                        ToastUtils2.showBottomToast("内存卡不可用");
                    }
                }

                @Override
                public void onXiangChe() {
                    // 从相册选择图片，结果以请求码返回
                    com.zhihu.matisse.Matisse.from(EditUserInfoActivity.this)
                            .choose(com.zhihu.matisse.MimeType.ofImage())
                            .capture(false)
                            .captureStrategy(new CaptureStrategy(true, "com.s.xxsquare.fileprovider"))
                            .countable(true)
                            .maxSelectable(1)
                            .restrictOrientation(-1)
                            .thumbnailScale(0.85f)
                            .imageEngine(new GlideImageLoader())
                            .theme(R.style.MatisseTheme)
                            .forResult(bgAlbumRequestCode);
                }
            });
        }
    }

    public void fillUserInfo() {
        // Reads the profile cached in the application class. It runs only in edit mode.
        HttpConstants3.UserInfoAllBean bean = AppsApplication.getUserInfo();

        // Setting both URLs lets onBtnOkClick skip uploads entirely when the user picks no new
        // image.
        avatarUrl = bean.headUrl;
        bgUrl = bean.bgImg;
        Glide.with(this)
                .asBitmap()
                .optionalCircleCrop()
                .load(avatarUrl)
                .placeholder(R.drawable.icon_default_avatar)
                .error(R.drawable.icon_default_avatar)
                .into(imAvatar);
        // 背景资料
        Glide.with(this)
                .asBitmap()
                .load(bgUrl)
                .into(imBgImg);

        edNickName.setText(bean.username);
        edWechat.setText(bean.wechat);
        // Province, city and area are joined with single spaces, skipping empty parts. For
        // example, an empty province with city "X" gives " X", and trim turns it into "X".
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(bean.provinceName)) {
            builder.append(bean.provinceName);
        }
        if (!TextUtils.isEmpty(bean.cityName)) {
            builder.append(" " + bean.cityName);
        }
        if (!TextUtils.isEmpty(bean.areaName)) {
            builder.append(" " + bean.areaName);
        }
        tvCity.setText(builder.toString().trim());
        tvBirthday.setText(bean.birth);
        tvHeight.setText(bean.stature);
        tvWeight.setText(bean.weight);
        // 个人简介
        edIntroduce.setText(bean.introduce);
        //职业
        tvOccupation.setText(bean.profession);
        // 兴趣爱好
        tvHobby.setText(bean.hobby);
        // 想找什么样的对象
        tvHopeObject.setText(bean.makeFriendsPurpose);
        // 期望的关系
        tvHopeRelationShip.setText(bean.relationship);
        // The stored codes are restored, so an unchanged location is resubmitted without reopening
        // the city picker.
        provinceCode = bean.provinceCode;
        cityCode = bean.cityCode;
    }

    public void onSubmitSuccess(APIResult<UserInfoAllBean> response) {
        // An event is posted before branching, so both modes send it whatever the response
        // carries.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        // Edit mode closes the screen, shows any server message and broadcasts an edit-success
        // event for other listeners.
        if (editMode) {
            finish();
            if (!TextUtils.isEmpty(response.getMessage())) {
                ToastUtils2.showFreshCenterToast(response.getMessage());
            }
            EventBus.getDefault().post(new AppsContract.EventMineEditSuccess());
        } else {
            // For a new profile, a login result is posted with the access token stored in SPUtils
            // and the returned user id. This screen does not finish itself here.
            EventBus.getDefault().post(new AppsContract.EventLoginResult(true, SPUtils.getInstance().getString("accessToken"), response.data.getId()));
        }
    }

    /**
     * A null result skips straight to onBtnOkClick without changing the avatar state.
     */
    public void onAvatarUploaded(UpLoadBean imgBean) {
        if (imgBean != null) {
            // Only an imgViolation value of exactly 1 lets submission continue. Any other value
            // discards the local image, restores the default avatar and stops the chain.
            if (imgBean.getImgViolation() != 1) {
                dismissLoading();
                ToastUtils2.showCenterToast("请勿上传敏感信息头像，违规将会被封号！");
                localAvatarPath = null;
                Glide.with(this)
                        .asBitmap()
                        .optionalCircleCrop()
                        .load(R.drawable.icon_default_avatar)
                        .into(imAvatar);
                // With both avatarUrl and localAvatarPath now empty, this refresh disables submit
                // until a new avatar is chosen.
                updateSubmitButton();
                return;
            }
            // Once avatarUrl is set, the next onBtnOkClick passes the avatar step and moves on to
            // the background check.
            avatarUrl = imgBean.getUrl();
        }
        onBtnOkClick();
    }

    public void onBgUploaded(UpLoadBean imgBean) {
        if (imgBean != null) {
            // Rejection mirrors the avatar case: the local path is cleared and the view is reset
            // to white. Because localBgPath is now empty, a later submit no longer tries to upload
            // a background.
            if (imgBean.getImgViolation() != 1) {
                dismissLoading();
                ToastUtils2.showCenterToast("请勿上传敏感信息背景图片，违规将会被封号！");
                localBgPath = null;
                Glide.with(this)
                        .asBitmap()
                        .load(R.color.white)
                        .into(imBgImg);
                updateSubmitButton();
                return;
            }
            // After bgUrl is filled, the next onBtnOkClick reaches submitUserInfo.
            bgUrl = imgBean.getUrl();
        }
        onBtnOkClick();
    }

    @OnClick(R.id.avatarLl)
    public void avatarLlClick() {
        // The callback runs after the explanatory popup. It shows the photo dialog when permission
        // is already granted, requests it when shouldShowDialog is true, and otherwise falls back.
        NewPermissionUtilsEx.CallBack callBack = new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean shouldShowDialog) {
                if (PermissionUtils.isGranted(permissions)) {
                    // The isAdded check stops the same dialog fragment from being added twice on
                    // repeated taps.
                    if (avatarPhotoDialog != null && !avatarPhotoDialog.isAdded()) {
                        avatarPhotoDialog.showAllowingStateLoss(getSupportFragmentManager());
                    }
                } else {
                    if (shouldShowDialog) {
                        PermissionUtils.permission(permissions)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (avatarPhotoDialog != null && !avatarPhotoDialog.isAdded()) {
                                            avatarPhotoDialog.showAllowingStateLoss(getSupportFragmentManager());
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                        // On denial, avatarUrl is set to a default image chosen by
                                        // genderType. The avatar requirement is then met without
                                        // any picture being shown or uploaded.
                                        if (genderType == 0) {
                                            avatarUrl = "https://assets.example/portrait/boy.png";
                                        } else {
                                            avatarUrl = "https://assets.example/portrait/girl.png";
                                        }
                                        updateSubmitButton();
                                    }
                                }).request();
                    } else {
                        // This path has the same fallback as onDenied, used when no runtime
                        // request is made.
                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                        if (genderType == 0) {
                            avatarUrl = "https://assets.example/portrait/boy.png";
                        } else {
                            avatarUrl = "https://assets.example/portrait/girl.png";
                        }
                        updateSubmitButton();
                    }
                }
            }
        };
        // The shared permissions array is passed, so both entries ask for the same camera and
        // storage pair.
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2, callBack, permissions);
    }

    @OnClick(R.id.bgImgLLClick)
    public void bgImgLLClick() {
        // Follows the same permission flow as avatarLlClick, but opens the background dialog.
        NewPermissionUtilsEx.CallBack callBack = new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean shouldShowDialog) {
                if (PermissionUtils.isGranted(permissions)) {
                    if (bgPhotoDialog != null && !bgPhotoDialog.isAdded()) {
                        bgPhotoDialog.showAllowingStateLoss(getSupportFragmentManager());
                    }
                } else {
                    if (shouldShowDialog) {
                        PermissionUtils.permission(permissions)
                                .callback(new PermissionUtils.SimpleCallback() {
                                    @Override
                                    public void onGranted() {
                                        if (bgPhotoDialog != null && !bgPhotoDialog.isAdded()) {
                                            bgPhotoDialog.showAllowingStateLoss(getSupportFragmentManager());
                                        }
                                    }

                                    @Override
                                    public void onDenied() {
                                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                        // Clearing bgUrl means submission either uploads a
                                        // background already picked locally or sends no background
                                        // URL.
                                        bgUrl = null;
                                        updateSubmitButton();
                                    }
                                }).request();
                    } else {
                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                        bgUrl = null;
                        updateSubmitButton();
                    }
                }
            }
        };
        NewPermissionUtilsEx.showRequestPopup(this, binding.getRoot(), 2, callBack, permissions);
    }

    @OnClick(R.id.heightLl)
    public void heightClick() {
        // The isAdded check prevents a second show while the picker is open.
        if (heightPicker != null && !heightPicker.isAdded()) {
            heightPicker.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.weightLl)
    public void weightLlClick() {
        if (weightPicker != null && !weightPicker.isAdded()) {
            weightPicker.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    /**
     * The picker is built on first use and reused afterwards.
     */
    @OnClick(R.id.birthdayLl)
    public void birthdayClick() {
        if (birthdayPicker == null) {
            // The maximum and the initial position are the same adult-birthday limit, so later
            // dates cannot be chosen.
            birthdayPicker = new TimePickerDialog.Builder()
                    .setThemeColor(Color.parseColor("#FFEEEEEE"))
                    .setWheelItemTextNormalColor(Color.parseColor("#888888"))
                    .setWheelItemTextSelectorColor(Color.parseColor("#383838"))
                    .setType(com.jzxiang.pickerview.data.Type.YEAR_MONTH_DAY) // 选择类型，精确到天之类的
                    .setMaxMillseconds(BirthdayUtils.getAdultBirthdayMillis()) // 最大时间
                    .setCurrentMillseconds(BirthdayUtils.getAdultBirthdayMillis()) // 当前预设时间
                    .setWheelItemTextSize(18)
                    .setCallBack(new com.jzxiang.pickerview.listener.OnDateSetListener() {
                        @Override
                        public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
                            Date longDate = new Date(millseconds);
                            // The date is written as a four-digit year, two-digit month and
                            // two-digit day separated by hyphens. The text is sent unchanged as
                            // the birthday on submit.
                            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                            String result = sdf.format(longDate);
                            tvBirthday.setText(result);
                            updateSubmitButton();
                        }
                    })
                    .build();
        }
        // The isAdded guard avoids adding the dialog fragment twice on quick repeated taps.
        if (!birthdayPicker.isAdded()) {
            birthdayPicker.show(getSupportFragmentManager(), TimePickerDialog.class.getSimpleName());
        }
    }

    @OnClick(R.id.cityLl)
    public void cityLlClick() {
        if (cityPicker != null && !cityPicker.isAdded()) {
            cityPicker.showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.hobbyLl)
    public void hobbyClick() {
        // Nothing happens until config has loaded. The last selection is restored before showing,
        // and the list starts empty.
        if (hobbyPicker != null) {
            if (!hobbyPicker.isAdded()) {
                if (hobbyList != null) {
                    hobbyPicker.setSelectedTabs(hobbyList);
                }
                hobbyPicker.showAllowingStateLoss(getSupportFragmentManager());
            }
        }
    }

    @OnClick(R.id.occupationLl)
    public void occupationLlClick() {
        // Behaves like hobbyClick; the picker keeps occupationList's entries as its preselected
        // tabs.
        if (occupationPicker != null) {
            if (!occupationPicker.isAdded()) {
                if (occupationList != null) {
                    occupationPicker.setSelectedTabs(occupationList);
                }
                occupationPicker.showAllowingStateLoss(getSupportFragmentManager());
            }
        }
    }

    @OnClick(R.id.hopeObjectLl)
    public void hopeObjectLlClick() {
        if (hopeObjectPicker != null) {
            if (!hopeObjectPicker.isAdded()) {
                if (hopeObjectList != null) {
                    hopeObjectPicker.setSelectedTabs(hopeObjectList);
                }
                hopeObjectPicker.showAllowingStateLoss(getSupportFragmentManager());
            }
        }
    }

    @OnClick(R.id.hopeRelationShipLl)
    public void hopeRelationShipLlClick() {
        if (hopeRelationShipPicker != null) {
            if (!hopeRelationShipPicker.isAdded()) {
                if (hopeRelationShipList != null) {
                    hopeRelationShipPicker.setSelectedTabs(hopeRelationShipList);
                }
                hopeRelationShipPicker.showAllowingStateLoss(getSupportFragmentManager());
            }
        }
    }

    /**
     * Only RESULT_OK results with one of the four request codes are handled here; each handled
     * case returns early, so super is skipped.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case avatarCameraRequestCode:
                    // The captured file is first registered with the media scanner. The 500 ms
                    // delay then runs showAvatar on the main thread from the view's handler.
                    new SingleMediaScanner(getApplicationContext(), tempPhotoFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                        @Override
                        public void onScanFinish(String path, Uri uri) {
                            imAvatar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // tempPhotoFile must still be set here. After recreation it
                                    // comes from the saved state restored in onCreate.
                                    showAvatar(tempPhotoFile.getAbsolutePath());
                                }
                            }, 500);
                        }
                    });
                    return;
                case avatarAlbumRequestCode:
                    // maxSelectable(1) in the picker setup means index 0 is the only path.
                    List<String> avatarList = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    String newPath = avatarList.get(0);
                    showAvatar(newPath);
                    return;
                case bgCameraRequestCode:
                    new SingleMediaScanner(getApplicationContext(), tempPhotoFile.getAbsolutePath(), new SingleMediaScanner.ScanListener() {
                        @Override
                        public void onScanFinish(String path, Uri uri) {
                            // The post uses imAvatar's handler even for the background. Any
                            // attached view's handler runs the task on the main thread.
                            imAvatar.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    showBgImage(tempPhotoFile.getAbsolutePath());
                                }
                            }, 500);
                        }
                    });
                    return;
                case bgAlbumRequestCode:
                    List<String> bgList = com.zhihu.matisse.Matisse.obtainPathResult(data);
                    String path = bgList.get(0);
                    showBgImage(path);
                    return;
                default:
                    break;
            }
        }
        // Results that are not OK and unknown request codes fall through to the base activity.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.btnOk)
    public void onBtnOkClick() {
        // Each pass shows loading. The upload callbacks dismiss it only on rejection, and a
        // successful chain ends in submitUserInfo.
        showLoading();
        // Step one: with no avatar URL, the local avatar is compressed and uploaded.
        // onAvatarUploaded then calls this method again.
        if (TextUtils.isEmpty(avatarUrl)) {
            getPresenter().compressAndUploadAvatar(localAvatarPath);
        } else if (TextUtils.isEmpty(localBgPath) || !TextUtils.isEmpty(bgUrl)) {
            // The argument order must match the presenter's signature. The -1L sits in the slot
            // after cityCode, and introduction and WeChat are trimmed while the other text is sent
            // raw.
            getPresenter().submitUserInfo(
                    avatarUrl,
                    genderType,
                    edNickName.getText().toString(),
                    tvBirthday.getText().toString(),
                    provinceCode,
                    cityCode,
                    -1L,
                    locationLatitude,
                    locationLongitude,
                    tvHeight.getText().toString(),
                    tvWeight.getText().toString(),
                    edIntroduce.getText().toString().trim(),
                    etInviteCode.getText().toString(),
                    tvOccupation.getText().toString(),
                    tvHobby.getText().toString(),
                    tvHopeObject.getText().toString(),
                    tvHopeRelationShip.getText().toString(),
                    edWechat.getText().toString().trim(),
                    bgUrl);
        } else {
            getPresenter().compressAndUploadPhoto(localBgPath);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera file path saved below, because the activity may be recreated while
        // the camera app is in front.
        if (savedInstanceState != null && savedInstanceState.getString("tempPhotoFile") != null) {
            tempPhotoFile = new File(savedInstanceState.getString("tempPhotoFile"));
        }
        // The layout comes from view binding; the root is kept in binding for the permission
        // popups.
        binding = ActivityEditUserInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only a non-null capture file is saved, so onCreate checks for the key before rebuilding
        // the File.
        super.onSaveInstanceState(outState);
        if (tempPhotoFile != null) {
            outState.putString("tempPhotoFile", tempPhotoFile.getAbsolutePath());
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // initView runs after onCreate has set the content view, so the views it configures
        // already exist.
        initView();

    }

}
