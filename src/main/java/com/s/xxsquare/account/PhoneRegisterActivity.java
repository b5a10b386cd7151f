/*
 * Registers a new account by phone number: the user fills in phone, SMS code, password and its
 * confirmation, ticks the protocol box and submits. Text watchers on the four fields and the
 * protocol toggle recompute whether the next button is enabled. Tapping the code link checks the
 * phone and asks PhoneRegisterPresenter to send an SMS; onCodeSent then starts a 60-second
 * countdown that the presenter feeds back through updateCountdown. Tapping next validates the
 * input and calls register, and onRegisterSuccess stores the phone and both tokens in SPUtils
 * before opening ChooseGenderActivity. The view fields are filled in by
 * PhoneRegisterActivity_ViewBinding.
 */
package com.s.xxsquare.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.respone.RegisterBean;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;
import com.s.xxsquare.utils.UMUtilsEx;
import com.s.xxsquare.widgets.text.PFTextView;

import com.blankj.utilcode.util.SPUtils;
import app.common.AppConstants;
import app.util.PhoneUtils;
import app.util.ToastUtils2;
import android.text.method.LinkMovementMethod;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

/**
 * 项目名称：xxsquare
 * 类的介绍：手机号注册
 */
@RequiresPresenter(PhoneRegisterPresenter.class)
@SuppressLint("NonConstantResourceId")
public class PhoneRegisterActivity extends AppBaseActivity<PhoneRegisterPresenter> {

    @BindView(R.id.tvBottomProtocol)
    public PFTextView tvBottomProtocol;

    /**
     * Its background is swapped between icon_sel and icon_un_sel so it mirrors protocolAgreed.
     */
    @BindView(R.id.imProtocolBox)
    public ImageView imProtocolBox;

    @BindView(R.id.ed_register_phone)
    public EditText registerPhone;
    @BindView(R.id.ed_register_verification_code)
    public EditText registerVerificationCode;
    @BindView(R.id.ed_register_set_psw)
    public EditText registerPsw;
    @BindView(R.id.ed_register_confirm_psw)
    public EditText registerConfirmPsw;
    @BindView(R.id.btn_next)
    public View btn_next;
    @BindView(R.id.tv_get_verification_code)
    public PFTextView tvGetVerificationCode;

    /**
     * Set only in onRegisterSuccess, where the same string is also written to SPUtils under
     * "accessToken".
     */
    public String bearerToken;
    public String bearerRefreshToken;

    /**
     * Starts false, so next stays disabled until the box is tapped; only imProtocolBoxClick
     * changes it.
     */
    private boolean protocolAgreed = false;

    /**
     * Creates two ClickableSpans that each open DetailWebviewActivity with a different URL and
     * title, attaches them to the tip string, installs a LinkMovementMethod so the spans get taps,
     * and sets the text on the given view as well as returning it.
     */
    private SpannableString buildProtocolText(TextView textView) {
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@Nullable View view) {
                DetailWebviewActivity.start(PhoneRegisterActivity.this, AppConstants.registerAgreementUrl,
                        "用户使用协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Each link is drawn in the blue colour with no underline and no shadow, so it
                // looks like coloured text rather than a default link.
                ds.setColor(getResources().getColor(R.color.blue_52BDFB));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        final ClickableSpan otherAgreement = new ClickableSpan() {
            @Override
            public void onClick(@Nullable View view) {
                DetailWebviewActivity.start(PhoneRegisterActivity.this, AppConstants.privacyAgreementUrl,
                        "用户隐私协议");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.blue_52BDFB));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        };

        // the two agreement titles sit at fixed offsets inside the tip text
        SpannableString spStr = new SpannableString(getString(R.string.phone_register_protocol_tip));
        // Indices are characters with an exclusive end, so characters 16 to 21 and 23 to 28 become
        // links and character 22 stays plain; the string must be at least 29 characters long or
        // setSpan throws, and any change to the tip text needs these numbers moved with it.
        spStr.setSpan(agreement, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spStr.setSpan(otherAgreement, 23, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without a movement method the TextView does not pass taps on to the ClickableSpans.
        textView.setMovementMethod(new LinkMovementMethod());
        textView.setText(spStr);

        return spStr;
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, PhoneRegisterActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_register);
        setupTitleBar(getResources().getString(R.string.phone_register));
    }

    /**
     * Called from onPostCreate, so it runs after onCreate has set the layout.
     */
    private void initView() {
        tvBottomProtocol.setText(buildProtocolText(tvBottomProtocol));

        // Every field gets its own watcher, and each one re-checks all four fields, so an edit
        // anywhere updates the button.
        registerPhone.addTextChangedListener(new MyEditChangedListener());
        registerVerificationCode.addTextChangedListener(new MyEditChangedListener());
        registerPsw.addTextChangedListener(new MyEditChangedListener());
        registerConfirmPsw.addTextChangedListener(new MyEditChangedListener());
    }

    /**
     * Static entry point used by MyEditChangedListener; it only forwards to updateNextButtonState.
     */
    public static void refreshNextButton(PhoneRegisterActivity executor) {
        executor.updateNextButtonState();
    }

    // next is enabled only when every field is filled and the protocol is accepted
    private void updateNextButtonState() {
        String phone = registerPhone.getText().toString();
        String verificationCode = registerVerificationCode.getText().toString();
        String pwd = registerPsw.getText().toString();
        String confirmPwd = registerConfirmPsw.getText().toString();

        // Only emptiness is tested here, so text made of spaces counts as filled; phone format and
        // password rules are checked later by isInputValid when next is tapped.
        if (TextUtils.isEmpty(phone)
                || TextUtils.isEmpty(verificationCode)
                || TextUtils.isEmpty(pwd)
                || TextUtils.isEmpty(confirmPwd)
                || !protocolAgreed) {
            btn_next.setEnabled(false);
        } else {
            btn_next.setEnabled(true);
        }
    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initView();
    }

    /**
     * Called by the presenter when the SMS request succeeds; it hides the loading shown by
     * getVerification and starts the 60-second lock on the code link.
     */
    public void onCodeSent() {
        dismissLoading();
        getPresenter().startCountdown(60);
    }

    /**
     * Checks run in order (phone format, password length from 6 to 20 inclusive, then equality),
     * and the first failure shows one toast and returns false; for example a 5-character password
     * fails on length even when both fields match.
     */
    public boolean isInputValid() {
        if (!PhoneUtils.isValidPhone(registerPhone.getText().toString())) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.phone_error));
            return false;
        }

        String psw = registerPsw.getText().toString();
        String confirmPsw = registerConfirmPsw.getText().toString();

        if (psw.length() < 6 || psw.length() > 20) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.psw_filter_rule));
            return false;
        }
        if (!psw.equals(confirmPsw)) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.confirm_psw_error));
            return false;
        }
        return true;
    }

    /**
     * Each token gets the literal Bearer prefix before being kept in the fields and in SPUtils,
     * and the phone is saved first so later screens can read it. finish runs even when
     * registerBean is null, which closes the screen without navigating and without this method
     * hiding the loading.
     */
    public void onRegisterSuccess(RegisterBean registerBean) {
        if (null != registerBean) {
            bearerToken = "Bearer" + registerBean.getAccessToken();
            bearerRefreshToken = "Bearer" + registerBean.getRefreshToken();

            String phone = registerPhone.getText().toString();
            SPUtils.getInstance().put("login_phone", phone);

            SPUtils.getInstance().put("accessToken", bearerToken);
            SPUtils.getInstance().put("refreshToken", bearerRefreshToken);

            dismissLoading();
            // Tells other EventBus subscribers to hide their loading state.
            EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
            ChooseGenderActivity.start(this);
        }
        finish();
    }

    /**
     * A value of 0 restores the label, theme colour and clickability; any other value shows the
     * remaining seconds in the re_get_verification_code format and disables the link so no new
     * code can be requested.
     */
    public void updateCountdown(long num, boolean isComplete) {
        if (num == 0) {
            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.themColor));
            tvGetVerificationCode.setEnabled(true);
        } else {
            tvGetVerificationCode.setText(String.format(getString(R.string.re_get_verification_code), num + ""));
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gray_B0B0B0));
            tvGetVerificationCode.setEnabled(false);
        }
    }


    /**
     * The empty check comes first, so an empty field shows please_input_phone instead of
     * phone_error; loading is shown only after both checks pass.
     */
    @OnClick(R.id.tv_get_verification_code)
    public void getVerification() {
        String phone = registerPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.please_input_phone));
            return;
        }
        if (!PhoneUtils.isValidPhone(phone)) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.phone_error));
            return;
        }
        showLoading();

        getPresenter().sendVerificationCode(phone);
    }

    /**
     * Flips the flag and its icon, then re-checks the button itself, because the text watchers
     * fire only on edits.
     */
    @OnClick(R.id.protocolBoxLl)
    public void imProtocolBoxClick() {
        if (protocolAgreed) {
            protocolAgreed = false;
            imProtocolBox.setBackgroundResource(R.drawable.icon_un_sel);
        } else {
            protocolAgreed = true;
            imProtocolBox.setBackgroundResource(R.drawable.icon_sel);
        }
        updateNextButtonState();
    }

    /**
     * The button is already enabled only when every field is filled and the protocol is accepted;
     * this adds the format checks and sends the channel from UMUtilsEx with the form values.
     */
    @OnClick(R.id.btn_next)
    public void onNextClick() {
        if (isInputValid()) {
            showLoading();
            getPresenter().register(registerPhone.getText().toString()
                    , registerPsw.getText().toString()
                    , registerVerificationCode.getText().toString()
                    , UMUtilsEx.getSavedChannel(this));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only afterTextChanged does anything; the other two callbacks are left empty.
     */
    public class MyEditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            refreshNextButton(PhoneRegisterActivity.this);
        }
    }

}
