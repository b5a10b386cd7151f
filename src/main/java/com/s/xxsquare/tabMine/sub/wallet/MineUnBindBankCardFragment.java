/*
 * Lets the user unbind one bank card by confirming an SMS code. The card arrives as JSON in the
 * arguments built by newInstance and is parsed in onLazyInitView. The code button starts a
 * countdown and calls sendPhoneCode, and the reset button calls unbindBank with the entered code
 * and the card's bankId. Both requests use lazily created ActivityHttpHelper instances whose
 * callbacks turn the response code into a toast, an error message or a logged-out event.
 * showErrorMsg stops the shared countdown on every failure path, and a successful unbind asks the
 * bank list to refresh and then pops.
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
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;
import app.util.CodeCountDownTimer;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class MineUnBindBankCardFragment extends BaseBackFragment<Presenter2> implements MvpView {
    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_wallet_unbind_bank;
    }

    /**
     * Parsed from the "bank" argument; its bankId is the card sent by unbindBank.
     */
    private HttpConstants.ResponeMemberBankListInfo.Obj bankInfo;

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        bankInfo = GsonUtils.fromJson(getArguments().getString("bank"), HttpConstants.ResponeMemberBankListInfo.Obj.class);
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pop();
            }
        });
        rootView.findViewById(R.id.tv_get_phonecode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The countdown starts before the phone is checked; any later error goes through
                // showErrorMsg, which cancels this timer again.
                countDownTimer = new CodeCountDownTimer((TextView) view);
                countDownTimer.start();
                EditText et_phone = rootView.findViewById(R.id.et_phone);
                // Only emptiness is checked here; the digit and length rules are applied in
                // sendPhoneCode.
                if (et_phone.getText() != null && !TextUtils.isEmpty(et_phone.getText().toString())) {
                    String phone = et_phone.getText().toString();
                    sendPhoneCode(phone);
                } else {
                    showErrorMsg("手机号填写格式错误！");
                    return;
                }
            }
        });
        rootView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText et_phone = rootView.findViewById(R.id.et_phone);
                EditText et_phonecode = rootView.findViewById(R.id.et_phonecode);
                if (et_phonecode.getText() != null && !TextUtils.isEmpty(et_phonecode.getText().toString())) {
                    // Only a non-empty code is required; bankInfo comes from the JSON parsed
                    // above, so onLazyInitView must have run before this click.
                    unbindBank(et_phonecode.getText().toString(), bankInfo.bankId);
                } else {
                    ToastUtils.showLong("验证码填写格式错误！");
                    return;
                }
            }
        });
    }

    /**
     * Every error path in this screen ends here, so the countdown started by the code button is
     * stopped whenever validation, rate limiting or a request fails.
     */
    @Override
    public void showErrorMsg(String msg) {
        super.showErrorMsg(msg);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            // onFinish is called directly so that whatever runs on normal expiry also runs when an
            // error ends the wait early.
            countDownTimer.onFinish();
        }
    }

    /**
     * The token and the JSON form of the card travel in the arguments; onLazyInitView and both
     * requests read them back under the same keys.
     */
    public static BaseBackFragment newInstance(String token, HttpConstants.ResponeMemberBankListInfo.Obj bankInfo) {
        Bundle args = new Bundle();
        args.putString("token", token);
        args.putString("bank", GsonUtils.toJson(bankInfo));
        MineUnBindBankCardFragment fragment = new MineUnBindBankCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    //电话号码验证码解绑部分
    private ActivityHttpHelper unbindHelper;
    private ActivityHttpHelper phoneCodeHelper;
    /**
     * Shared between the code button, which creates it, and showErrorMsg, which stops it; null
     * until the button is first pressed.
     */
    private CodeCountDownTimer countDownTimer;
    /**
     * Time of the last code request in milliseconds; 0 means none yet, which lets the first
     * request through the 60-second check.
     */
    private long lastCodeSentTime = 0;

    private void unbindBank(String phoneCode, long id) {
        // The helper is built once and reused; the callback below is replaced on every call, so
        // the most recent call's callback handles the response.
        if (unbindHelper == null) {
            unbindHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberUnBindBankInfo>>() {
            });
        }
        unbindHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberUnBindBankInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberUnBindBankInfo> info) {
                // 100 means the server answered, and data.status then decides: 1 is success,
                // anything else shows data.desc. Codes 103 and 105 post a failed login result
                // instead of an error message. Any other code shows "msg:code", for example
                // "error:500".
                switch (info.code) {
                    case 100:
                        if (info.data.status == 1) {
                            showUnbindSuccess();
                        } else {
                            showErrorMsg(info.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                        break;
                    default:
                        showErrorMsg(info.msg + ":" + info.code);
                        break;
                }
            }
        });
        HttpConstants.RequestMemberUnBindBankInfo param = new HttpConstants.RequestMemberUnBindBankInfo();
        param.token = getArguments().getString("token");
        param.bankId = id;
        param.smsCode = phoneCode;
        try {
            // A failure thrown while sending the request is logged and shown as an error message,
            // which also stops the countdown.
            unbindHelper.request(HttpConstants.API_MEMBER_UNBINDBANK, param.getJsonProperty(), HttpConstants.TIME_OUT);
        }catch (Exception e){
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }
    private void showCodeSentToast(){
        ToastUtils.showShort("短信验证码已发送");
    }
    private void showUnbindSuccess(){
        ToastUtils.showShort("解绑成功");
        // The refresh event is posted before popping so the bank card list can reload without the
        // unbound card.
        EventBus.getDefault().post(new MineBankCardFragment.EventRefreshBank());
        pop();
    }

    private void sendPhoneCode(String phone) {
        // Accepts exactly 11 digits; for example "1380013800" (10 digits) or "1380013800a" is
        // rejected.
        if (!TextUtils.isDigitsOnly(phone) || phone.length() != 11) {
            showErrorMsg("手机号填写格式错误！");
            return;
        }
        // Rate limit of 60000 ms after the last attempt. The wait shown uses integer seconds:
        // 15400 ms elapsed gives 15400 / 1000 = 15, so the message says 60 - 15 = 45 seconds.
        if (lastCodeSentTime > 0 && (TimeUtils.getNowMills() - lastCodeSentTime) < 60000) {
            //60s内再次获取时提醒
            showErrorMsg(String.format("请勿频繁操作，等待%d秒后再试！", 60 - (TimeUtils.getNowMills() - lastCodeSentTime) / 1000));
            return;
        }
        if (phoneCodeHelper == null) {
            phoneCodeHelper = new ActivityHttpHelper<>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
            });
        }
        phoneCodeHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetPhoneCodeInfo> info) {
                switch (info.code) {
                    case 100:
                        if (info.data.status == 1) {
                            showCodeSentToast();
                        } else {
                            showErrorMsg(info.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0));
                        break;
                    default:
                        showErrorMsg(info.msg + ":" + info.code);
                        break;
                }
            }
        });
        HttpConstants.RequestGetPhoneCodeInfo param = new HttpConstants.RequestGetPhoneCodeInfo();
        param.token = getArguments().getString("token");
        param.phone = phone;
        // Type is sent as 6 to the phone code API with the token and the phone number.
        param.type = 6;
        try {
            // The timestamp is recorded before the request, so an attempt that fails still starts
            // the 60-second window.
            lastCodeSentTime = TimeUtils.getNowMills();
            phoneCodeHelper.request(HttpConstants.API_MEMBER_GETPHONECODE, param.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }


}
