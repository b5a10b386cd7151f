/*
 * Collects a complaint (a reason, a description, a contact date and one to three screenshots) and
 * sends it in three chained steps. Tapping submit checks the input and builds a
 * RequestComplaintInfo holding local image paths. requestCosToken then fetches upload credentials,
 * uploadImages uploads each path and swaps in the returned URLs, and submitComplaint posts the
 * request once every upload has succeeded. Picked images arrive through an EventBus event into the
 * shared imagePaths list. A loading overlay shown when the token request starts is hidden by
 * showErrorMsg on every error path and by onDestroyView.
 */
package com.s.xxsquare.tabMine.sub;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.TxCosHelper;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;
import app.util.GlideImageLoader;
import app.request.codes.RequestCodes;
import com.blankj.utilcode.util.ActivityUtils;
import com.google.gson.reflect.TypeToken;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineComplaintFragment extends BaseBackFragment<Presenter2> implements MvpView {

    private List<String> imagePaths = new ArrayList<>();
    private TextView descView;
    private List<TextView> tabViews = new ArrayList<>();
    private List<RadioButton> radioButtons = new ArrayList<>();
    private ActivityHttpHelper complaintHelper;
    /**
     * Default reason until a radio button is clicked; onLazyInitView clicks the last button at
     * once, which replaces it with the text of tv_5.
     */
    private String complaintReason = "其他";
    /**
     * Uploads still awaiting success: set to the image count in uploadImages, decremented on each
     * success, forced to -1 on any failure.
     */
    private int pendingUploads = 0;
    private ActivityHttpHelper cosTokenHelper;
    /**
     * Stays null until a date is picked in tv_time; submit then falls back to today's date.
     */
    private Date communicateDate;

    /**
     * Last step of the chain, called only from uploadImages once all image fields hold uploaded
     * URLs. The helper is created once and reused, but its callback is replaced on every call.
     * Code 100 with status 1 shows a thank-you toast and pops this screen; any other status or
     * code goes through showErrorMsg, which also hides the overlay.
     */
    private void submitComplaint(HttpConstants.RequestComplaintInfo complaintInfo){
        if (complaintHelper == null){
            complaintHelper = new ActivityHttpHelper(getContext(),
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeComplationInfo>>(){

                    });
        }
        complaintHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeComplationInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeComplationInfo> data) {
                switch (data.code) {
                    case 100:
                        if (data.data.status == 1) {
                            ToastUtils.showLong("感谢您的反馈，我们将会进行核查确认");
                            pop();
                        } else {
                            showErrorMsg(data.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        // Codes 103 and 105 are posted as a failed EventLoginResult instead of
                        // shown as an error message; the overlay is not hidden on this path.
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                        break;
                    default:
                        showErrorMsg(data.msg + ":" + data.code);
                        break;
                }
            }

            @Override
            public void uiDataError(Exception error) {
                showErrorMsg(error.getMessage());
            }
        });
        // The token comes from the arguments that newInstance stored under "token".
        complaintInfo.token = getArguments().getString("token");
        try {
            complaintHelper.request(HttpConstants.API_MEMBER_COMPLAINT, complaintInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First network step after validation; shows the loading overlay before requesting, and on
     * code 100 with status 1 hands the returned credentials and the same complaintInfo to
     * uploadImages. The helper is lazily created and reused like complaintHelper.
     */
    private void requestCosToken(final HttpConstants.RequestComplaintInfo complaintInfo){
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        if (cosTokenHelper == null){
            cosTokenHelper = new ActivityHttpHelper(getContext(),
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>(){

                    });
        }
        cosTokenHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
            @Override
            public void uiDataSuccess(final BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo> data) {
                switch (data.code) {
                    case 100:
                        if (data.data.status == 1) {
                            uploadImages(data.data.responseObj, complaintInfo);
                        } else {
                            showErrorMsg(data.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                        break;
                    default:
                        showErrorMsg(data.msg + ":" + data.code);
                        break;
                }
            }

            @Override
            public void uiDataError(Exception error) {
                showErrorMsg(error.getMessage());
            }
        });
        HttpConstants.RequestGetCosTokenInfo uploadReq = new HttpConstants.RequestGetCosTokenInfo();
        uploadReq.token = getArguments().getString("token");
        uploadReq.fileModule = 4;
        try {
            cosTokenHelper.request(HttpConstants.API_CONFIG_GETCOSTOKEN, uploadReq.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike submitComplaint, a failure to send here also reports the message, which hides
            // the overlay.
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Formats as year/month/day with a four-digit year and zero-padded month and day, using a new
     * formatter each call with the default locale and time zone.
     */
    private String formatDate(Date date){
        return new SimpleDateFormat("yyyy/MM/dd").format(date);
    }

    /**
     * Stores the token and the FAQ link under "token" and "FQALink"; onLazyInitView and both
     * request methods read them back from getArguments().
     */
    public static BaseBackFragment newInstance(String token, String fqASLink){
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("FQALink",fqASLink);
        MineComplaintFragment complaintFragment = new MineComplaintFragment();
        complaintFragment.setArguments(bundle);
        return complaintFragment;
    }

    /**
     * Sends an implicit ACTION_VIEW intent, so the system picks whichever app handles the URL.
     */
    private void openUrl(String url){
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        ActivityUtils.startActivity(intent);
    }

    /**
     * Example with two images: leftPath holds two paths, pendingUploads becomes 2, and the image
     * fields are cleared. The first success fills complaintImg, the second fills complaintImg1 and
     * brings the count to 0, which calls submitComplaint. URLs fill the fields in the order
     * uploads finish, not the order images were chosen. complaintImg is added without a null check
     * because submit refuses to start with no images.
     */
    private void uploadImages(HttpConstants.ResponeGetCosTokenInfo.ResponseObj cosToken, final HttpConstants.RequestComplaintInfo complaintInfo){
        TxCosHelper cosHelper = new TxCosHelper(getContext(), cosToken);
        List<String> leftPath = new ArrayList<>();
        leftPath.add(complaintInfo.complaintImg);
        if (complaintInfo.complaintImg1 != null){
            leftPath.add(complaintInfo.complaintImg1);
        }
        if (complaintInfo.complaintImg2 != null){
            leftPath.add(complaintInfo.complaintImg2);
        }
        // Local paths are replaced by the uploaded URLs as each upload succeeds
        complaintInfo.complaintImg = null;
        complaintInfo.complaintImg1 = null;
        complaintInfo.complaintImg2 = null;
        // Must be set before the loop starts any upload so that an early success cannot see 0 too
        // soon.
        pendingUploads = leftPath.size();
        for(String path : leftPath){
            cosHelper.uploadWithRandomKey(path,
                    new TxCosHelper.Callback() {
                        @Override
                        public void onProgress(long progress, long max) {
                        }

                        @Override
                        public void onSuccess(String url) {
                            String des = path + " onSuccess " + url;
                            pendingUploads -= 1;
                            if (complaintInfo.complaintImg == null){
                                complaintInfo.complaintImg = url;
                            } else if (complaintInfo.complaintImg1 == null){
                                complaintInfo.complaintImg1 = url;
                            } else if (complaintInfo.complaintImg2 == null){
                                complaintInfo.complaintImg2 = url;
                            }
                            if (pendingUploads == 0){
                                submitComplaint(complaintInfo);
                            }
                        }

                        @Override
                        public void onFailure(String error) {
                            Log.e("cos", path + " onFailure " + error);
                            showErrorMsg("图片上传失败");
                            // The count goes below zero, so no later success can submit.
                            pendingUploads = -1;
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView; the hide-overlay post covers the success
        // path, where pop() ends this view.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // Registration is what lets onMessageEvent receive the picked images.
        EventBus.getDefault().register(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // The second submit control reuses tv_commit's handler, so both run the same validation.
        rootView.findViewById(R.id.tv_commit1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.findViewById(R.id.tv_commit).performClick();
            }
        });
        rootView.findViewById(R.id.normal_qus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openUrl(getArguments().getString("FQALink"));
            }
        });
        // The picker is limited to the span from one year ago to now and opens on the current
        // moment.
        rootView.findViewById(R.id.tv_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar selectedDate = Calendar.getInstance();
                Calendar startDate = Calendar.getInstance();
                startDate.set(selectedDate.get(Calendar.YEAR) - 1, selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE),
                        selectedDate.get(Calendar.HOUR), selectedDate.get(Calendar.MINUTE), selectedDate.get(Calendar.SECOND));
                Calendar endDate = Calendar.getInstance();
                endDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DATE),
                        selectedDate.get(Calendar.HOUR_OF_DAY), selectedDate.get(Calendar.MINUTE), selectedDate.get(Calendar.SECOND));
                TimePickerView pvTime = new TimePickerBuilder(_mActivity, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Saved for submit and shown in tv_time in the same yyyy/MM/dd form sent
                        // to the server.
                        communicateDate = date;
                        ((TextView)rootView.findViewById(R.id.tv_time)).setText(formatDate(date));
                    }
                }).setRangDate(startDate, endDate).setDate(selectedDate).build();
                pvTime.setTitleText("沟通时间");
                pvTime.show();
            }
        });

        tabViews.add(rootView.findViewById(R.id.tv_1));
        radioButtons.add(rootView.findViewById(R.id.rb_1));

        tabViews.add(rootView.findViewById(R.id.tv_2));
        radioButtons.add(rootView.findViewById(R.id.rb_2));

        tabViews.add(rootView.findViewById(R.id.tv_3));
        radioButtons.add(rootView.findViewById(R.id.rb_3));

        tabViews.add(rootView.findViewById(R.id.tv_4));
        radioButtons.add(rootView.findViewById(R.id.rb_4));

        tabViews.add(rootView.findViewById(R.id.tv_5));
        radioButtons.add(rootView.findViewById(R.id.rb_5));

        // tabViews and radioButtons are parallel by index; tapping a label clicks its button. The
        // buttons are not grouped, so each click unchecks every other button by hand and stores
        // the label text as the reason.
        for(int i=0; i < tabViews.size(); ++i){
            final int position = i;
            tabViews.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    radioButtons.get(position).performClick();
                }
            });
            radioButtons.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    complaintReason = tabViews.get(position).getText().toString();
                    for(int j=0; j < radioButtons.size(); ++j){
                        if (j != position){
                            radioButtons.get(j).setChecked(false);
                        }
                    }
                }
            });
        }
        // Runs the last button's handler now, so a reason is always selected before the user taps
        // anything.
        radioButtons.get(radioButtons.size()-1).performClick();

        final LinearLayout imageContainer = rootView.findViewById(R.id.ll_imgs);
        // Clears the thumbnail container only; imagePaths keeps its contents.
        imageContainer.removeAllViews();
        rootView.findViewById(R.id.iv_pics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Caps the total at three: with one image already chosen, the picker allows two
                // more. Results are requested under RequestCodes.CODE_FIRST.
                if (imagePaths.size() >= 3){
                    ToastUtils.showLong("投诉客服最多支持上传3张图片");
                    return;
                }
                Matisse.from(_mActivity)
                        .choose(MimeType.ofImage())
                        .countable(true)
                        .maxSelectable(3 - imagePaths.size())
                        .restrictOrientation(-1)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideImageLoader())
                        .theme(R.style.MatisseTheme)
                        .forResult(RequestCodes.CODE_FIRST);
            }
        });
        descView = rootView.findViewById(R.id.tv_desc);
        descView.setFocusable(true);
        descView.setFocusableInTouchMode(true);
        descView.requestFocus();
        rootView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // uploadImgs stays null when no image is chosen, and that case stops submit with
                // an error before the description is checked.
                List<String> uploadImgs = null;
                if (!imagePaths.isEmpty()) {
                    uploadImgs = new ArrayList<>();
                    for(String path : imagePaths){
                        uploadImgs.add(path);
                    }
                }
                if (uploadImgs == null){
                    showErrorMsg("请提供相关截图，以便我们跟进核实！");
                    return;
                }
                String complaintDesc = descView.getText().toString();
                if (TextUtils.isEmpty(complaintDesc)){
                    showErrorMsg("请提供相关描述，以便我们跟进核实！");
                    return;
                }
                // communicateTime is the date picked in tv_time, or today's date when none was
                // picked.
                String _time = formatDate(communicateDate != null ? communicateDate : new Date());
                HttpConstants.RequestComplaintInfo complaintInfo = new HttpConstants.RequestComplaintInfo();
                // Up to three chosen paths go into the three image fields in selection order;
                // uploadImages later replaces them with URLs.
                complaintInfo.complaintImg = uploadImgs.get(0);
                if (uploadImgs.size() > 1){
                    complaintInfo.complaintImg1 = uploadImgs.get(1);
                }
                if (uploadImgs.size() > 2){
                    complaintInfo.complaintImg2 = uploadImgs.get(2);
                }
                complaintInfo.communicateTime = _time;
                complaintInfo.complaintDesc = complaintDesc;
                complaintInfo.complaintReason = complaintReason;
                // Submission starts with the credential request; the complaint itself is sent only
                // after every upload succeeds.
                requestCosToken(complaintInfo);
            }
        });
    }

    /**
     * Handled on the main thread. Each path is added to imagePaths and given a thumbnail with a
     * delete button. Deleting removes that view and the first equal entry from imagePaths, so a
     * path picked twice leaves one copy per remaining thumbnail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventMatissePics picsEvent){
        final LinearLayout imageContainer = rootView.findViewById(R.id.ll_imgs);
        for(final String path : picsEvent.filePath) {
            imagePaths.add(path);
            View imgView = LayoutInflater.from(getContext()).inflate(R.layout.include_dynamic_pushlish_img, imageContainer, false);
            ImageView imageView = imgView.findViewById(R.id.iv_img);
            Glide.with(getContext()).load(path)
                    .fitCenter().into(imageView);
            final View imageViewFinal = imgView;
            ((ImageView)imgView.findViewById(R.id.iv_del)).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imageContainer.removeView(imageViewFinal);
                    imagePaths.remove(path);
                }
            });
            imageContainer.addView(imgView);
        }
    }

    @Override
    public void showErrorMsg(String message) {
        super.showErrorMsg(message);
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_complaint;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }
}
