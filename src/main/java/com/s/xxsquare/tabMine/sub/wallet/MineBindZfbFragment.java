/*
 * Form that binds an account of fixed bank name and bankType 2 through SMS verification, using the
 * token passed in its arguments. The get-code button starts a countdown on itself and requests a
 * code, with a 60-second limit between requests kept in lastCodeSentTime. The bind button checks
 * that all four fields are filled, then sends the bind request. On success it posts
 * EventRefreshBank so MineBankCardFragment reloads, then pops. The showErrorMsg override stops the
 * countdown on every reported error, so the code button is reset whenever a step fails.
 */
package com.s.xxsquare.tabMine.sub.wallet;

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
import com.s.xxsquare.utils.BankUtils;
import com.s.xxsquare.utils.HttpConstants;

import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import app.util.CodeCountDownTimer;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe : 绑定支付宝界面
 */
public class MineBindZfbFragment extends BaseBackFragment<Presenter2> implements MvpView {

    /**获取验证码*/
    private long lastCodeSentTime = 0;
    /**
     * Replaced on each get-code tap; showErrorMsg cancels whichever instance is current.
     */
    private CodeCountDownTimer countDownTimer;

    /**网络接口*/
    private ActivityHttpHelper unusedHelper,phoneCodeHelper,bindBankHelper;

    /**帶參數跳轉方法*/
    public static BaseBackFragment newInstance(String token) {
        // The token is the only argument, and every request made by this screen reads it back.
        Bundle args = new Bundle();
        args.putString("token",token);
        MineBindZfbFragment fragment = new MineBindZfbFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_bind_zfb;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        ((EditText)rootView.findViewById(R.id.et_edit_num)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    // When the number field loses focus, BankUtils derives a bank name and a card
                    // type from the entered number.
                    String card = ((EditText)rootView.findViewById(R.id.et_edit_num)).getText().toString();
                    BankUtils utils = new BankUtils(card);
                    String cardName = utils.getBankName()+utils.getCardType();
                }

            }
        });


        rootView.findViewById(R.id.tv_get_phonecode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the phone is checked, so a rejected number or a
                // throttled tap ends it at once through showErrorMsg.
                countDownTimer = new CodeCountDownTimer((TextView) v);
                countDownTimer.start();
                String phone = ((EditText)rootView.findViewById(R.id.et_edit_phone)).getText().toString();
                requestPhoneCode(phone);
            }
        });

        rootView.findViewById(R.id.tv_bind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String holder = ((EditText)rootView.findViewById(R.id.et_edit_holder)).getText().toString();
                String cardNum = ((EditText)rootView.findViewById(R.id.et_edit_num)).getText().toString();
                String phone = ((EditText)rootView.findViewById(R.id.et_edit_phone)).getText().toString();
                String smsCode = ((EditText)rootView.findViewById(R.id.et_edit_phonecode)).getText().toString();

                validateAndBind(holder,cardNum,phone,smsCode);
            }
        });
    }

    private void requestPhoneCode(String phone) {
        // The phone must be exactly 11 digits; an empty string passes isDigitsOnly but fails the
        // length check.
        if(TextUtils.isDigitsOnly(phone)&& phone.length()==11){
            // The wait shown is 60 minus whole elapsed seconds; for example, a tap 15500 ms after
            // the last send gives 15500/1000 = 15, so 45 seconds.
            if(lastCodeSentTime>0&&TimeUtils.getNowMills()-lastCodeSentTime<60000){
                showErrorMsg(String.format("请勿频繁操作，等待%d秒后再试！",(60-(TimeUtils.getNowMills()-lastCodeSentTime)/1000)));
                return;
            }else if(phoneCodeHelper==null){
                // The helper is created lazily and reused on later requests, once the throttle
                // check has passed.
                phoneCodeHelper = new ActivityHttpHelper(getContext(),new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>(){});
            }
            phoneCodeHelper. setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
                @Override
                public void uiDataError(Exception e) {
                    showErrorMsg(e.getMessage());
                }

                @Override
                public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo> response) {
                    switch (response.code){
                        case 100:
                            if(response.data.status==1){
                                showCodeSentToast();
                            }else{
                                showErrorMsg(response.data.desc);
                            }
                            break;
                        case 105:
                        case 103:
                            EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                            break;
                        default:
                            showErrorMsg(response.msg+":"+response.code); break;
                    }
                }
            });
            HttpConstants.RequestGetPhoneCodeInfo codeInfo = new HttpConstants.RequestGetPhoneCodeInfo();
            codeInfo.token = getArguments().getString("token");
            codeInfo.phone = phone;
            codeInfo.type = 5;
            try {
                // The send time is recorded before the request, so the 60-second limit applies
                // even if the request then fails.
                lastCodeSentTime = TimeUtils.getNowMills();
                phoneCodeHelper.request(HttpConstants.API_MEMBER_GETPHONECODE, codeInfo.getJsonProperty(), HttpConstants.TIME_OUT);
            } catch (Exception e) {
                e.printStackTrace();
                showErrorMsg(e.getMessage());
            }
        }else{
            showErrorMsg("手机号填写格式错误！");
        }
    }

    //绑定银行卡信息接口
    private void bindBankCard(String holder, String cardNum, String phone, String smsCode) {
        if(bindBankHelper==null){
            // Built once and reused on repeated bind attempts; the callback is replaced on each
            // attempt.
            bindBankHelper = new ActivityHttpHelper(getContext(),new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberBindBankInfo>>(){});
        }
        bindBankHelper. setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberBindBankInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberBindBankInfo> response) {
                switch (response.code){
                    case 100:
                        if(response.data.status==1){
                            onBindSuccess();
                        }else{
                            showErrorMsg(response.data.desc);
                        }
                        break;
                    case 105:
                    case 103:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                        break;
                    default:
                        showErrorMsg(response.msg+":"+response.code); break;
                }
            }
        });
        HttpConstants.RequestMemberBindBankInfo bindBankInfo = new HttpConstants.RequestMemberBindBankInfo();
        bindBankInfo.token = getArguments().getString("token");
        bindBankInfo.cardholder = holder;
        // Bank name and bankType are fixed here, so this form binds only this one kind of account,
        // whatever the user types.
        bindBankInfo.bankName = "支付宝";
        bindBankInfo.bankCardNum = cardNum;
        bindBankInfo.reservePhone = phone;
        bindBankInfo.smsCode = smsCode;
        bindBankInfo.bankType = 2;
        try {
            bindBankHelper.request(HttpConstants.API_MEMBER_BINDBANK, bindBankInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void onBindSuccess() {
        ToastUtils.showShort("绑定成功");
        // The list screen reloads through its subscriber before this screen is popped.
        EventBus.getDefault().post(new MineBankCardFragment.EventRefreshBank());
        pop();
    }

    private void validateAndBind(String holder, String cardNum, String phone, String smsCode) {
        // Only emptiness is checked here; the phone format is checked only when a code is
        // requested.
        if(TextUtils.isEmpty(holder)|| TextUtils.isEmpty(cardNum)|| TextUtils.isEmpty(phone)|| TextUtils.isEmpty(smsCode)){
            ToastUtils.showShort("相关字段都不能为空，请继续填写");
            return;
        }else{
            bindBankCard(holder,cardNum,phone,smsCode);
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        // cancel stops the ticks and onFinish is then called by hand, so the timer's end step runs
        // now and does not wait for expiry.
        if(countDownTimer!=null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    private void showCodeSentToast() {
        ToastUtils.showShort("短信验证码已发送");
    }

}
