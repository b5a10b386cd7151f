/*
 * Loads the user's eight message-notification flags from the server into switches, and sends the
 * switch states back when the view is destroyed. onInitDataByRemote calls loadConfig, and a usable
 * answer sets each switch, sets configApplied and stores voiceStatus and shockStatus locally
 * through MsgSpUtil. onDestroyView reads the switches into a MessageConfig and passes it to
 * saveMessageConfig, but only when configApplied is set. After a successful save, the voice and
 * shock flags are stored locally again. Each direction has its own HTTP helper, created on first
 * use and reused; codes 103 and 105 post a failed login result on EventBus.
 */
package com.s.xxsquare.tabMsg.sub;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.netease.nim.uikit.common.util.sys.MsgSpUtil;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public class MsgPushSetFragment extends BaseBackFragment<Presenter2> implements MvpView {
    private ActivityHttpHelper setConfigHelper;
    private ActivityHttpHelper getConfigHelper;
    /**
     * Set by a usable loadConfig answer and cleared by onDestroyView, so at most one save follows
     * each successful load.
     */
    private boolean configApplied;

    /**
     * These static helpers let the anonymous callbacks reach this fragment's members.
     * getVoiceRootView and getShockRootView both return the same rootView.
     */
    public static void applyConfigOf(final MsgPushSetFragment fragment, HttpConstants.ResponeGetConfigInfoInfo.ResponseObj messageOf) {
        fragment.applyConfigToSwitches(messageOf);
    }

    public static View getVoiceRootView(MsgPushSetFragment fragment) {
        return fragment.rootView;
    }

    public static View getShockRootView(MsgPushSetFragment fragment) {
        return fragment.rootView;
    }

    public static void saveSoundSettingsOf(MsgPushSetFragment fragment, HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.MessageConfig config) {
        fragment.saveSoundSettings(config);
    }



    /**
     * Looks the switch up in rootView on each call; the id must name a Switch in the inflated
     * layout.
     */
    private boolean isSwitchChecked(int id) {
        Switch switcher = rootView.findViewById(id);
        return switcher.isChecked();
    }

    private void setSwitchChecked(int id, boolean checked) {
        Switch switcher = rootView.findViewById(id);
        switcher.setChecked(checked);
    }

    /**
     * Stores the token under "token", the key both loadConfig and saveMessageConfig read back from
     * the arguments.
     */
    public static BaseBackFragment newInstance(String token) {
        Bundle data = new Bundle();
        data.putString("token", token);
        MsgPushSetFragment fragment = new MsgPushSetFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * config is final so the success callback can pass the same values to saveSoundSettings.
     */
    private void saveMessageConfig(final HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.MessageConfig config) {
        if (setConfigHelper == null) {
            setConfigHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeSetMessageConfigInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeSetMessageConfigInfo>>() {
            });
        }
        // The callback is set on every request so that it refers to the config being saved
        setConfigHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeSetMessageConfigInfo>>() {
            @Override
            public void uiDataError(Exception error) {
                showErrorMsg(error.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeSetMessageConfigInfo> response) {
                // Same code table as loadConfig: 100 with status 1 succeeds, 103 and 105 report a
                // failed login, and anything else is shown as msg:code.
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            saveSoundSettingsOf(MsgPushSetFragment.this, config);
                        } else {
                            showErrorMsg(response.data.desc);
                        }
                        break;
                    }
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    }
                    default: {
                        showErrorMsg(response.msg + ":" + response.code);
                    }
                }
            }
        });

        HttpConstants.RequestSetMessageConfigInfo requestObj = new HttpConstants.RequestSetMessageConfigInfo();
        requestObj.token = getArguments().getString("token");
        // All eight flags are sent each time, not only the switches the user changed.
        requestObj.privateStatus = config.privateStatus;
        requestObj.thumbsStatus = config.thumbsStatus;
        requestObj.zoneStatus = config.zoneStatus;
        requestObj.requestStatus = config.requestStatus;
        requestObj.inviteCodeStatus = config.inviteCodeStatus;
        requestObj.commentStatus = config.commentStatus;
        requestObj.voiceStatus = config.voiceStatus;
        requestObj.shockStatus = config.shockStatus;
        try {
            setConfigHelper.request(HttpConstants.API_MEMBER_SETMESSAGECONFIG, requestObj.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    /**
     * Precondition: value.messageConfig is non-null. Each of the eight switches takes the matching
     * server flag.
     */
    private void applyConfigToSwitches(HttpConstants.ResponeGetConfigInfoInfo.ResponseObj value) {
        HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.MessageConfig mMessageOf = value.messageConfig;
        setSwitchChecked(R.id.s_commentStatus, mMessageOf.commentStatus);
        setSwitchChecked(R.id.s_inviteCodeStatus, mMessageOf.inviteCodeStatus);
        setSwitchChecked(R.id.s_privateStatus, mMessageOf.privateStatus);
        setSwitchChecked(R.id.s_requestStatus, mMessageOf.requestStatus);
        setSwitchChecked(R.id.s_shockStatus, mMessageOf.shockStatus);
        setSwitchChecked(R.id.s_thumbsStatus, mMessageOf.thumbsStatus);
        setSwitchChecked(R.id.s_voiceStatus, mMessageOf.voiceStatus);
        setSwitchChecked(R.id.s_zoneStatus, mMessageOf.zoneStatus);
    }

    /**
     * Only the voice and shock flags are stored locally; the other six live only on the server.
     */
    private void saveSoundSettings(HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.MessageConfig config) {
        MsgSpUtil.setUserMsgVoiceIsOpen(rootView.getContext(), config.voiceStatus);
        MsgSpUtil.setUserMsgShockIsOpen(rootView.getContext(), config.shockStatus);
    }


    public void loadConfig() {
        if (getConfigHelper == null) {
            getConfigHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
            });
        }
        getConfigHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
            @Override
            public void uiDataError(Exception error) {
                showErrorMsg(error.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo> result) {
                switch (result.code) {
                    case 100: {
                        if (result.data.status == 1) {
                            applyConfigOf(MsgPushSetFragment.this, result.data.responseObj);
                            // Marked only after the switches hold server values, which is what
                            // allows onDestroyView to send them back.
                            configApplied = true;
                            // Also stores the voice and shock flags right away, so local settings
                            // match the server even if the user leaves without changing anything.
                            MsgSpUtil.setUserMsgVoiceIsOpen(getVoiceRootView(MsgPushSetFragment.this).getContext(), result.data.responseObj.messageConfig.voiceStatus);
                            MsgSpUtil.setUserMsgShockIsOpen(getShockRootView(MsgPushSetFragment.this).getContext(), result.data.responseObj.messageConfig.shockStatus);
                        } else {
                            showErrorMsg(result.data.desc);
                        }
                        break;
                    }
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    }
                    default: {
                        showErrorMsg(result.msg + ":" + result.code);
                    }
                }
            }
        });

        HttpConstants.RequestGetConfigInfoInfo requestObj = new HttpConstants.RequestGetConfigInfoInfo();
        requestObj.token = getArguments().getString("token");
        try {
            getConfigHelper.request(HttpConstants.API_MEMBER_GETCONFIG, requestObj.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The config is built from the switches as the view goes away, so leaving the screen is
        // what saves. Until loadConfig's response arrives, the switches show their layout
        // defaults, so nothing is sent then.
        if (!configApplied) {
            return;
        }
        // Cleared before sending, so another onDestroyView without a new successful load sends
        // nothing.
        configApplied = false;
        // Each flag is the checked state of its switch at this moment.
        HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.MessageConfig config = new HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.MessageConfig();
        config.commentStatus = isSwitchChecked(R.id.s_commentStatus);
        config.inviteCodeStatus = isSwitchChecked(R.id.s_inviteCodeStatus);
        config.privateStatus = isSwitchChecked(R.id.s_privateStatus);
        config.requestStatus = isSwitchChecked(R.id.s_requestStatus);
        config.shockStatus = isSwitchChecked(R.id.s_shockStatus);
        config.thumbsStatus = isSwitchChecked(R.id.s_thumbsStatus);
        config.voiceStatus = isSwitchChecked(R.id.s_voiceStatus);
        config.zoneStatus = isSwitchChecked(R.id.s_zoneStatus);

        saveMessageConfig(config);
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        // The config is fetched again each time remote init runs, so the switches reflect the
        // server's latest values.
        loadConfig();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The back icon pops this fragment off the stack.
        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_msg_push_set;
    }
}
