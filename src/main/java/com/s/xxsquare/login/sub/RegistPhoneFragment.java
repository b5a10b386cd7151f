/*
 * Runs phone registration. On remote init it asks for preset info, which fills the invitation
 * hint. The code button starts a countdown on itself and requests an SMS code. The next button
 * checks the consent checkbox and that the two passwords match, saves the phone in
 * SharedPreferences, then submits. Any error message stops the countdown. Result code 1 posts a
 * login event; code 3 opens a profile step and marks this screen to pop itself when shown again.
 * The protocol links and the WeChat and QQ buttons post EventBus events.
 */
package com.s.xxsquare.login.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.login.LoginContract;
import com.s.xxsquare.tabMine.sub.set.MineModifySexFragment;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.WebViewFragment;

import app.util.CodeCountDownTimer;
import com.blankj.utilcode.util.SPUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class RegistPhoneFragment extends BaseBackFragment<RegistPhoneContract.Presenter> implements RegistPhoneContract.View {

    /**
     * Null until the code button is first clicked; each click replaces it with a new timer on that
     * button.
     */
    private CodeCountDownTimer countDownTimer;

    /**
     * Set by a code 3 result; onHiddenChanged then pops this screen the next time it becomes
     * visible, so leaving the profile step does not land back on registration.
     */
    private boolean popWhenShown = false;

    public static SupportFragment newInstance() {
        Bundle args = new Bundle();
        RegistPhoneFragment fragment = new RegistPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_regist_phone;
    }

    @Override
    public Class getLogicClazz() {
        return RegistPhoneContract.Presenter.class;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Example: after code 3 starts MineModifySexFragment, this screen is shown again once that
        // step ends; hidden is false and popWhenShown is true, so this screen is removed too.
        if (!hidden && popWhenShown) pop();
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        getPresenter().getPresetInfo();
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

        rootView.findViewById(R.id.tv_get_phonecode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The countdown starts before the request is made, and showErrorMsg stops it if an
                // error is reported; the phone number is passed exactly as typed.
                countDownTimer = new CodeCountDownTimer(((TextView) v));
                countDownTimer.start();
                String phone = ((EditText)rootView.findViewById(R.id.et_phone)).getText().toString();
                getPresenter().getPhoneCode(phone);
            }
        });

        rootView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb_agree_protocol = (CheckBox)rootView.findViewById(R.id.cb_agree_protocol);
                // Returns before any field is read, so without consent nothing is saved or sent.
                if (!cb_agree_protocol.isChecked()){
                    showErrorMsg("请阅读并同意相关用户协议及隐私政策");
                    return;
                }
                String phone = ((EditText)rootView.findViewById(R.id.et_phone)).getText().toString();
                String phonecode = ((EditText)rootView.findViewById(R.id.et_phonecode)).getText().toString();
                String et_passwd = ((EditText)rootView.findViewById(R.id.et_passwd)).getText().toString();
                String et_passwd2 = ((EditText)rootView.findViewById(R.id.et_passwd2)).getText().toString();
                // Only equality is checked here, so two empty passwords pass this step.
                if (!et_passwd.equals(et_passwd2)){
                    ToastUtils.showLong("输入错误，两次密码不一致");
                    return;
                }
                String et_invitation = ((EditText)rootView.findViewById(R.id.et_invitation)).getText().toString();

                // The phone is saved before the request is made, so it stays stored even if
                // registration fails.
                SPUtils.getInstance().put("login_phone",phone);
                getPresenter().regPhone(phone,phonecode,et_passwd,et_invitation,"","");
            }
        });

        rootView.findViewById(R.id.tv_agree_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox cb_agree_protocol = (CheckBox)rootView.findViewById(R.id.cb_agree_protocol);
                // Tapping the label toggles the checkbox as if the box itself had been tapped.
                cb_agree_protocol.setChecked(!cb_agree_protocol.isChecked());
            }
        });
        rootView.findViewById(R.id.tv_user_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The web page opens through an EventBus event that carries the fragment to start,
                // not through this fragment's own start.
                EventBus.getDefault().post(new MainContract.EventStartFragment(WebViewFragment.newInstance("", getString(R.string.register_label1), HttpConstants.HTML_STATIC_USER_URL), false));
            }
        });

        rootView.findViewById(R.id.tv_gov_ser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MainContract.EventStartFragment(WebViewFragment.newInstance("", getString(R.string.register_label2), HttpConstants.HTML_STATIC_GOV_URL), false));
            }
        });

        rootView.findViewById(R.id.bt_login_by_weixin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LoginContract.EventWXLogin());
            }
        });

        rootView.findViewById(R.id.bt_login_by_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LoginContract.EventQQLogin());
            }
        });

        // The alternative login row shows only if WeChat or QQ is enabled, and within it each
        // button is hidden when its own flag is off. Example: WeChat on and QQ off shows the row
        // with only the WeChat button.
        if (HttpConstants.isOpenWX || HttpConstants.isOpenQQ){
            rootView.findViewById(R.id.ll_login_way).setVisibility(View.VISIBLE);
            if (!HttpConstants.isOpenQQ) rootView.findViewById(R.id.bt_login_by_qq).setVisibility(View.GONE);
            if (!HttpConstants.isOpenWX) rootView.findViewById(R.id.bt_login_by_weixin).setVisibility(View.GONE);
        }else {
            rootView.findViewById(R.id.ll_login_way).setVisibility(View.GONE);
        }

    }


    @Override
    public void showErrorMsg(String message) {
        super.showErrorMsg(message);
        // cancel stops the ticks and onFinish is then called directly, so the timer's
        // end-of-countdown handling runs now instead of at expiry.
        if (countDownTimer != null){
            countDownTimer.cancel();
            countDownTimer.onFinish();
        }
    }

    @Override
    public void updatePhoneCode(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void updateRegResult(int code, String errmsg, String accessToken, long userid) {
        // Code 1 shows errmsg briefly and hands the token and user ID to the app. Code 3 prompts
        // the user to complete personal info and starts the sex-selection step with the same token
        // and ID. Any other code shows errmsg.
        if (code == 1){
            ToastUtils.showShort(errmsg);
            EventBus.getDefault().post(new AppsContract.EventLoginResult(true,accessToken,userid));
        } else if (code == 3){
            ToastUtils.showLong("请继续完善个人信息");
            popWhenShown = true;
            start(MineModifySexFragment.newInstance(accessToken,userid));
        } else {
            ToastUtils.showLong(errmsg);
        }
    }

    /**
     * Puts inviteCodeRegGiftVipDay into the invitation field's hint through %d, so a value of 7
     * appears as "7" in the text; presetinfo is dereferenced without a null check.
     */
    @Override
    public void upPresetInfo(HttpConstants.ResponePresetInfo.ResponseObj presetinfo) {
        ((EditText)rootView.findViewById(R.id.et_invitation)).setHint(String.format("填写邀请码再送%d天vip",presetinfo.inviteCodeRegGiftVipDay));
    }
}
