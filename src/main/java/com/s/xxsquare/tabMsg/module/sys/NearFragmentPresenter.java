/*
 * Fetches the nearby-user page and the system-notice list for NSysFragment and relays bus events
 * to it. onCreate builds the ApiService and registers three event subscriptions. Each load method
 * stops its task id, then registers a restartable whose factory runs the request on an io thread
 * and delivers on the main thread, and then starts it, so a repeated call replaces the earlier
 * pending load. Results and errors reach the fragment through the lambdas passed to
 * restartableFirst.
 */
package com.s.xxsquare.tabMsg.module.sys;

import android.os.Bundle;

import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.request.NearRequestBean;
import com.s.xxsquare.base.http.bean.respone.NearPerBean;
import com.s.xxsquare.tabMsg.module.bean.SysInfoBean;

import app.event.IdNamePair;
import app.event.LocationEvent;
import app.event.MarkerEvent;
import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.util.ToastUtils2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import io.reactivex.functions.BiConsumer;
import nucleus5.presenter.Factory;

/**
 * Presenter for NSysFragment that loads the nearby user list and the system notice list and
 * forwards location, IdNamePair and MarkerEvent events to the fragment.
 */
public class NearFragmentPresenter extends StarterPresenter<NSysFragment> {
    private ApiService service;
    /**
     * Fixed keys for the two restartables; they must differ so that each load can be stopped and
     * restarted without touching the other.
     */
    private final int nearTaskId = 21070810;
    private final int sysInfoTaskId = 21092111;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        service = RetrofitServiceFactory.createService();
        // Location updates go straight to the fragment's handler.
        subscribeDefault(LocationEvent.class, new BiConsumer<NSysFragment, LocationEvent>() {
            @Override
            public void accept(NSysFragment starterActivity, LocationEvent locationEvent) throws Exception {
                starterActivity.onLocationEvent(locationEvent);
            }
        });
        subscribeDefault(IdNamePair.class, new BiConsumer<NSysFragment, IdNamePair>() {
            @Override
            public void accept(NSysFragment starterActivity, IdNamePair idNamePair) throws Exception {
                starterActivity.onEventReceived(idNamePair);
            }
        });
        // The MarkerEvent payload is ignored; any such event resets the fragment's paging.
        subscribeDefault(MarkerEvent.class, new BiConsumer<NSysFragment, MarkerEvent>() {
            @Override
            public void accept(NSysFragment starterActivity, MarkerEvent markerEvent) throws Exception {
                starterActivity.resetPage();
            }
        });
    }

    public void loadNearList(NearRequestBean request) {
        // Stopping first lets the same id be registered again with the new request.
        stop(nearTaskId);
        restartableFirst(nearTaskId,
                new Factory<Observable<NearPerBean>>() {
                    @Override
                    public Observable<NearPerBean> create() {
                        // The getters run when the observable is created, so the call uses the
                        // request's values at that moment, including the current page.
                        return service.getNearbyUsers(
                                request.getSex(),
                                request.getOnLineState(),
                                request.getDistance(),
                                request.getOneselfState(),
                                request.getGoddessState(),
                                request.getAeraCode(),
                                request.getCityCode(),
                                request.getProvinceCode(),
                                request.getLatitude(),
                                request.getLongitude(),
                                request.getPage(),
                                request.getRecommendState(), null)
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());
                    }
                },
                (fragment, data) -> {
                    // The page is read again when the result arrives. An empty first page whose
                    // recommendState is 0 switches the fragment to the recommended list instead of
                    // showing data: page 1 with zero items and state 0 calls onRecommendSelected,
                    // while page 2 with zero items goes to onDataLoaded with false.
                    boolean isFirstPage = request.getPage() == 1;
                    if (data.getMyList().size() == 0 && isFirstPage && data.getRecommendState() == 0) {
                        fragment.onRecommendSelected();
                    } else
                        fragment.onDataLoaded(data, request.getPage() == 1);
                },
                (fragment, error) -> {
                    // Only the error's message text is forwarded.
                    fragment.onLoadError(error.getMessage());
                }
        );
        start(nearTaskId);
    }

    /**
     * Static accessor for the service; it returns null before onCreate has run.
     */
    public static ApiService getApi(NearFragmentPresenter presenter) {
        return presenter.service;
    }

    public void loadSysInfo() {
        stop(sysInfoTaskId);
        restartableFirst(sysInfoTaskId,
                new Factory<Observable<ArrayList<SysInfoBean>>>() {
                    @Override
                    public Observable<ArrayList<SysInfoBean>> create() {
                        // Reaches the service through getApi, the same field that loadNearList
                        // uses.
                        return getApi(NearFragmentPresenter.this).getSysNotifyList()
                                .compose(RxUtils.extractData())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread());

                    }
                },
                (fragment, data) -> {
                    String info = "获取到数据了" + data;
                    fragment.logSysInfos(data);
                },
                (fragment, error) -> {
                    // Failures show a fixed bottom toast, and the fragment gets no error callback
                    // for this load.
                    ToastUtils2.showBottomToast("数据异常");
                }
        );
        start(sysInfoTaskId);
    }
}
