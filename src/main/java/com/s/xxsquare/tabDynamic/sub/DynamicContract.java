/*
 * Groups the types that the dynamic feed's view and presenter share. Two event classes carry a
 * changed feed record or a changed nickname for one user id. RecycleData and its two subclasses
 * hold the list items, either an ad carousel or one feed record. The Presenter and View interfaces
 * pair requests with their callbacks.
 */
package com.s.xxsquare.tabDynamic.sub;

import com.s.xxsquare.utils.HttpConstants;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

import java.util.List;

public class DynamicContract {

    public static class EventUpDynamicData {
        public HttpConstants.DynamicData data;

        public EventUpDynamicData(HttpConstants.DynamicData data) {
            this.data = data;
        }
    }

    public static class EventUpDynamicNickData {
        public long userId;
        public String nick;

        public EventUpDynamicNickData(long userId, String nick) {
            this.userId = userId;
            this.nick = nick;
        }
    }

    /**
     * Type_Ad and Type_Dynamic label the two item kinds. The subclasses themselves hold no type
     * field.
     */
    public static class RecycleData {

        public final static int Type_Ad = 1;
        public final static int Type_Dynamic = 2;
    }

    public static class DynamicData extends RecycleData {

        public DynamicData(HttpConstants.DynamicData data) {
            this.data = data;
        }

        public HttpConstants.DynamicData data;
    }

    public static class AdData extends RecycleData {

        /**
         * Slide entries taken from the feed index response for one ad row.
         */
        public List<HttpConstants.ResponeDynamicIndexInfo.Obj.Slide> datas;
    }

    /**
     * The LogicClass annotation binds this interface to DynamicPresenter.
     */
    @LogicClass(DynamicPresenter.class)
    public interface Presenter extends Presenter2 {

        void initDynamicIndexInfo(long channelId, int sex, String city);

        void getDynamicIndexNextPageInfo(int pageIndex, int pageSize);

        void doZan(long dynamicId, boolean isDoZan);

        void getNonVipZoneTimes();
    }

    public interface View extends MvpView {

        String getToken();

        /**
         * Receives the first page after initDynamicIndexInfo. addDynamicIndexInfo receives later
         * pages together with their page info.
         */
        void upDynamicIndex(HttpConstants.ResponeDynamicIndexInfo.Obj obj);

        void addDynamicIndexInfo(List<HttpConstants.DynamicData> list,
                                 HttpConstants.ResponeDynamicIndexInfo.Obj.Pageinfo pageinfoObj);

        void onFinishRefreshOrLoadMore();

        void upZanSuccess(long dynamicId, boolean isUpPraise);

        void upGetNonVipZoneTimes(int times);
    }
}
