/*
 * Drives the detail screen of one dynamic. It loads the dynamic and its comments, adds comments,
 * likes the author, upvotes the dynamic or a comment, opens a private chat and reads a VIP count.
 * Each request method follows the same steps: get or lazily create a typed ActivityHttpHelper from
 * the helpers map, set a fresh callback on it, fill a request object with the view's token and
 * ids, and call request with the endpoint and its JSON. Callbacks branch on the response code and
 * the inner status, then report through the view or the default EventBus. onDestroy releases every
 * helper created so far.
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

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DynamicDetailPresenter  extends BasePresenter<DynamicDetailContract.View> implements DynamicDetailContract.Presenter{
	/**
	 * Stored by attachContext and read only when a helper is first built, so attachContext must
	 * run before the first request. Helpers already cached keep the context they were built with,
	 * even if attachContext is called again.
	 */
	private Context context;
	/**
	 * Each request kind uses its own fixed key. Two kinds must never share a key, because each
	 * helper is built with the TypeToken of one response type.
	 */
	private Map<String,ActivityHttpHelper> helpers = new HashMap<>();
	@Override
	public void attachContext(Context context) {
		this.context = context;
	}

	/**
	 * Unlike the other loaders here, this one takes the dynamic id as a parameter instead of
	 * reading getView().getDynamicId().
	 */
	@Override
	public void getDynamicDetail(long dynamicId) {
		final ActivityHttpHelper httpHelper;
		// The helper is created on the first call for this key and reused on every later call, so
		// repeated detail loads share one helper.
		if(!helpers.containsKey("getDynamicDetail")){
			httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeDynamicDetailInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeDynamicDetailInfo>>(){});
			helpers.put("getDynamicDetail",httpHelper);
		}else
		{
			httpHelper = helpers.get("getDynamicDetail");
		}
		// Callback rules that every request here follows, except where noted. Code 100 with
		// data.status 1 is success and hands the result to the view. Code 100 with any other
		// status shows data.desc. Codes 103 and 105 post a failed EventLoginResult. Any other code
		// shows msg and code joined by a colon: msg "fail" with code 200 shows "fail:200".
		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicDetailInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeDynamicDetailInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				// An async failure only shows the exception message and leaves the screen open,
				// unlike the unexpected-code path below.
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeDynamicDetailInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							getView().upDynamicDetail(info.data.responseObj);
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
						// Besides the message, an unexpected code on the detail load also calls
						// requestPop. The comment, like, upvote and VIP-count callbacks only show
						// the message.
						getView().requestPop();
						break;
				}
			}
		};
		// Set before request is issued, so the callback built for this call is in place when the
		// response arrives.
		httpHelper.setCallback(callBack);
		final HttpConstants.RequestDynamicDetailInfo requestDetail = new HttpConstants.RequestDynamicDetailInfo();
		// The token is read from the view on each call rather than cached in the presenter.
		requestDetail.token = getView().getToken();
		requestDetail.dynamicId = dynamicId;
		try {
			httpHelper.request(HttpConstants.API_DYNAMIC_DETAIL,requestDetail.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}

	/**
	 * Reads the dynamic id from the view. On an unexpected code it only shows the message and
	 * keeps the screen open.
	 */
	@Override
	public void getCommentList() {
		final ActivityHttpHelper httpHelper;
		// The key "getList" must stay tied to the comment-list response type. Reusing it for
		// another request would hand that request a helper built for ResponeCommentListInfo.
		if(!helpers.containsKey("getList")){
			httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeCommentListInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeCommentListInfo>>(){});
			helpers.put("getList",httpHelper);
		}else
		{
			httpHelper = helpers.get("getList");
		}
		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeCommentListInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeCommentListInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeCommentListInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							getView().upCommentList(info.data.responseObj);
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
		httpHelper.setCallback(callBack);
		final HttpConstants.RequestCommentListInfo httpInfo = new HttpConstants.RequestCommentListInfo();
		httpInfo.token = getView().getToken();
		httpInfo.dynamicId = getView().getDynamicId();
		try {
			httpHelper.request(HttpConstants.API_COMMENT_GETLIST,httpInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}

	/**
	 * commentId and replyId are sent as given and passed back unchanged to upAddCommentSuccess on
	 * success. content is sent as given, with no null or empty check here.
	 */
	@Override
	public void addComment(final long commentId, final long replyId, String content) {
		final ActivityHttpHelper httpHelper;
		if(!helpers.containsKey("addcomment")){
			httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeCommentAddCommentInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeCommentAddCommentInfo>>(){});
			helpers.put("addcomment",httpHelper);
		}else
		{
			httpHelper = helpers.get("addcomment");
		}
		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeCommentAddCommentInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeCommentAddCommentInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeCommentAddCommentInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							getView().upAddCommentSuccess(commentId,replyId);
						}else if(info.data.status == 2)
						{
							// Status 2 is split out from the other failures. Instead of showing
							// data.desc, it posts an EventPopNeedVip with a fixed message on the
							// EventBus.
							EventBus.getDefault().post(new AppsContract.EventPopNeedVip("会员才能评论哦"));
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
		httpHelper.setCallback(callBack);
		final HttpConstants.RequestCommentAddCommentInfo httpInfo = new HttpConstants.RequestCommentAddCommentInfo();
		httpInfo.token = getView().getToken();
		httpInfo.dynamicId = getView().getDynamicId();
		httpInfo.commentId = commentId;
		httpInfo.replyId = replyId;
		httpInfo.content = content;
		try {
			httpHelper.request(HttpConstants.API_COMMENT_ADDCOMMENT,httpInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}

	/**
	 * Targets the user returned by getView().getUserId(), not the dynamic. When cancel is true the
	 * request goes to API_MEMBER_UNLIKE, otherwise to API_MEMBER_LIKE. cancel reaches
	 * upLikeSuccess unchanged.
	 */
	@Override
	public void doLike(final boolean cancel) {
		final ActivityHttpHelper httpHelper;
		if(!helpers.containsKey("like")){
			httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeMemberLikeInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberLikeInfo>>(){});
			helpers.put("like",httpHelper);
		}else
		{
			httpHelper = helpers.get("like");
		}
		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberLikeInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberLikeInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberLikeInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							getView().upLikeSuccess(cancel);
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
		httpHelper.setCallback(callBack);
		final HttpConstants.RequestMemberLikeInfo httpInfo = new HttpConstants.RequestMemberLikeInfo();
		httpInfo.token = getView().getToken();
		httpInfo.userId = getView().getUserId();
		try {
			httpHelper.request(cancel ? HttpConstants.API_MEMBER_UNLIKE : HttpConstants.API_MEMBER_LIKE,httpInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}

	/**
	 * When isUp is true the request goes to API_DYNAMIC_UNUP, otherwise to API_DYNAMIC_UP. isUp
	 * reaches upZanSuccess unchanged, so the view gets back the flag it passed in.
	 */
	@Override
	public void doZan(final boolean isUp) {
		final ActivityHttpHelper httpHelper;
		// Uses the same ResponeDynamicUpInfo type as DynamicUserPresenter.doZan but keeps its own
		// helper under "updynamic".
		if(!helpers.containsKey("updynamic")){
			httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeDynamicUpInfo>>(){});
			helpers.put("updynamic",httpHelper);
		}else
		{
			httpHelper = helpers.get("updynamic");
		}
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
							getView().upZanSuccess(isUp);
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
		httpHelper.setCallback(callBack);
		final HttpConstants.RequestDynamicUpInfo httpInfo = new HttpConstants.RequestDynamicUpInfo();
		httpInfo.token = getView().getToken();
		httpInfo.dynamicId = getView().getDynamicId();
		try {
			httpHelper.request(isUp ? HttpConstants.API_DYNAMIC_UNUP : HttpConstants.API_DYNAMIC_UP,httpInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}

	/**
	 * Opens a chat with the user from getView().getUserId(). Each failure path here also calls
	 * requestPop: uiDataError, an unexpected code and a thrown exception. Codes 103 and 105 post
	 * the login event without popping.
	 */
	@Override
	public void getPrivateChat() {
		final ActivityHttpHelper httpHelper;
		if(!helpers.containsKey("PrivateChat")){
			httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponePrivateChatInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponePrivateChatInfo>>(){});
			helpers.put("PrivateChat",httpHelper);
		}else
		{
			httpHelper = helpers.get("PrivateChat");
		}
		final ResultCallback<BaseResponesInfo<HttpConstants.ResponePrivateChatInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponePrivateChatInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
				getView().requestPop();
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponePrivateChatInfo> info) {
				switch (info.code){
					case 100:
						// Success here is status != 0 rather than == 1. Any non-zero status, for
						// example 2, passes responseObj to upPrivateChat.
						if(info.data.status != 0)
						{
							getView().upPrivateChat(info.data.responseObj);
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
						getView().requestPop();
						break;
				}
			}
		};
		httpHelper.setCallback(callBack);
		final HttpConstants.RequestPrivateChatInfo httpInfo = new HttpConstants.RequestPrivateChatInfo();
		httpInfo.token = getView().getToken();
		httpInfo.userId = getView().getUserId();
		try {
			httpHelper.request(HttpConstants.API_MEMBER_PRIVATECHAT,httpInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
			getView().requestPop();
		}
	}

	/**
	 * Requests the VIP album unlock count for the user from getView().getUserId(). On status 1 it
	 * hands responseObj to upGetVIPPrivateNum.
	 */
	@Override
	public void getVIPPrivateNum() {
		final ActivityHttpHelper httpHelper;
		if(!helpers.containsKey("getVIPPrivateNum")){
			httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeMemberGetVIPAlbumUnlockNumInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeMemberGetVIPAlbumUnlockNumInfo>>(){});
			helpers.put("getVIPPrivateNum",httpHelper);
		}else
		{
			httpHelper = helpers.get("getVIPPrivateNum");
		}
		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberGetVIPAlbumUnlockNumInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeMemberGetVIPAlbumUnlockNumInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeMemberGetVIPAlbumUnlockNumInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							getView().upGetVIPPrivateNum(info.data.responseObj);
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
		httpHelper.setCallback(callBack);
		final HttpConstants.RequestMemberGetVIPAlbumUnlockNumInfo httpInfo = new HttpConstants.RequestMemberGetVIPAlbumUnlockNumInfo();
		httpInfo.token = getView().getToken();
		httpInfo.userId = getView().getUserId();
		try {
			httpHelper.request(HttpConstants.API_MEMBER_GETVIPALBUMUNLOCKNUM,httpInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}

	/**
	 * Upvotes the comment with the given id and sends no dynamic id. On status 1 the same id is
	 * passed to upUpCommentSuccess.
	 */
	@Override
	public void upComment(final long id) {
		final ActivityHttpHelper httpHelper;
		if(!helpers.containsKey("upcomment")){
			httpHelper = new ActivityHttpHelper<BaseResponesInfo<HttpConstants.ResponeCommentUpCommentInfo>>(context, new TypeToken<BaseResponesInfo<HttpConstants.ResponeCommentUpCommentInfo>>(){});
			helpers.put("upcomment",httpHelper);
		}else
		{
			httpHelper = helpers.get("upcomment");
		}
		final ResultCallback<BaseResponesInfo<HttpConstants.ResponeCommentUpCommentInfo>> callBack = new ResultCallback<BaseResponesInfo<HttpConstants.ResponeCommentUpCommentInfo>>() {
			@Override
			public void uiDataError(Exception e) {
				getView().showErrorMsg(e.getMessage());
			}
			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeCommentUpCommentInfo> info) {
				switch (info.code){
					case 100:
						if(info.data.status == 1)
						{
							getView().upUpCommentSuccess(id);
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
		httpHelper.setCallback(callBack);
		final HttpConstants.RequestCommentUpCommentInfo httpInfo = new HttpConstants.RequestCommentUpCommentInfo();
		httpInfo.token = getView().getToken();
		httpInfo.commentId = id;
		try {
			httpHelper.request(HttpConstants.API_COMMENT_UPCOMMENT,httpInfo.getJsonProperty() , HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			getView().showErrorMsg(e.getMessage());
		}
	}

	/**
	 * Only helpers whose request method has been called at least once are in the map, so only
	 * those are released.
	 */
	@Override
	public void onDestroy() {
		for (ActivityHttpHelper helper : helpers.values()) {
			helper.release();
		}
	}
}
