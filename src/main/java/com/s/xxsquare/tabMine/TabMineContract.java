/*
 * Declares the contract between the mine tab's screen and its presenter. The presenter fetches
 * profile info, pages album lists, uploads album image files and batch-saves album URLs. It hands
 * each result back through the matching View callback, with updateInfoFinish as the completion
 * signal. LogicClass links Presenter to TabMinePresenter.
 */
package com.s.xxsquare.tabMine;

import com.s.xxsquare.base.http.bean.respone.AlbumBean;
import com.s.xxsquare.base.http.bean.respone.UpLoadBean;
import com.s.xxsquare.utils.HttpConstants3;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

import java.io.File;
import java.util.List;

public class TabMineContract {
    public interface View extends MvpView {
        void updateInfo(HttpConstants3.UserInfoAllBean info);
        void getAlbumSuccess(AlbumBean albumBean, int position);
        void uploadAlbumSuccess(List<UpLoadBean> bean);
        void batchSaveAlbumSuccess(List<AlbumBean.AlbumItemBean> bean);
        void updateInfoFinish();
        String getToken();
    }
    @LogicClass(TabMinePresenter.class)
    public interface Presenter extends Presenter2 {
        void getInfo();
        void getAlbumList(int limit,int page,int lookType,int position);
        void uploadAlbum(List<File> files);
        void batchSaveAlbum(List<String> urls);
    }
}
