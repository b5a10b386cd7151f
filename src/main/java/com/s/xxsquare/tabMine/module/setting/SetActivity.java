/*
 * Shows the settings screen and handles logout. Its rows open the privacy, account security, about
 * and new-message notification screens. Logout runs in this order: a confirm dialog, a local
 * NimHelper logout, a loading indicator, then SetPresenter's server call. That call reports back
 * through onLogoutSuccess or showError. On success, an empty StringHolder is posted on the default
 * EventBus.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.tabMsg.nim.NimHelper;

import app.common.StringHolder;

import org.greenrobot.eventbus.EventBus;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(SetPresenter.class)
public class SetActivity extends AppBaseActivity<SetPresenter> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, SetActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        setupTitleBar("设置");
        // The private-chat row is hidden, so llPrivate stays bound but cannot be reached by
        // tapping.
        findViewById(R.id.ll_Private).setVisibility(View.GONE);
    }

    @OnClick(R.id.ll_Privacy)
    public void llPrivacy() {
        PrivacySettingActivity.start(this);
    }

    @OnClick(R.id.ll_Private)
    public void llPrivate() {
        PrivateChatActivity.start(this);
    }

    @OnClick(R.id.ll_account_security)
    public void llAccountSecurity() {
        AccountSecurityActivity.start(this);
    }

    @OnClick(R.id.ll_about)
    public void llAbout() {
        AboutActivity.start(this);
    }

    @OnClick(R.id.ll_new_message)
    public void llNewMessage() {
        NotificationActivity.start(this);
    }

    @OnClick(R.id.tv_quit)
    public void tvQuit() {
        CommonDialog commonDialog = new CommonDialog(this, true, "退出登录", "确定退出登录？", "确定", false, "", true, new CommonDialog.MyEventListener() {
            @Override
            public void onSure() {
                // The messaging logout happens before the server request is sent, and it is not
                // undone if that request fails.
                NimHelper.getInstance().logout();
                showLoading();
                // The result comes back through onLogoutSuccess or showError, both called by
                // SetPresenter on the main thread.
                getPresenter().logout();
            }

            @Override
            public void onOther() {

            }
        });
        commonDialog.showAllowingStateLoss(getSupportFragmentManager());

    }

    public void showError(Throwable throwable) {
        showErrorToast(throwable.getMessage());
    }

    public void onLogoutSuccess() {
        dismissLoading();
        // Dismissing the loading indicator happens only here, and this activity does not finish
        // itself. The empty-string holder is the only signal sent to other subscribers.
        EventBus.getDefault().post(new StringHolder(""));
    }
}
