/*
 * Shows the account-security menu, whose four rows are wired to the @OnClick methods through
 * AccountSecurityActivity_ViewBinding. The gesture row acts as a toggle: with no stored gesture it
 * opens the setup screen, and otherwise it offers to clear the stored one. Logoff goes through a
 * warning dialog to AccountSecurityPresenter.logoff. The presenter's success callback,
 * onLogoffSuccess, then opens the confirmation screen and closes this one.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.s.xxsquare.R;
import com.s.xxsquare.account.ChangePwdActivity;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;

import app.prefs.AppPrefs;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(AccountSecurityPresenter.class)
public class AccountSecurityActivity extends AppBaseActivity<AccountSecurityPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, AccountSecurityActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_security);
        setupTitleBar("账户安全");
    }


    @OnClick(R.id.ll_change_password)
    public void llChangePassword() {
        //    修改密码
        ChangePwdActivity.start(this);
    }

    @OnClick(R.id.ll_bind_phone)
    public void llBindPhone() {
        // 修改绑定手机
        BindPhoneActivity.start(this);
    }

    @OnClick(R.id.ll_modify_gesture)
    public void llModifyGesture() {
        //修改手势图案
        if (TextUtils.isEmpty(AppPrefs.getGesturePwd())) {
            SetGesturePwdActivity.start(this);
        } else {
            new CommonDialog(this, true, "清空解锁图案",
                    "确定清空之前的解锁图案？", "确定", false, "", true,
                    new CommonDialog.MyEventListener() {
                        @Override
                        public void onSure() {
                            // Storing an empty string makes the check above see no gesture, so the
                            // next tap opens the setup screen.
                            AppPrefs.setGesturePwd("");
                        }

                        @Override
                        public void onOther() {

                        }
                    }).showAllowingStateLoss(getSupportFragmentManager());
        }
    }

    @OnClick(R.id.ll_logoff)
    public void llLogoff() {
        //注销
        new CommonDialog(this, true, "重要提醒", "1，账号注销后，您将永久失去账户的所有账户信息，包含但不限于聊天记录，个人资料，相册照片、动态信息等，并且无法恢复，请谨慎操作。\n2，您的VIP会员特权及所有会员服务有效期将作废，您的平台币与积分余额将作废。"
                , "确定", true, "取消", true
                , new CommonDialog.MyEventListener() {
            @Override
            public void onSure() {
                showLoading();
                // The loading indicator started here is dismissed in onLogoffSuccess.
                getPresenter().logoff();
            }

            @Override
            public void onOther() {

            }
        }).showAllowingStateLoss(getSupportFragmentManager());
    }

    /**
     * Called by the presenter when the logoff request succeeds. Finishing this screen keeps back
     * navigation from returning to it.
     */
    public void onLogoffSuccess() {
        dismissLoading();

        LogoffSuccessfulActivity.start(this);
        finish();
    }
}
