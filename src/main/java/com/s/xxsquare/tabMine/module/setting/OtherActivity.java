/*
 * Shows the account-deletion screen. Tapping the ll_logoff row opens a confirmation dialog.
 * Confirming shows the loading indicator and asks OtherPresenter to send the deletion request.
 * When the presenter reports success through onLogoffSucceeded, the indicator is dismissed,
 * LogoffSuccessfulActivity is opened and this screen finishes. A failure reaches the presenter's
 * error callback instead, which shows a toast.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import butterknife.OnClick;

import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.CommonDialog;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(OtherPresenter.class)
public class OtherActivity extends AppBaseActivity<OtherPresenter> {

    public static void start(Context context) {
        Intent starter = new Intent(context, OtherActivity.class);
        context.startActivity(starter);
    }

    @OnClick(R.id.ll_logoff)
    public void llLogoff() {
        new CommonDialog(this, true, "重要提醒", "1，账号注销后，您将永久失去账户的所有账户信息，包含但不限于聊天记录，个人资料，相册照片、动态信息等，并且无法恢复，请谨慎操作。\n" +
                "2，您的VIP会员特权及所有会员服务有效期将作废，您的平台币与积分余额将作废。",
                "确定", true,
                "取消", true,
                new CommonDialog.MyEventListener() {
                    @Override
                    public void onSure() {
                        // The cancel path, onOther, is empty, so only the confirm button reaches
                        // the presenter. The loading indicator goes up before the request so it
                        // covers the whole call.
                        showLoading();
                        getPresenter().logoff();
                    }

                    @Override
                    public void onOther() {
                    }
                }).showAllowingStateLoss(getSupportFragmentManager());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other);
        setupTitleBar("其他");
    }

    public void onLogoffSucceeded() {
        dismissLoading();
        LogoffSuccessfulActivity.start(this);
        finish();
    }
}
