/*
 * Screen for resetting a forgotten password. It keeps the reset button enabled only while all four
 * fields have text. It validates input before handing the request to ForgetPwdPresenter, and it
 * renders the resend-code countdown the presenter drives. Tapping the code label checks the phone
 * and requests an SMS code; success calls onCodeSent, which starts a 60-second countdown. Tapping
 * reset runs validateInput and, if it passes, asks the presenter to reset; success posts a
 * ResetPasswordEvent and closes the screen.
 */
package com.s.xxsquare.account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.widgets.text.PFTextView;

import app.common.core.event.ResetPasswordEvent;
import app.util.PhoneUtils;
import app.util.ToastUtils2;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(ForgetPwdPresenter.class)
@SuppressLint("NonConstantResourceId")
public class ForgetPwdActivity extends AppBaseActivity<ForgetPwdPresenter> {
    @BindView(R.id.ed_forget_phone)
    public EditText forgetPhone;
    @BindView(R.id.ed_forget_verification_code)
    public EditText forgetVerificationCode;
    @BindView(R.id.ed_forget_pwd)
    public EditText forgetPwd;
    @BindView(R.id.ed_forget_confirm_pwd)
    public EditText forgetConfirmPwd;
    @BindView(R.id.btn_reset)
    public View btnReset;
    @BindView(R.id.tv_get_verification_code)
    public PFTextView tvGetVerificationCode;

    /**
     * Opens this screen from any Context, with no extras.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ForgetPwdActivity.class);
        context.startActivity(starter);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        // The title comes from the forget_psw string resource.
        setupTitleBar(getResources().getString(R.string.forget_psw));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Listeners are attached in onPostCreate, after onCreate has set the layout, so the bound
        // EditText fields are populated by the time initView reads them.
        initView();
    }

    private void initView() {
        // Each field gets its own listener instance, but every one does the same thing:
        // re-evaluate the reset button.
        forgetPhone.addTextChangedListener(new MyEditChangedListener());
        forgetVerificationCode.addTextChangedListener(new MyEditChangedListener());
        forgetPwd.addTextChangedListener(new MyEditChangedListener());
        forgetConfirmPwd.addTextChangedListener(new MyEditChangedListener());
    }

    /**
     * Only afterTextChanged does anything; it re-checks the button after every edit in any of the
     * four fields.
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
            updateButtonState();
        }
    }

    /**
     * Checks emptiness only, after trimming. Full rules such as phone format and password length
     * are left to validateInput at click time, so a field holding only spaces keeps the button
     * disabled.
     */
    private void updateButtonState() {
        String phone = forgetPhone.getText().toString().trim();
        String veriCode = forgetVerificationCode.getText().toString().trim();
        String pwd = forgetPwd.getText().toString().trim();
        String confirmPwd = forgetConfirmPwd.getText().toString().trim();
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(veriCode) &&
                !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(confirmPwd)) {
            btnReset.setEnabled(true);
        } else {
            btnReset.setEnabled(false);
        }
    }

    /**
     * Dismisses the loading dialog before the toast, then broadcasts the reset over RxBus so other
     * screens can react before this one finishes.
     */
    public void onResetSuccess() {
        dismissLoading();
        ToastUtils2.showFreshCenterToast("修改成功");
        RxBus.getInstance().post(new ResetPasswordEvent());
        finish();
    }

    public void onCodeSent() {
        dismissLoading();
        // Starts a 60-second countdown; the presenter then calls updateCountdown with 60, 59, ...
        // down to 0.
        getPresenter().startCountdown(60);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, which shows one toast and returns
     * false. Example: a valid phone, a non-empty code, password "abc" fails the 6 to 20 length
     * check before the confirmation is compared.
     */
    public boolean validateInput() {
        String phone = forgetPhone.getText().toString().trim();
        String verificationCode = forgetVerificationCode.getText().toString().trim();
        String password = forgetPwd.getText().toString().trim();
        String confirmPwd = forgetConfirmPwd.getText().toString().trim();

        boolean isPhoneNumber = PhoneUtils.isValidPhone(phone);

        if (!isPhoneNumber) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.phone_error));
            return false;
        }
        if (TextUtils.isEmpty(verificationCode)) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.please_input_code));
            return false;
        }

        // The length is measured on the trimmed text, so 6 to 20 characters excluding leading and
        // trailing spaces are accepted.
        if (password.length() < 6 || password.length() > 20) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.psw_filter_rule));
            return false;
        }
        if (!password.equals(confirmPwd)) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.confirm_psw_error));
            return false;
        }

        return true;
    }

    public void updateCountdown(long value, boolean isComplete) {
        // 0 marks the end of the countdown: the label goes back to its normal text and theme
        // colour and becomes tappable again. Any other value, for example 42, shows the resend
        // text formatted with "42" in grey and keeps the label disabled.
        if (value == 0) {
            tvGetVerificationCode.setText(getString(R.string.get_verification_code));
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.themColor));
            tvGetVerificationCode.setEnabled(true);
        } else {
            tvGetVerificationCode.setText(String.format(getString(R.string.re_get_verification_code), "" + value));
            tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gray_B0B0B0));
            tvGetVerificationCode.setEnabled(false);
        }
    }

    @OnClick(R.id.tv_get_verification_code)
    public void getVerification() {
        // The empty check comes first so an empty field gets its own message rather than the
        // phone-format error.
        String phone = forgetPhone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.please_input_phone));
            return;
        }

        boolean isPhoneNumber = PhoneUtils.isValidPhone(phone);

        if (!isPhoneNumber) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.phone_error));

            return;
        }
        // The loading dialog is dismissed again in onCodeSent on success; on failure the presenter
        // calls showErrorToast instead.
        showLoading();

        getPresenter().sendVerificationCode(phone);
    }


    @OnClick(R.id.btn_reset)
    public void onResetClick() {
        if (validateInput()) {
            showLoading();
            // The phone and code are trimmed before sending, while the password is passed as
            // typed.
            getPresenter().resetPassword(forgetPhone.getText().toString().trim(),
                    forgetPwd.getText().toString(),
                    forgetVerificationCode.getText().toString().trim()
            );
        }
    }
}
