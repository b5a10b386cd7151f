/*
 * Presenter for OtherUserAlbumActivity. It loads one page of a user's album and listens for album
 * change events. loadAlbum uses the stop, register, start order under a single request code, and
 * passes the result or error to the attached activity. Only type-2 AlbumListItem events reach
 * updateBurnState.
 */
package com.s.xxsquare.tabDynamic.module.otherUser;

import android.os.Bundle;

import com.s.xxsquare.base.RxUtils;
import com.s.xxsquare.base.StarterPresenter;
import com.s.xxsquare.base.http.bean.respone.AlbumBean;

import app.net.http.ApiService;
import app.net.http.RetrofitServiceFactory;
import app.album.AlbumListItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.BiConsumer;
import nucleus5.presenter.Factory;

public class OtherUserAlbumPresenter extends StarterPresenter<OtherUserAlbumActivity> {

    private ApiService api;

    /**
     * A single key, so a new loadAlbum stops any album request still pending.
     */
    private final int albumRequestCode = 21081701;


    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        api = RetrofitServiceFactory.createService();
        subscribeDefault(AlbumListItem.class,new BiConsumer<OtherUserAlbumActivity, AlbumListItem>() {
            @Override
            public void accept(OtherUserAlbumActivity otherUserAlbumActivity, AlbumListItem albumListItem) throws Exception {
                // All other event types are ignored here.
                if(albumListItem.getType()==2){
                    otherUserAlbumActivity.updateBurnState(albumListItem);
                }
            }
        });
    }

    public void loadAlbum(int albumType, int page, long userId) {
        stop(albumRequestCode);

        restartableFirst(albumRequestCode, new Factory<Observable<AlbumBean>>() {
            @Override
            public Observable<AlbumBean> create() {
                // The last argument is always 1; only albumType, page and userId come from the
                // caller.
                return api.getAlbumListByUser(albumType, page, userId, 1)
                        .compose(RxUtils.extractData())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        }, new BiConsumer<OtherUserAlbumActivity, AlbumBean>() {
            @Override
            public void accept(OtherUserAlbumActivity otherUserAlbumActivity, AlbumBean albumBean) throws Exception {
                otherUserAlbumActivity.onAlbumLoaded(albumBean);
            }
        }, (otherUserAlbumActivity, throwable) -> otherUserAlbumActivity.onLoadError(throwable));

        start(albumRequestCode);
    }


}
