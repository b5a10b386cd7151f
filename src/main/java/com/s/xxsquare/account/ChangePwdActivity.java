/*
 * Lets a signed-in user change the account password. Three edit fields share a text watcher that
 * turns the submit button on or off. A click runs local length and match checks, then passes the
 * field text to ChangePwdPresenter. The presenter answers through onUpdateSuccess, or through
 * closeAfterReset when a ResetPasswordEvent arrives. Both callbacks hide the loading indicator
 * that the click showed and finish the screen. The forgot-password link opens ForgetPwdActivity on
 * top without closing this one.
 */
package com.s.xxsquare.account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.databinding.ActivityChangePwdBinding;

import app.util.ToastUtils2;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(ChangePwdPresenter.class)
public class ChangePwdActivity extends AppBaseActivity<ChangePwdPresenter> {
    public static void start(Context context) {
        Intent i = new Intent(context, ChangePwdActivity.class);
        context.startActivity(i);
    }

    /**
     * Assigned in onCreate before initView runs, and every listener below reads the fields through
     * it, so nothing may use it earlier.
     */
    public ActivityChangePwdBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityChangePwdBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar("修改账号密码");

        initView();
    }


    private void initView() {
        binding.btnReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loading is shown only after local validation passes, so a rejected form leaves
                // no spinner that would need dismissing.
                if (isPasswordValid()) {
                    showLoading();
                    getPresenter().updatePassword(binding.edForgetOldPwd.getText().toString(),
                            binding.edForgetNewPwd.getText().toString(),
                            binding.edForgetConfirmPwd.getText().toString());
                }
            }
        });

        binding.tvForgetPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ForgetPwdActivity.start(ChangePwdActivity.this);
            }
        });

        // Each field gets its own watcher instance, but all of them route to onFieldChanged, so
        // editing any one field re-checks all three.
        binding.edForgetOldPwd.addTextChangedListener(new MyEditChangedListener());
        binding.edForgetNewPwd.addTextChangedListener(new MyEditChangedListener());
        binding.edForgetConfirmPwd.addTextChangedListener(new MyEditChangedListener());
    }

    public class MyEditChangedListener implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
         onFieldChanged(ChangePwdActivity.this);
        }
    }

    /**
     * Static bridge the watchers call after every edit; it forwards to the given activity's
     * updateSubmitState.
     */
    public static void onFieldChanged(ChangePwdActivity activity) {
        activity.updateSubmitState();
    }

    // The submit button is enabled only when all three fields are filled in.
    private void updateSubmitState()
    {
        // Trimming means a field holding only spaces counts as empty and keeps the button
        // disabled.
        String oldPwd = binding.edForgetOldPwd.getText().toString().trim();
        String newPwd = binding.edForgetNewPwd.getText().toString().trim();
        String confirmPwd = binding.edForgetConfirmPwd.getText().toString().trim();

        if(!TextUtils.isEmpty(oldPwd) && !TextUtils.isEmpty(newPwd) && !TextUtils.isEmpty(confirmPwd))
        {
            binding.btnReset.setEnabled(true);
        }else
        {
            binding.btnReset.setEnabled(false);
        }
    }

    /**
     * Checks only the new and confirm fields, after trimming; the old password is covered only by
     * the submit state. It returns at the first failure, so at most one toast appears. Example: a
     * 5-character new password fails the 6 to 20 length rule; an 8-character one whose
     * confirmation differs passes length but fails the match check.
     */
    public boolean isPasswordValid() {
        String newPwd = binding.edForgetNewPwd.getText().toString().trim();
        String confirmPwd = binding.edForgetConfirmPwd.getText().toString().trim();

        if (newPwd.length() < 6 || newPwd.length() > 20) {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.psw_filter_rule));
            return false;
        }
        if(!newPwd.equals(confirmPwd))
        {
            ToastUtils2.showFreshCenterToast(getResources().getString(R.string.confirm_psw_error));
             return false;
        }

        return true;
    }

    /**
     * Called by the presenter when the update succeeds; finish returns to the previous screen.
     */
    public void onUpdateSuccess() {
        dismissLoading();
        ToastUtils2.showFreshCenterToast("修改成功");

        finish();
    }


    /**
     * Closes without the success toast. The presenter calls this when a ResetPasswordEvent
     * arrives.
     */
    public void closeAfterReset() {
        dismissLoading();
        finish();
    }
}
