/*
 * Fetches pages of points records for IntegralFragment and passes each page to showData, appending
 * when operationtype is 1 and replacing the list otherwise. Each call stops the previous page
 * request first, so only the latest page's result arrives, and any error goes to showError.
 */
package com.s.xxsquare.tabMine.module.integral;

import android.os.Bundle;

import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.respone.PointsBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class IntegraPresenter extends StarterPresenter<IntegralFragment> {
    private final int POINTS_REQUEST_ID = 21082102;

    /**
     * Created in onCreate and null before that; the Factory reads it when the request starts.
     */
    private ApiService apiService;


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        // 初始化API服务
        apiService = RetrofitServiceFactory.createService();
    }

    /**
     * 加载积分数据
     * @param page 页码
     * @param operationtype 操作类型
     */
    public void loadPoints(int page, int operationtype) {
        stop(POINTS_REQUEST_ID);

        restartableFirst(POINTS_REQUEST_ID, new Factory<Observable<PointsBean>>() {
            @Override
            public Observable<PointsBean> create() {
                return getApiService(IntegraPresenter.this).getMyPointsPage(
                        page, operationtype)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, (activity, response) -> {
            // 请求成功 - 根据操作类型决定是否追加数据
            String message = "获取到数据了" + response.getList();
            // operationtype is sent to the server and also decides appending. For example,
            // loadPoints(3, 1) appends page 3, while loadPoints(1, 0) replaces the list with page
            // 1.
            boolean isLoadMore = (operationtype ==1);
            activity.showData(response, isLoadMore);
        }, (activity, throwable) -> {
            // 请求失败
            activity.showError(throwable);
        });

        start(POINTS_REQUEST_ID);
    }

    /**
     * 获取ApiService实例
     * @return ApiService接口实例
     */
    public static ApiService getApiService(IntegraPresenter presenter) {
        // Gives the anonymous Factory access to the instance field.
        return presenter.apiService;
    }


}
