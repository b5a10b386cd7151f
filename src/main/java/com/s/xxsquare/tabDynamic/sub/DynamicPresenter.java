/*
 * Runs the dynamic feed's network calls for a DynamicContract.View: loading the feed, paging,
 * praise toggling and a count for non-VIP users. attachContext must run first, because it builds
 * the three ActivityHttpHelpers (index, praise, non-VIP count) that every request uses. onDestroy
 * releases them. Each call first sets a fresh callback on its helper and then sends a JSON request
 * with the view's token. Every callback reads code 100 with status 1 as success, codes 103 and 105
 * as a login failure posted on EventBus, and anything else as an error shown on the view.
 */
package com.s.xxsquare.tabDynamic.sub;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.BasePresenter;
import app.net.ResultCallback;

import org.greenrobot.eventbus.EventBus;

public class DynamicPresenter extends BasePresenter<DynamicContract.View> implements DynamicContract.Presenter {

    /**
     * Shared by initDynamicIndexInfo and getDynamicIndexNextPageInfo. Whichever of them last
     * called setCallback decides whether a response goes to upDynamicIndex or to
     * addDynamicIndexInfo.
     */
    private ActivityHttpHelper indexHelper;
    private ActivityHttpHelper upHelper;
    /**
     * Built only in initDynamicIndexInfo and reused for paging, so it keeps the channel, sex and
     * city filters between pages.
     */
    private HttpConstants.RequestDynamicIndexInfo indexRequest;
    private ActivityHttpHelper nonVipHelper;

    @Override
    public void attachContext(Context context) {
        indexHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeDynamicIndexInfo>>() {
        });
        upHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo>>() {
        });
        nonVipHelper = new ActivityHttpHelper<>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeGetNonVipZoneTimesInfo>>() {
        });
    }

    @Override
    public void doZan(long dynamicId, boolean isDoZan) {
        upHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo> responeData) {
                // Code 100 means the call went through, but the inner status still decides it. A
                // status other than 1 shows the server's desc instead of toggling the praise.
                switch (responeData.code) {
                    case 100:
                        if (responeData.data.status == 1) {
                            // Echoes the caller's own flag back, so the view flips its praise
                            // state by the same rule used to choose the endpoint.
                            getView().upZanSuccess(dynamicId, isDoZan);
                        } else {
                            getView().showErrorMsg(responeData.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        // Codes 103 and 105 post a failed EventLoginResult and show no message.
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(responeData.msg + ":" + responeData.code);
                        break;
                }
            }


            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        // A new request object is built per call, so a praise toggle never shares fields with
        // other requests.
        HttpConstants.RequestDynamicUpInfo request = new HttpConstants.RequestDynamicUpInfo();
        request.token = getView().getToken();
        request.dynamicId = dynamicId;
        try {
            // true takes the praise back, false gives it
            upHelper.request(isDoZan ? HttpConstants.API_DYNAMIC_UNUP : HttpConstants.API_DYNAMIC_UP, request.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            // Errors thrown while building or sending the request are shown here, outside the
            // ResultCallback.
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        indexHelper.release();
        upHelper.release();
        nonVipHelper.release();
    }

    @Override
    public void getDynamicIndexNextPageInfo(int pageIndex, int pageSize) {
        indexHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicIndexInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDynamicIndexInfo> responeData) {
                switch (responeData.code) {
                    case 100:
                        if (responeData.data.status == 1) {
                            getView().addDynamicIndexInfo(responeData.data.responseObj.dynamicList,
                                    responeData.data.responseObj.pageinfo);
                        } else {
                            getView().showErrorMsg(responeData.data.desc);
                            // Each failure branch here ends the refresh or load-more state so the
                            // list stops loading. The 103/105 branch only posts the login event.
                            getView().onFinishRefreshOrLoadMore();
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(responeData.msg + ":" + responeData.code);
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
        // This reuses the object made by initDynamicIndexInfo, so that method must have run first.
        // Only pi and ps change. For example, after init has sent pi=1 and ps=20, calling this
        // with (2, 20) sends the same token, circleId, sex and city with pi=2. A later init builds
        // a new object and goes back to page 1.
        HttpConstants.RequestDynamicIndexInfo request = indexRequest;
        request.pi = pageIndex;
        request.ps = pageSize;
        try {
            indexHelper.request(HttpConstants.API_DYNAMIC_INDEX, request.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the callback's error paths, this catch does not call
            // onFinishRefreshOrLoadMore.
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void getNonVipZoneTimes() {
        nonVipHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeGetNonVipZoneTimesInfo>>() {
            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeGetNonVipZoneTimesInfo> responeData) {
                switch (responeData.code) {
                    case 100:
                        if (responeData.data.status == 1) {
                            // responseObj is handed to upGetNonVipZoneTimes as the int count.
                            getView().upGetNonVipZoneTimes(responeData.data.responseObj);
                        } else {
                            getView().showErrorMsg(responeData.data.desc);
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(responeData.msg + ":" + responeData.code);
                        break;
                }
            }

            @Override
            public void uiDataError(Exception e) {
                getView().showErrorMsg(e.getMessage());
            }
        });
        HttpConstants.RequestGetNonVipZoneTimesInfo request = new HttpConstants.RequestGetNonVipZoneTimesInfo();
        request.token = getView().getToken();
        try {
            nonVipHelper.request(HttpConstants.API_MEMBER_GET_NON_VIP_ZONE_TIMES, request.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }

    @Override
    public void initDynamicIndexInfo(long circleId, int sex, String city) {
        indexHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicIndexInfo>>() {

            @Override
            public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDynamicIndexInfo> responeData) {
                switch (responeData.code) {
                    case 100:
                        if (responeData.data.status == 1) {
                            getView().upDynamicIndex(responeData.data.responseObj);
                        } else {
                            getView().showErrorMsg(responeData.data.desc);
                            getView().onFinishRefreshOrLoadMore();
                        }
                        break;
                    case 103:
                    case 105:
                        EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
                        break;
                    default:
                        getView().showErrorMsg(responeData.msg + ":" + responeData.code);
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
        // A new request object replaces the old one, so filters from an earlier load do not leak
        // into this one.
        indexRequest = new HttpConstants.RequestDynamicIndexInfo();
        indexRequest.token = getView().getToken();
        indexRequest.circleId = circleId;
        indexRequest.sex = sex;
        indexRequest.city = city;
        indexRequest.pi = 1;
        indexRequest.ps = 20;
        try {
            indexHelper.request(HttpConstants.API_DYNAMIC_INDEX, indexRequest.getJsonProperty(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            getView().showErrorMsg(e.getMessage());
        }
    }
}
