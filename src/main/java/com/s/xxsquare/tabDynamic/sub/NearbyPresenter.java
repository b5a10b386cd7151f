/*
 * Presenter behind the nearby-members list. It turns view calls into JSON requests on five
 * ActivityHttpHelper instances, one per response type, and reports the results back through
 * NearbyContract.View. attachContext must run before any request method, because it creates the
 * helpers, and onDestroy releases them. Nearby results arrive in one of two ways: as a single
 * paged request, or, when the view's URL is API_MEMBER_NEARBY, as two chained requests that first
 * load the online members in one large page and then append a normal first page. Every response
 * handler treats code 100 with data.status 1 as success, codes 103 and 105 as a lost login to
 * broadcast on EventBus, and anything else as an error to show.
 */
package com.s.xxsquare.tabDynamic.sub;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants.RequestGetNonVipZoneTimesInfo;
import com.s.xxsquare.utils.HttpConstants.RequestMemberLikeInfo;
import com.s.xxsquare.utils.HttpConstants.RequestMemberNearbyInfo;
import com.s.xxsquare.utils.HttpConstants.RequestMemberSetGpsInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeGetNonVipZoneTimesInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeMemberBlackInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeMemberLikeInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeMemberNearbyInfo;
import com.s.xxsquare.utils.HttpConstants.ResponeMemberSetGpsInfo;

import app.mvp.BasePresenter;
import app.net.ResultCallback;

import org.greenrobot.eventbus.EventBus;

import static com.s.xxsquare.utils.HttpConstants.API_MEMBER_BLACK;
import static com.s.xxsquare.utils.HttpConstants.API_MEMBER_GET_NON_VIP_ZONE_TIMES;
import static com.s.xxsquare.utils.HttpConstants.API_MEMBER_LIKE;
import static com.s.xxsquare.utils.HttpConstants.API_MEMBER_NEARBY;
import static com.s.xxsquare.utils.HttpConstants.API_MEMBER_SETGPS;
import static com.s.xxsquare.utils.HttpConstants.API_MEMBER_UNBLACK;
import static com.s.xxsquare.utils.HttpConstants.API_MEMBER_UNLIKE;

/**
 * @Note 附近
 */
public class NearbyPresenter extends BasePresenter<NearbyContract.View> implements NearbyContract.Presenter {
    //附近
    private ActivityHttpHelper nearbyHelper;
    /**
     * Holds the most recent nearby query built by requestNearbyInfo, requestOnlineNearbyInfo or
     * fetchNearbyPage. getNextNearbyInfo reuses it and changes only pi and ps, so it stays null
     * until one of those has run. In the two-phase path it ends up holding the fetchNearbyPage
     * query, so later pages follow that query, not the online-only one.
     */
    private RequestMemberNearbyInfo nearbyRequest;
    //喜欢
    private ActivityHttpHelper likeHelper;
    //黑名单
    private ActivityHttpHelper blackHelper;
    //请求提交Gps坐标
    private ActivityHttpHelper setGpsHelper;
    //获取非VIP空间剩余次数
    private ActivityHttpHelper nonVipZoneHelper;

    /**
     * Creates each helper with a TypeToken naming its full generic response type, so each helper
     * can parse its replies into the matching BaseResponesInfo payload. All request methods
     * dereference these fields, so this call must come first.
     */
    @Override
    public void attachContext(Context cxt) {
        this.nearbyHelper = new ActivityHttpHelper(cxt, new TypeToken<BaseResponesInfo<ResponeMemberNearbyInfo>>() {
        });
        this.likeHelper = new ActivityHttpHelper(cxt, new TypeToken<BaseResponesInfo<ResponeMemberLikeInfo>>() {
        });
        this.blackHelper = new ActivityHttpHelper(cxt, new TypeToken<BaseResponesInfo<ResponeMemberBlackInfo>>() {
        });
        this.setGpsHelper = new ActivityHttpHelper(cxt, new TypeToken<BaseResponesInfo<ResponeMemberSetGpsInfo>>() {
        });
        this.nonVipZoneHelper = new ActivityHttpHelper(cxt, new TypeToken<BaseResponesInfo<ResponeGetNonVipZoneTimesInfo>>() {
        });
    }

    /**
     * Releases all five helpers created in attachContext; no request method should be called after
     * this.
     */
    @Override
    public void onDestroy() {
        this.nearbyHelper.release();
        this.likeHelper.release();
        this.blackHelper.release();
        this.setGpsHelper.release();
        this.nonVipZoneHelper.release();
    }

    /**
     * Chooses the loading strategy from the view's current API URL. For API_MEMBER_NEARBY the list
     * is built in two chained requests, online members first and then the regular page. Any other
     * URL gets one request whose result replaces the list.
     */
    @Override
    public void initNearbyInfo(long circleId, int sex, String city, int online, int authentication, int infoType, int active) {
        if (getView().getApiUrl().equals(API_MEMBER_NEARBY)) {
            this.requestOnlineNearbyInfo(circleId, sex, city, online, authentication, infoType, active);
        } else {
            this.requestNearbyInfo(circleId, sex, city, online, authentication, infoType, active);
        }
    }

    /**
     * 加载获取的生效的信息(所有的)
     *
     * @param circleId       性取向
     * @param sex            性别
     * @param city           所在城市
     * @param online         在线
     * @param authentication 验证
     * @param infoType       信息分类
     */
    private void requestNearbyInfo(long circleId, int sex, String city, int online, int authentication, int infoType, int active) {
        // This single-request path uses a delay of 500, while the chained online path uses 0 for
        // both of its requests. getNextNearbyInfo sets no delay of its own.
        this.nearbyHelper.setDelayTime(500);
        this.nearbyHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberNearbyInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberNearbyInfo> response) {
                // Outer code 100 means the call went through, and data.status then says whether
                // the server accepted it. For example, code 100 with status 0 shows data.desc,
                // while any unlisted code shows msg and code joined by a colon.
                switch (response.code) {
                    case 100:
                        // A status of 1 passes true to upNearbyInfo. This is the only nearby path
                        // that does so; the first step of the two-phase path passes false. On
                        // success, the refresh is not finished here.
                        if (response.data.status == 1)
                            getView().upNearbyInfo(response.data.responseObj, true);
                        else {
                            getView().showErrorMsg(response.data.desc);
                            getView().onFinishRefreshOrLoadMore();
                        }
                        break;
                    // Codes 103 and 105 post a failed EventLoginResult instead of showing an
                    // error. onFinishRefreshOrLoadMore is not called on this branch.
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        getView().onFinishRefreshOrLoadMore();
                        break;
                }
            }

            // Transport or parsing failures reach here. Both the message and the end of the
            // refresh go to the view, so the spinner does not hang.
            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().onFinishRefreshOrLoadMore();
            }
        });
        // A fresh request object replaces the shared field, so any earlier pi/ps set by
        // getNextNearbyInfo is discarded and paging restarts at page 1 with 20 per page.
        this.nearbyRequest = new RequestMemberNearbyInfo();
        this.nearbyRequest.token = getView().getToken();
        this.nearbyRequest.circleId = circleId;
        this.nearbyRequest.sex = sex;
        this.nearbyRequest.city = city;
        this.nearbyRequest.online = online;
        this.nearbyRequest.authentication = authentication;
        this.nearbyRequest.active = active;
        this.nearbyRequest.infoType = infoType;
        this.nearbyRequest.pi = 1;
        this.nearbyRequest.ps = 20;
        // getJsonProperty or request may throw synchronously. That case is reported the same way
        // as an asynchronous failure, so the view always gets an error and a finished refresh.
        try {
            this.nearbyHelper.request(getView().getApiUrl(), this.nearbyRequest.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().onFinishRefreshOrLoadMore();
        }
    }

    /**
     * 当是在线列表时候,需要加载,在线的和不在线的
     *
     * @param circleId       性取向
     * @param sex            性别
     * @param city           所在城市
     * @param online         在线
     * @param authentication 验证
     * @param infoType       信息分类
     */
    private void requestOnlineNearbyInfo(final long circleId, final int sex, final String city,final int online, final int authentication, final int infoType, final int active) {
        // The first of two chained requests. Its success callback starts fetchNearbyPage with the
        // same filters, so the order is fixed: the online list is shown first, and the regular
        // page is appended after it.
        this.nearbyHelper.setDelayTime(0);
        this.nearbyHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberNearbyInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberNearbyInfo> response) {
                switch (response.code) {
                    case 100:
                        if (response.data.status == 1) {
                            // false is passed here, unlike the single-request path, because the
                            // list is still incomplete. The second request fills it in through
                            // addNearbyInfo.
                            getView().upNearbyInfo(response.data.responseObj, false);
                            // Chains the second request only after a successful first one. The
                            // online argument is forwarded as the caller gave it, not the forced 1
                            // used below, so the appended page applies the caller's own online
                            // filter.
                            fetchNearbyPage(circleId,sex,city,online,authentication,infoType, active);
                        } else {
                            getView().showErrorMsg(response.data.desc);
                            getView().onFinishRefreshOrLoadMore();
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        getView().onFinishRefreshOrLoadMore();
                        break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                // A failure here stops the chain, so fetchNearbyPage never runs and the view keeps
                // whatever it had before.
                getView().showErrorMsg(e.getMessage());
                getView().onFinishRefreshOrLoadMore();
            }
        });
        this.nearbyRequest = new RequestMemberNearbyInfo();
        // The token is read from the view at send time, so a token changed between calls is picked
        // up.
        this.nearbyRequest.token = getView().getToken();
        this.nearbyRequest.circleId = circleId;
        this.nearbyRequest.sex = sex;
        this.nearbyRequest.city = city;
        // Forced to 1 whatever the caller passed, so this first request returns online members
        // only.
        this.nearbyRequest.online = 1;
        this.nearbyRequest.authentication = authentication;
        this.nearbyRequest.active = active;
        this.nearbyRequest.infoType = infoType;
        this.nearbyRequest.pi = 1;
        this.nearbyRequest.ps = 1000; //这里是用来获取全部一起在线的数据,因此ps等于一个较大的值
        try {
            this.nearbyHelper.request(getView().getApiUrl(), this.nearbyRequest.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().onFinishRefreshOrLoadMore();
        }
    }

    /**
     * 加载获取的生效的信息(所有的)
     *
     * @param circleId       性取向
     * @param sex            性别
     * @param city           所在城市
     * @param online         在线
     * @param authentication 验证
     * @param infoType       信息分类
     */
    private void fetchNearbyPage(long circleId, int sex, String city, int online, int authentication, int infoType, int active) {
        // Runs only from the success callback of requestOnlineNearbyInfo. It installs its own
        // callback on the shared nearbyHelper before sending, so this reply goes to addNearbyInfo
        // and not to the online handler's upNearbyInfo.
        this.nearbyHelper.setDelayTime(0);
        this.nearbyHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberNearbyInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberNearbyInfo> response) {
                switch (response.code) {
                    case 100:
                        // Success appends to the online members already shown. As in
                        // requestNearbyInfo, the refresh is not finished on this branch.
                        if (response.data.status == 1)
                            getView().addNearbyInfo(response.data.responseObj);
                        else {
                            getView().showErrorMsg(response.data.desc);
                            getView().onFinishRefreshOrLoadMore();
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        getView().onFinishRefreshOrLoadMore();
                        break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().onFinishRefreshOrLoadMore();
            }
        });
        // Overwrites nearbyRequest with the regular query, online as passed and 20 per page.
        // getNextNearbyInfo will later page this query.
        this.nearbyRequest = new RequestMemberNearbyInfo();
        this.nearbyRequest.token = getView().getToken();
        this.nearbyRequest.circleId = circleId;
        this.nearbyRequest.sex = sex;
        this.nearbyRequest.city = city;
        this.nearbyRequest.online = online;
        this.nearbyRequest.authentication = authentication;
        this.nearbyRequest.active = active;
        this.nearbyRequest.infoType = infoType;
        // Starts at page 1. The online members came from a separate query, so this page is counted
        // from the start of the regular results.
        this.nearbyRequest.pi = 1;
        this.nearbyRequest.ps = 20;
        try {
            this.nearbyHelper.request(getView().getApiUrl(), this.nearbyRequest.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().onFinishRefreshOrLoadMore();
        }
    }

    /**
     * Loads a further page of the last nearby query and appends it. It must be called after
     * initNearbyInfo, because it writes into nearbyRequest without creating it and that write sits
     * outside the try block.
     */
    @Override
    public void getNextNearbyInfo(int pi, int ps) {
        this.nearbyHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberNearbyInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberNearbyInfo> response) {
                switch (response.code) {
                    case 100:
                        // Unlike the initial loads, a status of 1 or any other status both end the
                        // load-more below, since appending a page is the last step of this call.
                        if (response.data.status == 1) {
                            getView().addNearbyInfo(response.data.responseObj);
                        } else {
                            getView().showErrorMsg(response.data.desc);
                        }
                        // Reached for status 1 and for other statuses alike, so the load-more
                        // indicator is always cleared on code 100.
                        getView().onFinishRefreshOrLoadMore();
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        getView().onFinishRefreshOrLoadMore();
                        break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
                getView().onFinishRefreshOrLoadMore();
            }
        });
        // Only the page fields change. The token, filters and URL kept from the initial load stay
        // the same, so for example pi 3 with ps 20 asks for the third page of 20 under the
        // original filters.
        this.nearbyRequest.pi = pi;
        this.nearbyRequest.ps = ps;
        try {
            // The URL is read from the view again, so it should still match the one used for the
            // initial load.
            this.nearbyHelper.request(getView().getApiUrl(), this.nearbyRequest.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
            getView().onFinishRefreshOrLoadMore();
        }
    }

    /**
     * Likes or unlikes a member depending on unLike, sending the same body to API_MEMBER_UNLIKE or
     * API_MEMBER_LIKE. userId and unLike are captured by the callback, so upLikeSuccess tells the
     * view which member changed and in which direction.
     */
    @Override
    public void doLike(long userId, boolean unLike) {
        this.likeHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberLikeInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberLikeInfo> response) {
                switch (response.code) {
                    case 100:
                        if (response.data.status == 1)
                            getView().upLikeSuccess(userId, unLike);
                        else {
                            getView().showErrorMsg(response.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        // These calls are not tied to the list refresh, so errors here only show a
                        // message and never call onFinishRefreshOrLoadMore.
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        RequestMemberLikeInfo like = new RequestMemberLikeInfo();
        like.token = getView().getToken();
        like.userId = userId;

        try {
            this.likeHelper.request(unLike ? API_MEMBER_UNLIKE : API_MEMBER_LIKE, like.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Blocks or unblocks a member, chosen by unBlack between API_MEMBER_UNBLACK and
     * API_MEMBER_BLACK. On success, both values are handed back to the view through
     * upBlackSuccess.
     */
    @Override
    public void doBlack(final long userId, boolean unBlack) {
        this.blackHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberBlackInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberBlackInfo> response) {
                switch (response.code) {
                    case 100:
                        if (response.data.status == 1)
                            getView().upBlackSuccess(userId, unBlack);
                        else {
                            getView().showErrorMsg(response.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        // The body is a RequestMemberLikeInfo, so it carries just the token and the target userId,
        // the same fields doLike sends.
        RequestMemberLikeInfo like = new RequestMemberLikeInfo();
        like.token = getView().getToken();
        like.userId = userId;

        try {
            this.blackHelper.request(unBlack ? API_MEMBER_UNBLACK : API_MEMBER_BLACK, like.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Sends the device position to API_MEMBER_SETGPS. On success the view only gets
     * upSetGpsSuccess with no payload; a failure shows a message.
     */
    @Override
    public void setGps(double lat, double lng) {
        this.setGpsHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeMemberSetGpsInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeMemberSetGpsInfo> response) {
                switch (response.code) {
                    case 100:
                        if (response.data.status == 1)
                            getView().upSetGpsSuccess();
                        else {
                            getView().showErrorMsg(response.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        RequestMemberSetGpsInfo info = new RequestMemberSetGpsInfo();
        info.token = getView().getToken();
        // lat and lng are sent as given, with no range checks here.
        info.latitude = lat;
        info.longitude = lng;

        try {
            this.setGpsHelper.request(API_MEMBER_SETGPS, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    /**
     * Asks how many non-VIP zone uses remain, using only the token. The server's responseObj is
     * handed to upGetNonVipZoneTimes unchanged.
     */
    @Override
    public void getNonVipZoneTimes() {
        this.nonVipZoneHelper.setCallback(new ResultCallback<BaseResponesInfo<ResponeGetNonVipZoneTimesInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<ResponeGetNonVipZoneTimesInfo> response) {
                switch (response.code) {
                    case 100:
                        if (response.data.status == 1)
                            getView().upGetNonVipZoneTimes(response.data.responseObj);
                        else {
                            getView().showErrorMsg(response.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(response.msg + ":" + response.code);
                        break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        RequestGetNonVipZoneTimesInfo info = new RequestGetNonVipZoneTimesInfo();
        info.token = getView().getToken();

        try {
            // As with the other single-step calls, a synchronous exception only shows its message,
            // because this request touches no list state.
            this.nonVipZoneHelper.request(API_MEMBER_GET_NON_VIP_ZONE_TIMES, info.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }
}
