package com.s.xxsquare;

import android.content.Intent;
import android.os.Bundle;

import com.s.xxsquare.base.LoadingDialog;
import com.s.xxsquare.base.http.bean.MjqNotification;
import com.s.xxsquare.databinding.ActivityAppsBinding;
import com.s.xxsquare.tabMsg.module.newSys.SysListFragment;
import com.s.xxsquare.widgets.dialog.AgreementDialog;

import com.zhihu.matisse.Matisse;

import app.prefs.AppPrefs;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;


/**
 * The single host activity: AppsFragment is its root fragment, and every screen of the app is
 * started on its fragment stack. It is also the entrance for notifications.
 */
public class AppsActivity extends SupportActivity {
    private LoadingDialog loadingDialog;
    /** The notice of the notification tapped last (NotificationHelper), until it is opened. */
    private MjqNotification notice;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAppsBinding binding = ActivityAppsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        if (findFragment(AppsFragment.class) == null) {
            loadRootFragment(R.id.fl_container, AppsFragment.newInstance());
        }
        if (!AppPrefs.isAgreeProtocol()) {
            new AgreementDialog(this, new AgreementDialog.MyEventListener() {
                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onSure() {
                    AppPrefs.setAgreeProtocol(true);
                }
            }).show(getSupportFragmentManager(), "agreement");
        }
        notice = (MjqNotification) getIntent().getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        notice = (MjqNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT");
        openNotice();
    }

    /**
     * Opens the notice of a tapped notification as its row on the notification page does, once
     * the main tabs show: at once, or when MainFragment opens.
     */
    public void openNotice() {
        if (notice != null && findFragment(MainFragment.class) != null) {
            SysListFragment.open(this, notice);
            notice = null;
        }
    }

    /**
     * Pictures picked with Matisse.from(this activity) come back here; the screen that asked reads
     * them from EventMatissePics by its request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null && Matisse.obtainPathResult(data) != null) {
            EventBus.getDefault().post(new AppsContract.EventMatissePics(Matisse.obtainPathResult(data), requestCode));
        }
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        super.onDestroy();
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
