/*
 * Shows and edits the user's automatic private chat settings: an on/off switch, a user type
 * choice, a condition choice and five message texts. When remote data is requested it fetches the
 * saved config and fills the views. The save button reads the views back into a config object and
 * posts it, toasting and closing the screen on success. The two int fields hold the picker
 * indices; the pickers, the loaded config and the save step all share them. The token, VIP flags,
 * sex, user id and auth status all come from the argument bundle built in newInstance, and the
 * screen reads that bundle again whenever it needs one of them.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMine.sub.authentication.MineAuthenticationStepFragment;
import com.s.xxsquare.utils.HttpConstants;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.google.gson.reflect.TypeToken;
import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.net.ResultCallback;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MineSetPrivateChatFragment extends BaseBackFragment<Presenter2> implements MvpView {
    /**
     * Created on the first loadConfig and reused afterwards; each call replaces its callback
     * before requesting.
     */
    private ActivityHttpHelper configHelper;
    private ActivityHttpHelper saveHelper;
    /**
     * Condition index in picker order: 0 is the first entry, 1 the gift entry; written by the
     * picker and applyConfig, read by saveConfig.
     */
    private int privateCondition = 0;
    /**
     * User type index in picker order 0, 1, 2; applyConfig uses the same numbering when it picks
     * the label.
     */
    private int privateUserType = 0;

    /**
     * The token goes into every request. Either VIP flag lets a save with the switch on go through
     * directly. Sex picks the dialog variant. The user id and auth status are passed on to the
     * screens opened from that dialog.
     */
    public static BaseBackFragment newInstance(String token,boolean isVip,boolean isVirtualVip,int sex,long userId,int authStatus){
        Bundle arguments = new Bundle();
        arguments.putString("token", token);
        arguments.putBoolean("isVip", isVip);
        arguments.putBoolean("isVirtualVip", isVirtualVip);
        arguments.putInt("sex", sex);
        arguments.putLong("userId", userId);
        arguments.putInt("authStatus", authStatus);
        MineSetPrivateChatFragment mbFragment = new MineSetPrivateChatFragment();
        mbFragment.setArguments(arguments);
        return mbFragment;
    }

    @Override
    public void onInitDataByRemote() {
        super.onInitDataByRemote();

        loadConfig();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);

        rootView.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop();
            }
        });

        rootView.findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Turning on auto private chat needs VIP; otherwise offer verification or membership
                if(isSwitchChecked(R.id.s_autoStatus)){
                    // Either flag is enough; only when both are false does the dialog appear
                    // instead of saving.
                    if(getArguments().getBoolean("isVip")||getArguments().getBoolean("isVirtualVip")){
                        saveConfig();
                    }else{
                        BasePopupWindow.showPopup(_mActivity,rootView,Gravity.CENTER, R.layout.pop_opera_normal_ask).runCallback(new BasePopupWindow.Callback() {
                            @Override
                            public void init(BasePopupWindow window) {
                                // A sex value of 2 gets the verification wording and target; any
                                // other value gets the membership wording.
                                if(getArguments().getInt("sex")==2){
                                    ((TextView)window.getViewById(R.id.tv_title)).setText("是否开启自动化私聊？");
                                    ((TextView)window.getViewById(R.id.tv_tips)).setText("真人认证可获得自动化私聊权限");
                                    ((TextView)window.getViewById(R.id.tv_ok)).setText("真人认证");
                                }else{
                                    ((TextView)window.getViewById(R.id.tv_title)).setText("是否开启自动化私聊？");
                                    ((TextView)window.getViewById(R.id.tv_tips)).setText("成为会员可获得自动化私聊权限");
                                    ((TextView)window.getViewById(R.id.tv_ok)).setText("成为会员");
                                }

                            }
                        }).bindClickById(R.id.tv_ok, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if(getArguments().getInt("sex")==2){
                                    // Opens the authentication step through the event bus rather
                                    // than starting it here; the settings are not saved on this
                                    // path.
                                    EventBus.getDefault().post(new MainContract.EventStartFragment(MineAuthenticationStepFragment.newInstance(
                                            getArguments().getString("token"),getArguments().getLong("userId"),getArguments().getInt("sex"),1),false));
                                }else{
                                    // Opens the member center with the same token and user id,
                                    // plus the flags it needs.
                                    EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(
                                            getArguments().getString("token"),getArguments().getLong("userId"),getArguments().getInt("sex"),getArguments().getBoolean("isVirtualVip"),getArguments().getInt("authStatus")
                                    ),false));
                                }
                            }
                        }).bindClickById(R.id.tv_cancel, null);
                    }
                }else{
                    // With the switch off no membership check applies, so turning the feature off
                    // always goes straight to saving.
                    saveConfig();

                }
            }
        });

        rootView.findViewById(R.id.ll_privateUserType).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list order defines the stored index: picking the third entry sets
                // privateUserType to 2, which applyConfig later maps back to the same label.
                final ArrayList<String> options = new ArrayList<>();
                options.add("所有");
                options.add("老用户");
                options.add("新用户");
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity,new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        privateUserType = options1;
                        setTextViewValue(R.id.tv_privateUserType,options.get(options1));
                    }
                }).build();
                pvOptions.setPicker((ArrayList)options);
                pvOptions.setTitleText("私聊用户类型");
                // Opens the picker at the currently stored index so it reflects the loaded or last
                // picked value.
                pvOptions.setSelectOptions(privateUserType);
                pvOptions.show();
            }
        });

        rootView.findViewById(R.id.ll_privateCondition).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two entries only, so a pick stores 0 or 1; applyConfig shows the gift label only
                // for 1.
                final ArrayList<String> options = new ArrayList<>();
                options.add("所有人");
                options.add("向我送过礼");
                com.bigkoo.pickerview.view.OptionsPickerView pvOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(_mActivity,new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Only the field and label change here; nothing is sent until save is
                        // pressed.
                        privateCondition = options1;

                        setTextViewValue(R.id.tv_privateCondition,options.get(options1));
                    }
                }).build();
                pvOptions.setPicker((ArrayList)options);
                pvOptions.setTitleText("私聊条件");
                pvOptions.setSelectOptions(privateCondition);
                pvOptions.show();
            }
        });

    }

    public void loadConfig(){
        // Built lazily so repeated loads reuse one helper; the TypeToken tells it how to parse the
        // config response.
        if(configHelper==null){
            configHelper=new ActivityHttpHelper(getContext(),new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>(){});
        }
        configHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetConfigInfoInfo> result) {
                // Code 100 with status 1 fills the views. Code 100 with another status shows
                // data.desc. Codes 103 and 105 post a failed login result event instead of a
                // message. Any other code shows msg and code joined by a colon, e.g. "msg:104".
                if(result.code==100){
                    if(result.data.status==1){
                        applyConfig(result.data.responseObj);
                    }else{
                        showErrorMsg(result.data.desc);
                    }
                }else if(result.code==103||result.code==105){
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
                }else {
                    showErrorMsg(result.msg+":"+result.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                // Errors that arrive after the request was sent are reported here, separately from
                // the synchronous catch below.
                showErrorMsg(e.getMessage());
            }
        });
        // The config request carries only the token.
        HttpConstants.RequestGetConfigInfoInfo infoInfo=new HttpConstants.RequestGetConfigInfoInfo();
        infoInfo.token=getArguments().getString("token");
        try {
            // The catch covers exceptions thrown while building or starting the request; these are
            // logged and shown the same way as callback errors.
            configHelper.request(HttpConstants.API_MEMBER_GETCONFIG,infoInfo.getJsonProperty(),HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void saveConfig(){
        // Snapshot of the current screen state. The switch and five texts are read from the views,
        // while the two choices come from the stored indices rather than from the label text.
        HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.PrivateConfig configInfo = new HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.PrivateConfig();
        configInfo.autoStatus=isSwitchChecked(R.id.s_autoStatus);
        configInfo.privateUserType=privateUserType;
        configInfo.privateCondition=privateCondition;
        // An empty field is read as an empty string and sent as such.
        configInfo.privateMessage1=getEditTextValue(R.id.tv_edit_1);
        configInfo.privateMessage2=getEditTextValue(R.id.tv_edit_2);
        configInfo.privateMessage3=getEditTextValue(R.id.tv_edit_3);
        configInfo.privateMessage4=getEditTextValue(R.id.tv_edit_4);
        configInfo.privateMessage5=getEditTextValue(R.id.tv_edit_5);
        savePrivateConfig(configInfo);
    }

    private void applyConfig(HttpConstants.ResponeGetConfigInfoInfo.ResponseObj item) {
        // Without a private config the views keep their layout defaults and both indices stay 0.
        if(item.privateConfig==null)return;
        setSwitchChecked(R.id.s_autoStatus, item.privateConfig.autoStatus);
        privateCondition=item.privateConfig.privateCondition;
        // The raw server value is stored even when it is not 0 or 1; only the label falls back to
        // the first entry, and saving sends the stored value back unchanged.
        if(privateCondition==1){
            setTextViewValue(R.id.tv_privateCondition,"向我送过礼");
        }else{
            setTextViewValue(R.id.tv_privateCondition,"所有人");
        }
        privateUserType=item.privateConfig.privateUserType;
        // Example: 2 shows the new user label, 1 the old user label, and 0 or any other value the
        // first entry.
        if(privateUserType==2){
            setTextViewValue(R.id.tv_privateUserType,"新用户");
        }else if(privateUserType==1){
            setTextViewValue(R.id.tv_privateUserType,"老用户");
        }else{
            setTextViewValue(R.id.tv_privateUserType,"所有");
        }
        // Texts are written straight into the edit fields, so whatever the server returns is what
        // saveConfig will read back.
        setEditTextValue(R.id.tv_edit_1, item.privateConfig.privateMessage1);
        setEditTextValue(R.id.tv_edit_2, item.privateConfig.privateMessage2);
        setEditTextValue(R.id.tv_edit_3, item.privateConfig.privateMessage3);
        setEditTextValue(R.id.tv_edit_4, item.privateConfig.privateMessage4);
        setEditTextValue(R.id.tv_edit_5, item.privateConfig.privateMessage5);
    }

    private void savePrivateConfig(HttpConstants.ResponeGetConfigInfoInfo.ResponseObj.PrivateConfig config){
        if (saveHelper == null) {
            // Separate helper from the load one because its response type differs; it is likewise
            // created once and reused.
            saveHelper = new ActivityHttpHelper(getContext(), new TypeToken<BaseResponesInfo<HttpConstants.ResponeSetPrivateConfigInfo>>() {
            });
        }
        saveHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeSetPrivateConfigInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeSetPrivateConfigInfo> result) {
                // Same code handling as the load callback, except that success leaves the screen
                // instead of filling views.
                if (result.code == 100) {
                    if (result.data.status == 1) {
                        showSaveSuccessAndPop();
                    } else {
                        showErrorMsg(result.data.desc);
                    }
                } else if (result.code == 103 || result.code == 105) {
                    EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                } else {
                    showErrorMsg(result.msg + ":" + result.code);
                }
            }

            @Override
            public void uiDataError(Exception e) {
                showErrorMsg(e.getMessage());
            }
        });
        HttpConstants.RequestSetPrivateConfigInfo infoInfo = new HttpConstants.RequestSetPrivateConfigInfo();
        infoInfo.token = getArguments().getString("token");
        // Fields are copied one by one into the request object, which carries the token as well.
        infoInfo.privateCondition = config.privateCondition;
        infoInfo.autoStatus = config.autoStatus;
        infoInfo.privateUserType = config.privateUserType;
        infoInfo.privateMessage1 = config.privateMessage1;
        infoInfo.privateMessage2 = config.privateMessage2;
        infoInfo.privateMessage3 = config.privateMessage3;
        infoInfo.privateMessage4 = config.privateMessage4;
        infoInfo.privateMessage5 = config.privateMessage5;
        try {
            // Synchronous failures here are caught and shown like the load request's; the screen
            // stays open so the user can retry.
            saveHelper.request(HttpConstants.API_MEMBER_SETPRIVATECONFIG, infoInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            showErrorMsg(e.getMessage());
        }
    }

    private void showSaveSuccessAndPop() {
        // The toast comes first because pop closes this fragment right after.
        ToastUtils.showLong("保存成功");
        pop();
    }

    private String getEditTextValue(int id){
        // Reads the editable content as a string; the cast fails with ClassCastException if the id
        // is not an EditText.
        return ((EditText)rootView.findViewById(id)).getEditableText().toString();
    }

    private void setEditTextValue(int id,String value){
        ((EditText)rootView.findViewById(id)).setText(value);
    }

    private boolean isSwitchChecked(int id){
        // Like the other view helpers, this looks the id up in rootView each time and casts it to
        // the expected widget type.
        return ((Switch) rootView.findViewById(id)).isChecked();
    }

    private void setSwitchChecked(int id,boolean isChecked){
        (( Switch ) rootView.findViewById(id)).setChecked(isChecked);
    }

    private void setTextViewValue(int id,String value){
        ((TextView)rootView.findViewById(id)).setText(value);
    }

    @Override
    public int getLayoutResourceID() {
        // This layout must contain every id looked up above, or findViewById returns null and the
        // cast helpers throw.
        return R.layout.fragment_mine_set_private_chat;
    }

    @Override
    public Class getLogicClazz() {
        return null;
    }
}
