/*
 * Drives a member zone screen: it sends authenticated requests for the zone and its related
 * actions, and turns each server reply into a call on the view. Each request method follows the
 * same path. It gets or lazily creates an ActivityHttpHelper under a fixed string key in
 * helperCache, installs a fresh ResultCallback, fills a request object from the view's token (and
 * usually its user id), then sends it to an HttpConstants endpoint. In the callback, result.code
 * 100 leads to a check of data.status, codes 103 and 105 post a failed EventLoginResult on the
 * EventBus, and any other code is shown as msg:code. attachContext must be called before the first
 * request, because new helpers are built with the stored context, and onDestroy releases every
 * helper created so far.
 */
package com.s.xxsquare.tabMine.sub;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseRequestsInfo;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.BasePresenter;
import app.net.ResultCallback;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Presenter half of MineZoneContract: the view supplies the token and user id for each request and
 * receives the parsed results, while this class creates, reuses and finally releases the network
 * helpers.
 */
public class MineZonePresenter extends BasePresenter<MineZoneContract.View> implements MineZoneContract.Presenter {

    /**
     * Stored by attachContext and passed to each ActivityHttpHelper when it is first created;
     * helpers already in the cache keep the context they were built with, so a later attachContext
     * does not reach them.
     */
    private Context context;
    /**
     * One helper per operation, keyed by a fixed string such as "getZoneInfo" or "like". A key is
     * filled on the first call of its method and reused on later calls, so repeated calls of one
     * method share one helper. Keys must stay distinct across methods, since each helper is bound
     * to one response type through its TypeToken.
     */
    private Map<String, ActivityHttpHelper> helperCache = new HashMap<String, ActivityHttpHelper>();

    /**
     * Must run before any request method, because helpers created afterwards capture this value.
     */
    @Override
    public void attachContext(Context context) {
        this.context = context;
    }

    /**
     * Releases each helper created so far; a method that was never called has no entry, so there
     * is nothing of it to release.
     */
    @Override
    public void onDestroy() {
        for (ActivityHttpHelper helper : helperCache.values()) { helper.release(); }
    }

    /**
     * Loads the zone data for the view's user id. Unlike the action methods, every failure path
     * here ends with requestPop, including a status of 0 inside a code-100 reply.
     */
    @Override
    public void getZoneInfo() {
        ActivityHttpHelper zoneInfo;
        // containsKey then get, so the first call creates the helper and stores it under the key
        // before it is used, and later calls find it.
        if (!helperCache.containsKey("getZoneInfo")) {
            // The empty anonymous TypeToken subclass keeps the full generic type
            // BaseResponesInfo<ResponeMemberZoneInfo> at runtime, which Gson needs to parse data
            // into the right class; every method passes its own response type the same way.
            zoneInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberZoneInfo>>() {
            });
            helperCache.put("getZoneInfo", zoneInfo);
        } else {
            zoneInfo = helperCache.get("getZoneInfo");
        }

        // The callback is set again on every call, replacing the one installed by the previous
        // call on the same helper.
        zoneInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberZoneInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                // Failures reported by the helper arrive here as an exception; its message is
                // shown, then requestPop is called.
                getView().showErrorMsg(volleyError.getMessage());
                getView().requestPop();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberZoneInfo> result) {
                // Three outcomes by result.code: 100 means data must be checked, 103 and 105 go to
                // the login event, and any other code is shown as an error.
                switch (result.code) {
                    case 100:
                        // Any non-zero status counts as success here, so status 2 reaches
                        // upZoneInfo with data, status and desc; only status 0 shows desc and
                        // pops. Most action methods below require status == 1 instead.
                        if (result.data.status != 0) {
                            getView().upZoneInfo(result.data, result.data.status, result.data.desc);
                        } else {
                            getView().showErrorMsg(result.data.desc);
                            getView().requestPop();
                        }
                        break;
                    // Codes 103 and 105 share one branch: a new EventLoginResult(false, "", 0L) is
                    // posted on the default EventBus for its subscribers, and no message is shown
                    // or pop requested here.
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        // The message joins the server text and the code with a colon, so msg
                        // "busy" with code 200 shows "busy:200".
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        getView().requestPop();
                        break;
                }
            }
        });
        // The request carries only the token and user id, read from the view at call time, after
        // the callback is installed and before sending.
        HttpConstants.RequestMemberZoneInfo requestZoneInfo = new HttpConstants.RequestMemberZoneInfo();
        requestZoneInfo.token = getView().getToken();
        requestZoneInfo.userId = getView().getUserId();
        // getJsonProperty and request both run inside the try, so a failure while building the
        // JSON or starting the call is reported like a callback error, through showErrorMsg and
        // requestPop.
        try {
            zoneInfo.request(HttpConstants.API_MEMBER_ZONE, requestZoneInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().requestPop();
        }
    } // getZoneInfo() End


    /**
     * Sends the down-zone action for the view's user id under the "downzone" key. Failures here
     * only show a message; no branch of this method calls requestPop.
     */
    @Override
    public void doDownZone() {
        ActivityHttpHelper downZoneInfo;
        if (!helperCache.containsKey("downzone")) {
            downZoneInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberDownZoneInfo>>() {
            });
            helperCache.put("downzone", downZoneInfo);
        } else {
            downZoneInfo = helperCache.get("downzone");
        }

        downZoneInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberDownZoneInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberDownZoneInfo> result) {
                switch (result.code) {
                    case 100:
                        // Only status 1 counts as success, so status 2 shows desc as an error
                        // where getZoneInfo would accept it.
                        if (result.data.status == 1) {
                            getView().upDownZoneSuccess();
                        } else {
                            getView().showErrorMsg(result.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        // Same login event as in getZoneInfo, with the same fixed arguments.
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        break;
                }
            }
        });
        // Same token and user id pair as getZoneInfo, sent to API_MEMBER_DOWNZONE.
        HttpConstants.RequestMemberDownZoneInfo requestDownZoneInfo = new HttpConstants.RequestMemberDownZoneInfo();
        requestDownZoneInfo.token = getView().getToken();
        requestDownZoneInfo.userId = getView().getUserId();
        try {
            downZoneInfo.request(HttpConstants.API_MEMBER_DOWNZONE, requestDownZoneInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            // Only a message is shown; the screen stays as it is.
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    } // doDownZone()

    /**
     * Mirrors doDownZone with its own "upzone" helper, response type and endpoint. Success calls
     * upUpZoneSuccess, and again no failure calls requestPop.
     */
    @Override
    public void doUpZone() {
        ActivityHttpHelper upZoneInfo;
        if (!helperCache.containsKey("upzone")) {
            upZoneInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberUpZoneInfo>>() {
            });
            helperCache.put("upzone", upZoneInfo);
        } else {
            upZoneInfo = helperCache.get("upzone");
        }

        upZoneInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberUpZoneInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberUpZoneInfo> result) {
                switch (result.code) {
                    case 100:
                        // status must equal 1; 0 or any other value shows desc.
                        if (result.data.status == 1) {
                            getView().upUpZoneSuccess();
                        } else {
                            getView().showErrorMsg(result.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        break;
                }
            }
        });
        // Token and user id only, sent to API_MEMBER_UPZONE.
        HttpConstants.RequestMemberUpZoneInfo requestUpZoneInfo = new HttpConstants.RequestMemberUpZoneInfo();
        requestUpZoneInfo.token = getView().getToken();
        requestUpZoneInfo.userId = getView().getUserId();
        try {
            upZoneInfo.request(HttpConstants.API_MEMBER_UPZONE, requestUpZoneInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    } // doUpZone()

    /**
     * Requests a token from API_CONFIG_GETCOSTOKEN. The articleDetailInfo argument is never sent
     * to the server; the callback captures it so the view receives it back with the token.
     */
    @Override
    public void getCosToken(AppsContract.EventMatissePics articleDetailInfo) {
        ActivityHttpHelper getCosToken;
        if (!helperCache.containsKey("getCosToken")) {
            getCosToken = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
            });
            helperCache.put("getCosToken", getCosToken);
        } else {
            getCosToken = helperCache.get("getCosToken");
        }

        getCosToken.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetCosTokenInfo> result) {
                switch (result.code) {
                    case 100:
                        if (result.data.status == 1) {
                            // responseObj and the same articleDetailInfo passed to this call reach
                            // updateCosToken together, unchanged.
                            getView().updateCosToken(result.data.responseObj, articleDetailInfo);
                        } else {
                            getView().showErrorMsg(result.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        break;
                }
            }
        });

        // Unlike the member requests, no user id is set; fileModule is always sent as the fixed
        // value 8.
        HttpConstants.RequestGetCosTokenInfo requestCosTokenInfo = new HttpConstants.RequestGetCosTokenInfo();
        requestCosTokenInfo.token = getView().getToken();
        requestCosTokenInfo.fileModule = 8;
        try {
            // A failure here shows a message without requestPop, as in the other action methods.
            getCosToken.request(HttpConstants.API_CONFIG_GETCOSTOKEN, requestCosTokenInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    } // getCosToken()

    /**
     * Sends an unlock request for the album of the view's user id, with imgUrl added to the token
     * and user id.
     */
    @Override
    public void ApplyUnlockAlbum(String imgUrl) {
        ActivityHttpHelper applyUnlockAlbumInfo;
        if (!helperCache.containsKey("ApplyUnlockAlbum")) {
            applyUnlockAlbumInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeApplyUnlockAlbumInfo>>() {
            });
            helperCache.put("ApplyUnlockAlbum", applyUnlockAlbumInfo);
        } else {
            applyUnlockAlbumInfo = helperCache.get("ApplyUnlockAlbum");
        }

        applyUnlockAlbumInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeApplyUnlockAlbumInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
                getView().requestPop();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeApplyUnlockAlbumInfo> result) {
                switch (result.code) {
                    case 100:
                        // Non-zero status is success. A status of 0 shows desc without requestPop,
                        // while error callbacks, other codes and exceptions do pop; getZoneInfo
                        // differs here, because there status 0 also pops.
                        if (result.data.status != 0) {
                            getView().upApplyUnlockAlbumSuccess();
                        } else {
                            getView().showErrorMsg(result.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        getView().requestPop();
                        break;
                }
            }
        });
        HttpConstants.RequestApplyUnlockAlbumInfo requestApplyUnlockAlbumInfo = new HttpConstants.RequestApplyUnlockAlbumInfo();
        requestApplyUnlockAlbumInfo.token = getView().getToken();
        requestApplyUnlockAlbumInfo.userId = getView().getUserId();
        // imgUrl is copied from the argument as given; it is the only field here that does not
        // come from the view.
        requestApplyUnlockAlbumInfo.imgUrl = imgUrl;
        try {
            applyUnlockAlbumInfo.request(HttpConstants.API_ALBUM_APPLYUNLOCKALBUM, requestApplyUnlockAlbumInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().requestPop();
        }
    } // ApplyUnlockAlbum()

    /**
     * Pays to unlock the album. On code 100 the view is told the outcome either way, instead of
     * receiving an error message for a failed status.
     */
    @Override
    public void PayUnlockAlbum() {
        ActivityHttpHelper payUnlockAlbumInfo;
        if (!helperCache.containsKey("PayUnlockAlbum")) {
            payUnlockAlbumInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponePayUnlockAlbumInfo>>() {
            });
            helperCache.put("PayUnlockAlbum", payUnlockAlbumInfo);
        } else {
            payUnlockAlbumInfo = helperCache.get("PayUnlockAlbum");
        }

        payUnlockAlbumInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponePayUnlockAlbumInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
                getView().requestPop();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponePayUnlockAlbumInfo> result) {
                switch (result.code) {
                    case 100:
                        // status 1 becomes true and any other value false, with desc passed either
                        // way; for example, status 0 gives upPayUnlockAlbum(false, desc).
                        getView().upPayUnlockAlbum((result.data.status == 1), result.data.desc);
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        getView().requestPop();
                        break;
                }
            }
        });

        // Token and user id only, sent to API_ALBUM_PAYUNLOCKALBUM.
        HttpConstants.RequestPayUnlockAlbumInfo requestPayUnlockAlbumInfo = new HttpConstants.RequestPayUnlockAlbumInfo();
        requestPayUnlockAlbumInfo.token = getView().getToken();
        requestPayUnlockAlbumInfo.userId = getView().getUserId();
        try {
            payUnlockAlbumInfo.request(HttpConstants.API_ALBUM_PAYUNLOCKALBUM, requestPayUnlockAlbumInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().requestPop();
        }
    } // PayUnlockAlbum()

    /**
     * Loads private chat data for the view's user id; a non-zero status passes responseObj to
     * upPrivateChat.
     */
    @Override
    public void getPrivateChat() {
        ActivityHttpHelper privateChatInfo;
        if (!helperCache.containsKey("PrivateChat")) {
            privateChatInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponePrivateChatInfo>>() {
            });
            helperCache.put("PrivateChat", privateChatInfo);
        } else {
            privateChatInfo = helperCache.get("PrivateChat");
        }

        privateChatInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponePrivateChatInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
                getView().requestPop();
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponePrivateChatInfo> result) {
                switch (result.code) {
                    case 100:
                        // status 0 shows desc without requestPop; error callbacks, unexpected
                        // codes and exceptions do pop.
                        if (result.data.status != 0) {
                            getView().upPrivateChat(result.data.responseObj);
                        } else {
                            getView().showErrorMsg(result.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        getView().requestPop();
                        break;
                }
            }
        });
        HttpConstants.RequestPrivateChatInfo requestPrivateChatInfo = new HttpConstants.RequestPrivateChatInfo();
        requestPrivateChatInfo.token = getView().getToken();
        requestPrivateChatInfo.userId = getView().getUserId();
        try {
            privateChatInfo.request(HttpConstants.API_MEMBER_PRIVATECHAT, requestPrivateChatInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().requestPop();
        }
    } // getPrivateChat()

    /**
     * Toggles the like state. liked is the current state and chooses the endpoint, and the
     * callback captures it to report back.
     */
    @Override
    public void doLike(boolean liked) {
        ActivityHttpHelper likeInfo;
        if (!helperCache.containsKey("like")) {
            likeInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberLikeInfo>>() {
            });
            helperCache.put("like", likeInfo);
        } else {
            likeInfo = helperCache.get("like");
        }

        likeInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberLikeInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberLikeInfo> result) {
                switch (result.code) {
                    case 100:
                        if (result.data.status == 1) {
                            // The same liked flag that chose the endpoint is passed back, so after
                            // an unlike request (liked true) the view gets upLikeSuccess(true).
                            getView().upLikeSuccess(liked);
                        } else {
                            getView().showErrorMsg(result.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        break;
                }
            }
        });
        HttpConstants.RequestMemberLikeInfo requestLikeInfo = new HttpConstants.RequestMemberLikeInfo();
        requestLikeInfo.token = getView().getToken();
        requestLikeInfo.userId = getView().getUserId();
        try {
            // liked true sends API_MEMBER_UNLIKE and false sends API_MEMBER_LIKE; both use the
            // same request body and the same "like" helper and callback.
            if (liked) likeInfo.request(HttpConstants.API_MEMBER_UNLIKE, requestLikeInfo.getJsonProperty(), HttpConstants.TIME_OUT);
            else likeInfo.request(HttpConstants.API_MEMBER_LIKE, requestLikeInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    } // doLike()

    /**
     * Requests API_MEMBER_GET_NON_VIP_ZONE_TIMES with the token alone and passes responseObj to
     * upGetNonVipZoneTimes on status 1.
     */
    @Override
    public void getNonVipZoneTimes() {
        ActivityHttpHelper getNonVipZoneTimesInfo;
        if (!helperCache.containsKey("getNonVipZoneTimes")) {
            getNonVipZoneTimesInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetNonVipZoneTimesInfo>>() {
            });
            helperCache.put("getNonVipZoneTimes", getNonVipZoneTimesInfo);
        } else {
            getNonVipZoneTimesInfo = helperCache.get("getNonVipZoneTimes");
        }

        getNonVipZoneTimesInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetNonVipZoneTimesInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetNonVipZoneTimesInfo> result) {
                switch (result.code) {
                    case 100:
                        // Only status 1 forwards responseObj; any other status shows desc.
                        if (result.data.status == 1) {
                            getView().upGetNonVipZoneTimes(result.data.responseObj);
                        } else {
                            getView().showErrorMsg(result.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        break;
                }
            }
        });
        // Declared as BaseRequestsInfo, so only the base token field is set here; no user id is
        // sent.
        BaseRequestsInfo requestGetNonVipZoneTimesInfo = new HttpConstants.RequestGetNonVipZoneTimesInfo();
        requestGetNonVipZoneTimesInfo.token = getView().getToken();
        try {
            getNonVipZoneTimesInfo.request(HttpConstants.API_MEMBER_GET_NON_VIP_ZONE_TIMES, requestGetNonVipZoneTimesInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    } // getNonVipZoneTimes()

    /**
     * id is never put into the request. The callback captures it and returns it with responseObj
     * through upGetVIPAlbumUnlockNum.
     */
    @Override
    public void getVIPAlbumUnlockNum(int id) {
        ActivityHttpHelper getVIPAlbumUnlockNumInfo;
        if (!helperCache.containsKey("getVIPAlbumUnlockNum")) {
            getVIPAlbumUnlockNumInfo = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberGetVIPAlbumUnlockNumInfo>>() {
            });
            helperCache.put("getVIPAlbumUnlockNum", getVIPAlbumUnlockNumInfo);
        } else {
            getVIPAlbumUnlockNumInfo = helperCache.get("getVIPAlbumUnlockNum");
        }

        getVIPAlbumUnlockNumInfo.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberGetVIPAlbumUnlockNumInfo>>() {
            @Override
            public void uiDataError(Exception volleyError) {
                getView().showErrorMsg(volleyError.getMessage());
            }

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberGetVIPAlbumUnlockNumInfo> result) {
                switch (result.code) {
                    case 100:
                        // status 1 hands the captured id and responseObj to the view; any other
                        // status shows desc instead.
                        if (result.data.status == 1) {
                            getView().upGetVIPAlbumUnlockNum(id, result.data.responseObj);
                        } else {
                            getView().showErrorMsg(result.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(result.msg + ":" + result.code);
                        break;
                }
            }
        });
        // The body is the token and the view's user id, like the zone requests.
        HttpConstants.RequestMemberGetVIPAlbumUnlockNumInfo requestGetVIPAlbumUnlockNumInfo = new HttpConstants.RequestMemberGetVIPAlbumUnlockNumInfo();
        requestGetVIPAlbumUnlockNumInfo.token = getView().getToken();
        requestGetVIPAlbumUnlockNumInfo.userId = getView().getUserId();
        try {
            getVIPAlbumUnlockNumInfo.request(HttpConstants.API_MEMBER_GETVIPALBUMUNLOCKNUM, requestGetVIPAlbumUnlockNumInfo.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    } // getVIPAlbumUnlockNum()


} // MineZonePresenter类的 End
