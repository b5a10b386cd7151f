/*
 * Runs the network requests for one tab screen and passes their results to the attached view:
 * banner config, nearby recommended users, sign-in info, a one-click greeting and its check, and
 * the sign-in action. attachContext must run first, because it creates one LoginExpiredHttpHelper
 * per request kind, each told through a TypeToken which APIResult bean to parse into, and
 * onDestroy releases all six. Each request method installs a new callback on its own helper and
 * then fires the call. Status 200 sends the data to a view method, while other codes are logged or
 * reported. finishGetRemoteData is called on every outcome, including an exception thrown while
 * the request is issued.
 */
package com.s.xxsquare.tabDynamic;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.s.libnet.ActivityHttpHelper;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;
import com.s.xxsquare.base.http.bean.respone.SignInfoBean;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;

import app.util.LoginExpiredHttpHelper;
import app.prefs.AppPrefs;
import app.mvp.BasePresenter;
import app.net.ResultCallback;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

public class TabMainPresenter extends BasePresenter<TabMainContract.View> implements TabMainContract.Presenter {
    //请求数据到助手
    private ActivityHttpHelper adConfigHelper;
    /**
     * One helper per request kind, so each request has its own callback and response type.
     */
    private ActivityHttpHelper nearbyRecommendHelper;
    private ActivityHttpHelper sayHelloHelper;
    private ActivityHttpHelper sayHelloCheckHelper;
    private ActivityHttpHelper signHelper;
    private ActivityHttpHelper signInfoHelper;
    private Context context;

    /**
     * Must be called before any request method or onDestroy, since those use the helper fields,
     * which stay null until this runs. The anonymous TypeToken subclasses keep the full generic
     * type, so Gson can build APIResult of the right bean despite erasure.
     */
    @Override
    public void attachContext(Context context) {
        this.context = context;
        //实例化实体类助手
        adConfigHelper = new LoginExpiredHttpHelper<APIResult<BannerConfigBean>>(context, new TypeToken<APIResult<BannerConfigBean>>() {
        });
        nearbyRecommendHelper = new LoginExpiredHttpHelper<APIResult<RecommendUserListReponseBean>>(context, new TypeToken<APIResult<RecommendUserListReponseBean>>() {
        });
        sayHelloHelper = new LoginExpiredHttpHelper<APIResult<Object>>(context, new TypeToken<APIResult<Object>>() {
        });
        sayHelloCheckHelper = new LoginExpiredHttpHelper<APIResult<Object>>(context, new TypeToken<APIResult<Object>>() {
        });
        signHelper = new LoginExpiredHttpHelper<APIResult<Object>>(context, new TypeToken<APIResult<Object>>() {
        });
        signInfoHelper = new LoginExpiredHttpHelper<APIResult<SignInfoBean>>(context, new TypeToken<APIResult<SignInfoBean>>() {
        });
    }

    /**
     * Assumes attachContext has run; otherwise the first release call dereferences a null helper.
     */
    @Override
    public void onDestroy() {
        adConfigHelper.release();//销毁请求数据
        nearbyRecommendHelper.release();//销毁请求数据
        sayHelloHelper.release();//销毁请求数据
        sayHelloCheckHelper.release();//销毁请求数据
        signHelper.release();//销毁请求数据
        signInfoHelper.release();//销毁请求数据
    }

    @Override
    public void getAdConfig() {
        //设置加载回调
        adConfigHelper.setCallback(new ResultCallback<APIResult<BannerConfigBean>>() {
            @Override
            public void uiDataSuccess(APIResult<BannerConfigBean> result) {
                // Only a status code of exactly 200 counts as success; any other code is just
                // logged.
                if (result.getStatusCode() == 200) {
                    if (result.data!=null){
                        // Caches the banner data as JSON under the key "banner" through SPUtils,
                        // with the last argument asking for a synchronous commit. A null payload
                        // is not written, so it cannot overwrite an earlier cached value.
                        SPUtils.getInstance().put("banner", new Gson().toJson(result.data), true);
                    }
                    // The view gets the data even when it is null, so it must handle a null banner
                    // config.
                    getView().getAdConfigResult(result.data);
                } else {
                    //返回其他校验错误提示
                    Log.e("getAdConfig", result.getMessage());
                }
                // Runs after both the success and the non-200 branch, so the view always learns
                // the request ended.
                getView().finishGetRemoteData();
            }

            @Override
            public void uiDataError(Exception e) {
                //捕获其他异常
                Log.e("getAdConfig", String.valueOf(e.getMessage()));
                getView().finishGetRemoteData();
            }
        });
        //请求数据，路由值，参数，超时设置，所有请求头
        try {
            // An exception thrown while issuing the call lands in the catch below, which still
            // ends the request for the view.
            adConfigHelper.get(HttpConstants3.API_GET_AD_CONFIG, adConfigHelper.getParams(), HttpConstants.TIME_OUT, HttpConstants3.getBaseHead());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("getAdConfig", e.getMessage());
            getView().finishGetRemoteData();
        }
    }

    @Override
    public void getNearbyRecommendList() {
        //设置加载回调
        nearbyRecommendHelper.setCallback(new ResultCallback<APIResult<RecommendUserListReponseBean>>() {
            @Override
            public void uiDataSuccess(APIResult<RecommendUserListReponseBean> result) {
                if (result.getStatusCode() == 200) {
                    getView().getNearbyRecommendListResult(result.data);
                } else {
                    //返回其他校验错误提示
                    Log.e("getNearbyRecommendList", result.getMessage());
                }
                getView().finishGetRemoteData();
            }

            @Override
            public void uiDataError(Exception e) {
                //捕获其他异常
                Log.e("getNearbyRecommendList", String.valueOf(e.getMessage()));
                getView().finishGetRemoteData();
            }
        });
        //请求数据，路由值，参数，超时设置，所有请求头
        try {
            // The coordinates are appended as query text directly onto the route constant instead
            // of going through getParams(). For example, latitude 30.5 and longitude 114.3 add
            // "latitude=30.5&longitude=114.3" to whatever the constant ends with.
            nearbyRecommendHelper.get(HttpConstants3.API_GET_NEARBY_RECOMMEND_LIST + "latitude=" + AppPrefs.getLastLatitude() + "&longitude=" + AppPrefs.getLastLongitude(), nearbyRecommendHelper.getParams(), HttpConstants.TIME_OUT, HttpConstants3.getBaseHead());
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("getNearbyRecommendList", e.getMessage());
            getView().finishGetRemoteData();
        }
    }

    @Override
    public void getSignInfo(String channelKey) {
        signInfoHelper.setCallback(new ResultCallback<APIResult<SignInfoBean>>() {
            @Override
            public void uiDataSuccess(APIResult<SignInfoBean> result) {
                // The message is logged for every response before the status check.
                Log.e("getSignInfo", result.getMessage());
                // Non-200 responses give the view no callback apart from finishGetRemoteData.
                if (result.getStatusCode() == 200) {
                    getView().getSignInfoResult(result.data);
                }
                getView().finishGetRemoteData();
            }

            @Override
            public void uiDataError(Exception e) {
                //捕获其他异常
                Log.e("getSignInfo", String.valueOf(e.getMessage()));
                getView().finishGetRemoteData();
            }
        });
        // The request object carries the channel key, and getJsonProperty turns it into the POST
        // body.
        HttpConstants3.RequestGetSignInfo requestGetSignInfo = new HttpConstants3.RequestGetSignInfo();
        requestGetSignInfo.channelKey = channelKey;
        //请求数据，路由值，json格式参数，所有请求头，超时设置
        try {
            signInfoHelper.postWithHeaders(HttpConstants3.API_GET_SIGN_INFO, requestGetSignInfo.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("getSignInfo", e.getMessage());
            getView().finishGetRemoteData();
        }
    }

    /**
     * Unlike the data fetches, failures here reach the user: a non-200 response goes to
     * oneClickToSayHelloFail with its code, and exceptions go to showMsg.
     */
    @Override
    public void oneClickToSayHello(List<Long> toUserIds) {
        //设置加载回调
        sayHelloHelper.setCallback(new ResultCallback<APIResult<Object>>() {
            @Override
            public void uiDataSuccess(APIResult<Object> result) {
                Log.e("oneClickToSayHello", result.getMessage());
                if (result.getStatusCode() == 200) {
                    getView().oneClickToSayHelloSuccess(result.getMessage());
                } else {
                    // Passes both the code and the message, so the view can respond to a specific
                    // failure code.
                    getView().oneClickToSayHelloFail(result.getStatusCode(), result.getMessage());
                }
                getView().finishGetRemoteData();
            }

            @Override
            public void uiDataError(Exception e) {
                //捕获其他异常
                Log.e("oneClickToSayHello", String.valueOf(e.getMessage()));
                getView().showMsg(e.getMessage());
                getView().finishGetRemoteData();
            }
        });
        HttpConstants3.RequestOneClickToSayHello requestOneClickToSayHello = new HttpConstants3.RequestOneClickToSayHello();
        requestOneClickToSayHello.toUserIds = toUserIds;
        //请求数据，路由值，json格式参数，所有请求头，超时设置
        try {
            sayHelloHelper.postWithHeaders(HttpConstants3.API_ONE_CLICK_TO_SAY_HELLO, requestOneClickToSayHello.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("oneClickToSayHello", e.getMessage());
            getView().showMsg(e.getMessage());
            getView().finishGetRemoteData();
        }

    }

    /**
     * Follows oneClickToSayHello step for step but uses its own helper, route, request type and
     * view callbacks, so a check and a greeting can be in flight without replacing each other's
     * callback.
     */
    @Override
    public void oneClickToSayHelloCheck(List<Long> toUserIds) {
        //设置加载回调
        sayHelloCheckHelper.setCallback(new ResultCallback<APIResult<Object>>() {
            @Override
            public void uiDataSuccess(APIResult<Object> result) {
                Log.e("oneClickToSayHelloCheck", result.getMessage());
                if (result.getStatusCode() == 200) {
                    getView().oneClickToSayHelloCheckSuccess(result.getMessage());
                } else {
                    getView().oneClickToSayHelloCheckFail(result.getStatusCode(), result.getMessage());
                }
                getView().finishGetRemoteData();
            }

            @Override
            public void uiDataError(Exception e) {
                //捕获其他异常
                Log.e("oneClickToSayHelloCheck", String.valueOf(e.getMessage()));
                getView().showMsg(e.getMessage());
                getView().finishGetRemoteData();
            }
        });
        HttpConstants3.RequestOneClickToSayHelloCheck requestOneClickToSayHello = new HttpConstants3.RequestOneClickToSayHelloCheck();
        requestOneClickToSayHello.toUserIds = toUserIds;

        //请求数据，路由值，json格式参数，所有请求头，超时设置
        try {
            sayHelloCheckHelper.postWithHeaders(HttpConstants3.API_ONE_CLICK_TO_SAY_HELLO_CHECK, requestOneClickToSayHello.getJsonProperty(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("oneClickToSayHelloCheck", e.getMessage());
            getView().showMsg(e.getMessage());
            getView().finishGetRemoteData();
        }
    }


    /**
     * Takes no arguments and posts an empty map as the body. Exceptions are only logged here and
     * are not shown to the user.
     */
    @Override
    public void sign() {
        //设置加载回调
        signHelper.setCallback(new ResultCallback<APIResult<Object>>() {
            @Override
            public void uiDataSuccess(APIResult<Object> result) {
                Log.e("sign", result.getMessage());
                // A 200 response passes the server message to signInSuccess; any other code goes
                // to signInFail with that code.
                if (result.getStatusCode() == 200) {
                    getView().signInSuccess(result.getMessage());
                } else {
                    getView().signInFail(result.getStatusCode(), result.getMessage());
                }
                getView().finishGetRemoteData();
            }

            @Override
            public void uiDataError(Exception e) {
                //捕获其他异常
                Log.e("sign", String.valueOf(e.getMessage()));
                getView().finishGetRemoteData();
            }
        });
        //请求数据，路由值，参数，所有请求头，超时设置
        try {
            signHelper.postWithHeaders(HttpConstants3.API_SIGN, new HashMap<>(), HttpConstants3.getBaseHead(), HttpConstants.TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("sign", e.getMessage());
            getView().finishGetRemoteData();
        }
    }
}
