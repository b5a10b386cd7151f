/*
 * Loads and saves the private-chat settings for PrivateChatActivity as nucleus restartable
 * requests. loadConfig fetches the settings and passes the bean to onConfigLoaded. saveConfig
 * sends a UserPrivateChatCfgBean as a JSON body and passes the APIResult to onConfigSaved, whose
 * message the activity shows as a toast. Work runs on Schedulers.io() with results on the main
 * thread, and errors go to showErrorToast.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UserPrivateChatCfgBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class PrivateChatPresenter extends StarterPresenter<PrivateChatActivity> {

    private ApiService apiService;

    /**
     * The two ids differ, so stopping one request never cancels the other. Each method must pass
     * the same id to stop, restartableFirst and start.
     */
    private final int saveRequestId = 21082150;
    private final int loadRequestId = 21082151;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
    }

    public void loadConfig() {
        stop(loadRequestId);
        restartableFirst(
                loadRequestId,
                new Factory<Observable<UserPrivateChatCfgBean>>() {
                    @Override
                    public Observable<UserPrivateChatCfgBean> create() {
                        return apiService.getPrivateChatConfig()
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                PrivateChatActivity::onConfigLoaded,
                (activity, throwable) -> activity.showErrorToast(throwable.getMessage())
        );
        start(loadRequestId);
    }

    public void saveConfig(UserPrivateChatCfgBean config) {
        // stop disposes an earlier save still running under this id, so a quick second tap on save
        // replaces the first request instead of adding another.
        stop(saveRequestId);
        restartableFirst(
                saveRequestId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // The bean is serialized when create runs. The request therefore carries
                        // the field values, including the five trimmed messages, as they stand
                        // when it starts.
                        final String json = new Gson().toJson(config);
                        return apiService.savePrivateChatConfig(HttpsUtil.createJsonBody(json))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                PrivateChatActivity::onConfigSaved,
                (activity, throwable) -> activity.showErrorToast(throwable.getMessage())
        );
        start(saveRequestId);
    }

}
