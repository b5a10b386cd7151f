/*
 * Shows three privacy switches (block phone contacts, hide distance, hide online status), all
 * backed by one UserPrivacyCfgBean held in config. onCreate builds the view, wires the switch
 * listeners and then asks PrivacySettingPresenter for the saved settings. onConfigLoaded replaces
 * config and sets the switches from it. Each user toggle edits config and sends the whole bean
 * back through saveConfig, and onConfigSaved only hides the loading indicator. Turning contact
 * blocking on first needs the contacts permission, and then the phone's contacts are uploaded with
 * the setting.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.blankj.utilcode.util.PermissionUtils;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UserPrivacyCfgBean;
import com.s.xxsquare.databinding.ActivityPrivacySettingBinding;
import com.s.xxsquare.utils.NewPermissionUtilsEx;

import app.util.ContactsReader;
import app.util.ToastUtils2;

import java.util.ArrayList;

import nucleus5.factory.RequiresPresenter;

/**
 * 隐私设置
 */
@RequiresPresenter(PrivacySettingPresenter.class)
public class PrivacySettingActivity extends AppBaseActivity<PrivacySettingPresenter> {
    public ActivityPrivacySettingBinding binding;
    /**
     * Starts as an empty bean and is replaced by the loaded one. The listeners read this field
     * each time they fire, so they always edit whichever bean is current.
     */
    public UserPrivacyCfgBean config = new UserPrivacyCfgBean();
    public String[] contactsPermissions = {"android.permission.READ_CONTACTS"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, PrivacySettingActivity.class));
    }

    public void updateSwitches() {
        // Only a status of 1 turns a switch on; 0 or any other value shows it off.
        binding.shBlockPhoneContacts.setChecked(config.getContactsStatus() == 1);
        binding.shHiddenDistance.setChecked(config.getDistanceStatus() == 1);
        binding.shHideOnlineStatus.setChecked(config.getOnlineStatus() == 1);
    }

    public void initView() {
        binding.shBlockPhoneContacts.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // setChecked calls from updateSwitches and from the permission-denied path also
                // fire this listener. The button isn't pressed during those calls, so they return
                // here and trigger no save.
                if (!buttonView.isPressed()) {
                    return;
                }

                // Turning blocking off saves at once. Turning it on leaves contactsStatus
                // unchanged until uploadContacts runs after the permission checks below, even
                // though the switch already shows on.
                if (!isChecked) {
                    config.setContactsStatus(0);
                    showLoading();
                    getPresenter().saveConfig(config);
                    return;
                }

                NewPermissionUtilsEx.showRequestPopup(PrivacySettingActivity.this,
                        binding.getRoot(),
                        2,
                        new NewPermissionUtilsEx.CallBack() {
                            @Override
                            public void todo(boolean isDoNotAsk) {
                                // An already granted permission goes straight to uploadContacts.
                                // If the permission is missing and isDoNotAsk is true, the system
                                // request runs and uploads on grant. In every other case the
                                // refusal toast shows and the switch is set back to off, which
                                // saves nothing because of the isPressed check.
                                if (PermissionUtils.isGranted(contactsPermissions)) {
                                    // 权限已授予
                                    uploadContacts();
                                } else {
                                    // 权限未授予
                                    if (isDoNotAsk) {
                                        // 可继续申请权限
                                        PermissionUtils.permission(contactsPermissions)
                                                .callback(new PermissionUtils.SimpleCallback() {
                                                    @Override
                                                    public void onGranted() {
                                                        uploadContacts();
                                                    }

                                                    @Override
                                                    public void onDenied() {
                                                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                                        binding.shBlockPhoneContacts.setChecked(false);
                                                    }
                                                }).request();
                                    } else {
                                        // 不可继续申请权限
                                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                        binding.shBlockPhoneContacts.setChecked(false);
                                    }
                                }
                            }
                        }, contactsPermissions);
            }
        });

        binding.shHiddenDistance.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked stores 1 and unchecked stores 0. The whole config is sent, including any
                // contacts list set earlier, not just this field.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    config.setDistanceStatus(0);
                } else {
                    config.setDistanceStatus(1);
                }
                // save it
                showLoading();
                getPresenter().saveConfig(config);
            }
        });
        binding.shHideOnlineStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    config.setOnlineStatus(0);
                } else {
                    config.setOnlineStatus(1);
                }
                // save it
                showLoading();
                getPresenter().saveConfig(config);
            }
        });
    }

    public void initData() {
        showLoading();
        getPresenter().loadConfig();
    }

    public void uploadContacts() {
        // Reads the contacts on the calling thread, here the main thread, before saving. The list
        // stays in config, so later switch saves send it again until a load replaces config.
        ArrayList<UserPrivacyCfgBean.UserAddressBookDTO> people = ContactsReader.readContacts(this);
        config.setContactsStatus(1);
        config.setList(people);
        // save it
        showLoading();
        getPresenter().saveConfig(config);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPrivacySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar("隐私设置");
        initView();
        initData();
    }

    public void onConfigLoaded(UserPrivacyCfgBean config) {
        dismissLoading();
        // Replacing config rather than merging drops any locally set contacts list. updateSwitches
        // then redraws all three switches from the new bean.
        this.config = config;
        updateSwitches();
    }

    public void onConfigSaved(APIResult<Object> result) {
        // The result body is not inspected; the switches already show the new state.
        dismissLoading();
    }
}
