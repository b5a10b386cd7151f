/*
 * Declares the contract for the nearby users list. The presenter (bound by the LogicClass
 * annotation to NearbyPresenter) takes a filtered first load, next pages, like and blacklist
 * toggles, a GPS update and a non-VIP count. Each of these has a matching View callback. The view
 * supplies the token and the API address, and NearbyData wraps one user record.
 */
package com.s.xxsquare.tabDynamic.sub;

import com.s.xxsquare.utils.HttpConstants;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

public class NearbyContract {
    @LogicClass(NearbyPresenter.class)
    public interface Presenter extends Presenter2 {

        void initNearbyInfo(long box, int sex, String address,
                            int minAge, int maxAge, int minHeight, int maxHeight);

        void getNextNearbyInfo(int pageIndex, int pageSize);

        void getNonVipZoneTimes();

        void doLike(long userId, boolean isAdd);

        void doBlack(long userId, boolean isAdd);

        void setGps(double longitude, double latitude);
    }

    public interface View extends MvpView {

        /**
         * isRefresh tells the view whether to replace the list. addNearbyInfo is used to append a
         * page.
         */
        void upNearbyInfo(HttpConstants.ResponeMemberNearbyInfo.Obj obj, boolean isRefresh);

        void addNearbyInfo(HttpConstants.ResponeMemberNearbyInfo.Obj obj);

        void onFinishRefreshOrLoadMore();

        String getApiUrl();

        String getToken();

        void upGetNonVipZoneTimes(int times);

        /**
         * Receives back the userId and flag given to doLike, so the view can update that one row.
         * upBlackSuccess does the same for doBlack.
         */
        void upLikeSuccess(long userId, boolean isAdd);

        void upBlackSuccess(long userId, boolean isAdd);

        void upSetGpsSuccess();
    }

    public static class NearbyData {
        public HttpConstants.ResponeMemberNearbyInfo.Obj.User user;
    }

}
