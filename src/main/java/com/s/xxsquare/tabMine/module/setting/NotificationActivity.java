/*
 * Lets the user view and change message-notification preferences kept on the server. onCreate
 * inflates the layout, registers the seven switch listeners and asks NotificationPresenter to load
 * the configuration. onConfigLoaded stores that configuration, sets the switches and applies it
 * locally. Each user toggle writes 0 or 1 into the shared userMsgCfg bean and sends the whole bean
 * back, and onUpdateSuccess reapplies the local settings from that same bean.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CompoundButton;

import com.netease.nim.uikit.common.util.sys.MsgSpUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UserMsgCfgBean;
import com.s.xxsquare.databinding.ActivityNotificationBinding;

import app.main.module.im.NotificationConfig;
import app.main.module.im.data.prefs.NotificationSettings;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(NotificationPresenter.class)
public class NotificationActivity extends AppBaseActivity<NotificationPresenter> {
    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    public ActivityNotificationBinding binding;
    /**
     * Starts as an empty bean, so a toggle made before loading finishes still has an object to
     * write into; onConfigLoaded replaces it with the server copy.
     */
    public UserMsgCfgBean userMsgCfg = new UserMsgCfgBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNotificationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar("新消息通知");
        initView();
        initData();
    }

    public void initData() {
        // The loading indicator shown here is dismissed in onConfigLoaded.
        showLoading();
        getPresenter().loadConfig();
    }

    public void initView() {
        binding.shPrivateChatNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only user presses get past this check, so the setChecked calls in
                // refreshSwitches do not trigger an update request back to the server.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    // Statuses are stored as 1 for on and 0 for off, matching the == 1 tests in
                    // refreshSwitches and applySettings.
                    userMsgCfg.setPrivateStatus(0);
                } else {
                    userMsgCfg.setPrivateStatus(1);
                }
                showLoading();
                // The full bean is sent, not only the changed field, so every other status goes
                // out with the value it currently holds.
                getPresenter().updateConfig(userMsgCfg);
            }
        });
        binding.shLikeNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    userMsgCfg.setThumbsStatus(0);
                } else {
                    userMsgCfg.setThumbsStatus(1);
                }
                showLoading();
                getPresenter().updateConfig(userMsgCfg);
            }
        });
        binding.shCommentNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    userMsgCfg.setCommentStatus(0);
                } else {
                    userMsgCfg.setCommentStatus(1);
                }
                showLoading();
                getPresenter().updateConfig(userMsgCfg);
            }
        });
        binding.shAlbumViewingPermission.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    userMsgCfg.setAlbumStatus(0);
                } else {
                    userMsgCfg.setAlbumStatus(1);
                }
                showLoading();
                getPresenter().updateConfig(userMsgCfg);
            }
        });
        binding.shSystemInformation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    userMsgCfg.setSysPushStatus(0);
                } else {
                    userMsgCfg.setSysPushStatus(1);
                }
                showLoading();
                getPresenter().updateConfig(userMsgCfg);
            }
        });
        // Sound and the vibration switch below are the two values that applySettings also pushes
        // into local notification settings.
        binding.shSoundReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    userMsgCfg.setVoiceStatus(0);
                } else {
                    userMsgCfg.setVoiceStatus(1);
                }
                showLoading();
                getPresenter().updateConfig(userMsgCfg);
            }
        });
        binding.shVibrationReminder.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    userMsgCfg.setShockStatus(0);
                } else {
                    userMsgCfg.setShockStatus(1);
                }
                showLoading();
                getPresenter().updateConfig(userMsgCfg);
            }
        });
    }

    /**
     * Only sets the switch states; the isPressed checks in the listeners keep these changes from
     * being sent back.
     */
    public void refreshSwitches() {
        // 私聊开关 状态
        binding.shPrivateChatNotification.setChecked(this.userMsgCfg.getPrivateStatus() == 1);
        // 点赞提醒开关 状态
        binding.shLikeNotification.setChecked(this.userMsgCfg.getThumbsStatus() == 1);
        // 评论提醒开关 状态
        binding.shCommentNotification.setChecked(this.userMsgCfg.getCommentStatus() == 1);
        // 相册查看通知开关 状态
        binding.shAlbumViewingPermission.setChecked(this.userMsgCfg.getAlbumStatus() == 1);
        // 系统消息通知开关 状态
        binding.shSystemInformation.setChecked(this.userMsgCfg.getSysPushStatus() == 1);
        // 声音开关 状态
        binding.shSoundReminder.setChecked(this.userMsgCfg.getVoiceStatus() == 1);
        // 震动开关 状态
        binding.shVibrationReminder.setChecked(this.userMsgCfg.getShockStatus() == 1);
    }

    public void applySettings() {
        // Voice and shock statuses are written to both MsgSpUtil and NotificationSettings, so both
        // stores hold the same on/off values.
        MsgSpUtil.setUserMsgVoiceIsOpen(NotificationActivity.this, this.userMsgCfg.getVoiceStatus() == 1);
        MsgSpUtil.setUserMsgShockIsOpen(NotificationActivity.this, this.userMsgCfg.getShockStatus() == 1);
        NotificationSettings.setSoundEnabled(this.userMsgCfg.getVoiceStatus() == 1);
        NotificationSettings.setVibrateEnabled(this.userMsgCfg.getShockStatus() == 1);

        // A stored status-bar config is reused when one exists; otherwise the NotificationConfig
        // default is taken, so ring and vibrate can be written even before any config has been
        // saved.
        StatusBarNotificationConfig config = NotificationSettings.getStatusBarNotificationConfig();
        if (config == null) {
            config = NotificationConfig.getNotificationConfig();
        }
        config.ring = this.userMsgCfg.getVoiceStatus() == 1;
        config.vibrate = this.userMsgCfg.getShockStatus() == 1;
        NotificationSettings.setStatusBarNotificationConfig(config);
        // The config is saved locally and also handed to NIMClient, so the two agree.
        NIMClient.updateStatusBarNotificationConfig(config);
        // Only the private-chat status decides whether NIM notifications are enabled; the other
        // switches have no effect on this toggle.
        NotificationSettings.setNotificationEnabled(this.userMsgCfg.getPrivateStatus() == 1 ? true : false);
        // Reads back the value just stored, so NIM follows what NotificationSettings holds.
        NIMClient.toggleNotification(NotificationSettings.isNotificationEnabled());
    }

    public void onConfigLoaded(UserMsgCfgBean userMsgCfgBean) {
        dismissLoading();
        // The server copy replaces the bean, so later toggles edit and resend this object.
        this.userMsgCfg = userMsgCfgBean;
        refreshSwitches();
        applySettings();
    }

    public void onUpdateSuccess(APIResult<Object> result) {
        dismissLoading();
        // Switches are not refreshed here, because the toggled switch already shows the value that
        // was sent.
        applySettings();
    }
}
