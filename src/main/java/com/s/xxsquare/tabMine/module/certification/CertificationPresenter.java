/*
 * Runs two API requests for CertificationCenterActivity as restartables: a certification-status
 * query and a goddess-certification check. Each method stops the previous run under its request
 * code, registers an observable factory with success and error callbacks that receive the
 * activity, then starts it. Network calls run on the io scheduler and results arrive on the main
 * thread. apiService is created in onCreate, which must run before either request.
 */
package com.s.xxsquare.tabMine.module.certification;

import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.respone.CertificationBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class  CertificationPresenter extends StarterPresenter<CertificationCenterActivity> {
  private final int queryRequestCode = 21082401;
  private final int goddessRequestCode = 21082406;
  private ApiService apiService;

  public void loadCertificationStatus() {
    final int codeInt = queryRequestCode;
    stop(codeInt);
    restartableFirst(
        queryRequestCode,
        () -> getApi().getAuthState().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        (activity, success) -> {
          if (success.getData() != null) {
            // The untyped data is written back to a JSON string with fastjson and then parsed as a
            // list of CertificationBean, which turns a generic structure into typed objects.
            List<CertificationBean> certificationBeans =
                JSON.parseArray(JSON.toJSONString(success.getData()), CertificationBean.class);
            if (!certificationBeans.isEmpty()) {
              String str = "获取到数据了" + certificationBeans.get(0).getAuthStatus();
            }
          }
        },
        (activity, throwable) -> {
        });
    start(codeInt);
  }

  public void applyGoddessCertification() {
    final int codeInt = goddessRequestCode;
    stop(codeInt);
    // Success goes to onCertifySuccess and failure to handleCheckError, so the activity decides
    // between continuing and showing the check dialog.
    restartableFirst(
        goddessRequestCode,
        () -> getApi().checkGoddessAuth().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()),
        (activity, success) -> {
          activity.onCertifySuccess(success);
        },
        (activity, throwable) -> {
          activity.handleCheckError(throwable);
        });
    start(codeInt);
  }

  @Override
  public void onCreate(Bundle savedState) {
    super.onCreate(savedState);
    // getApi returns this field as it is, so a request made before onCreate would have no service.
    apiService = RetrofitServiceFactory.createService();
  }

  private ApiService getApi() {
    return apiService;
  }
}
