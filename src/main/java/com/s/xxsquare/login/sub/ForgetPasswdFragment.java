/*
 * Shows the forgot-password form and forwards its input to the presenter. The get-code button
 * starts a countdown on itself and asks for an SMS code for the typed phone. The reset button
 * reads the phone, the code and both password fields, and calls forgetPwd only when the two
 * passwords match. Format checks happen in the presenter, which answers through updatePhoneCode,
 * updateResetSuccess or showErrorMsg. A successful reset shows a toast and pops back.
 */
package com.s.xxsquare.login.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.util.CodeCountDownTimer;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.xxsquare.R;

import me.yokeyword.fragmentation.SupportFragment;

public class ForgetPasswdFragment extends BaseBackFragment<ForgetPasswdContract.Presenter>
        implements ForgetPasswdContract.View {

    /**
     * Recreated on every tap of the get-code button, bound to the TextView that was tapped.
     */
    private CodeCountDownTimer phoneCodeTimer;

    @Override
    public Class getLogicClazz() {
        return ForgetPasswdContract.Presenter.class;
    }

    public static SupportFragment newInstance() {
        Bundle args = new Bundle();
        ForgetPasswdFragment fragment = new ForgetPasswdFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_forget_passwd;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The views are looked up on rootView inside each listener, so every tap reads the fields'
        // current text.
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
        rootView.findViewById(R.id.tv_get_phonecode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 倒计时
                phoneCodeTimer = new CodeCountDownTimer((TextView) v);
                phoneCodeTimer.start();
                EditText etPhone = rootView.findViewById(R.id.et_phone);
                String phone = etPhone.getText().toString();
                // The phone goes to the presenter unchecked; the 11-digit and 60-second rules are
                // applied there.
                getPresenter().getPhoneCode(phone);
            }
        });
        rootView.findViewById(R.id.tv_reset).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 判断规则
                EditText etPhone = rootView.findViewById(R.id.et_phone);
                String phone = etPhone.getText().toString();
                EditText etPhonecode = rootView.findViewById(R.id.et_phonecode);
                String msgcode = etPhonecode.getText().toString();
                EditText etPwd = rootView.findViewById(R.id.et_pwd);
                String pwd = etPwd.getText().toString();
                EditText etPwd2 = rootView.findViewById(R.id.et_pwd2);
                String pwd2 = etPwd2.getText().toString();
                // String.equals compares exactly, so case and trailing spaces count. Two empty
                // fields pass this check and are then rejected by the presenter's 6-12 length
                // rule.
                if (pwd.equals(pwd2)) {
                    getPresenter().forgetPwd(phone, msgcode, pwd);
                } else {
                    ToastUtils.showLong("输入错误，两次新密码不一致");
                }
            }
        });


    }

    @Override
    public void updatePhoneCode(String msg) {
        ToastUtils.showLong(msg);
    }

    @Override
    public void updateResetSuccess() {
        ToastUtils.showLong("重置密码成功");
        // The toast is shown first; pop then returns to the previous fragment, so the success
        // message outlives this screen.
        pop();
    }
}
