/*
 * Screen that changes the account's bound phone number in two steps: request an SMS code for the
 * new number, then submit the number together with that code. The token is read from the fragment
 * arguments set by newInstance, so the fragment must be created through it. Both HTTP helpers are
 * made lazily on first use and are released in onDestroy only if they exist. The get-code button
 * starts a countdown timer, and showErrorMsg cancels it. A successful change stores the new phone
 * and posts the same failed-login event that is used for codes 103 and 105.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;
import app.util.CodeCountDownTimer;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class MineModifyPhoneFragment extends BaseBackFragment<Presenter2>
        implements MvpView {
    private ActivityHttpHelper phoneCodeHelper;
    private ActivityHttpHelper modifyPhoneHelper;
    private CodeCountDownTimer codeTimer;
    /**
     * Time in milliseconds of the last code request that passed validation; 0 means there has been
     * none yet and turns off the 60-second cooldown.
     */
    private long lastCodeSendTime = 0;

    public static BaseBackFragment newInstance(String token) {
        Bundle args = new Bundle();
        args.putString("token", token);
        MineModifyPhoneFragment fragment = new MineModifyPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void onPhoneModified(String phone) {
        ToastUtils.showLong("修改绑定手机成功，请重新登录");
        // The new number is saved under "login_phone" before the event is posted.
        SPUtils.getInstance().put("login_phone", phone);
        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Null checks are needed because each helper exists only after its first use.
        if (phoneCodeHelper != null) {
            phoneCodeHelper.release();
        }
        if (modifyPhoneHelper != null) {
            modifyPhoneHelper.release();
        }
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_modify_phone;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        this.rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        this.rootView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = ((EditText) rootView.findViewById(R.id.et_phone)).getText().toString();
                String phonecode = ((TextView) rootView.findViewById(R.id.et_phonecode)).getText().toString();
                submitModifyPhone(phone, phonecode);
            }
        });
        this.rootView.findViewById(R.id.tv_get_phonecode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new timer is started on every click, before the phone is validated; a rejected
                // request stops it again through showErrorMsg.
                codeTimer = new CodeCountDownTimer((TextView) v);
                codeTimer.start();
                String phone = ((EditText) rootView
                        .findViewById(R.id.et_phone)).getText().toString();
                requestPhoneCode(phone);
            }
        });
    }

    /**
     * The helper is created on the first call, before validation, and reused by later ones.
     */
    private void requestPhoneCode(String phone) {
        if (phoneCodeHelper == null) {
            phoneCodeHelper = new ActivityHttpHelper<>(
                    getContext(),
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
                    }
            );
        }
        // Accepts exactly 11 digits; an empty string passes isDigitsOnly but fails the length
        // check.
        if (!TextUtils.isDigitsOnly(phone) || phone
                .length() != 11) {
            showErrorMsg("手机号填写格式错误！");
            return;
        }

        if (lastCodeSendTime > 0) {
            // Worked example: a code sent 10.5 s ago gives 10500 / 1000 = 10 by integer division,
            // so the message asks the user to wait 50 seconds.
            if (TimeUtils.getNowMills() - lastCodeSendTime < 1000 * 60) {
                showErrorMsg(String.format(
                        "请勿频繁操作，等待%d秒后再试！",
                        60 - (TimeUtils.getNowMills() - lastCodeSendTime) / 1000
                ));
                return;
            }
        }

        this.phoneCodeHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo> response) {
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            updatePhoneCode("验证码已发送，请注意短信查收");
                        } else {
                            showErrorMsg(response.data.desc);
                        }
                    }
                    break;
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                    }
                    break;
                    default: {
                        showErrorMsg(response.msg + ":" + response.code);
                    }
                    break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }
        });
        HttpConstants.RequestGetPhoneCodeInfo getPhoneCodeInfoObj =
                new HttpConstants.RequestGetPhoneCodeInfo();
        getPhoneCodeInfoObj.phone = phone;
        // type is fixed at 4 for this request.
        getPhoneCodeInfoObj.type = 4;
        getPhoneCodeInfoObj.token = getArguments().getString("token");
        try {
            // The timestamp is set before sending, so the cooldown applies even if the request
            // later fails or throws.
            lastCodeSendTime = TimeUtils.getNowMills();
            this.phoneCodeHelper.request(HttpConstants.API_MEMBER_GETPHONECODE,
                    getPhoneCodeInfoObj.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updatePhoneCode(String msg) {
        ToastUtils.showLong(msg);
    }

    public void submitModifyPhone(String phone, String code) {
        // Only emptiness is checked here; the 11-digit format check applies only to code requests.
        if(phone.isEmpty()||code.isEmpty()){
            showErrorMsg("相关信息需要填写！");
            return;
        }
        if (modifyPhoneHelper == null) {
            modifyPhoneHelper = new ActivityHttpHelper<>(
                    getContext(),
                    new TypeToken<BaseResponesInfo<HttpConstants.ResponeModifyPhoneInfo>>() {
                    }
            );
        }
        modifyPhoneHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeModifyPhoneInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeModifyPhoneInfo> response) {
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            // phone is the value captured when the form was submitted, not re-read
                            // from the field.
                            onPhoneModified(phone);
                        } else {
                            showErrorMsg(response.data.desc);
                        }
                    }
                    break;
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                    }
                    break;
                    default: {
                        showErrorMsg(response.msg + ":" + response.code);
                    }
                    break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }
        });
        HttpConstants.RequestModifyPhoneInfo modifyPhoneInfoObj = new HttpConstants.RequestModifyPhoneInfo();
        modifyPhoneInfoObj.token = getArguments().getString("token");
        modifyPhoneInfoObj.phone = phone;
        modifyPhoneInfoObj.msgCode = code;
        try {
            modifyPhoneHelper.request(HttpConstants.API_MEMBER_MODIFYPHNOE,
                    modifyPhoneInfoObj.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // Cancelling and then calling onFinish directly ends the countdown at once on any error,
        // including errors from submitModifyPhone.
        if (codeTimer != null) {
            codeTimer.cancel();
            codeTimer.onFinish();
        }
    }
}
