/*
 * Collects bank card and identity card details and sends them to the server in up to three network
 * steps. When the card number field loses focus, BankUtils fills in the bank and card type. When
 * the branch field loses focus, a branch is resolved and its code is stored in bankCode. Three
 * camera buttons and an EventBus picture event set local photo paths, and each new photo clears
 * the matching uploaded URL. On confirmation, if any URL is empty, a COS token is fetched and all
 * three photos are uploaded, and the bind request goes out only after every upload succeeds;
 * otherwise the bind request is sent at once. The token given to newInstance sits in the arguments
 * bundle, and every request reads it from there.
 */
package com.s.xxsquare.tabMine.sub.wallet;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.BankUtils;
import com.gamerole.orcameralib.CameraActivity;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.PermissionUtilsEx;
import com.s.xxsquare.utils.TxCosHelper;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.reflect.TypeToken;
import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;
import app.util.CodeCountDownTimer;
import app.util.FileUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Extends BaseBackFragment with Presenter2 but makes its network calls itself through
 * ActivityHttpHelper instances, and serves MvpView through the showErrorMsg override.
 */
public class MineBindBankCardFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**
     * Stores the token under the "token" argument key. requestSmsCode, requestCosToken and
     * requestBindBank each read it back from getArguments, so the fragment must be built here or
     * given the same key.
     */
    public static BaseBackFragment newInstance(String token) {
        Bundle args = new Bundle();
        args.putString("token", token);
        MineBindBankCardFragment fragment = new MineBindBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each helper is built on first use and reused after that. Its callback is replaced on every
     * request, so the handler set by the latest call is the one that gets the reply.
     */
    private ActivityHttpHelper bindBankHelper = null;
    private ActivityHttpHelper phoneCodeHelper = null;
    private ActivityHttpHelper cosTokenHelper = null;
    /**
     * Time in milliseconds of the last SMS code request, or 0 before the first one. It is set just
     * before sending, so a request that then fails still starts the 60 second wait.
     */
    private long lastPhoneCodeTime = 0;
    /**
     * Countdown shown on the SMS code button. A new one is made on each click, and showErrorMsg
     * cancels it.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Local files of the three photos. The camera buttons set them before the camera opens, and
     * the picture event sets the bank card one. showBindConfirmDialog checks them for emptiness
     * before binding.
     */
    private String bankCardPath;
    private String idCardFrontPath;
    private String idCardBackPath;
    /**
     * Remote URLs returned by the COS upload. Empty or null means the photo must be uploaded
     * again, and a new photo resets its URL to "".
     */
    private String bankCardImgUrl;
    private String frontUrl;
    private String backUrl;
    /**
     * Branch code resolved through BankUtils and sent as bankNo. It is cleared whenever the card
     * number changes or the branch lookup fails.
     */
    private String bankCode = "";
    /**
     * Path held for the photo being captured before the camera was opened, restored if the
     * capture does not complete.
     */
    private String previousCameraPath;
    /**
     * Number of photo uploads in the current round still waiting for success; requestBindBank runs
     * when it reaches 0.
     */
    private int pendingUploadCount=0;

    /**
     * Request codes passed to startActivityForResult and matched again in onActivityResult. They
     * must stay distinct so that each result updates the right path.
     */
    private final int REQUEST_IDCARD_BACK = 1001;
    private final int REQUEST_IDCARD_FRONT = 1002;
    private final int REQUEST_BANK_CARD = 1003;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        // Registers for the picture event handled by onMessageEvent. onDestroyView unregisters, so
        // the two calls must stay paired.
        EventBus.getDefault().register(this);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        // The bank card photo button stores its capture in bankCardPath.
        rootView.findViewById(R.id.getBi1Ll).setOnClickListener(cameraButton("bankCard", REQUEST_BANK_CARD));
        ((EditText) rootView.findViewById(R.id.et_edit_num)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when the card number field loses focus. BankUtils derives the bank
                // name and card type from the number, and the two are joined into the type field.
                // If the joined text contains the marker checked below, the type field is emptied
                // instead.
                if (!hasFocus) {
                    String id = ((EditText) rootView.findViewById(R.id.et_edit_num)).getText().toString();
                    BankUtils bankCardInfoCmmb = new BankUtils(id);
                    String bankName = bankCardInfoCmmb.getBankName();
                    String cardType = bankCardInfoCmmb.getCardType();
                    String bankInfo = bankName + cardType;
                    if (bankInfo.contains("未知")) {
                        ToastUtils.showShort("银行卡类型查找不存在，请正确填写银行卡类型");
                        ((EditText) rootView.findViewById(R.id.et_edit_type)).setText("");
                    } else {
                        ((EditText) rootView.findViewById(R.id.et_edit_type)).setText(bankInfo);
                    }
                }
            }
        });
        ((EditText) rootView.findViewById(R.id.et_edit_num)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A changed card number drops the branch code resolved for the previous number.
                bankCode = "";
            }
        });
        ((EditText) rootView.findViewById(R.id.et_edit_no)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs when the branch field loses focus and matches the branch text against the
                // card's bank. An empty card number or empty branch text clears both bankCode and
                // the field, so a stale code cannot reach the bind request.
                if (!hasFocus) {
                    String cardNum = ((EditText) rootView.findViewById(R.id.et_edit_num)).getText().toString();
                    String cardType = ((EditText) rootView.findViewById(R.id.et_edit_no)).getText().toString();

                    if (TextUtils.isEmpty(cardNum)) {
                        ToastUtils.showShort("请先填写银行卡号及银行卡类型");
                        bankCode = "";
                        ((EditText) rootView.findViewById(R.id.et_edit_no)).setText("");
                        return;
                    }
                    if (TextUtils.isEmpty(cardType)) {
                        bankCode = "";
                        ((EditText) rootView.findViewById(R.id.et_edit_no)).setText("");
                        return;
                    }
                    // getBankNo returns candidate lines for the bank name and branch text. Each
                    // line is split on single spaces: field 1 is shown in the branch field and
                    // field 2 becomes bankCode. For a line "a b c" the field shows "b" and
                    // bankCode becomes "c".
                    BankUtils bankCardInfoCmmb = new BankUtils(cardNum);
                    ArrayList<String> banks = bankCardInfoCmmb.getBankNo(bankCardInfoCmmb.getBankName(), cardType);
                    for (String str:banks) {

                    }
                    // No match clears the code and the field, exactly one match is applied at
                    // once, and several matches open a picker.
                    if (banks.isEmpty()) {
                        ToastUtils.showShort("银行卡支行不存在，请确认银行卡信息是否填写正确。");
                        bankCode = "";
                        ((EditText) rootView.findViewById(R.id.et_edit_no)).setText("");
                    } else if (banks.size() == 1) {
                        String str = banks.get(0);
                        String[] spts = str.split(" ");
                        bankCode = spts[2];
                        ((EditText) rootView.findViewById(R.id.et_edit_no)).setText(spts[1]);
                    } else {
                        ToastUtils.showShort("银行卡支行信息填写越精确，越方便查找");
                        // The picker lists the raw candidate lines and preselects the first. On
                        // selection it applies the same split as the single-match case to the list
                        // built here.
                        com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                String str = banks.get(options1);
                                String[] spts = str.split(" ");
                                bankCode = spts[2];
                                ((EditText) rootView.findViewById(R.id.et_edit_no)).setText(spts[1]);
                            }
                        }).build();
                        pvOptions.setPicker(banks);
                        pvOptions.setTitleText("银行卡支行");
                        pvOptions.setSelectOptions(0);
                        pvOptions.show();
                    }
                }
            }
        });


        // The countdown starts before the phone number is checked. If requestSmsCode rejects the
        // number, it calls showErrorMsg, which cancels the countdown again.
        rootView.findViewById(R.id.tv_get_phonecode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                countDownTimer = new CodeCountDownTimer(((TextView) v));
                countDownTimer.start();

                String phone = ((EditText) rootView.findViewById(R.id.et_edit_phone)).getText().toString();
                requestSmsCode(phone);
            }
        });

        // Reads every field at click time. bankNo comes from bankCode rather than the visible
        // branch text, so only a resolved branch counts.
        rootView.findViewById(R.id.tv_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String cardholder = ((EditText) rootView.findViewById(R.id.et_edit_holder)).getText().toString();
                String bankType = ((EditText) rootView.findViewById(R.id.et_edit_type)).getText().toString();
                String bankNum = ((EditText) rootView.findViewById(R.id.et_edit_num)).getText().toString();
                String bankNo = bankCode;
                String idCardNo = ((EditText) rootView.findViewById(R.id.et_edit_card_no)).getText().toString();
                String idCardStartDate = ((EditText) rootView.findViewById(R.id.et_edit_card_start_date)).getText().toString();
                String idCardEndDate = ((EditText) rootView.findViewById(R.id.et_edit_card_end_date)).getText().toString();
                String idCardAddress = ((EditText) rootView.findViewById(R.id.et_edit_card_address)).getText().toString();
                String reservePhone = ((EditText) rootView.findViewById(R.id.et_edit_phone)).getText().toString();
                String phoneCode = ((EditText) rootView.findViewById(R.id.et_edit_phonecode)).getText().toString();
                showBindConfirmDialog(cardholder, bankType, bankNum, bankNo, idCardNo,
                        idCardStartDate, idCardEndDate, idCardAddress, reservePhone, phoneCode);
            }
        });

        // Stored in idCardBackPath.
        rootView.findViewById(R.id.getPc1Ll).setOnClickListener(cameraButton("IDCardBack", REQUEST_IDCARD_BACK));

        // Stored in idCardFrontPath.
        rootView.findViewById(R.id.getPc2Ll).setOnClickListener(cameraButton("IDCardFront", REQUEST_IDCARD_FRONT));
    }

    /**
     * Creates an empty file with the given name in the app files directory and returns its path.
     * An IOException is only printed, and the path is returned in either case.
     */
    private String createFileInFilesDir(String name) {
        Context context = getActivity();
        File dir = context.getFilesDir();

        File file = new File(dir, name);
        try {
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return file.getPath();
    }

    /**
     * Accepts only an 11-character string of digits. An empty string passes isDigitsOnly but fails
     * the length check.
     */
    private void requestSmsCode(String phone) {
        if ((!TextUtils.isDigitsOnly(phone)) || 11 != phone.length()) {
            showErrorMsg("手机号填写格式错误！");
            return;
        }

        // Enforces a 60 second gap between requests. The wait shown is 60 minus the whole seconds
        // elapsed: a tap 20 500 ms after the last request gives 20500 / 1000 = 20 and reports 40
        // seconds.
        if (lastPhoneCodeTime > 0 && TimeUtils.getNowMills() - lastPhoneCodeTime < 60 * 1000) {
            showErrorMsg(String.format("请勿频繁操作，等待%d秒后再试！", 60 - (TimeUtils.getNowMills() - lastPhoneCodeTime) / 1000));
            return;
        }

        if (phoneCodeHelper == null) {
            phoneCodeHelper = new ActivityHttpHelper<>(
                    this.getContext(),
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
                    }
            );
        }

        phoneCodeHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo> responeGetPhoneCodeInfo) {
                // All three requests handle replies the same way. Code 100 with data.status 1 is
                // success, and code 100 with another status shows data.desc. Codes 103 and 105
                // post a failed login event. Any other code shows msg joined with the code.
                if (responeGetPhoneCodeInfo.code == 100) {
                    if (responeGetPhoneCodeInfo.data.status == 1) {
                        showSmsSentToast();
                    } else {
                        showErrorMsg(responeGetPhoneCodeInfo.data.desc);
                    }
                } else if (responeGetPhoneCodeInfo.code == 103 ||
                        responeGetPhoneCodeInfo.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                } else {
                    showErrorMsg(responeGetPhoneCodeInfo.msg + ":" + responeGetPhoneCodeInfo.code);
                }
            }
        });

        HttpConstants.RequestGetPhoneCodeInfo requestGetPhoneCodeInfo = new HttpConstants.RequestGetPhoneCodeInfo();
        requestGetPhoneCodeInfo.token = this.getArguments().getString("token");
        requestGetPhoneCodeInfo.phone = phone;
        requestGetPhoneCodeInfo.type = 5;
        try {
            // The stamp is taken before sending, so a quick second tap is blocked even while the
            // first request is still in flight.
            lastPhoneCodeTime = TimeUtils.getNowMills();
            phoneCodeHelper.request(HttpConstants.API_MEMBER_GETPHONECODE,
                    requestGetPhoneCodeInfo.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void showSmsSentToast() {
        ToastUtils.showShort("短信验证码已发送");
    }

    private void showBindConfirmDialog(String cardholder, String bankType, String bankNum,
                                       String bankNo, String idCardNo, String idCardStartDate,
                                       String idCardEndDate, String idCardAddress,
                                       String reservePhone, String phoneCode) {
        // Checks run in order: photo paths first, then the resolved branch code, then every text
        // field. The first missing item decides which toast appears. Only local paths are checked
        // here; the URLs are dealt with after confirmation.
        if (TextUtils.isEmpty(bankCardPath)) {
            ToastUtils.showShort("请上传银行卡照片");
            return;
        }
        if (TextUtils.isEmpty(idCardBackPath)) {
            ToastUtils.showShort("请上传身份证正面照");
            return;
        }
        if (TextUtils.isEmpty(idCardFrontPath)) {
            ToastUtils.showShort("请上传身份证反面照");
            return;
        }
        if (TextUtils.isEmpty(bankNo)) {
            ToastUtils.showShort("银行卡支行信息错误");
            return;
        }
        if (TextUtils.isEmpty(cardholder) ||
                TextUtils.isEmpty(bankType) ||
                TextUtils.isEmpty(bankNum) ||
                TextUtils.isEmpty(bankNo) ||
                TextUtils.isEmpty(idCardNo) ||
                TextUtils.isEmpty(idCardStartDate) ||
                TextUtils.isEmpty(idCardEndDate) ||
                TextUtils.isEmpty(idCardAddress) ||
                TextUtils.isEmpty(reservePhone) ||
                TextUtils.isEmpty(phoneCode)) {
            ToastUtils.showShort("相关字段都不能为空，请继续填写");
            return;
        }

        // Shows a centred confirmation popup with its own title, tips and button text; the cancel
        // button only closes it.
        BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER,
                R.layout.pop_opera_normal_ask)
                .runCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow win) {
                        ((TextView) win.getViewById(R.id.tv_title)).setText("绑定确认提示");
                        ((TextView) win.getViewById(R.id.tv_tips))
                                .setText("请确保您填写的资料正确无误！\n错误的信息将导致提现审核失败，且信息一旦提交将无法进行修改！");
                        ((TextView) win.getViewById(R.id.tv_ok)).setText("确认并绑定银行卡");
                    }
                })
                .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Shows the loading indicator. showErrorMsg or showBindSuccess hides it
                        // again.
                        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));

                        // If any of the three URLs is empty, all three photos are uploaded again
                        // before binding. When all three are set, for example after a failed bind
                        // with unchanged photos, the bind request is sent directly.
                        if (TextUtils.isEmpty(bankCardImgUrl)||TextUtils.isEmpty(frontUrl)||TextUtils.isEmpty(backUrl)) {
                            requestCosToken(cardholder, bankType, bankNum, bankNo, idCardNo,
                                    idCardStartDate, idCardEndDate, idCardAddress, reservePhone, phoneCode);
                        } else {
                            requestBindBank(cardholder, bankType, bankNum, bankNo, idCardNo,
                                    idCardStartDate, idCardEndDate, idCardAddress, reservePhone, phoneCode);
                        }
                    }
                })
                .bindClickById(R.id.tv_cancel, null);
    }

    /**
     * Fetches upload credentials. On success, they go to uploadImagesWithToken together with the
     * form values, which pass through unchanged.
     */
    private void requestCosToken(String cardholder, String bankType, String bankNum,
                                 String bankNo, String idCardNo, String idCardStartDate,
                                 String idCardEndDate, String idCardAddress,
                                 String reservePhone, String phoneCode){
        if (cosTokenHelper == null) {
            cosTokenHelper = new ActivityHttpHelper<>(
                    this.getContext(),
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
                    }
            );
        }

        cosTokenHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo> responeGetCosTokenInfo) {
                if (responeGetCosTokenInfo.code == 100) {
                    if (responeGetCosTokenInfo.data.status == 1) {
                        uploadImagesWithToken(responeGetCosTokenInfo.data.responseObj,
                                cardholder, bankType, bankNum, bankNo, idCardNo,
                                idCardStartDate, idCardEndDate, idCardAddress, reservePhone, phoneCode);
                    } else {
                        showErrorMsg(responeGetCosTokenInfo.data.desc);
                    }
                } else if (responeGetCosTokenInfo.code == 103 ||
                        responeGetCosTokenInfo.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                } else {
                    showErrorMsg(responeGetCosTokenInfo.msg + ":" + responeGetCosTokenInfo.code);
                }
            }
        });

        HttpConstants.RequestGetCosTokenInfo requestGetCosTokenInfo = new HttpConstants.RequestGetCosTokenInfo();
        requestGetCosTokenInfo.token = this.getArguments().getString("token");
        requestGetCosTokenInfo.fileModule = 8;
        try {

            cosTokenHelper.request(HttpConstants.API_CONFIG_GETCOSTOKEN,
                    requestGetCosTokenInfo.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }

    }

    /**
     * Sends the form values plus the three URLs held in fields. It must run only after
     * bankCardImgUrl, frontUrl and backUrl are set, which the branch in showBindConfirmDialog and
     * the counter in uploadImagesWithToken ensure.
     */
    private void requestBindBank(String cardholder, String bankType, String bankNum,
                                 String bankNo, String idCardNo, String idCardStartDate,
                                 String idCardEndDate, String idCardAddress,
                                 String reservePhone, String phoneCode) {
        if (bindBankHelper == null) {
            bindBankHelper = new ActivityHttpHelper<>(
                    this.getContext(),
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberBindBankInfo>>() {
                    }
            );
        }

        bindBankHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberBindBankInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberBindBankInfo> responseMemberBindBankInfo) {
                if (responseMemberBindBankInfo.code == 100) {
                    if (responseMemberBindBankInfo.data.status == 1) {
                        showBindSuccess();
                    } else {
                        showErrorMsg(responseMemberBindBankInfo.data.desc);
                    }
                } else if (responseMemberBindBankInfo.code == 103 ||
                        responseMemberBindBankInfo.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                } else {
                    showErrorMsg(responseMemberBindBankInfo.msg + ":" + responseMemberBindBankInfo.code);
                }
            }
        });

        HttpConstants.RequestMemberBindBankInfo requestMemberBindBankInfo = new HttpConstants.RequestMemberBindBankInfo();
        requestMemberBindBankInfo.token = this.getArguments().getString("token");
        requestMemberBindBankInfo.cardholder = cardholder;
        // The URLs are read from fields rather than passed in, so they hold whatever the last
        // successful upload stored.
        requestMemberBindBankInfo.bankCardImg = bankCardImgUrl;
        requestMemberBindBankInfo.bankName = bankType;
        requestMemberBindBankInfo.bankCardNum = bankNum;
        requestMemberBindBankInfo.bankNo = bankNo;
        requestMemberBindBankInfo.reservePhone = reservePhone;
        requestMemberBindBankInfo.smsCode = phoneCode;
        // frontUrl holds the upload of idCardBackPath and backUrl that of idCardFrontPath, as
        // uploadImagesWithToken assigns them.
        requestMemberBindBankInfo.frontUrl = frontUrl;
        requestMemberBindBankInfo.backUrl = backUrl;
        requestMemberBindBankInfo.idCardNo = idCardNo;
        requestMemberBindBankInfo.idCardStartDate = idCardStartDate;
        requestMemberBindBankInfo.idCardEndDate = idCardEndDate;
        requestMemberBindBankInfo.idCardAddress = idCardAddress;
        requestMemberBindBankInfo.bankType = 1;
        try {
            bindBankHelper.request(HttpConstants.API_MEMBER_BINDBANK,
                    requestMemberBindBankInfo.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Hides the loading indicator, asks the bank card list to refresh through EventRefreshBank,
     * and closes this screen.
     */
    private void showBindSuccess() {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        ToastUtils.showShort("绑定成功");
        EventBus.getDefault().post(new MineBankCardFragment.EventRefreshBank());
        pop();
    }

    /**
     * Delivered on the main thread, and only the first picked file is used. The file is copied
     * into the files directory as "bank" plus its extension, so a pick of ".../photo.png" becomes
     * files/bank.png. The copy is skipped when the source already is that file, and the cleared
     * URL forces a fresh upload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventMatissePics eventMatissePics) {
        String path = eventMatissePics.filePath.get(0);
        String type = path.substring(path.lastIndexOf("."));
        String applicationPath = _mActivity.getApplicationContext().getFilesDir().getAbsolutePath();
        bankCardPath = applicationPath + "/bank" + type;
        if (!bankCardPath.equals(path)) {
            FileUtil.copyFile(path, bankCardPath, 1024);
        }
        Glide.with(getContext()).load(bankCardPath).into(((ImageView) rootView.findViewById(R.id.imBi1)));
        bankCardImgUrl="";
    }

    /**
     * Starts one upload for each of the three paths using the given credentials.
     * pendingUploadCount starts at 3 and each success lowers it by one; the success that brings it
     * to 0 sends the bind request. A failure shows the error but does not lower the count, so that
     * round never reaches the bind request and the user must confirm again.
     */
    public  void uploadImagesWithToken(HttpConstants.ResponeGetCosTokenInfo.ResponseObj qcosClient, String cardholder, String bankType, String bankNum,
                                       String bankNo, String idCardNo, String idCardStartDate,
                                       String idCardEndDate, String idCardAddress,
                                       String reservePhone, String phoneCode) {
        ArrayList<String> pics = new ArrayList<String>();
        pics.add(bankCardPath);
        pics.add(idCardBackPath);
        pics.add(idCardFrontPath);

        pendingUploadCount = pics.size();
        for (final String path:pics) {
        new TxCosHelper(this.getContext(), qcosClient).uploadWithRandomKey(
                path,
                new TxCosHelper.Callback() {
                    @Override
                    public void onSuccess(String accessUrl) {

                        String msg = "onSuccess:"+path+" > "+accessUrl;
                        pendingUploadCount--;
                        // Each success is matched against the current paths to choose which URL
                        // field gets the returned address.
                        if (path.equals(bankCardPath)){
                            bankCardImgUrl = accessUrl;
                        }
                        else if(path.equals(idCardBackPath)){
                            frontUrl = accessUrl;
                        } else if (path.equals(idCardFrontPath)){
                            backUrl = accessUrl;
                        }
                        if (pendingUploadCount == 0){
                            requestBindBank(cardholder, bankType, bankNum, bankNo, idCardNo,
                                    idCardStartDate, idCardEndDate, idCardAddress, reservePhone, phoneCode);
                        }
                    }

                    @Override
                    public void onFailure(String errorqcosClient) {
                        Log.e("cos", path + " onFailure " + errorqcosClient);
                        showErrorMsg("上传失败：" + errorqcosClient);
                    }

                    @Override
                    public void onProgress(long bytesWritten, long contentLength) {
                    }
                }
        );
    }
    }

    /**
     * Beyond the base error display, it hides the loading indicator and stops the SMS countdown.
     * It calls onFinish right after cancel so the finish handling runs at once.
     */
    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        if (null != countDownTimer) {
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }

    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_bind_bankcard;
    }

    /**
     * Returns null.
     */
    @Override
    public Class getLogicClazz() {
        return null;
    }

    /**
     * Pairs with the register call in onLazyInitView.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A capture that does not complete restores the previous path and keeps the stored URL.
        // imPc1 shows idCardBackPath and clears frontUrl; imPc2 shows idCardFrontPath and clears
        // backUrl.
        if (resultCode != Activity.RESULT_OK) {
            // previousCameraPath belongs to the capture started last. It is written back into the
            // field that matches this request code.
            if (requestCode == REQUEST_BANK_CARD) {
                bankCardPath = previousCameraPath;
            } else if (requestCode == REQUEST_IDCARD_BACK) {
                idCardBackPath = previousCameraPath;
            } else if (requestCode == REQUEST_IDCARD_FRONT) {
                idCardFrontPath = previousCameraPath;
            }
            return;
        }
        // On success, the new file is shown and its URL is cleared, so the next confirmation
        // uploads it.
        if (requestCode == REQUEST_IDCARD_BACK) {
            Glide.with(getContext()).load(idCardBackPath).into(((ImageView) rootView.findViewById(R.id.imPc1)));
            frontUrl="";
        }
        else if (requestCode == REQUEST_IDCARD_FRONT){
            Glide.with(getContext()).load(idCardFrontPath).into(((ImageView) rootView.findViewById(R.id.imPc2)));
            backUrl="";
        } else if (requestCode == REQUEST_BANK_CARD){
            Glide.with(getContext()).load(bankCardPath).into(((ImageView) rootView.findViewById(R.id.imBi1)));
            bankCardImgUrl="";
        }
    }

    /**
     * A photo button: shows the camera permission popup first, then launches the camera with a
     * freshly created output file for this content type and request code.
     */
    private View.OnClickListener cameraButton(final String contentType, final int requestCode) {
        return new View.OnClickListener() {
            @Override
            @SuppressLint("WrongConstant")
            public void onClick(View view) {
                // Only the camera permission is requested.
                String[] permissions = new String[]{"android.permission.CAMERA"};
                // The explanation popup appears on every click, before any system prompt.
                PermissionUtilsEx.showRequestPopupUnlimited(_mActivity, rootView, new PermissionUtilsEx.CallBack() {
                    @Override
                    public void todo(boolean isAllow) {
                        // When isAllow is true and PermissionUtils.isGranted returns false, the runtime
                        // request runs. Any other outcome, including isAllow being false, opens the
                        // camera directly.
                        if (isAllow && !PermissionUtils.isGranted(permissions)) {
                            PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onDenied() {
                                    ToastUtils.showShort("未能获得摄像头权限，无法继续识别");
                                }

                                @Override
                                public void onGranted() {
                                    startCamera();
                                }
                            }).request();
                        } else {
                            startCamera();
                        }
                    }
                }, permissions);
            }

            private void startCamera() {
                // A new file named from Date.toString is created for each capture, so an earlier
                // photo file is not reused.
                String path = createFileInFilesDir((new Date()).toString() + ".jpg");
                // The current path is saved before it is replaced, so onActivityResult can restore
                // it if the capture is cancelled. One capture at a time is tracked.
                previousCameraPath = requestCode == REQUEST_BANK_CARD ? bankCardPath
                        : requestCode == REQUEST_IDCARD_BACK ? idCardBackPath : idCardFrontPath;
                if (requestCode == REQUEST_BANK_CARD) {
                    bankCardPath = path;
                } else if (requestCode == REQUEST_IDCARD_BACK) {
                    idCardBackPath = path;
                } else {
                    idCardFrontPath = path;
                }
                // The camera screen gets the output path and the content type given to
                // cameraButton as extras. Its result comes back under the same request code.
                Intent intent = new Intent(getActivity(), CameraActivity.class);
                intent.putExtra("outputFilePath", path);
                intent.putExtra("contentType", contentType);
                startActivityForResult(intent, requestCode);
            }
        };
    }

}
