/*
 * Lets a user who signed in with QQ or WeChat attach a phone number. newInstance puts the two
 * openids into the fragment arguments; bindPhone reads them back and sends them with the phone
 * number and hashed password to the login-phone endpoint. The SMS code and bind HTTP helpers are
 * created lazily on first use and released in onDestroy. The click handlers reach members through
 * static helpers that take the fragment as an argument. showErrorMsg is overridden to also stop
 * the code countdown, so every error path, including validation and throttling, resets the
 * countdown.
 */
package com.s.xxsquare.login.sub;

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
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import app.util.CodeCountDownTimer;

public class ThirdpartBindPhoneFragment extends BaseBackFragment<Presenter2> implements MvpView {
    /**
     * A new timer is made on every "get code" tap, and this field holds only the latest one, which
     * showErrorMsg cancels.
     */
    private CodeCountDownTimer countDownTimer;
    private ActivityHttpHelper phoneCodeHelper;

    /**
     * Milliseconds of the last code request; zero means none yet. It works the same way as in the
     * registration presenter.
     */
    private long lastSendTime = 0;


    //逻辑处理
    @Override
    public Class getLogicClazz() {
        return null;
    }


    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_login_thirdpart_bind_phone;
    }


    //获取手机验证码
    private void requestPhoneCode(String phone) {

        // Created on the first request, not at view creation, so onDestroy must null-check it.
        // getContext must be non-null, which means the fragment is attached.
        if (phoneCodeHelper == null) {
            phoneCodeHelper = new ActivityHttpHelper(this.getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
            });
        }

        if (TextUtils.isDigitsOnly(phone) && phone.length() == 11) {

            //判断是否连续发送
            if (lastSendTime > 0 && (TimeUtils.getNowMills() - lastSendTime) < 60 * 1000) {
                // Example: 59,100 ms after the last send this shows 60 - 59 = 1 second. By the
                // time this runs, the tap handler has already started the countdown, and
                // showErrorMsg cancels it again.
                showErrorMsg(String.format("请勿频繁操作，等待%d秒后再试！", 60 - (TimeUtils.getNowMills() - lastSendTime) / 1000));
                return;
            }


            phoneCodeHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
                @Override
                public void uiDataError(Exception ex) {

                    showErrorMsg(ex.getMessage());
                }

                @Override
                public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo> responesInfo) {
                    if (responesInfo.code == 100) {
                        if (responesInfo.data.status == 1) {
                            updatePhoneCode("验证码已发送，请注意短信查收");
                        } else {
                            showErrorMsg(responesInfo.data.desc);
                        }

                    } else {
                        showErrorMsg(responesInfo.msg + ":" + responesInfo.code);
                    }
                }
            });

            HttpConstants.RequestGetPhoneCodeInfo request = new HttpConstants.RequestGetPhoneCodeInfo();
            request.phone = phone;
            // Type 4 with the token argument, compared with type 1 on the registration screen.
            // getArguments must be non-null here.
            request.type = 4;
            request.token = this.getArguments().getString("token");

            try {

                // The time is stored before sending, so an exception from request still blocks
                // retries for 60 seconds and is only printed.
                lastSendTime = TimeUtils.getNowMills();
                phoneCodeHelper.request(HttpConstants.API_MEMBER_GETPHONECODE, request.getJsonProperty(), HttpConstants.TIME_OUT);

            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {

            showErrorMsg("手机号填写格式错误！");

        }

    }

    private ActivityHttpHelper bindHelper;




    //更新显示手机验证码已发送
    private void updatePhoneCode(String msg) {

        // A long toast is the only feedback shown for a successful send.
        ToastUtils.showLong(msg);

    }

    //     进入点
    public static BaseBackFragment newInstance(String qqOpenID, String weixinOpenID) {

        // The keys "qqOpenID" and "wxOpenID" are read back in bindPhone, so renaming one side
        // breaks the binding. Either id may be null.
        BaseBackFragment fragment = new ThirdpartBindPhoneFragment();
        Bundle args = new Bundle();
        args.putString("qqOpenID", qqOpenID);
        args.putString("wxOpenID", weixinOpenID);

        fragment.setArguments(args);
        return fragment;
    }


    //退出

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both helpers may never have been created if the user left before acting, hence the null
        // checks.
        if (phoneCodeHelper != null) phoneCodeHelper.release();
        if (bindHelper != null) bindHelper.release();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The back icon pops this fragment off the stack.
                pop();

            }
        });

        //登录
        rootView.findViewById(R.id.tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //取得手机号码
                String phone = ((EditText) getRootViewForPhone(ThirdpartBindPhoneFragment.this).findViewById(R.id.et_phone)).getText().toString();

                //取得手机验证码
                String msgcode = ((TextView) getRootViewForCode(ThirdpartBindPhoneFragment.this).findViewById(R.id.et_phonecode)).getText().toString();

                //取得手机密码
                String passwd = ((EditText) getRootViewForPasswd(ThirdpartBindPhoneFragment.this).findViewById(R.id.et_passwd)).getText().toString();

                //取得推广码
                String invite = ((EditText) getRootViewForInvite(ThirdpartBindPhoneFragment.this).findViewById(R.id.et_invitation)).getText().toString();

                // Only the phone, code and password go on to bindPhone, which does its own
                // validation.
                bindPhone(phone, msgcode, passwd);

            }
        });

        //获取手机验证码
        rootView.findViewById(R.id.tv_get_phonecode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                //得到时间启动
                countDownTimer = new CodeCountDownTimer((TextView) v);
                // The countdown starts before the phone number is validated. If requestPhoneCode
                // rejects the number or throttles, its showErrorMsg call cancels this timer.
                getTimer(ThirdpartBindPhoneFragment.this).start();

                //取得手机号码
                String phone = ((EditText) getRootViewForPhoneInput(ThirdpartBindPhoneFragment.this).findViewById(R.id.et_phone)).getText().toString();

                //发送手机验证码
                callRequestPhoneCode(ThirdpartBindPhoneFragment.this, phone);

            }
        });
    }

    /**
     * Returns whatever timer the last tap assigned, or null before any tap.
     */
    public static CodeCountDownTimer getTimer(ThirdpartBindPhoneFragment thirdpartBindPhoneFragment) {
        return thirdpartBindPhoneFragment.countDownTimer;
    }

    /**
     * Replaces the fragment's timer and returns the value just stored.
     */
    public static CodeCountDownTimer setTimer(ThirdpartBindPhoneFragment thirdpartBindPhoneFragment, CodeCountDownTimer codeCountDownTimer) {
        thirdpartBindPhoneFragment.countDownTimer = codeCountDownTimer;
        return thirdpartBindPhoneFragment.countDownTimer;
    }

    /**
     * Returns the same rootView as the other getRootViewFor helpers, so each field is looked up by
     * id in one view tree.
     */
    public static View getRootViewForPhoneInput(ThirdpartBindPhoneFragment thirdpartBindPhoneFragment) {
        return thirdpartBindPhoneFragment.rootView;
    }

    public static void callRequestPhoneCode(ThirdpartBindPhoneFragment milogin, String phone) {

        // Goes through the private requestPhoneCode, so validation and throttling still apply.
        milogin.requestPhoneCode(phone);
    }

    public static void callUpdatePhoneCode(ThirdpartBindPhoneFragment thirdpartBindPhoneFragment, String str) {
        thirdpartBindPhoneFragment.updatePhoneCode(str);

    }


    public static View getRootViewForInvite(ThirdpartBindPhoneFragment thirdpartBindPhoneFragment) {
        return thirdpartBindPhoneFragment.rootView;
    }

    public static View getRootViewForPasswd(ThirdpartBindPhoneFragment thirdpartBindPhoneFragment) {
        return thirdpartBindPhoneFragment.rootView;
    }

    public static View getRootViewForCode(ThirdpartBindPhoneFragment thirdpartBindPhoneFragment) {
        return thirdpartBindPhoneFragment.rootView;
    }

    public static View getRootViewForPhone(ThirdpartBindPhoneFragment thirdpartBindPhoneFragment) {
        return thirdpartBindPhoneFragment.rootView;
    }

    @Override
    public void showErrorMsg(String msgResponse) {
        super.showErrorMsg(msgResponse);
        // Runs after the base class shows the message. Any error therefore ends the countdown.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // onFinish is called directly after cancel so the timer's end handling runs even
            // though the countdown was cut short.
            countDownTimer.onFinish();
        }
    }

    /**
     * Unlike regPhone, the phone is only checked as non-empty, not as 11 characters. The password
     * must be 6 to 12 chars: "12345" is rejected, "123456" passes.
     */
    public void bindPhone(String phone, String phonecode, String secret) {

        // 密码 6～12 位

        if (phone.isEmpty() || secret.isEmpty() || phonecode.isEmpty()) {
            showErrorMsg("相关信息需要填写！");
            return;
        }


        if (TextUtils.isEmpty(secret) || secret.length() < 6 || secret.length() > 12) {
            showErrorMsg("请输入6-12位密码，支持数字、英文（区分大小写）、特殊符号");
            return;
        }

        if (bindHelper == null) {
            // The response is parsed as HttpConstants.ResponeLoginPhoneInfo, while the request
            // type comes from HttpConstants3.
            bindHelper = new ActivityHttpHelper(this.getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeLoginPhoneInfo>>() {
            });
        }

        bindHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeLoginPhoneInfo>>() {
            @Override
            public void uiDataError(Exception ex) {

                showErrorMsg(ex.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeLoginPhoneInfo> responesInfo) {

                if (responesInfo.code == 100) {
                    // Reached only for code 100. The user info and both tokens are handed to
                    // onBindResult.
                    onBindResult(responesInfo.data.userInfo, responesInfo.data.accessToken, responesInfo.data.refreshToken);
                } else {
                    showErrorMsg(responesInfo.msg + ":" + responesInfo.code);
                }
            }
        });

        HttpConstants3.RequestLoginPhoneInfo request = new HttpConstants3.RequestLoginPhoneInfo();
        request.mobile = phone;
        // Same lowercase MD5 hashing as registration, so a password set on either screen hashes
        // the same way.
        request.password = EncryptUtils.encryptMD5ToString(secret).toLowerCase();
        // Reads the openids that newInstance stored; a fragment made some other way may have no
        // arguments, and this line throws.
        request.wx_openid = this.getArguments().getString("wxOpenID");
        request.qq_openid = this.getArguments().getString("qqOpenID");


        try {
            bindHelper.request(HttpConstants3.API_MEMBER_LOGINPHONE, request.getJsonProperty(), HttpConstants.TIME_OUT);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //返回绑定用户结果
    public void onBindResult(HttpConstants.ResponeLoginPhoneInfo.UserInfoBean userInfoBean, String accessToken, String refreshToken) {
            // Runs only from a code-100 bind response and shows a fixed toast.
            ToastUtils.showLong("第三方绑定手机号界面结果监听");
    }

}
