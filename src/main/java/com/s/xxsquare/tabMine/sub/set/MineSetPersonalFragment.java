/*
 * Loads the user's personal privacy switches from the server, shows them, and posts the switch
 * states back when the view is destroyed. onInitDataByRemote calls loadConfig, whose reply reaches
 * applyConfig, which sets the switches and raises configApplied; onDestroyView checks that flag
 * before calling saveConfig. Turning the contacts switch on opens a confirmation popup, and
 * confirming reads the phone contacts and sends their numbers through blockContactsBatch, where
 * each batch's success callback requests the next. Every reply handler treats code 103 or 105 as
 * logged out, treats 100 as a reply whose data.status decides success, and shows any other code as
 * an error.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseRequestsInfo;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.PhoneContactsUtils;

import app.mvp.MvpView;
import app.mvp.Presenter2;
import app.net.ResultCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineSetPersonalFragment extends BaseBackFragment<Presenter2> implements MvpView {
    /**
     * Each helper is created on first use and then reused, with its callback replaced on every
     * call.
     */
    private ActivityHttpHelper configHelper;
    private ActivityHttpHelper personalHelper;
    private ActivityHttpHelper blockHelper;
    /**
     * Stays false until a get-config reply with code 100 and status 1 reaches applyConfig, so
     * switch states that never came from the server are not posted.
     */
    private boolean configApplied = false;

    /**
     * Reads from rootView, so it is valid only while the inflated layout exists; the id must
     * belong to a Switch or the cast throws.
     */
    private boolean isSwitchChecked(int id) {
        return ((Switch) rootView.findViewById(id)).isChecked();
    }

    private void setSwitchChecked(int id, boolean checked) {
        ((Switch) rootView.findViewById(id)).setChecked(checked);
    }

    /**
     * The token stored here under "token" is read back through getArguments() by every request in
     * this class, so the fragment must be created through this method.
     */
    public static BaseBackFragment newInstance(String token) {
        Bundle args = new Bundle();
        args.putString("token", token);
        MineSetPersonalFragment fragment = new MineSetPersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The switch state is sent only after the server config was applied, and then even when
        // nothing changed. voiceCondition goes out as 1 or 0, while the other fields are booleans.
        if (!configApplied) {
            return;
        }
        // A fresh PersonalConfig is used only as a carrier; saveConfig copies its fields into the
        // request object.
        HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.PersonalConfig config = new HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.PersonalConfig();
        config.voiceCondition = isSwitchChecked(R.id.s_voiceCondition) ? 1 : 0;
        config.nearbyStatus = isSwitchChecked(R.id.s_nearbyStatus);
        config.distanceStatus = isSwitchChecked(R.id.s_distanceStatus);
        config.onlineStatus = isSwitchChecked(R.id.s_onlineStatus);
        config.contactsStauts = isSwitchChecked(R.id.s_contactsStauts);
        saveConfig(config);
    }

    private void saveConfig(final HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.PersonalConfig config){
        if(personalHelper==null){
            personalHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeSetPersonalConfigInfo>>(
                    getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeSetPersonalConfigInfo>>(){}
            );
        }
        // On code 100 with status 1 the reply goes to onPersonalConfigSaved, which has an empty
        // body, so a successful save shows nothing to the user.
        personalHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeSetPersonalConfigInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeSetPersonalConfigInfo> info) {
                switch (info.code){
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    case 100:
                        if (info.data.status == 1) {
                            onPersonalConfigSaved();
                        } else {
                            showErrorMsg(info.data.desc);
                        }
                        break;
                    default:
                        showErrorMsg(info.msg+":"+info.code);
                        break;
                }
            }
        });
        // The request holds the token plus all five switch fields, so every save sends the full
        // set rather than only the changed ones.
        final HttpConstants.RequestSetPersonalConfigInfo info = new HttpConstants.RequestSetPersonalConfigInfo();
        info.token = getArguments().getString("token");
        info.voiceCondition = config.voiceCondition;
        info.nearbyStatus = config.nearbyStatus;
        info.contactsStauts = config.contactsStauts;
        info.distanceStatus = config.distanceStatus;
        info.onlineStatus = config.onlineStatus;
        // A failure while building or sending the request is logged and shown, with no retry.
        try {
            personalHelper.request(HttpConstants.API_MEMBER_SETPERSONALCONFIG, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void onPersonalConfigSaved() {
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();
        // The server config is fetched each time the base class triggers remote initialisation.
        loadConfig();
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_mine_set_personal;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The back arrow leaves the screen with pop(), which leads to onDestroyView and the save.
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

    public void loadConfig(){
        if(configHelper==null){
            configHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>(
                    getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>(){}
            );
        }
        configHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo> info) {
                switch (info.code){
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    case 100:
                        if (info.data.status == 1) {
                            applyConfig(info.data.responseObj);
                        } else {
                            showErrorMsg(info.data.desc);
                        }
                        break;
                    default:
                        showErrorMsg(info.msg+":"+info.code);
                        break;
                }
            }
        });
        // The get-config request carries only the token.
        final BaseRequestsInfo info = new HttpConstants.RequestGetConfigInfoInfo();
        info.token = getArguments().getString("token");
        try {
            configHelper.request(HttpConstants.API_MEMBER_GETCONFIG, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void applyConfig(HttpConstants.ResponeGetConfigInfoInfo.ResponseObj responseObj) {
        HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.PersonalConfig config=responseObj.personalConfig;
        // The flag is raised before the null check, so a reply without personalConfig still lets
        // onDestroyView post the layout's default switch states.
        configApplied = true;
        if (config != null) {
            // Only 1 checks the voice switch; 0 or any other number leaves it unchecked.
            setSwitchChecked(R.id.s_voiceCondition, config.voiceCondition==1);
            setSwitchChecked(R.id.s_nearbyStatus, config.nearbyStatus);
            setSwitchChecked(R.id.s_distanceStatus, config.distanceStatus);
            setSwitchChecked(R.id.s_onlineStatus, config.onlineStatus);
            setSwitchChecked(R.id.s_contactsStauts, config.contactsStauts);
        }
        ((Switch) rootView.findViewById(R.id.s_contactsStauts)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only turning the switch on does anything here; turning it off sends nothing
                // until onDestroyView posts contactsStauts as false.
                if(b)
                    BasePopupWindow.showPopup( mContext, rootView, Gravity.CENTER, R.layout.pop_opera_convert_addresslist)
                            .setDismissCallback(new BasePopupWindow.Callback() {
                                @Override
                                public void init(BasePopupWindow finder) {
                                }
                            })
                            .bindClickById(R.id.tv_ok, new View.OnClickListener() {
                                @SuppressLint("WrongConstant")
                                @Override
                                public void onClick(View v) {
                                    // The popup is taken from the clicked view's tag and is tagged
                                    // with true before the contacts are read.
                                    BasePopupWindow popuwin = (BasePopupWindow) v.getTag();
                                    popuwin.setTag(new Boolean(true));
                                    // The loading indicator shown here is hidden by
                                    // setContactsSwitch, which every success, failure and error
                                    // path below ends in.
                                    EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
                                    PhoneContactsUtils.requestContacts(mContext, new PhoneContactsUtils.Callback() {
                                        @Override
                                        public void success(List<PhoneContactsUtils.ContactInfo> contacts) {
                                            // Only phone numbers are sent, in the order the
                                            // contacts were returned, with duplicates kept.
                                            List<String> phones = new ArrayList<String>();
                                            for(PhoneContactsUtils.ContactInfo info: contacts){
                                                phones.add(info.phone);
                                            }
                                            blockContacts(getArguments().getString("token"), phones);
                                        }
                                        @Override
                                        public void failure(String message) {
                                            // When the contacts cannot be read, the switch goes
                                            // back to off, so onDestroyView does not save it as
                                            // on.
                                            ToastUtils.showLong(message);
                                            setContactsSwitch(false);
                                        }
                                    });
                                }
                            })
                            .bindClickById(R.id.tv_cancel, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Cancelling also reverts the switch to off.
                                    setContactsSwitch(false);
                                }
                            });

            }
        });
    }

    private void setContactsSwitch(final boolean checked){
        // The work is posted to the activity's UI thread because callers include network and
        // contacts callbacks.
        _mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // setChecked(true) on a switch the user already turned on fires no change, so a
                // successful block does not reopen the popup.
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                ((Switch) rootView.findViewById(R.id.s_contactsStauts)).setChecked(checked);
            }
        });
    }

    private void blockContacts(final String token, final List<String> contacts) {
        // Sending starts at index 0; each later batch is started from the success callback of the
        // one before it.
        blockContactsBatch(token, contacts, 0);
    }

    // Sends the contacts in batches of 400, one request per batch
    private void blockContactsBatch(final String token, final List<String> contacts, final int index) {
        if(blockHelper==null){
            (blockHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeBlockContrastsInfo>>(
                    getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeBlockContrastsInfo>>(){}
            )).setRequestMode(0);
        }
        blockHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeBlockContrastsInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
                setContactsSwitch(false);
            }
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeBlockContrastsInfo> info) {
                switch (info.code){
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        setContactsSwitch(false);
                        break;
                    case 100:
                        // With 950 numbers, batches cover 0 to 400, 400 to 800 and 800 to 950; at
                        // index 800, 800 + 400 = 1200 ≥ 950, so that reply is the last. Only the
                        // last reply's status sets the switch; the status of earlier batches is
                        // not checked. An empty list sends one request with no numbers and ends at
                        // once, since 0 + 400 ≥ 0.
                        if ((index + 400) >= contacts.size()) {
                            if (info.data.status == 1) {
                                ToastUtils.showLong("屏蔽手机联系人成功");
                            } else {
                                showErrorMsg(info.data.desc);
                            }
                            // The switch stays on only when the final batch reports status 1.
                            setContactsSwitch(info.data.status==1);
                        }else {
                            blockContactsBatch(token, contacts, index+400);
                        }
                        break;
                    default:
                        showErrorMsg(info.msg+":"+info.code);
                        setContactsSwitch(false);
                        break;
                }
            }
        });
        final HttpConstants.RequestBlockContrastsInfo info = new HttpConstants.RequestBlockContrastsInfo();
        info.token = token;
        // The end is clamped to the list size; subList returns a view backed by the contacts list
        // rather than a copy.
        info.contacts = contacts.subList(index, (index+400)<contacts.size()?(index+400):contacts.size());
        try {
            blockHelper.request(HttpConstants.API_MEMBER_BLOCKCONTRACTS, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
            setContactsSwitch(false);
        }
    }
}
