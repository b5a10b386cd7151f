package com.s.xxsquare;

import android.os.Bundle;

import com.s.xxsquare.base.LoadingDialog;
import com.s.xxsquare.databinding.ActivityAppsBinding;
import com.s.xxsquare.widgets.dialog.AgreementDialog;

import app.prefs.AppPrefs;

import me.yokeyword.fragmentation.SupportActivity;


/**
 * The single host activity: AppsFragment is its root fragment, and every screen of the app is
 * started on its fragment stack. It is also the entrance for notifications.
 */
public class AppsActivity extends SupportActivity {
    private LoadingDialog loadingDialog;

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
