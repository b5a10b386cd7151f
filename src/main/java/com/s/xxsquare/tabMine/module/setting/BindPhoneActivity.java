/*
 * Lets the user rebind the account to a new phone number with a verification code. The code button
 * validates the number and asks BindPhonePresenter to send a code. startCountdown then runs a
 * 60-second countdown that the presenter reports through updateCountdownText to keep the button
 * disabled. Both text fields share a watcher that enables submit only when neither is blank.
 * Submit validates again and sends the trimmed values, and the screen closes in
 * onChangePhoneSuccess.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.databinding.ActivityBindPhoneBinding;

import app.util.PhoneUtils;
import app.util.ToastUtils2;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(BindPhonePresenter.class)
public class BindPhoneActivity extends AppBaseActivity<BindPhonePresenter> {

    public ActivityBindPhoneBinding binding;

    public static void start(Context context) {
        Intent starter = new Intent(context, BindPhoneActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBindPhoneBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar("修改绑定手机");
        initView();
    }

    private void initView() {
        // Submits only after validateInputs passes, sending trimmed values.
        binding.tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //提交
                if (validateInputs()) {
                    showLoading();
                    getPresenter().bindPhone(binding.etPhone.getText().toString().trim(), binding.etForgetVerificationCode.getText().toString().trim());
                }
            }
        });

        //获取验证码
        binding.tvGetVerificationCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty number and a badly formatted number get different toasts, and either
                // one stops before any request.
                String phone = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils2.showFreshCenterToast(getResources().getString(R.string.please_input_phone));
                    return;
                } else if (!PhoneUtils.isValidPhone(phone)) {
                    ToastUtils2.showFreshCenterToast(getResources().getString(R.string.phone_error));
                    return;
                }

                //获取验证码
                showLoading();
                getPresenter().sendCode(phone);
            }
        });


        // Both fields share one watcher type, so editing either one recomputes whether submit is
        // enabled.
        binding.etPhone.addTextChangedListener(new MyEditChangedListener());
        binding.etForgetVerificationCode.addTextChangedListener(new MyEditChangedListener());
    }

    /**
     * Dismisses the loading indicator and starts a 60-second countdown in the presenter, which
     * reports each tick through updateCountdownText.
     */
    public void startCountdown() {
        dismissLoading();

        getPresenter().startCountdown(60);
    }

    /**
     * 更新验证码状态--文字和是否可点
     *
     * @param countdownNum 值
     */
    public void updateCountdownText(long countdownNum, boolean isVerificationCodeSuccess) {
        // At 0 the label is restored and the button re-enabled. Any other value, for example 45,
        // fills re_get_verification_code with "45", turns the text grey and disables the button,
        // so no new code can be requested mid-countdown.
        if (countdownNum == 0) {
            binding.tvGetVerificationCode.setText(getString(R.string.get_verification_code));
            binding.tvGetVerificationCode.setTextColor(getResources().getColor(R.color.themColor));
            binding.tvGetVerificationCode.setEnabled(true);
        } else {
            binding.tvGetVerificationCode.setText(String.format(getString(R.string.re_get_verification_code), countdownNum + ""));
            binding.tvGetVerificationCode.setTextColor(getResources().getColor(R.color.gray_B0B0B0));
            binding.tvGetVerificationCode.setEnabled(false);
        }
    }

    /**
     * 更新提交状态
     */
    private void updateSubmitButtonState() {
        String phone = binding.etPhone.getText().toString().trim();
        String verifyCode = binding.etForgetVerificationCode.getText().toString().trim();

        boolean canSubmit = !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(verifyCode);
        if (canSubmit) {
            binding.tvReset.setEnabled(true);
        } else {
            binding.tvReset.setEnabled(false);
        }
    }

    /**
     * The phone format is checked before the code. The first failure shows its toast and returns
     * false, so at most one toast appears.
     */
    public boolean validateInputs() {
        if (!PhoneUtils.isValidPhone(binding.etPhone.getText().toString().trim())) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.phone_error));
            return false;
        }

        if (TextUtils.isEmpty(binding.etForgetVerificationCode.getText().toString().trim())) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.please_input_code));
            return false;
        }


        return true;
    }

    /**
     * Called on a successful rebind; it clears loading, confirms with a toast and closes the
     * screen.
     */
    public void onChangePhoneSuccess() {
        //修改成功
        dismissLoading();

        ToastUtils2.showFreshCenterToast("修改成功");
        finish();
    }

    /**
     * Only afterTextChanged does any work; the other two callbacks are required by TextWatcher.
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
            updateSubmitButtonState();
        }
    }

}
