/*
 * Loads a user's dynamics page by page and upvotes single dynamics, reporting results to the view.
 * attachContext builds two helpers, one for list responses and one for upvote responses, and
 * onDestroy releases both, so attachContext must run before any other call. initDynamicIndexInfo
 * creates the shared request object for page 1 of size 20. getDynamicIndexNextPageInfo reuses that
 * object and overwrites only its page fields. Every callback branches on code 100, codes 103 and
 * 105, and other codes in the same way.
 */
package com.s.xxsquare.tabDynamic.sub.dynamic;

import android.content.Context;

import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.utils.HttpConstants;

import app.mvp.BasePresenter;
import app.net.ResultCallback;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class DynamicUserPresenter extends BasePresenter<DynamicUserContract.View> implements DynamicUserContract.Presenter{
	/**
	 * Shared by both list methods, and each call sets its own callback before requesting.
	 * First-page results go to upDynamicIndex; later pages go to addDynamicIndexInfo.
	 */
	private ActivityHttpHelper listHelper;
	private ActivityHttpHelper upHelper;
	/**
	 * Null until initDynamicIndexInfo runs, so that method must be called before
	 * getDynamicIndexNextPageInfo. The token and userId it stores carry over to every later page.
	 */
	private HttpConstants.RequestDynamicListInfo requestInfo;
	/**
	 * Assumes attachContext has already created both helpers; both are released together.
	 */
	@Override
	public void onDestroy() {
		listHelper.release();
		upHelper.release();
	}
	@Override
	public void attachContext(Context context) {
		listHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeDynamicListInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeDynamicListInfo>>(){});
		upHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo>>(){});
	}

	/**
	 * Always sends to API_DYNAMIC_UP, with no undo endpoint. The id is both sent and passed back
	 * unchanged to upZanSuccess.
	 */
	@Override
	public void doZan(final long id) {

		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							getView().upZanSuccess(id);
						}else
						{
							getView().showErrorMsg(info.data.desc);
						}
						break;
					case 103:
					case 105:
						EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
						break;
					// Unexpected codes only show msg and code joined by a colon, for example
					// "error:500" for msg "error" and code 500.
					default:
						getView().showErrorMsg(info.msg+":"+info.code);
						break;
				}
			}
		};
		upHelper.setCallback(callBack);
		final HttpConstants.RequestDynamicUpInfo dynamicUpInfo = new HttpConstants.RequestDynamicUpInfo();
		dynamicUpInfo.token = getView().getToken();
		dynamicUpInfo.dynamicId = id;
		try {
			upHelper.request(HttpConstants.API_DYNAMIC_UP,dynamicUpInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}

	@Override
	public void getDynamicIndexNextPageInfo(int currentPage,int pageSize) {

		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicListInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicListInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDynamicListInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							// A later page hands dynamicList and pageinfo to addDynamicIndexInfo
							// separately, while the first page passes the whole responseObj to
							// upDynamicIndex.
							getView().addDynamicIndexInfo(info.data.responseObj.dynamicList, info.data.responseObj.pageinfo);
						}else
						{
							getView().showErrorMsg(info.data.desc);
						}
						break;
					case 103:
					case 105:
						EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
						break;
					default:
						getView().showErrorMsg(info.msg+":"+info.code);
						break;
				}
			}
		};
		listHelper.setCallback(callBack);
		// Overwrites page index and size on the object from initDynamicIndexInfo. For currentPage
		// 3 and pageSize 20, the request carries pi 3 and ps 20 along with the original token and
		// userId.
		requestInfo.pi = currentPage;
		requestInfo.ps = pageSize;
		try {
			listHelper.request(HttpConstants.API_DYNAMIC_LIST,requestInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}
	@Override
	public void initDynamicIndexInfo() {

		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicListInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicListInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDynamicListInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							getView().upDynamicIndex(info.data.responseObj);
						}else
						{
							getView().showErrorMsg(info.data.desc);
						}
						break;
					case 103:
					case 105:
						EventBus.getDefault().post(new AppsContract.EventLoginResult(false,"",0L));
						break;
					default:
						getView().showErrorMsg(info.msg+":"+info.code);
						break;
				}
			}
		};
		listHelper.setCallback(callBack);
		// A new request object is made on every init. This resets pi to 1 and ps to 20 and
		// refreshes token and userId from the view.
		requestInfo = new HttpConstants.RequestDynamicListInfo();
		requestInfo.token = getView().getToken();
		requestInfo.userId = getView().getUserId();
		requestInfo.pi = 1;
		requestInfo.ps = 20;
		try {
			listHelper.request(HttpConstants.API_DYNAMIC_LIST,requestInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}
}
