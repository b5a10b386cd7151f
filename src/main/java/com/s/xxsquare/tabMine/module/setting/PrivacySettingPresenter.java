/*
 * Runs the privacy screen's two network calls as nucleus restartable requests. loadConfig fetches
 * the user's privacy settings and hands them to PrivacySettingActivity.onConfigLoaded. saveConfig
 * posts a bean as a JSON body and reports to onConfigSaved. Both calls run on the io scheduler and
 * deliver on the main thread, and any error message goes to the activity's showErrorToast.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.UserPrivacyCfgBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class PrivacySettingPresenter extends StarterPresenter<PrivacySettingActivity> {

    private ApiService apiService;

    private final int saveRequestId = 21082150;
    private final int loadRequestId = 21082151;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
    }

    public void loadConfig() {
        // Calling stop before restartableFirst disposes any load still running under this id, so a
        // repeated call starts fresh instead of leaving the older request alive. restartableFirst
        // delivers only the first item.
        stop(loadRequestId);
        restartableFirst(
                loadRequestId,
                new Factory<Observable<UserPrivacyCfgBean>>() {
                    @Override
                    public Observable<UserPrivacyCfgBean> create() {
                        return apiService.getPrivacyConfig()
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                PrivacySettingActivity::onConfigLoaded,
                (activity, throwable) -> activity.showErrorToast(throwable.getMessage())
        );
        start(loadRequestId);
    }

    public void saveConfig(UserPrivacyCfgBean config) {
        stop(saveRequestId);
        restartableFirst(
                saveRequestId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // The JSON is built inside create, when the request starts. It therefore
                        // serializes the captured bean as it is at that moment, including any
                        // contacts list.
                        final String json = new Gson().toJson(config);
                        return apiService.savePersonalConfig(HttpsUtil.createJsonBody(json))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                PrivacySettingActivity::onConfigSaved,
                (activity, throwable) -> activity.showErrorToast(throwable.getMessage())
        );
        start(saveRequestId);
    }
}
