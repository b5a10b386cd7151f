/*
 * Screen for writing and publishing a post with text, up to six images, a chosen circle and the
 * device location. On view setup it registers for EventBus events and wires the circle picker,
 * image picker and publish button. When remote data is requested it loads the channel list and the
 * registration config, and both must be present before a circle can be picked or a post validated.
 * Publishing runs validation, asks for location permission, takes a GPS fix and sends the
 * coordinates. It then either submits the post directly or first gets an upload token, uploads
 * each image and its compressed copy, and submits after every upload callback has reported.
 * Loading overlays, login expiry, publish success and channel refresh after payment are signalled
 * through EventBus events.
 */
package com.s.xxsquare.tabDynamic.sub.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract.EventDynamicPublishSuccess;
import com.s.xxsquare.AppsContract.EventLoginResult;
import com.s.xxsquare.AppsContract.EventMatissePics;
import com.s.xxsquare.AppsContract.EventPayResult;
import com.s.xxsquare.AppsContract.EventPopDynamicPublist;
import com.s.xxsquare.AppsContract.EventPopLoading;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.GPSUtils;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants.RequestGetRegConfigInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeChannelListInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeDynamicAddDynamicInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeGetCosTokenInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeGetRegConfigInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeMemberSetGpsInfo;
import com.s.xxsquare.utils.PermissionUtilsEx;
import com.s.xxsquare.utils.TxCosHelper;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import app.util.GlideImageLoader;
import app.util.PromptTextUtils;
import app.request.codes.RequestCodes;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

import static com.s.xxsquare.utils.HttpConstants.TIME_OUT;

public class DynamicPublishFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * There is one HTTP helper per endpoint. Each is created on first use and reused afterwards.
     * Every call sets a new callback on it, so the handler from the most recent call is the one
     * that handles the response.
     */
    private ActivityHttpHelper regConfigHelper;
    private ActivityHttpHelper channelListHelper;
    private ActivityHttpHelper setGpsHelper;
    private ActivityHttpHelper addDynamicHelper;

    private ActivityHttpHelper cosTokenHelper;
    private TxCosHelper cosHelper;

    /**
     * regConfig is filled by updateRegConfig and channelList by setChannelList, each after a
     * successful fetch. Both stay null until then, and the circle picker and validateDynamicInput
     * stop with a "please wait" message while either is null.
     */
    private ResponeGetRegConfigInfo.Obj regConfig;
    private ResponeChannelListInfo channelList;


    /**
     * Starts as the defaultCircle argument and is replaced by the picker. It is matched by name
     * against regConfig.circles to find the circle id, and it is sent in
     * EventDynamicPublishSuccess.
     */
    private String selectedCircle;

    /**
     * Number of images in the current upload batch whose final callback has not yet arrived. It is
     * set in uploadImagesWithToken and only counted down by the upload callbacks.
     */
    private int pendingUploads;

    /**
     * Local file paths in the order they were added through EventMatissePics. The delete button on
     * an item removes its path together with its view. buildAndSubmit hands this same list to the
     * request.
     */
    private List<String> imagePaths = new ArrayList<>();

    private void setChannelList(ResponeChannelListInfo channelList) {
        this.channelList = channelList;
    }


    /**
     * Loads the channel lists using the token argument. Code 100 stores the data, 103 and 105 post
     * a failed EventLoginResult, and any other code shows the server message followed by the code,
     * for example "msg:200". It runs at remote-data init and again after a matching payment
     * result.
     */
    private void fetchChannelList() {
        if (channelListHelper == null) {
            // The anonymous TypeToken subclass keeps the full generic response type at runtime, so
            // the helper can parse the body into BaseResponesInfo of ResponeChannelListInfo.
            channelListHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeChannelListInfo>>() {
            });
        }
        channelListHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeChannelListInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeChannelListInfo> responeInfo) {
                switch (responeInfo.code) {
                    case 100:
                        setChannelList(responeInfo.data);
                        break;

                    case 103:
                    case 105:
                        EventBus.getDefault().post(new EventLoginResult(false, "", 0L));
                        break;

                    default:
                        showErrorMsg(responeInfo.msg + ":" + responeInfo.code);
                        break;
                }
            }
        });
        HttpConstants.RequestChannelListInfo requestInfo = new HttpConstants.RequestChannelListInfo();
        // getArguments() is assumed non-null here, which holds when the fragment was built by
        // newInstance.
        requestInfo.token = getArguments().getString("token");
        // Exceptions thrown while building or sending the request go through showErrorMsg, which
        // also closes the loading overlay.
        try {
            channelListHelper.request(HttpConstants.API_CHANNEL_LIST, requestInfo.getJsonProperty(), TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }

    }


    /**
     * Stores token, userId, sex and defaultCircle in the arguments bundle. The rest of the class
     * reads them back by these exact keys, so renaming a key here requires the same change at
     * every getArguments() call.
     */
    public static BaseBackFragment newInstance(String token, long userId, int sex, String defaultCircle) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putLong("userId", userId);
        args.putInt("sex", sex);
        args.putString("defaultCircle", defaultCircle);
        DynamicPublishFragment fragment = new DynamicPublishFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends the latitude and longitude with the given token. A status other than 1 inside a
     * code-100 reply shows the server's desc. This request does not affect the post submission
     * that starts right after it.
     */
    private void submitGps(String token, double latitude, double longitude) {
        if (setGpsHelper == null) {
            setGpsHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeMemberSetGpsInfo>>() {
            });
        }
        setGpsHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberSetGpsInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());

            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberSetGpsInfo> responeInfo) {
                switch (responeInfo.code) {
                    case 100:
                        // Code 100 only means the call went through. The payload's status must
                        // also be 1 before the call counts as a success.
                        if (responeInfo.data.status != 1) {
                            showErrorMsg(responeInfo.data.desc);
                            break;
                        }

                        upSetGpsSuccess();

                        break;

                    case 103:
                    case 105:
                        EventBus.getDefault().post(new EventLoginResult(false, "", 0L));
                        break;

                    default:
                        showErrorMsg(responeInfo.msg + ":" + responeInfo.code);
                        break;
                }
            }
        });
        HttpConstants.RequestMemberSetGpsInfo requestInfo = new HttpConstants.RequestMemberSetGpsInfo();
        requestInfo.token = token;
        requestInfo.latitude = latitude;
        requestInfo.longitude = longitude;

        try {
            setGpsHelper.request(HttpConstants.API_MEMBER_SETGPS, requestInfo.getJsonProperty(), TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void upSetGpsSuccess() {
    }

    /**
     * Sends the post. On status 1 it closes the loading overlay, announces the published circle,
     * shows the review notice and pops the screen. Any other status goes to
     * notifyAddDynamicFailure. Login-expired codes and other codes are handled as in the other
     * requests.
     */
    private void submitDynamic(HttpConstants.RequestDynamicAddDynamicInfo requestInfo) {
        if (addDynamicHelper == null) {
            addDynamicHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeDynamicAddDynamicInfo>>() {
            });
        }
        addDynamicHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeDynamicAddDynamicInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());

            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeDynamicAddDynamicInfo> responeInfo) {
                switch (responeInfo.code) {
                    case 100:
                        if (responeInfo.data.status != 1) {
                            notifyAddDynamicFailure(responeInfo.data);
                        } else {
                            // The overlay is closed explicitly here because the success path never
                            // goes through showErrorMsg, which is what closes it on every error
                            // path.
                            EventBus.getDefault().post(new EventPopLoading(false));
                            // The circle name comes from the field at response time, so changing
                            // the selection while the request is in flight changes what this event
                            // carries.
                            EventBus.getDefault().post(new EventDynamicPublishSuccess(selectedCircle));
                            ToastUtils.showLong("动态发布成功，已为您提交审核，审核通过后即可查阅。");
                            pop();
                        }
                        break;

                    case 103:
                    case 105:
                        EventBus.getDefault().post(new EventLoginResult(false, "", 0L));
                        break;

                    default:
                        showErrorMsg(responeInfo.msg + ":" + responeInfo.code);
                        break;
                }
            }
        });
        // A fresh request object is built with the token from the arguments and the remaining
        // fields copied over. After uploads, imgUrls and imgSmallUrls hold COS keys, not local
        // paths.
        HttpConstants.RequestDynamicAddDynamicInfo reqeustInfo = new HttpConstants.RequestDynamicAddDynamicInfo();
        reqeustInfo.token = getArguments().getString("token");
        reqeustInfo.content = requestInfo.content;
        reqeustInfo.imgUrls = requestInfo.imgUrls;
        reqeustInfo.imgSmallUrls = requestInfo.imgSmallUrls;
        reqeustInfo.position = requestInfo.position;
        reqeustInfo.closeComment = requestInfo.closeComment;
        reqeustInfo.hideSameSex = requestInfo.hideSameSex;
        reqeustInfo.circleId = requestInfo.circleId;
        try {
            addDynamicHelper.request(HttpConstants.API_DYNAMIC_ADDDYNAMIC, reqeustInfo.getJsonProperty(), TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Shows the server's desc, then posts EventPopDynamicPublist with the original token and
     * defaultCircle arguments and false.
     */
    private void notifyAddDynamicFailure(ResponeDynamicAddDynamicInfo respObj) {
        showErrorMsg(respObj.desc);
        EventBus.getDefault().post(new EventPopDynamicPublist(getArguments().getString("token"), getArguments().getString("defaultCircle"), false));
    }

    /**
     * First step of the image path: requests a COS upload token. Only a code-100 reply with status
     * 1 continues to uploadImagesWithToken, with the same requestInfo captured by this callback.
     * Every other outcome stops the publish and shows an error.
     */
    public void uploadImages(HttpConstants.RequestDynamicAddDynamicInfo requestInfo) {
        if (cosTokenHelper == null) {
            cosTokenHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeGetCosTokenInfo>>() {
            });
            cosTokenHelper.setRequestMode(0);
        }
        cosTokenHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeGetCosTokenInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());

            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeGetCosTokenInfo> responeInfo) {
                switch (responeInfo.code) {
                    case 100:
                        if (responeInfo.data.status != 1) {
                            showErrorMsg(responeInfo.data.desc);
                        } else {
                            uploadImagesWithToken(responeInfo.data.responseObj, requestInfo);
                        }
                        break;

                    case 103:
                    case 105:
                        EventBus.getDefault().post(new EventLoginResult(false, "", 0L));
                        break;

                    default:
                        showErrorMsg(responeInfo.msg + ":" + responeInfo.code);
                        break;
                }
            }
        });
        HttpConstants.RequestGetCosTokenInfo reqeustInfo = new HttpConstants.RequestGetCosTokenInfo();
        reqeustInfo.token = getArguments().getString("token");
        reqeustInfo.fileModule = 5;
        try {
            cosTokenHelper.request(HttpConstants.API_CONFIG_GETCOSTOKEN, reqeustInfo.getJsonProperty(), TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Uploads every image twice, first the original under a random key and then a compressed copy
     * tied to that key. Keys are placed by index into the request, and submitDynamic runs once,
     * from the callback that brings pendingUploads to zero, and only if nothing failed. This
     * method expects imgUrls to hold local paths and to be non-empty, which buildAndSubmit ensures
     * by taking the direct path when there are no images.
     */
    public void uploadImagesWithToken(ResponeGetCosTokenInfo.ResponseObj
                                              responseObj, HttpConstants.RequestDynamicAddDynamicInfo requestInfo) {

        // A new TxCosHelper is built for each batch from the credentials in the token response.
        cosHelper = new TxCosHelper(getContext(), responseObj);

        // Each image lowers this count exactly once, either in one of the two failure callbacks or
        // after its compressed copy succeeds. The callback that brings it to zero decides the
        // outcome: the post is submitted only if no upload failed, otherwise the error is shown.
        // With three images the count goes 3, 2, 1, 0.
        pendingUploads = requestInfo.imgUrls.size();
        // A one-element array lets the anonymous callbacks record a failure, because captured
        // locals must be effectively final. It holds the description of the most recent failure,
        // and null means every upload so far succeeded.
        final String[] failure = new String[1];

        // The local paths are kept here before imgUrls is replaced with placeholder lists. Without this
        // copy the loop would iterate over the list of uploaded keys instead of the files.
        List<String> imgPaths = requestInfo.imgUrls;
        // The placeholder lists have one null slot per image, so set(index, …) works no matter
        // which upload finishes first. Appending instead would order keys by completion time.
        requestInfo.imgUrls = new ArrayList<>(Collections.nCopies(imgPaths.size(), (String) null));
        requestInfo.imgSmallUrls = new ArrayList<>(Collections.nCopies(imgPaths.size(), (String) null));
        String s = "updateCosToken size " + imgPaths.size();
        // All uploads start in this loop without waiting for one another, so their callbacks can
        // arrive in any order.
        for (int i = 0; i < imgPaths.size(); i++) {
            final String imgPath = imgPaths.get(i);
            final int index = i;
            cosHelper.uploadWithRandomKey(imgPath, new TxCosHelper.Callback() {


                @Override
                public void onSuccess(final String key) {
                    String s = imgPath + " onSuccess " + key;
                    // Keys are stored at the image's selection index, so imgUrls and
                    // imgSmallUrls keep the order of the selection.
                    requestInfo.imgUrls.set(index, key);

                    // The compressed upload starts only after the original succeeds, and it is
                    // given the key just returned.
                    cosHelper.uploadCompressed(imgPath, key, new TxCosHelper.Callback() {
                        @Override
                        public void onFailure(String desc) {
                            Log.e("cos", imgPath + " onFailure " + desc);
                            // If the compressed copy fails, imgUrls already holds the original's
                            // key but its imgSmallUrls slot stays null. The image still counts as
                            // finished, so the counter reaches zero.
                            failure[0] = desc;
                            pendingUploads--;
                            if (pendingUploads == 0) {
                                // This is the callback that brings the count to zero, and since it
                                // is a failure, the error is shown with its own description and
                                // nothing is submitted.
                                showErrorMsg("上传失败：" + desc);
                            }
                        }

                        @Override
                        public void onSuccess(String key1) {
                            String s2 = imgPath + " onSuccess " + key1;
                            requestInfo.imgSmallUrls.set(index, key1);
                            pendingUploads--;
                            if (pendingUploads == 0) {
                                if (failure[0] != null) {
                                    showErrorMsg("上传失败：" + failure[0]);
                                } else {
                                    submitDynamic(requestInfo);
                                }
                            }
                        }

                        @Override
                        public void onProgress(long progress, long max) {
                        }
                    });
                }

                @Override
                public void onFailure(String desc) {
                    Log.e("cos", imgPath + " onFailure " + desc);
                    failure[0] = desc;
                    pendingUploads--;
                    if (pendingUploads == 0) {
                        showErrorMsg("上传失败：" + desc);
                    }
                }

                @Override
                public void onProgress(long progress, long max) {
                }
            });
        }
    }

    /**
     * Loads the registration config for the given token. On success it makes sure a circle named
     * "动态" exists before storing the result through updateRegConfig. Errors and login-expired
     * codes are handled like the other requests.
     */
    public void fetchRegConfig(String token) {
        if (regConfigHelper == null) {
            regConfigHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeGetRegConfigInfo>>() {
            });
        }
        regConfigHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeGetRegConfigInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeGetRegConfigInfo> responeInfo) {
                switch (responeInfo.code) {
                    case 100:
                        if (responeInfo.data.status != 1) {
                            showErrorMsg(responeInfo.data.desc);
                            break;
                        }

                        // 确保有动态频道
                        int dongtaiIndex = -1;
                        // Finds the first circle whose name is "动态". The comparison calls equals
                        // on each circleName, so every entry is expected to have a name.
                        for (int i = 0; i < responeInfo.data.responseObj.circles.size(); i++) {
                            if (responeInfo.data.responseObj.circles.get(i).circleName.equals("动态")) {
                                dongtaiIndex = i;
                                break;
                            }
                        }
                        // When the name is missing, a circle with id 0 is put first. For example,
                        // circles [A, B] become [动态(0), A, B]. This lets the "动态" entry the picker
                        // always offers resolve to id 0 instead of failing the -1 check in
                        // validation.
                        if (dongtaiIndex < 0) {
                            List<ResponeGetRegConfigInfo.Obj.Circle> list = new ArrayList<>();
                            ResponeGetRegConfigInfo.Obj.Circle circle = new ResponeGetRegConfigInfo.Obj.Circle();
                            circle.circleName = "动态";
                            circle.id = 0L;
                            list.add(circle);
                            list.addAll(responeInfo.data.responseObj.circles);
                            responeInfo.data.responseObj.circles = list;
                        }

                        updateRegConfig(responeInfo.data.responseObj);

                        break;

                    case 103:
                    case 105:
                        EventBus.getDefault().post(new EventLoginResult(false, "", 0L));
                        break;

                    default:
                        showErrorMsg(responeInfo.msg + ":" + responeInfo.code);
                        break;
                }
            }
        });
        RequestGetRegConfigInfo dataInfo = new RequestGetRegConfigInfo();
        dataInfo.token = token;
        try {
            regConfigHelper.request(HttpConstants.API_MEMBER_GETREGCONFIG, dataInfo.getJsonProperty(), TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_dynamic_publish;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    /**
     * Unregisters from EventBus, paired with the register call in onLazyInitView. Without it the
     * bus would keep delivering image and payment events to a fragment whose view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both requests go out together, and either may finish first. The circle picker and publish
     * validation wait until both results are stored.
     */
    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        fetchChannelList();
        fetchRegConfig(getArguments().getString("token"));
    }

    /**
     * Registers for EventBus, then sets up the view: tips text, back button, circle picker, image
     * picker and publish button. The circle label is set from defaultCircle before any config has
     * loaded.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        EventBus.getDefault().register(this);

        // The selection starts from the defaultCircle argument. If that name is not in
        // regConfig.circles, validation will ask the user to pick a circle.
        selectedCircle = getArguments().getString("defaultCircle");

        TextView tvTips = rootView.findViewById(R.id.tv_tips);
        tvTips.setText(PromptTextUtils.getUploadTip());


        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        final LinearLayout llImgs = rootView.findViewById(R.id.ll_imgs);
        // Starts the image row empty. Items are added only by the EventMatissePics handler.
        llImgs.removeAllViews();

        // 选择圈子
        rootView.findViewById(R.id.ll_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both lists must be loaded, because the picker names come from channelList and
                // validation later resolves them through regConfig.
                if (regConfig == null || channelList == null) {
                    showErrorMsg("配置正在获取中，请稍后...");
                    return;
                }
                // Picker entries are "动态" first, then myChannels, then channels. Entries with
                // empty names are skipped, and a name present in both lists appears twice.
                final List<String> circleNames = new ArrayList<>();
                circleNames.add("动态");
                for (ResponeChannelListInfo.MyChannelsBean bean : channelList.myChannels) {
                    if (TextUtils.isEmpty(bean.circleName)) {
                        continue;
                    }
                    circleNames.add(bean.circleName);
                }
                for (ResponeChannelListInfo.ChannelsBean bean : channelList.channels) {
                    if (TextUtils.isEmpty(bean.circleName)) {
                        continue;
                    }
                    circleNames.add(bean.circleName);
                }

                // The initial position is looked up in the picker list circleNames. The loop has no
                // break, so the last matching name wins.
                int select = 0;
                for (int i = 0; i < circleNames.size(); i++) {
                    if (circleNames.get(i).equals(selectedCircle)) {
                        select = i;
                    }
                }

                com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // This local variable shadows the field, so the field is assigned through
                        // DynamicPublishFragment.this.
                        String selectedCircle = circleNames.get(options1);
                        DynamicPublishFragment.this.selectedCircle = selectedCircle;
                        ((TextView) rootView.findViewById(R.id.tv_circle)).setText(selectedCircle);
                    }
                }).build();
                pvOptions.setPicker(circleNames);
                pvOptions.setTitleText(getString(R.string.dynamic_edit_circles));
                pvOptions.setSelectOptions(select);
                pvOptions.show();
            }
        });

        // 选择图片
        rootView.findViewById(R.id.iv_add_img).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // Stops at six images. With four already chosen, the picker below allows at most
                // two more through maxSelectable.
                if (imagePaths.size() >= 6) {
                    ToastUtils.showLong("发布动态最多支持上传6张图片");
                    return;
                }

                final String[] ss = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                PermissionUtilsEx.showRequestPopupUnlimited(_mActivity, rootView, new PermissionUtilsEx.CallBack() {
                    @Override
                    public void todo(boolean allOk) {
                        // The picker opens right away when the callback reports false or when
                        // camera and storage access are already granted. Otherwise the system
                        // permission request runs, and the picker opens only if it is granted.
                        if (!allOk || PermissionUtils.isGranted(ss)) {
                            openMatisse();
                        } else {
                            PermissionUtils permissionUtils = PermissionUtils.permission(ss);
                            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    openMatisse();
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                                }
                            });
                            permissionUtils.request();
                        }
                    }
                }, ss);
            }

            // Opens the Matisse image chooser with camera capture enabled. The chosen files do not
            // return here; they arrive later as an EventMatissePics event handled by
            // onMessageEvent.
            private void openMatisse() {
                Matisse
                        .from(_mActivity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new com.zhihu.matisse.internal.entity.CaptureStrategy(true, "com.jsf.piccompresstest"))
                        .maxSelectable(6 - imagePaths.size())
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .theme(R.style.MatisseTheme)
                        .forResult(RequestCodes.CODE_FIRST);
            }

        });


        ((TextView) rootView.findViewById(R.id.tv_circle)).setText(selectedCircle);
        // 提交发布内容
        rootView.findViewById(R.id.tv_publish).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {

                // The loading overlay is shown before validation. Each failing validation branch
                // shows its message and then posts false to close it again.
                EventBus.getDefault().post(new EventPopLoading(true));


                if (!validateDynamicInput()) {
                    EventBus.getDefault().post(new EventPopLoading(false));
                    return;
                }

                // Location permission is needed because each post is sent with the position text
                // from the GPS fix.
                final String[] ss = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
                PermissionUtilsEx.showRequestPopupUnlimited(_mActivity, rootView, new PermissionUtilsEx.CallBack() {
                    @Override
                    public void todo(boolean allOk) {
                        if (!allOk || PermissionUtils.isGranted(ss)) {
                            EventBus.getDefault().post(new EventPopLoading(true));
                            (new GPSUtils(_mActivity)).startLocation(new GPSUtils.Callback() {
                                @Override
                                public void upGps(boolean success, double latitude, double longitude, String locationText) {
                                    // On a fix, submitGps and buildAndSubmit are both started
                                    // right away. The post does not wait for the coordinate upload
                                    // to succeed.
                                    if (success) {
                                        // 先发布GPS
                                        submitGps(getArguments().getString("token"), latitude, longitude);

                                        // 再发布动态
                                        buildAndSubmit(locationText);
                                    } else {
                                        showErrorMsg("定位权限获取失败，无法正常使用该功能");
                                    }
                                }
                            });
                        } else {
                            // This branch repeats the same location and publish steps as above,
                            // but only after the system grants permission. A denial shows an
                            // error, which also closes the overlay.
                            PermissionUtils permissionUtils = PermissionUtils.permission(ss);
                            permissionUtils.callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    // 获得定位权限，开始定位，取得GPS信息，发布动态
                                    (new GPSUtils(_mActivity)).startLocation(new GPSUtils.Callback() {
                                        @Override
                                        public void upGps(boolean success, double latitude, double longitude, String locationText) {
                                            if (success) {
                                                // 先发布GPS
                                                submitGps(getArguments().getString("token"), latitude, longitude);

                                                // 再发布动态
                                                buildAndSubmit(locationText);
                                            } else {
                                                showErrorMsg("定位权限获取失败，无法正常使用该功能");
                                            }
                                        }
                                    });
                                }

                                @Override
                                public void onDenied() {
                                    showErrorMsg("定位权限获取失败，无法正常使用该功能");
                                }
                            });
                            permissionUtils.request();
                        }
                    }
                }, ss);

            }

            // Builds the request from the current screen state and routes it either through the
            // image upload or straight to submitDynamic. The circle id is looked up again the same
            // way validation does, with -1 when there is no match.
            private void buildAndSubmit(String locationText) {
                long circleId = -1;
                if (!TextUtils.isEmpty(selectedCircle)) {
                    for (ResponeGetRegConfigInfo.Obj.Circle circle : regConfig.circles) {
                        if (circle.circleName.equals(selectedCircle)) {
                            circleId = circle.id;
                            break;
                        }
                    }
                }
                String content = ((EditText) rootView.findViewById(R.id.et_content)).getText().toString();
                // Each switch is sent as 1 when checked and 0 otherwise.
                int closeComment = ((Switch) rootView.findViewById(R.id.s_closeComment)).isChecked() ? 1 : 0;
                int hideSameSex = ((Switch) rootView.findViewById(R.id.s_hideSameSex)).isChecked() ? 1 : 0;

                // An empty selection becomes null so that imgUrls is absent and the upload step is
                // skipped. Otherwise the field's own list is passed; uploadImagesWithToken swaps
                // in new lists rather than writing into this one, so imagePaths keeps the local
                // paths.
                List<String> uploadImagePathList = imagePaths.isEmpty() ? null : imagePaths;

                HttpConstants.RequestDynamicAddDynamicInfo requestDynamicAddDynamicInfo = new HttpConstants.RequestDynamicAddDynamicInfo();
                requestDynamicAddDynamicInfo.content = content;
                requestDynamicAddDynamicInfo.imgUrls = uploadImagePathList;
                requestDynamicAddDynamicInfo.position = locationText;
                requestDynamicAddDynamicInfo.closeComment = closeComment;
                requestDynamicAddDynamicInfo.hideSameSex = hideSameSex;
                requestDynamicAddDynamicInfo.circleId = circleId;

                if (uploadImagePathList != null) {
                    uploadImages(requestDynamicAddDynamicInfo);
                } else {
                    submitDynamic(requestDynamicAddDynamicInfo);
                }
            }

            // Returns false and shows a message for each blocking case: configs not loaded, no
            // matching circle, empty text, text over 120 characters, or a paid channel that is not
            // yet opened. Returns true otherwise.
            private boolean validateDynamicInput() {
                if (regConfig == null || channelList == null) {
                    showErrorMsg("配置正在获取中，请稍后...");
                    return false;
                }
                long circleId = -1;
                if (!TextUtils.isEmpty(selectedCircle)) {
                    for (ResponeGetRegConfigInfo.Obj.Circle circle : regConfig.circles) {
                        if (circle.circleName.equals(selectedCircle)) {
                            circleId = circle.id;
                            break;
                        }
                    }
                }
                // -1 means selectedCircle is empty or is not the name of any entry in
                // regConfig.circles.
                if (circleId == -1) {
                    showErrorMsg("请选择发布圈子");
                    return false;
                }

                String content = ((EditText) rootView.findViewById(R.id.et_content)).getText().toString();
                if (TextUtils.isEmpty(content)) {
                    showErrorMsg("请编辑发布文字");
                    return false;
                }
                // The limit applies to String.length(), which counts UTF-16 code units, so a
                // character outside the Basic Multilingual Plane counts as two.
                if (content.length() > 120) {
                    showErrorMsg("发布文字过长，不能超过120个");
                    return false;
                }

                // The paid-channel check runs only when the sex argument is not 2 and the channel
                // list has a channels array.
                if (getArguments().getInt("sex") != 2 && channelList.channels != null) {
                    for (final ResponeChannelListInfo.ChannelsBean bean : channelList.channels) {
                        // A non-free channel whose id equals the resolved circle id blocks
                        // publishing. A popup offers to open the channel, and the publish click
                        // returns without submitting.
                        if (!bean.isFree && bean.id == circleId) {

                            BasePopupWindow.showPopup(
                                    getContext(),
                                    rootView,
                                    Gravity.CENTER,
                                    R.layout.pop_opera_normal_ask)
                                    .runCallback(new BasePopupWindow.Callback() {
                                        @Override
                                        public void init(BasePopupWindow mPopupWindow) {
                                            ((TextView) mPopupWindow.getViewById(R.id.tv_title)).setText("开通频道");
                                            ((TextView) mPopupWindow.getViewById(R.id.tv_tips)).setText(selectedCircle + "频道需要开通后才能发布该动态");
                                            ((TextView) mPopupWindow.getViewById(R.id.tv_ok)).setText("立即开通");
                                        }
                                    })
                                    .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The confirm button posts EventStartFragment with
                                            // DynamicChannelOpenFragment built from the token,
                                            // userId, current circle name and channel id.
                                            EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicChannelOpenFragment.newInstance(getArguments().getString("token"), getArguments().getLong("userId"), selectedCircle, bean.id), false));
                                        }
                                    })
                                    .bindClickById(R.id.tv_cancel, null);
                            return false;


                        }
                    }
                }

                return true;
            }
        });


    }

    /**
     * Receives the images picked in Matisse on the main thread. Each path is appended to
     * imagePaths and gets a thumbnail item with its own delete button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMatissePics eventMatissePics) {
        final LinearLayout llImgs = rootView.findViewById(R.id.ll_imgs);
        for (final String path : eventMatissePics.filePath) {
            imagePaths.add(path);

            final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.include_dynamic_pushlish_img, llImgs, false);

            ImageView iv_img = itemView.findViewById(R.id.iv_img);
            Glide.with(getContext()).load(path).fitCenter().into(iv_img);
            ((ImageView) itemView.findViewById(R.id.iv_del)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llImgs.removeView(itemView);
                    // remove(Object) deletes the first equal path, so if the same path was added
                    // twice, each delete removes one entry.
                    imagePaths.remove(path);
                }
            });
            llImgs.addView(itemView);
        }
    }

    /**
     * Every error shown by this screen also posts EventPopLoading(false). That is how the overlay
     * opened by the publish button gets closed on failure paths.
     */
    @Override
    public void showErrorMsg(String text) {
        super.showErrorMsg(text);
        EventBus.getDefault().post(new EventPopLoading(false));
    }

    public void updateRegConfig(ResponeGetRegConfigInfo.Obj regConfig) {
        this.regConfig = regConfig;
    }

    /**
     * Only payment results with productType 3 reload the channel list, so a newly opened channel
     * no longer counts as locked in validation.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventPayResult result) {
        if (result.productType != 3) {
            return;
        }
        fetchChannelList();
    }

}
