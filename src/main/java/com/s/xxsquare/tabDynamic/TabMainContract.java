/*
 * Declares the contract between the main tab's view and presenter. The presenter interface lists
 * the requests: nearby recommendations, one-click greeting and its check, ad config, sign-in info
 * and signing in. The view interface lists the matching result callbacks, with separate fail
 * variants that carry a code and a message. The LogicClass annotation names TabMainPresenter as
 * the implementation bound to the presenter interface.
 */
package com.s.xxsquare.tabDynamic;

import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.RecommendUserListReponseBean;
import com.s.xxsquare.base.http.bean.respone.SignInfoBean;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

import java.util.List;

public class TabMainContract {
    public interface View extends MvpView {

        void getNearbyRecommendListResult(RecommendUserListReponseBean response);

        void oneClickToSayHelloSuccess(String msg);

        void oneClickToSayHelloFail(int code, String msg);

        void oneClickToSayHelloCheckSuccess(String msg);

        void oneClickToSayHelloCheckFail(int code, String msg);

        void showMsg(String msg);

        void getAdConfigResult(BannerConfigBean bannerConfigBean);

        void getSignInfoResult(SignInfoBean signInfoBean);

        void signInSuccess(String msg);

        void signInFail(int code, String msg);

        /**
         * A separate callback from the per-request results.
         */
        void finishGetRemoteData();
    }

    @LogicClass(TabMainPresenter.class)
    public interface Presenter extends Presenter2 {
        void getNearbyRecommendList();

        void oneClickToSayHello(List<Long> userIds);

        void oneClickToSayHelloCheck(List<Long> userIds);

        void getAdConfig();

        void getSignInfo(String token);

        void sign();
    }
}
