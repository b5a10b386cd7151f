/*
 * Runs the welfare screen's four network calls (load, task reward, sign-in and top-placement
 * application) and hands each result back to WelfareCenterActivity. Each method follows the same
 * steps with its own request id. It stops any request running under that id, then registers a
 * Nucleus restartableFirst whose factory subscribes on the io scheduler and observes on the main
 * thread, and then starts it. The success and error lambdas receive the activity as it is when the
 * result is delivered, not one captured at call time. A failed load closes the screen, a failed
 * task reward goes to onLoadFailed, and a failed sign-in or top apply only shows a toast.
 */
package com.s.xxsquare.tabMine.module.welfareCenter;

import android.os.Bundle;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.APIResult;
import com.s.xxsquare.base.http.bean.request.TopApplyRequestBean;
import com.s.xxsquare.base.http.bean.respone.WelfareCenterResponseBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import nucleus5.presenter.Factory;

public class WelfareCenterPresenter extends  StarterPresenter<WelfareCenterActivity> {
    /**
     * Created in onCreate, and every request factory uses it, so no request may start before then.
     */
    private ApiService apiService;

    /**
     * Separate ids give each request kind its own restartable slot, so stopping one kind does not
     * cancel another.
     */
    private final int loadRequestId = 21082142;
    private final int signRequestId = 21082143;
    private final int taskRequestId = 21082144;
    private final int topApplyRequestId=21082145;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        apiService = RetrofitServiceFactory.createService();
    }

    public void loadData() {
        // Stopping first drops any load still running, so when loads overlap from resume, refresh
        // or sign-in, only the newest one is kept.
        stop(loadRequestId);
        restartableFirst(loadRequestId,
                new Factory<Observable<WelfareCenterResponseBean>>() {
                    @Override
                    public Observable<WelfareCenterResponseBean> create() {
                        // extractData unwraps the response into the bean; the other three calls
                        // pass the whole APIResult to the activity.
                        return apiService.getWelfareCenter()
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, data) -> {
                    activity.showTaskData(data);
                },
                (activity, e) -> {
                    // A failed load ends in showErrorAndExit, which closes the screen.
                    activity.showErrorAndExit(e.getMessage());
                });
        start(loadRequestId);
    }

    public void receiveTaskReward(WelfareCenterResponseBean.TaskDTO task){
        stop(taskRequestId);
        restartableFirst(taskRequestId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // Both the factory and the success lambda capture the task, and the lambda
                        // passes it back so onTaskReceived can update that same object.
                        return apiService.receiveWithdrawTask(task.getId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, t) -> {
                    activity.onTaskReceived(t,task);
                },
                (activity, e) -> {
                    activity.onLoadFailed(e);
                });
        start(taskRequestId);
    }

    public void signIn(){
        stop(signRequestId);
        restartableFirst(signRequestId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        return apiService.sign()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, t) -> {
                    activity.onSignSucceeded(t);
                },
                (activity, e) -> {
                    // A failed sign-in only shows a toast, and no reload follows.
                    activity.showErrorToast(e.getMessage());
                });
        start(signRequestId);
    }

    public void applyTopRule(int day){
        stop(topApplyRequestId);
        restartableFirst(topApplyRequestId,
                new Factory<Observable<APIResult<Object>>>() {
                    @Override
                    public Observable<APIResult<Object>> create() {
                        // Wraps day in a TopApplyRequestBean, serialises it with Gson and sends it
                        // as a JSON body. The activity passes 0 from the dynamic row and 1 from
                        // the nearby row.
                        return apiService.applyTop(HttpsUtil.createJsonBody(new Gson().toJson(new TopApplyRequestBean(day))))
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (activity, t) -> {
                    activity.onTopApplyResult(t);
                },
                (activity, e) -> {
                    activity.showErrorToast(e.getMessage());
                });
        start(topApplyRequestId);
    }
}
