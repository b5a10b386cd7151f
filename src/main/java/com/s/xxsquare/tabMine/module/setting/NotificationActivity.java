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

import app.main.common.im.notice.NotificationConfig;
import app.main.common.im.notice.store.prefs.NotificationSettings;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(NotificationPresenter.class)
public class NotificationActivity extends AppBaseActivity<NotificationPresenter> {
    public static void start(Context context) {
        Intent intent = new Intent(context, NotificationActivity.class);
        context.startActivity(intent);
    }

    public ActivityNotificationBinding binding;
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
        showLoading();
        getPresenter().loadConfig();
    }

    public void initView() {
        binding.privateChatSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (!isChecked) {
                    userMsgCfg.setPrivateStatus(0);
                } else {
                    userMsgCfg.setPrivateStatus(1);
                }
                showLoading();
                getPresenter().updateConfig(userMsgCfg);
            }
        });
        binding.likeSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        binding.commentSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        binding.albumViewingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        binding.systemInfoSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        binding.soundSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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
        binding.vibrationSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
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

    public void refreshSwitches() {
        // 私聊开关 状态
        binding.privateChatSwitch.setChecked(this.userMsgCfg.getPrivateStatus() == 1);
        // 点赞提醒开关 状态
        binding.likeSwitch.setChecked(this.userMsgCfg.getThumbsStatus() == 1);
        // 评论提醒开关 状态
        binding.commentSwitch.setChecked(this.userMsgCfg.getCommentStatus() == 1);
        // 相册查看通知开关 状态
        binding.albumViewingSwitch.setChecked(this.userMsgCfg.getAlbumStatus() == 1);
        // 系统消息通知开关 状态
        binding.systemInfoSwitch.setChecked(this.userMsgCfg.getSysPushStatus() == 1);
        // 声音开关 状态
        binding.soundSwitch.setChecked(this.userMsgCfg.getVoiceStatus() == 1);
        // 震动开关 状态
        binding.vibrationSwitch.setChecked(this.userMsgCfg.getShockStatus() == 1);
    }

    public void applySettings() {
        MsgSpUtil.setUserMsgVoiceIsOpen(NotificationActivity.this, this.userMsgCfg.getVoiceStatus() == 1);
        MsgSpUtil.setUserMsgShockIsOpen(NotificationActivity.this, this.userMsgCfg.getShockStatus() == 1);
        NotificationSettings.setRingEnabled(this.userMsgCfg.getVoiceStatus() == 1);
        NotificationSettings.setVibrateEnabled(this.userMsgCfg.getShockStatus() == 1);

        StatusBarNotificationConfig config = NotificationSettings.getStatusBarConfig();
        if (config == null) {
            config = NotificationConfig.createDefaultConfig();
            NotificationSettings.setStatusBarConfig(config);
            config.ring = this.userMsgCfg.getVoiceStatus() == 1;
            config.vibrate = this.userMsgCfg.getShockStatus() == 1;
        }
        NIMClient.updateStatusBarNotificationConfig(config);
        NotificationSettings.setNotificationEnabled(this.userMsgCfg.getPrivateStatus() == 1 ? true : false);
        NIMClient.toggleNotification(NotificationSettings.isNotificationEnabled());
    }

    public void onConfigLoaded(UserMsgCfgBean userMsgCfgBean) {
        dismissLoading();
        this.userMsgCfg = userMsgCfgBean;
        refreshSwitches();
        applySettings();
    }

    public void onUpdateSuccess(APIResult<Object> result) {
        dismissLoading();
        applySettings();
    }
}
