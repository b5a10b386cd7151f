/*
 * Runs face capture for certification. It is started for result with request code 19, shows a
 * randomly chosen action prompt, opens the front camera on a SurfaceView, and passes throttled
 * preview frames to FacePresenter, which saves, compresses, uploads and identifies them. When
 * identification returns, onFaceVerified checks the result against the logged-in user's sex; on
 * success it returns the image URL under "url" with RESULT_OK and finishes. The surface callbacks
 * own the camera: surfaceCreated opens it and starts the frame stream, surfaceChanged restarts the
 * preview, and surfaceDestroyed releases it.
 */
package com.s.xxsquare.tabMine.module.certification.face;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.ToastUtils;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.respone.IdentifyBean;
import com.s.xxsquare.databinding.ActivityFaceBinding;
import com.s.xxsquare.utils.HttpConstants3;

import app.util.ScreenUtils;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(FacePresenter.class)
public class FaceActivity extends AppBaseActivity<FacePresenter>
		implements SurfaceHolder.Callback, Camera.PreviewCallback {

	public HttpConstants3.UserInfoAllBean userInfo;

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, FaceActivity.class);
		// Callers match request code 19 in onActivityResult to read the "url" extra.
		activity.startActivityForResult(intent, 19);
	}

	public void onFaceVerified(IdentifyBean data, String imageUrl) {

		dismissLoading();

		// If validation fails, validatePhoto has already shown a toast and the screen stays open,
		// so a later frame gets another attempt. userInfo must have been loaded in onCreate before
		// this runs.
		if (FaceAction.validatePhoto(userInfo.sex, data)) {
			Intent intent = new Intent();
			intent.putExtra("url", imageUrl);
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	public ActivityFaceBinding binding;

	public void showError(Throwable throwable) {
		ToastUtils.showShort(throwable.getMessage());
	}

	public void close() {
		finish();
	}

	public void shuffleActions() {
		FaceAction.randomActionSequence();
	};

	private String logTag = "auth";


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.activity_face);

		binding.setActivity(this);
		userInfo = AppsApplication.getUserInfo();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		// Frames are dropped until onResume has chosen an action. onResume picks a new action each
		// time, so returning to the screen shows a new prompt.
		if (currentAction == null) {
			return;
		}
		getPresenter().saveFrame(data, camera);
	}

	/**
	 * --------------------------- Camera ----------------------------
	 */

	private FaceTask faceTask;
	private FaceCamera faceCamera = new FaceCamera();
	private boolean showPrompt = false;

	private SurfaceHolder surfaceHolder;

	private SurfaceView surfaceView;

	private FaceAction.Action currentAction;

	private Camera camera;

	private long lastCaptureTime;

	private int timeoutMillis = 30 * 1000;

	@Override
	public void onResume() {
		super.onResume();
		if (null == surfaceHolder) {
			surfaceView = (SurfaceView) findViewById(R.id.surfaceView1);
			surfaceHolder = surfaceView.getHolder();
			surfaceHolder.addCallback(this);
			// SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS is used by the old Camera preview path.
			surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		}

		currentAction = FaceAction.randomAction();
		binding.tipsText.setText(FaceAction.getPrompt(currentAction, showPrompt));
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		// Each startFrameStream call installs a new preview callback on the camera, replacing the
		// one set during surfaceCreated.
		if (faceCamera.isPreviewing()) {
			camera.stopPreview();
		}
		try {
			camera.setPreviewDisplay(holder);
			camera.startPreview();
			getPresenter().startFrameStream(camera, this);

		} catch (Exception e) {
			// Any failure while binding or starting the preview logs the error and closes the
			// screen, rather than leaving a blank preview.
			Log.e(logTag, "surfaceChanged", e);
			close();
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		// The target is a 245dp square, so the portrait swap inside openFrontCamera changes
		// nothing. Without an exact match, the preview size is chosen by the nearest aspect ratio
		// to 1.0.
		camera = faceCamera.openFrontCamera(ScreenUtils.dpToPx(245.0F), ScreenUtils.dpToPx(245.0F));
		faceCamera.setCamera(camera);
		getPresenter().startFrameStream(camera, this);
		String frontCameraInfo = "mFrontCamera: " + faceCamera.toString();
		String cameraInfo = "mCamera: " + camera.toString();
		FaceCamera.setCameraDisplayOrientation(this, faceCamera.getCameraId(),
				camera);
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		// releaseCamera clears the preview callback before releasing the camera, so no further
		// frames reach the presenter.
		faceCamera.releaseCamera(camera);
	}

}
