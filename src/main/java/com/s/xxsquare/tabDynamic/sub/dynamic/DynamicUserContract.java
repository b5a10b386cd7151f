/*
 * Defines the contract for a user's dynamic list: the presenter calls it offers, the view
 * callbacks that receive results, and DynamicData, which wraps one HttpConstants.DynamicData item
 * as a DynamicContract.RecycleData row.
 */
package com.s.xxsquare.tabDynamic.sub.dynamic;

import com.s.xxsquare.tabDynamic.sub.DynamicContract;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

import java.util.List;

public class DynamicUserContract {
	public static class DynamicData extends DynamicContract.RecycleData{
		public HttpConstants.DynamicData data ;

		public DynamicData(HttpConstants.DynamicData data) {
			this.data = data;
		}
	}

	/**
	 * Implemented by DynamicUserPresenter, where initDynamicIndexInfo must run before
	 * getDynamicIndexNextPageInfo.
	 */
	@LogicClass(DynamicUserPresenter.class)
	public interface Presenter extends Presenter2 {
		public void initDynamicIndexInfo();
		public void getDynamicIndexNextPageInfo(int currentPage,int pageSize);
		public void doZan(long id);/// 点赞
	}

	public interface View extends MvpView {
		void upZanSuccess(long id);/// 通知赞数据更新

		void upDynamicIndex(HttpConstants.ResponeDynamicListInfo.Obj info);

		void addDynamicIndexInfo( List<HttpConstants.DynamicData> dataList, HttpConstants.ResponeDynamicListInfo.Obj.Pageinfo pageinfo);

		Long getUserId();

		String getToken();
	}
}
