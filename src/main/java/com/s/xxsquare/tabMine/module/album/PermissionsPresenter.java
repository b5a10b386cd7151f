/*
 * Loads and saves album viewing-permission settings for AlbumPermissionsActivity through the API
 * service that onCreate creates. Each public method stops any earlier run under its request code
 * and registers a restartable with restartableFirst. The restartable pairs an observable factory
 * with success and error callbacks that receive the activity, and the method then starts it.
 * onCreate must run before either method, because getApi only returns the field onCreate sets.
 */
package com.s.xxsquare.tabMine.module.album;

import android.os.Bundle;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.request.PermissionRequestBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class PermissionsPresenter extends StarterPresenter<AlbumPermissionsActivity> {
  /**
   * The two codes keep load and save as separate restartables, so calling one does not cancel the
   * other.
   */
  private final int loadRequestCode = 21082601;
  private final int saveRequestCode = 21082602;
  private ApiService apiService;

  public void loadPermissions() {
    final int codeInt = loadRequestCode;
    // Stopping first means a repeated call replaces the pending request instead of running it
    // twice.
    stop(codeInt);
    restartableFirst(
        loadRequestCode,
        () ->
            getApi()
                .getAlbumLookPermission()
                .compose(RxUtils.extractData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()),
        AlbumPermissionsActivity::showPermission,
        (activity, throwable) -> activity.showErrorToast(throwable.getMessage()));
    start(codeInt);
  }

  public void savePermissions(final PermissionRequestBean requestBean) {

    final int codeInt = saveRequestCode;
    stop(codeInt);
    restartableFirst(
        saveRequestCode,
        () -> {
          // The bean is serialised with Gson into a JSON request body. The network call runs on
          // the io scheduler and results arrive on the main thread, where the callbacks touch the
          // activity.
          return getApi()
              .saveAlbumConfig(HttpsUtil.createJsonBody(new Gson().toJson(requestBean)))
              .subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread());
        },
        (activity, success) -> {
          ToastUtils.showShort("保存成功");
          // On success the loading indicator shown by the activity is dismissed after the toast.
          activity.dismissLoading();
        },
        (activity, throwable) -> {
          activity.showErrorToast(throwable.getMessage());
        });

    start(codeInt);
  }

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    apiService = RetrofitServiceFactory.createService();
  }

  private ApiService getApi() {
    return apiService;
  }
}
