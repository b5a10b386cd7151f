/*
 * Runs the last authentication step: when first shown and when shown again, it sends the two
 * images in the shared Data object for a face comparison. It then turns the next button into
 * finish, wait for review, or retry. requestFaceContrast shows a loading state, and its callback
 * passes the outcome to updateResultView, which stores it as the button's tag. The click handler
 * reads that tag to either finish to the main screen or go back to step 1. A confirmed match also
 * starts requestAlbumUpload with the first image. setAuthData must be called before the view is
 * initialised, since every request and click reads authData.
 */
package com.s.xxsquare.tabMine.sub.authentication;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.s.libkit.mvp.BaseBackFragment;
import com.s.libnet.ActivityHttpHelper;
import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.utils.HttpConstants;

import app.net.ResultCallback;
import app.mvp.MvpView;
import app.mvp.Presenter2;
import com.google.gson.reflect.TypeToken;

import org.greenrobot.eventbus.EventBus;

public class MineAuthenticationStep4Fragment extends BaseBackFragment<Presenter2> implements MvpView {

	/**
	 * The same instance the host hands to every step; it supplies the token, both image URLs, the
	 * auth type and the navigation callback.
	 */
	private MineAuthenticationStepFragment.Data authData;
	/**
	 * Created on the first comparison request and reused afterwards; being non-null is what tells
	 * onHiddenChanged that the first request was already sent.
	 */
	private ActivityHttpHelper faceContrastHelper;
	private ActivityHttpHelper albumUploadHelper;

	public static MineAuthenticationStep4Fragment newInstance() {
		MineAuthenticationStep4Fragment fragment = new MineAuthenticationStep4Fragment();
		return fragment;
	}

	@Override
	public int getLayoutResourceID() {
		return R.layout.fragment_mine_authentication_step4;
	}

	@Override
	public Class getLogicClazz() {
		return null;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);

		// Starts as false, so the tag holds a boolean before any result arrives; updateResultView
		// later replaces it with the real outcome.
		rootView.findViewById(R.id.tv_next).setTag(false);

		rootView.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Boolean ret = (Boolean) rootView.findViewById(R.id.tv_next).getTag();
				// A true tag covers both a confirmed match and a pending review, and finishing
				// with true pops to MainFragment; false shows step 1 again so the user can retry.
				if (ret ){
					authData.callback.finish(ret);
				} else {
					authData.callback.toNextFragment(1);
				}
			}
		});

		// The button stays disabled until a result arrives. Otherwise the button
		// could be pressed while the comparison is still pending.
		TextView nextTv = rootView.findViewById(R.id.tv_next);
		nextTv.setText("认证识别中...");
		nextTv.setEnabled(false);

		requestFaceContrast();
	}

	/**
	 * Shown again after a retry, it asks for a new comparison with the button disabled, as on the
	 * first show. The helper exists only once onLazyInitView has asked, so the first show, whose
	 * onLazyInitView runs through super, asks only once.
	 */
	@Override
	public void onHiddenChanged(boolean hidden) {
		if (!hidden && faceContrastHelper != null) {
			TextView nextTv = rootView.findViewById(R.id.tv_next);
			nextTv.setText("认证识别中...");
			nextTv.setEnabled(false);
			requestFaceContrast();
		}
		super.onHiddenChanged(hidden);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void updateResultView(boolean ret, boolean tips) {
		// Closes the loading opened by requestFaceContrast; every outcome, including errors routed
		// through showErrorMsg, arrives here.
		EventBus.getDefault().post(new AppsContract.EventPopLoading(false));

		TextView textView = rootView.findViewById(R.id.tv_next);
		textView.setEnabled(true);
		// Read back by the click handler set in onLazyInitView to choose between finishing and
		// returning to step 1.
		textView.setTag(ret);

		TextView resultTv = rootView.findViewById(R.id.tv_result);
		// ret with tips is the pending review case (status 2); ret without tips is a confirmed
		// match, and only that branch uploads an image.
		if (ret) {
			if (tips) {
				//审核中
				ToastUtils.showLong("认证审核中，请稍后...");
				resultTv.setText("审核中");
				resultTv.setTextColor(Color.parseColor("#f6867e"));
				textView.setText("等待审核");
			}
			else {
				ToastUtils.showLong("认证成功");
				resultTv.setText("认证完成");
				resultTv.setTextColor(Color.parseColor("#f6867e"));
				textView.setText("完成");
				//上传图片
				EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
				// Removes every "/small/" segment, so a URL ending in /small/a.jpg is sent ending
				// in /a.jpg; the loading opened just above is closed by hideLoading or
				// showErrorMsg.
				requestAlbumUpload(1, authData.imgUrl1.replace("/small/", "/"));
			}
		} else {
			ToastUtils.showLong("认证失败");
			resultTv.setText("认证失败");
			resultTv.setTextColor(Color.parseColor("#cccccc"));
			textView.setText("重试");
		}
	}

	private void requestFaceContrast() {
		EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
		if (faceContrastHelper == null) {
			faceContrastHelper = new ActivityHttpHelper(
					getContext(),
					new TypeToken<BaseResponesInfo<HttpConstants.ResponeFaceContrastInfo>>() {});
		}
		
		// The callback is replaced on each request. Code 100 reads the status. Codes 103 or 105
		// post a failed login result without touching the button. Any other code is shown with the
		// code appended and treated as a failure.
		faceContrastHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeFaceContrastInfo>>(){
			@Override
			public void uiDataError(Exception e) {
				showErrorMsg(e.getMessage());
			}

			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeFaceContrastInfo> obj) {
				if (obj.code == 100) {
					if (obj.data.status == 1) {
						updateResultView(obj.data.responseObj.same, false);
					} else if (obj.data.status == 2) {
						updateResultView(true, true);
					} else {
						// Any status other than 1 or 2 counts as a failed comparison with an empty
						// message.
						showErrorMsg("");
					}
				} else if (obj.code == 103 ||
						obj.code == 105) {
					EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
				} else {
					showErrorMsg(obj.msg + ":" + obj.code);
				}
			}
		});

		//请求
		HttpConstants.RequestFaceContrastInfo info = new HttpConstants.RequestFaceContrastInfo();
		info.token = authData.token;
		info.imgUrl1 = authData.imgUrl1;
		info.imgUrl2 = authData.imgUrl2;
		info.authType = authData.authType;
		// If building or sending the request throws, the view turns to the failed state with the
		// button enabled as retry.
		try {
			faceContrastHelper.request(HttpConstants.API_MEMBER_FACECONTTRAST, info.getJsonProperty(), HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			showErrorMsg(e.getMessage());
		}
	}

	private void requestAlbumUpload(int type, String fileUrl) {
		if (albumUploadHelper == null) {
			albumUploadHelper = new ActivityHttpHelper(
					getContext(),
					new TypeToken<BaseResponesInfo<HttpConstants.ResponeAlbumUploadInfo>>() {});
		}

		albumUploadHelper.setCallback(new ResultCallback<BaseResponesInfo<HttpConstants.ResponeAlbumUploadInfo>>(){
			@Override
			public void uiDataError(Exception e) {
				showErrorMsg(e.getMessage());
			}

			@Override
			public void uiDataSuccess(BaseResponesInfo<HttpConstants.ResponeAlbumUploadInfo> obj) {
				if (obj.code == 100) {
					// Both statuses lead to the same call, which only closes the loading; the
					// button already reads as complete.
					hideLoading(fileUrl, obj.data.status == 1 ? true : false);
				} else if (obj.code == 103 ||
						obj.code == 105) {
					EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0L));
				} else {
					showErrorMsg(obj.msg + ":" + obj.code);
				}
			}
		});

		//请求
		HttpConstants.RequestAlbumUploadAlbumInfo info = new HttpConstants.RequestAlbumUploadAlbumInfo();
		info.token = authData.token;
		info.type = type;
		info.fileUrl = fileUrl;
		try {
			albumUploadHelper.request(HttpConstants.API_ALBUM_UPLOADALBUM, info.getJsonProperty(), HttpConstants.TIME_OUT);
		} catch (Exception e) {
			e.printStackTrace();
			showErrorMsg(e.getMessage());
		}
	}

	/**
	 * Every error path ends here, so an album upload error also switches the view from completed
	 * to failed with retry.
	 */
	@Override
	public void showErrorMsg(String message) {
		super.showErrorMsg(message);
		updateResultView(false, false);
	}

	private void hideLoading(String fileUrl, boolean ret) {
		EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
	}

	public void setAuthData(MineAuthenticationStepFragment.Data authData) {
		this.authData = authData;
	}

	@Override
	public boolean onBackPressedSupport() {
		// Returning true consumes the back press; the flow pops to MineAuthenticationFragment
		// instead of stepping back through earlier steps.
		authData.callback.finish(false);
		return true;
	}
}
