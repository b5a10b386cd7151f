/*
 * Defines the MVP contract for the member zone screen. Requests for upload, zone info, likes,
 * private chat, non-VIP times and album unlocking go through Presenter. View receives each result
 * and supplies the user ids and token those requests use.
 */
package com.s.xxsquare.tabMine.sub;

import com.s.xxsquare.AppsContract;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

public class MineZoneContract {
    /**
     * The LogicClass annotation names MineZonePresenter as the implementation to bind.
     */
    @LogicClass(MineZonePresenter.class)
    public interface Presenter extends Presenter2 {
        void getCosToken(AppsContract.EventMatissePics eventMatissePics);

        void doUpZone();

        void doDownZone();

        void getZoneInfo();

        void doLike(boolean like);

        void getPrivateChat();

        void getNonVipZoneTimes();

        void getVIPAlbumUnlockNum(int n);

        void ApplyUnlockAlbum(String p);

        void PayUnlockAlbum();
    }

    public interface View extends MvpView {
        void updateCosToken(HttpConstants.ResponeGetCosTokenInfo.ResponseObj obj, AppsContract.EventMatissePics eventMatissePics);

        void upUpZoneSuccess();

        void upDownZoneSuccess();

        void upZoneInfo(HttpConstants.ResponeMemberZoneInfo r, int heightLimit, String dateLabel);

        void upLikeSuccess(boolean isLike);

        void upPrivateChat(HttpConstants.ResponePrivateChatInfo.ResponseObj obj);

        void upGetNonVipZoneTimes(int remainingTime);

        void upGetVIPAlbumUnlockNum(int unlockableNum, int albumFreeClear);
        //解锁相册
        void upApplyUnlockAlbumSuccess();
        //解锁相册
        void upPayUnlockAlbum(boolean paySuccess,String errorMsg);

        /**
         * Ids and token that the view exposes so the presenter can build its requests.
         */
        long getMineUserId();

        long getUserId();

        String getToken();
    }

    /**
     * Carries no fields, so it works only as a signal identified by its type.
     */
    public static class EventMineZoneSuccess {
    }
}
