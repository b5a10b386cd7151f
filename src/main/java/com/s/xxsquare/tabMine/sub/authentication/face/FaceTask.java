/*
 * Saves three JPEG snapshots of a camera preview buffer, one per second, into the app's files
 * directory and then hands their paths to a callback. Each pass encodes whatever bytes the data
 * array holds at that moment, using the camera's current preview format and size.
 */
package com.s.xxsquare.tabMine.sub.authentication.face;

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
    private static final String TAG = "CameraTask";
    private byte[] data;
    private Camera camera;
    private Callback callback;

    public FaceTask(byte[] data, Camera camera, Callback callback) {
        this.data = data;
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public Object doInBackground(Object[] objects) {
        try {
            List<String> imgPaths = new ArrayList<>();
            // Files are named by the current count, front_camera0.jpg to front_camera2.jpg, so
            // each run overwrites the files of the previous run.
            while (imgPaths.size() < 3) {
                Thread.sleep(1000);
                Camera.Parameters parameters = camera.getParameters();
                int imageFormat = parameters.getPreviewFormat();
                int w = parameters.getPreviewSize().width;
                int h = parameters.getPreviewSize().height;

                Rect rect = new Rect(0, 0, w, h);
                YuvImage yuvImg = new YuvImage(data, imageFormat, w, h, null);

                String path = Utils.getApp().getFilesDir().getAbsolutePath() + "/front_camera" + imgPaths.size() + ".jpg";
                Log.e(TAG, "onPreviewFrame: " + path);
                BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(path));
                // The rectangle covers the full preview size read on this pass, and the data array
                // must hold a frame of that format and size.
                yuvImg.compressToJpeg(rect, 100, stream);
                stream.flush();
                stream.close();
                camera.startPreview();
                imgPaths.add(path);
            }
            // This runs inside doInBackground, so the callback executes on the worker thread. It
            // is reached only after all three files are written; any exception skips it and is
            // only logged.
            callback.update(imgPaths);
        } catch (Exception e) {
            Log.e(TAG, "onPreviewFrame: " + e.getLocalizedMessage());
        }
        return null;
    }

    public interface Callback {
        void update(List<String> paths);
    }
}
