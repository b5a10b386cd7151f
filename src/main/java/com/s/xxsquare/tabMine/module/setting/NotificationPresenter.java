/*
 * Loads and saves the user's message-notification configuration for NotificationActivity.
 * loadConfig fetches it, unwraps the payload with RxUtils.extractData and passes the bean to
 * onConfigLoaded. updateConfig serializes the given bean into a JSON body and reports back through
 * onUpdateSuccess. Both stop any earlier request under their id before registering and starting a
 * new restartable, and both send failures to showErrorToast.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UserMsgCfgBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class NotificationPresenter extends StarterPresenter<NotificationActivity> {

    /**
     * With separate ids, a load and an update can be in flight at once without cancelling each
     * other.
     */
    private final int updateRequestId = 21082150;
    private final int loadRequestId = 21082151;
    private ApiService api;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // This must run before loadConfig or updateConfig, since their factories use api.
        api = RetrofitServiceFactory.createService();
    }

    public void loadConfig() {
        stop(loadRequestId);
        // restartableFirst passes only the first unwrapped bean to the activity that is attached
        // when it arrives.
        restartableFirst(loadRequestId, new Factory<Observable<UserMsgCfgBean>>() {
                    @Override
                    public Observable<UserMsgCfgBean> create() {
                        return api.getUserMsgConfig()
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (NotificationActivity activity, UserMsgCfgBean userMsgCfgBean) -> {
                    activity.onConfigLoaded(userMsgCfgBean);
                },
                (NotificationActivity activity, Throwable throwable) -> {
                    activity.showErrorToast(throwable.getMessage());
                });
        start(loadRequestId);
    }

    public void updateConfig(UserMsgCfgBean config) {
        stop(updateRequestId);
        restartableFirst(updateRequestId, new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // Serialization happens when the request is created, so the body reflects
                        // the bean's fields at that moment; the bean is the activity's own
                        // userMsgCfg, which later toggles keep changing.
                        return api.saveUserMsgConfig(HttpsUtil.createJsonBody(new Gson().toJson(config)))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (NotificationActivity activity, APIResult<Object> result) -> {
                    activity.onUpdateSuccess(result);
                },
                (NotificationActivity activity, Throwable throwable) -> {
                    activity.showErrorToast(throwable.getMessage());
                });
        start(updateRequestId);
    }
}
