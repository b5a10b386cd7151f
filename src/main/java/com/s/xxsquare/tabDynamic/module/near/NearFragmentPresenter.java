/*
 * Loads the nearby-user list and the recommended-user list for NearFragment and forwards app
 * events to it. Each load calls stop on its request code, registers a Nucleus restartableFirst
 * under that code and then starts it. The network call runs on the io scheduler and its result is
 * handled on the main thread. Results and errors are passed to callbacks on whichever fragment is
 * attached at that moment. loadNear and loadNearByJson share one code, so the newer of the two
 * takes the place of the older; recommended users use their own code.
 */
package com.s.xxsquare.tabDynamic.module.near;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.HttpsUtil;
import com.s.xxsquare.base.http.bean.request.NearRequestBean;
import com.s.xxsquare.base.http.bean.respone.NearPerBean;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.event.LocationEvent;
import app.event.MarkerEvent;
import app.event.IdNamePair;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.BiConsumer;
import nucleus5.presenter.Factory;

public class NearFragmentPresenter extends StarterPresenter<NearFragment> {

    /**
     * Created in onCreate; every request factory below reads it, so the load methods need onCreate
     * to have run first.
     */
    private ApiService api;

    /**
     * Shared key for loadNear and loadNearByJson, so starting either one stops a nearby request
     * still pending from the other.
     */
    private final int nearRequestCode = 21070810;

    /**
     * A separate key, so the recommended list loads independently of, and alongside, a nearby-list
     * request.
     */
    private final int recommendRequestCode = 21070813;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        api = RetrofitServiceFactory.createService();

        // Forwards location events to the attached fragment, which decides from them whether
        // location access was granted.
        subscribeDefault(LocationEvent.class, new BiConsumer<NearFragment, LocationEvent>() {
            @Override
            public void accept(NearFragment target, LocationEvent locationEvent) throws Exception {
                target.onPermissionResult(locationEvent);
            }
        });

        subscribeDefault(IdNamePair.class, new BiConsumer<NearFragment, IdNamePair>() {
            @Override
            public void accept(NearFragment target, IdNamePair idNamePair) throws Exception {
                target.onRemarkChanged(idNamePair);
            }
        });

        // The event's contents are ignored; any marker event makes the fragment reset and reload
        // from scratch.
        subscribeDefault(MarkerEvent.class, new BiConsumer<NearFragment, MarkerEvent>() {
            @Override
            public void accept(NearFragment target, MarkerEvent event) throws Exception {
                target.resetAndLoad();
            }
        });

    }

    public void loadNear(NearRequestBean requestBean, boolean isLoadMore) {
        // Cancels any nearby request still pending under this code, so a stale page can't reach
        // the fragment after a newer query.
        stop(nearRequestCode);

        restartableFirst(nearRequestCode, new Factory<Observable<NearPerBean>>() {
            @Override
            public Observable<NearPerBean> create() {
                // Every filter is sent as a separate parameter. Exclusion ids are joined with
                // commas, for example [12, 40] becomes "12,40", and a null list is passed on as
                // null.
                return api.getNearbyUsers(requestBean.getSex(),
                        requestBean.getOnLineState(),
                        requestBean.getDistance(),
                        requestBean.getOneselfState(),
                        requestBean.getGoddessState(),
                        requestBean.getAeraCode(),
                        requestBean.getCityCode(),
                        requestBean.getProvinceCode(),
                        requestBean.getLatitude(),
                        requestBean.getLongitude(),
                        requestBean.getPage(),
                        requestBean.getRecommendState(),
                        requestBean.getExistUserIds() == null ? null : TextUtils.join(",", requestBean.getExistUserIds()))
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new BiConsumer<NearFragment, NearPerBean>() {
            @Override
            public void accept(NearFragment nearFragment, NearPerBean nearPerBean) throws Exception {
                // Only an empty load-more page with recommendState 0 switches to recommendations.
                // Example: page 3 returns no users and state 0, so switchToRecommend runs. An
                // empty first page (isLoadMore false) still goes to onNearUsersSuccess.
                if (nearPerBean.getMyList().size() == 0 && isLoadMore && nearPerBean.getRecommendState() == 0) {
                    nearFragment.switchToRecommend();
                } else {
                    nearFragment.onNearUsersSuccess(nearPerBean, isLoadMore);
                }
            }
        }, (nearFragment, throwable) -> nearFragment.onNearUsersFailed(throwable.getMessage()));

        // Registration alone sends nothing; the request is made only when start is called.
        start(nearRequestCode);

    }

    public void loadNearByJson(NearRequestBean requestBean, boolean isLoadMore) {
        stop(nearRequestCode);

        restartableFirst(nearRequestCode, new Factory<Observable<NearPerBean>>() {
            @Override
            public Observable<NearPerBean> create() {
                // Serializes the whole request bean with Gson and sends it as a JSON body, not as
                // separate parameters.
                String requestJson = new Gson().toJson(requestBean);
                return api.getNearbyUsersSecond(HttpsUtil.createJsonBody(requestJson))
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new BiConsumer<NearFragment, NearPerBean>() {
            @Override
            public void accept(NearFragment nearFragment, NearPerBean nearPerBean) throws Exception {
                if (nearPerBean.getMyList().size() == 0 && isLoadMore && nearPerBean.getRecommendState() == 0) {
                    nearFragment.switchToRecommend();
                } else {
                    nearFragment.onNearUsersSuccess(nearPerBean, isLoadMore);
                }
            }
        }, (nearFragment, throwable) -> nearFragment.onNearUsersFailed(throwable.getMessage()));
        start(nearRequestCode);
    }

    /**
     * lat and lng are passed through as strings; page and state go straight to getTopUserList with
     * no checks.
     */
    public void loadRecommendUsers(String lat, String lng, long page, int state) {
        stop(recommendRequestCode);
        restartableFirst(recommendRequestCode, new Factory<Observable<RecommendUserListReponseBean>>() {
            @Override
            public Observable<RecommendUserListReponseBean> create() {
                return api.getTopUserList(lat, lng, page, state)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new BiConsumer<NearFragment, RecommendUserListReponseBean>() {
            @Override
            public void accept(NearFragment nearFragment, RecommendUserListReponseBean recommendUserBean) throws Exception {
                nearFragment.onRecommendLoaded(recommendUserBean);
            }
        }, (nearFragment, throwable) -> {
            nearFragment.onRecommendFailed(throwable.getMessage());
        });
        start(recommendRequestCode);
    }

}
