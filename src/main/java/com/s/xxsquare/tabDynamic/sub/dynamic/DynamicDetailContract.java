/*
 * Pairs the view and presenter interfaces of the dynamic detail screen. The view supplies userId,
 * dynamicId and token for requests and receives the detail, like and follow toggles, comments and
 * private chat data. The LogicClass annotation binds the presenter interface to
 * DynamicDetailPresenter.
 */
package com.s.xxsquare.tabDynamic.sub.dynamic;

import com.s.xxsquare.utils.HttpConstants;

import app.mvp.Presenter2;
import app.mvp.MvpView;
import app.mvp.LogicClass;

import java.util.List;

public class DynamicDetailContract {
    public interface View extends MvpView {
        void upDynamicDetail(HttpConstants.DynamicData data);
        void upZanSuccess(boolean isUpZan);//点赞或取消点赞
        void upGetVIPPrivateNum(int count);
        long getUserId();
        long getDynamicId();
        String getToken();

        void upLikeSuccess(boolean isLike); //关注
        /**
         * Takes the same two room ids that Presenter.addComment receives.
         */
        void upAddCommentSuccess(long createRoomResult, long sourceRoomId);
        void upCommentList(List<HttpConstants.ResponeCommentListInfo.Obj> commentList);
        void upUpCommentSuccess(long commentId);
        void upPrivateChat(HttpConstants.ResponePrivateChatInfo.ResponseObj responseObj);
    }

    @LogicClass(DynamicDetailPresenter.class)
    public interface Presenter extends Presenter2 {
        void getDynamicDetail(long userId);
        void doZan(boolean isLike);
        void getVIPPrivateNum();
        void getPrivateChat();//私信
        void doLike(boolean isFollow);//关注
        void addComment(long createRoomResult, long sourceRoomId, String content);
        void getCommentList();
        void upComment(long commentId);
    }

}
