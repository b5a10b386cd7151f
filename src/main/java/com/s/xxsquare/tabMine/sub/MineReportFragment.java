/*
 * Shows a report screen where the user picks one reason, attaches up to three images and submits a
 * report about a target user or post. Reasons come from a fixed list whose entries each carry a
 * one-character type code before their label, and the chosen entry is kept in reportType. Picked
 * image paths arrive through an EventMatissePics event and are held in picPaths. Submitting with
 * images first fetches upload credentials, then uploads every image and, once all succeed, sends
 * the report with the uploaded paths; without images submitReport is called directly. EventBus
 * registration happens in onLazyInitView and is undone in onDestroyView.
 */
package com.s.xxsquare.tabMine.sub;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.reflect.TypeToken;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract.EventLoginResult;
import com.s.xxsquare.AppsContract.EventMatissePics;
import com.s.xxsquare.AppsContract.EventPopLoading;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMsg.TabMsgContract.EventStartP2PSession;
import com.s.xxsquare.utils.HttpConstants.RequestGetCosTokenInfo;
import com.s.xxsquare.utils.HttpConstants.RequestMemberReportInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeGetCosTokenInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeMemberReportInfo;
import com.s.xxsquare.utils.PermissionUtilsEx;
import com.s.xxsquare.utils.TxCosHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;
import app.util.GlideImageLoader;
import app.request.codes.RequestCodes;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static com.s.xxsquare.utils.HttpConstants.API_CONFIG_GETCOSTOKEN;
import static com.s.xxsquare.utils.HttpConstants.API_MEMBER_REPORT;
import static com.s.xxsquare.utils.HttpConstants.TIME_OUT;

/**
 * 举报
 */
public class MineReportFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * Each helper is created on first use and then reused, and its callback is replaced before
     * every request.
     */
    private ActivityHttpHelper cosTokenHelper, memberReportHelper;

    /**
     * Holds the whole selected entry, including its leading type code. It stays null until a
     * reason is checked, and submitReport rejects that case.
     */
    private String reportType;
    /**
     * Uploads still awaiting a callback. It is set to the batch size, and onSuccess lowers it by
     * one. onFailure sets it to -1, so that batch sends no report.
     */
    private int uploadCount;
    /**
     * The checked button is remembered so it can be unchecked when another is picked, because each
     * button sits in its own inflated row rather than in a shared group.
     */
    private RadioButton selectedRadio;
    /**
     * Paths returned by successful uploads, in the order the uploads complete rather than the
     * order of picPaths; cleared at the start of each batch.
     */
    private List<String> uploadedUrls = new ArrayList<>();

    /**
     * Local paths of the attached images, capped at three by the picker button; a delete tap
     * removes the matching path by value.
     */
    private List<String> picPaths = new ArrayList<>();

    /**
     * Packs the arguments read later: the token and ids go into the report request, while
     * isBackToP2P and sessionId decide whether onDestroyView reopens a chat session.
     */
    public static BaseBackFragment newInstance(String token, long targetUserId, long dynamicId, String sessionId, boolean isBackToP2P) {
        BaseBackFragment fragment = new MineReportFragment();
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putLong("userId", targetUserId);
        bundle.putLong("dynamicId", dynamicId);
        bundle.putString("sessionId", sessionId);
        bundle.putBoolean("isBackToP2P", isBackToP2P);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_report;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses any loading indicator still showing from a pending request.
        EventBus.getDefault().post(new EventPopLoading(false));
        EventBus.getDefault().unregister(this);

        // The chat session is reopened as this screen goes away only when the caller asked to
        // return to the chat and gave a non-empty session id.
        if(getArguments().getBoolean("isBackToP2P") && !getArguments().getString("sessionId").isEmpty()) {
            EventBus.getDefault().post(new EventStartP2PSession(getArguments().getString("sessionId")));
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        EventBus.getDefault().register(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // The second commit button reuses the main commit button's handler.
        rootView.findViewById(R.id.tv_commit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.tv_commit).performClick();
            }
        });

        LinearLayout llParent = rootView.findViewById(R.id.ll_types);
        llParent.removeAllViews();

        // The list is split on the Chinese enumeration comma. Each entry starts with a
        // one-character code, and only the rest of the entry is shown as the label.
        String[] items = "1发广告、2骚扰/谩骂/不文明聊天、3虚假照片、4色情低俗、5无法联系、6她是骗子".split("、");
        for(String item : items) {
            if(!item.isEmpty()) {
                LinearLayout llChild = (LinearLayout) LayoutInflater.from(getContext()).inflate(R.layout.include_mine_report_item, null, false);
                TextView tvChild = llChild.findViewById(R.id.tv_text);
                tvChild.setText(item.substring(1));

                RadioButton radioButton = llChild.findViewById(R.id.rb_radio);
                // The tag keeps the full entry so that submitReport can parse the code from it.
                radioButton.setTag(item);
                radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Unchecking the previous button fires this listener again with isChecked
                        // false, which is ignored, so the manual deselect does not recurse.
                        if (isChecked) {
                            if (selectedRadio == null || !selectedRadio.equals(buttonView)) {
                                if (selectedRadio != null) {
                                    selectedRadio.setChecked(false);
                                }
                                selectedRadio = (RadioButton) buttonView;
                            }
                            reportType = (String) selectedRadio.getTag();
                        }
                    }
                });
                llChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap anywhere on the row acts as a tap on its button.
                        radioButton.performClick();
                    }
                });
                llParent.addView(llChild);
            }
        }

        LinearLayout llImages = rootView.findViewById(R.id.ll_imgs);
        llImages.removeAllViews();

        rootView.findViewById(R.id.iv_pics).setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View v) {
                // For example, with three paths already attached, a toast is shown and the picker
                // is not opened.
                if(picPaths.size() >= 3) {
                    ToastUtils.showLong("匿名举报最多支持上传3张图片");
                    return;
                }

                final String[] mChoosePermissions = {Manifest.permission.CAMERA};
                PermissionUtilsEx.showRequestPopupUnlimited(_mActivity , rootView, new PermissionUtilsEx.CallBack() {
                    @Override
                    public void todo(boolean hasLimitPermissions) {
                        // The picker opens at once when the popup reports no limited permissions
                        // or the camera is already granted. Otherwise camera permission is
                        // requested first, and the picker opens only if it is granted.
                        if(!hasLimitPermissions || PermissionUtils.isGranted(mChoosePermissions)) {
                            launchPicker();

                        } else {
                            PermissionUtils.permission(mChoosePermissions)
                                    .callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            launchPicker();
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                                        }
                                    })
                                    .request();
                        }
                    }
                }, mChoosePermissions);
            }

            // Limits the selection to the slots left; for example, one attached image allows two
            // more. Results return under RequestCodes.CODE_FIRST.
            private void launchPicker() {
                Matisse.from(_mActivity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "com.jsf.piccompresstest"))
                        .maxSelectable(3 - picPaths.size())
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .theme(R.style.MatisseTheme)
                        .forResult(RequestCodes.CODE_FIRST);
            }
        });
        rootView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without images the report goes straight to submitReport, which then stops at its
                // empty first-image check.
                if(picPaths.isEmpty()) {
                    submitReport(reportType, "", "", "");
                } else {
                    requestCosToken(reportType, picPaths);
                }
            }
        });
    }

    /**
     * Adds each returned path to picPaths and adds a thumbnail row for it; the row's delete button
     * removes both the view and the path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventMatissePics event) {
        LinearLayout llImages = rootView.findViewById(R.id.ll_imgs);

        for(String path : event.filePath) {
            picPaths.add(path);

            View view = LayoutInflater.from(getContext()).inflate(R.layout.include_dynamic_pushlish_img, llImages, false);
            ImageView ivImage = view.findViewById(R.id.iv_img);
            Glide.with(getContext()).load(path).fitCenter().into(ivImage);

            view.findViewById(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    llImages.removeView(view);
                    picPaths.remove(path);
                }
            });
            llImages.addView(view);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // Every error path goes through here, so the loading indicator is dismissed as well.
        EventBus.getDefault().post(new EventPopLoading(false));
    }

    /**
     * Shows the loading indicator, asks the server for upload credentials and, on success, hands
     * them to uploadImages together with the report type and paths.
     */
    private void requestCosToken(final String reportType, final List<String> picPaths) {
        EventBus.getDefault().post(new EventPopLoading(true));
        if (cosTokenHelper == null) {
            cosTokenHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeGetCosTokenInfo>>(){});
        }
        cosTokenHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeGetCosTokenInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeGetCosTokenInfo> response) {
                // Codes 103 and 105 are treated as a lost login and broadcast as a failed login
                // result instead of being shown as errors.
                if (response.code == 100)//请求成功
                {
                    if (response.data.status == 1) {
                        uploadImages(response.data.responseObj, reportType, picPaths);
                    } else {
                        showErrorMsg(response.data.desc);
                    }
                } else if (response.code == 103 || response.code == 105) {
                    EventBus.getDefault().post(new EventLoginResult(false, "", 0));
                } else {
                    showErrorMsg( response.msg + ":" + response.code);
                }
            }
        });
        RequestGetCosTokenInfo requestInfo = new RequestGetCosTokenInfo();
        requestInfo.token = getArguments().getString("token");
        requestInfo.fileModule = 4;
        try {
            cosTokenHelper.request(API_CONFIG_GETCOSTOKEN, requestInfo.getJsonProperty(), TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg( e.getMessage());
        }
    }

    /**
     * Starts one upload per path. Each success lowers uploadCount, and when it reaches zero the
     * report is submitted with up to three uploaded paths, using empty strings for the rest. For
     * example, two successes give url1, url2 and an empty third.
     */
    private void uploadImages(final ResponeGetCosTokenInfo.ResponseObj cosToken, final String reportType, List<String> picPaths) {
        // A new uploader is built for each batch from the freshly fetched credentials.
        TxCosHelper txCosHelper = new TxCosHelper(getContext(), cosToken);
        uploadedUrls.clear();

        uploadCount = picPaths.size();
        for(final String imageURL : picPaths) {
            txCosHelper.uploadWithRandomKey(imageURL, new TxCosHelper.Callback() {

                @Override
                public void onSuccess(String filePath) {
                    uploadCount -= 1;
                    uploadedUrls.add(filePath);

                    if(uploadCount == 0) {
                        if(uploadedUrls.size() == 1) {
                            submitReport(reportType, uploadedUrls.get(0), "", "");

                        } else if(uploadedUrls.size() == 2) {
                            submitReport(reportType, uploadedUrls.get(0), uploadedUrls.get(1), "");

                        } else if(uploadedUrls.size() >= 3) {
                            submitReport(reportType, uploadedUrls.get(0), uploadedUrls.get(1), uploadedUrls.get(2));
                        }
                    }
                }

                @SuppressLint("LongLogTag")
                @Override
                public void onFailure(String errMsg) {
                    Log.e("cos", imageURL + " onFailure " + errMsg);

                    showErrorMsg("图片上传失败");
                    // A failure drops the count below zero, so no later success brings it to zero
                    // and no report goes out for this batch.
                    uploadCount = -1;
                }

                @Override
                public void onProgress(long transfered, long total) {
                }
            });
        }
    }

    /**
     * Validates the inputs and then posts the report; on success it shows a confirmation toast and
     * pops the screen.
     */
    private void submitReport(final String selectedItem, String imageUrl1, String imageUrl2, String imageUrl3) {
        // An image is required. Because this check runs before the reason check, its message is
        // the one shown when both are missing.
        if(imageUrl1.isEmpty()) {
            showErrorMsg("请提供相关截图，以便我们跟进核实！");
            return;
        }
        if(TextUtils.isEmpty(selectedItem)) {
            showErrorMsg("请选择举报原因，以便我们跟进核实！");
            return;
        }
        if (memberReportHelper == null) {
            memberReportHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<ResponeMemberReportInfo>>(){});
        }
        memberReportHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberReportInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg( e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberReportInfo> response) {
                // Inside a code-100 response, status 1 marks acceptance; any other status shows
                // the server's description.
                if (response.code == 100)//请求成功
                {
                    if (response.data.status == 1) {
                        ToastUtils.showLong("我们会尽快核实情况，并通过站内信告知你处理结果");
                        pop();
                    } else {
                        showErrorMsg(response.data.desc);
                    }
                } else if (response.code == 103 || response.code == 105) {
                    EventBus.getDefault().post(new EventLoginResult(false, "", 0));
                } else {
                    showErrorMsg( response.msg + ":" + response.code);
                }
            }
        });
        RequestMemberReportInfo requestInfo = new RequestMemberReportInfo();
        requestInfo.token = getArguments().getString("token");
        // dynamicId and userId are taken unchanged from the newInstance arguments.
        requestInfo.dynamicId = getArguments().getLong("dynamicId");
        requestInfo.userId = getArguments().getLong("userId");

        // the first character of the item is its type code, the rest its text
        requestInfo.reportType = Integer.valueOf(selectedItem.substring(0, 1));
        requestInfo.content = selectedItem.substring(1);

        requestInfo.img1Url = imageUrl1;
        requestInfo.img2Url = imageUrl2;
        requestInfo.img3Url = imageUrl3;
        try {
            memberReportHelper.request(API_MEMBER_REPORT, requestInfo.getJsonProperty(), TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg( e.getMessage());
        }
    }
}
