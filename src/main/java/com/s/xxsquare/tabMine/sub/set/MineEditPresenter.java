/*
 * Presenter for a profile-editing screen. Each public request method builds a request object,
 * installs a fresh callback on its own ActivityHttpHelper and sends it, and the callback turns the
 * reply into view calls. attachContext must run first, because it creates all five helpers that
 * the request methods and onDestroy use. Every callback handles the reply the same way: code 100
 * means data.status decides success (1) or an error message, codes 103 and 105 post a failed-login
 * event on the default EventBus, and any other code shows an error. BindInfo validates locally
 * before sending, and BlockContrasts uploads its list in slices of 400, one after another.
 */
package com.s.xxsquare.tabMine.sub.set;

import android.content.Context;
import android.text.TextUtils;

import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.BasePresenter;
import app.net.ResultCallback;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class MineEditPresenter extends BasePresenter<MineEditContract.View>
        implements MineEditContract.Presenter {
    /**
     * Each helper is bound to one response type by its TypeToken in attachContext, so it serves
     * only the request that expects that reply.
     */
    private ActivityHttpHelper regConfigHelper;
    private ActivityHttpHelper setInfoHelper;
    private ActivityHttpHelper cosTokenHelper;
    private ActivityHttpHelper blockContrastsHelper;
    private ActivityHttpHelper setGpsHelper;

    /**
     * Sends the slice of contacts that starts at index and, on code 100, calls itself with index +
     * 400 until the slice that reaches the list's end is done; only then does the view get
     * updateBlockContrasts. For 950 contacts the slices are [0,400), [400,800) and [800,950);
     * after the third, 800 + 400 >= 950 ends the chain. An empty list still sends one empty slice
     * and then reports.
     */
    private void sendBlockContrastsBatch(final String token,
                                         final List<String> contacts,
                                         final HttpConstants.ResponeSetInfoInfo.Obj obj,
                                         int index) {
        blockContrastsHelper.setRequestMode(0);
        // The callback is replaced for every slice, and the next slice is sent only from inside
        // this callback, so one slice request is in flight at a time.
        this.blockContrastsHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeBlockContrastsInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeBlockContrastsInfo> response) {
                switch (response.code) {
                    case 100: {
                        // Only the last slice's status reaches the view; earlier slices continue
                        // on code 100 whatever their data.status is.
                        if (index + 400 >= contacts.size()) {
                            if (response.data.status == 1) {
                                getView().updateBlockContrasts(true, obj);
                            } else {
                                getView().showErrorMsg(response.data.desc);
                                getView().updateBlockContrasts(false, obj);
                            }
                        } else {
                            sendBlockContrastsBatch(token, contacts, obj, index + 400);
                        }
                    }
                    break;
                    case 103:
                    case 105: {
                        // For codes 103 and 105 the chain stops and updateBlockContrasts is not
                        // called, so the view is not told the outcome.
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                    }
                    break;
                    default: {
                        // Any other code stops the chain, so later slices are never sent and the
                        // view is told false.
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        getView().updateBlockContrasts(false, obj);
                    }
                    break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().updateBlockContrasts(false, obj);

            }
        });
        HttpConstants.RequestBlockContrastsInfo blockContrastsInfoObj = new HttpConstants.RequestBlockContrastsInfo();
        blockContrastsInfoObj.token = token;
        int end = index + 400;
        // The end index is clamped to the list size, so the last slice may hold fewer than 400
        // contacts.
        blockContrastsInfoObj.contacts = contacts.subList(index, contacts.size() < end ? contacts.size() : end);
        try {
            this.blockContrastsHelper.request(HttpConstants.API_MEMBER_BLOCKCONTRACTS,
                    blockContrastsInfoObj.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            // A failure while building or sending the request is reported as false, just like a
            // network error in the callback.
            getView().showErrorMsg(e.getMessage());
            getView().updateBlockContrasts(false, obj);
        }
    }

    /**
     * Check whether the string contains special characters(非法字符).
     *
     * @param str data string
     * @return contains true or else false
     */
    public static boolean hasSpecialChars(String str) {
        String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
        // The pattern is compiled on each call; find() returns true as soon as any single
        // character of the class appears anywhere in str, not only when the whole string matches.
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.find();
    }

    @Override
    public void BindInfo(final HttpConstants.RequestSetInfoInfo dataObj) {
        // An empty or null description skips the length check; more than 120 characters shows an
        // error and sends no request.
        if (!TextUtils.isEmpty(dataObj.desc) && dataObj.desc.length() > 120) {
            getView().showErrorMsg("个人介绍文字长度不能多于120个字符");
            return;
        }
        // The nickname check runs after the description check, so only the first problem found is
        // shown.
        if(hasSpecialChars(dataObj.nick)){
            getView().showErrorMsg("昵称不支持特殊字符");
            return;
        }
        this.setInfoHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeSetInfoInfo>>() {
            @Override
            public void uiDataError(Exception e) {
                // On errors this callback only shows a message; the view gets no other call.
                getView().showErrorMsg("网络异常:BI" + e.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeSetInfoInfo> response) {
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            // On success the view receives the server's responseObj.
                            getView().updateBindSuccess(response.data.responseObj);
                        } else {
                            getView().showErrorMsg("请检查信息是否填写完整(" + response.data.desc + ")");
                        }
                    }
                    break;
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                    }
                    break;
                    default: {
                        getView().showErrorMsg("请检查信息是否填写完整(" + response.msg + ")");
                    }
                    break;
                }
            }
        });
        try {
            this.setInfoHelper.request(HttpConstants.API_MEMBER_SETINFO,
                    dataObj.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg("接口异常：BI" + e.getMessage());
        }
    }

    @Override
    public void BlockContrasts(final String token, final List<String> contrasts, final HttpConstants.ResponeSetInfoInfo.Obj obj) {
        // Batching always starts at index 0 of the given list.
        sendBlockContrastsBatch(token, contrasts, obj, 0);
    }

    @Override
    public void GetRegConfig(String token) {
        this.regConfigHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetRegConfigInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetRegConfigInfo> response) {
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            getView().updateRegConfig(response.data.responseObj);
                        } else {
                            getView().showErrorMsg(response.data.desc);
                        }
                    }
                    break;
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                    }
                    break;
                    default: {
                        getView().showErrorMsg(response.msg + ":" + response.code);
                    }
                    break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        HttpConstants.RequestGetRegConfigInfo getRegConfigInfoObj = new HttpConstants.RequestGetRegConfigInfo();
        getRegConfigInfoObj.token = token;
        try {
            this.regConfigHelper.request(HttpConstants.API_MEMBER_GETREGCONFIG,
                    getRegConfigInfoObj.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        // Releases all five helpers, which relies on attachContext having run first; a helper is
        // released even if it never sent a request.
        this.regConfigHelper.release();
        this.setInfoHelper.release();
        this.cosTokenHelper.release();
        this.blockContrastsHelper.release();
        this.setGpsHelper.release();
    }

    @Override
    public void attachContext(Context context) {
        // The anonymous TypeToken subclasses give each helper the full generic type of the reply
        // it expects for its request.
        this.regConfigHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetRegConfigInfo>>() {
        });
        this.setInfoHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeSetInfoInfo>>() {
        });
        this.cosTokenHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
        });
        this.blockContrastsHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeBlockContrastsInfo>>() {
        });
        this.setGpsHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberSetGpsInfo>>() {
        });
    }

    @Override
    public void getCosToken(String token, HttpConstants.RequestSetInfoInfo setInfo) {
        this.cosTokenHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo> response) {
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            // The setInfo passed in is handed back unchanged along with the token
                            // data, linking the reply to the edit that asked for it.
                            getView().updateCosToken(response.data.responseObj, setInfo);
                        } else {
                            getView().showErrorMsg("数据异常:GCT" + response.data.desc);
                        }
                    }
                    break;
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                    }
                    break;
                    default: {
                        getView().showErrorMsg(response.msg + ":" + response.code);
                    }
                    break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg("网络异常:GCT" + e.getMessage());
            }
        });
        HttpConstants.RequestGetCosTokenInfo getCosTokenInfoObj = new HttpConstants.RequestGetCosTokenInfo();
        getCosTokenInfoObj.token = token;
        // fileModule is fixed at 1 for every call here.
        getCosTokenInfoObj.fileModule = 1;
        try {
            this.cosTokenHelper.request(HttpConstants.API_CONFIG_GETCOSTOKEN,
                    getCosTokenInfoObj.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void setGps(String token, double latitude, double longitude) {
        this.setGpsHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberSetGpsInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberSetGpsInfo> response) {
                switch (response.code) {
                    case 100: {
                        if (response.data.status == 1) {
                            getView().upSetGpsSuccess();
                        } else {
                            getView().showErrorMsg(response.data.desc);
                        }
                    }
                    break;
                    case 103:
                    case 105: {
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                    }
                    break;
                    default: {
                        getView().showErrorMsg(response.msg + ":" + response.code);
                    }
                    break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        HttpConstants.RequestMemberSetGpsInfo setGpsInfo =
                new HttpConstants.RequestMemberSetGpsInfo();
        // The coordinates are sent as given; no range check is done here.
        setGpsInfo.token = token;
        setGpsInfo.latitude = latitude;
        setGpsInfo.longitude = longitude;
        try {
            this.setGpsHelper.request(HttpConstants.API_MEMBER_SETGPS,
                    setGpsInfo.getJsonProperty(),
                    HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }
}
