/*
 * An AsyncTask that encodes one captured preview frame as JPEG three times, one second apart, into
 * separate files in the app's files directory, then passes the three paths to Callback.update. The
 * callback runs from doInBackground, on the worker thread. If any step throws, the error is
 * logged, the callback is never invoked, and the task returns null.
 */
package com.s.xxsquare.tabMine.module.certification.face;

import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.util.Log;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class FaceTask extends AsyncTask {

	public interface Callback {
		void update(List<String> urls);
	}

    private Camera camera;

    private byte[] frameData;

	private Callback callback;

	public FaceTask(byte[] frameData, Camera camera, Callback callback) {
	    this.frameData = frameData;
		this.camera = camera;
		this.callback = callback;
	}

	private static final String TAG = "CameraTask";


	@Override
	public Object doInBackground(Object[] objects) {
		try {
			List<String> urls = new ArrayList<>();
			// Each pass sleeps one second, then writes front_camera0.jpg, front_camera1.jpg and
			// front_camera2.jpg in turn, naming each file by the list size before the path is
			// added.
			while (urls.size() < 3) {
				Thread.sleep(1000L);
                Camera.Parameters parameters = camera.getParameters();
				int w = parameters.getPreviewSize().width;

				int h = parameters.getPreviewSize().height;
				Rect rect = new Rect(0, 0, w, h);
				YuvImage yuvImg = new YuvImage(frameData, parameters.getPreviewFormat(), w, h, null);

				String path = Utils.getApp().getFilesDir().getAbsolutePath() + "/front_camera" + urls.size() + ".jpg";
				Log.e(TAG, "onPreviewFrame: " + path);
				BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(path));

				yuvImg.compressToJpeg(rect, 100, bos);
				bos.flush();
				bos.close();
				camera.startPreview();
				urls.add(path);
			}
			callback.update(urls);

		} catch (Exception e) {
			Log.e(TAG, "onPreviewFrame: " + e.getLocalizedMessage());
		}
		return null;
	}
}
