/*
 * Wraps the deprecated android.hardware.Camera API for the face screen. It opens a front-facing
 * camera with a preview size matched to a requested size, tracks a previewing flag, rotates the
 * preview to follow the display rotation, and releases the camera. previewing is set by
 * openFrontCamera and cleared by releaseCamera. FaceActivity reads it in surfaceChanged to decide
 * whether to stop the preview first. pictureCallback restarts the preview on the camera field, so
 * setCamera must have been called before a picture is taken.
 */
package com.s.xxsquare.tabMine.module.certification.face;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

/**
 * 照相机封装类
 */

@SuppressWarnings("deprecation")
public class FaceCamera {

    public int cameraId = 0;
    public Camera camera;
    public boolean previewing;
    public Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        public void onShutter() {
            // Do nothing.
        }
    };
    public Camera.PictureCallback noopPictureCallback = (data, camera) -> {
        // Do nothing.
    };
    /**
     * The decoded bitmap is used only to build a string. The callback then blocks the thread that
     * delivers it for two seconds, sets previewing back to true, and restarts the preview on
     * this.camera.
     */
    public Camera.PictureCallback pictureCallback = (data, camera) -> {
        String string = "已经获取了bitmap:" + BitmapFactory.decodeByteArray(data, 0, data.length).toString();
        previewing = false;
        try {
            Thread.sleep(2000L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        this.camera.startPreview();
        previewing = true;
    };

    public void releaseCamera(Camera camera) {
        // The preview callback is cleared before stopping, so no frame arrives during release. The
        // caller must not use this Camera after the call.
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        previewing = false;
    }

    public static final String TAG = "Camera";

    /**
     * Opens the front camera and sets the supported preview size closest to the given size.
     */
    public Camera openFrontCamera(int width, int height) {
        Camera mCamera = null;
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int numCameras = Camera.getNumberOfCameras();
        // The flag is set before any camera is opened, so it reads true even if every open fails.
        previewing = true;
        // Every front-facing camera is opened in turn and the previous one released, so the last
        // front id that opens successfully is kept. A failed open shows a toast and keeps any
        // earlier camera.
        for (int i = 0; i < numCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    Camera opened = Camera.open(i);
                    if (mCamera != null) {
                        mCamera.release();
                    }
                    mCamera = opened;
                    this.cameraId = i;
                } catch (RuntimeException e) {
                    Log.e(TAG, "Camera failed to open: " + e.getLocalizedMessage());
                    ToastUtils.showLong("相机初始化失败，请确认权限是否开启");
                }
            }
        }

        // If no front camera opened, mCamera is still null and this line throws
        // NullPointerException to the caller.
        Camera.Parameters parameters = mCamera.getParameters();
        final Camera.Size previewSize = findSupportedSize(true, width, height, parameters.getSupportedPreviewSizes());

        parameters.setPreviewSize(previewSize.width, previewSize.height);

        mCamera.setParameters(parameters);

        return mCamera;

    }

    private Camera.Size findSupportedSize(boolean portrait, int width, int height, List<Camera.Size> supportedSizes) {
        // With portrait true, the requested size is swapped before matching; for example, 720x1280
        // is looked up as 1280x720.
        if (portrait) {
            int tmp = width;
            width = height;
            height = tmp;
        }

        for (Camera.Size size : supportedSizes) {
            if (size.width == width && size.height == height) {
                return size;
            }
        }

        // When no exact match exists, the size with the closest width/height ratio wins, and the
        // first one wins among ties. For a target of 1.0, 352x288 (1.22) beats 640x480 (1.33). An
        // empty list returns null.
        final float targetRatio = width / (float) height;
        Camera.Size optimalSize = null;
        float minRatioDifference = Float.MAX_VALUE;
        for (Camera.Size size : supportedSizes) {
            float ratio = size.width / (float) size.height;
            float difference = Math.abs(targetRatio - ratio);
            if (difference < minRatioDifference) {
                optimalSize = size;
                minRatioDifference = difference;
            }
        }
        return optimalSize;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public boolean isPreviewing() {
        return this.previewing;
    }

    public int getCameraId() {
        return this.cameraId;
    }

    public static void setCameraDisplayOrientation(Activity activity, int cameraId, Camera camera) {
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, cameraInfo);
        int degrees = 0;
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
        }
        int displayOrientation;
        // Facing value 1 is CAMERA_FACING_FRONT, whose preview is mirrored and needs the reverse
        // rotation. For a front camera with orientation 270 at rotation 0, the result is (360 -
        // 270) % 360 = 90. For a back camera with orientation 90 at rotation 90 degrees, the
        // result is 0.
        if (cameraInfo.facing == 1) {
            displayOrientation = (360 - ((cameraInfo.orientation + degrees) % 360)) % 360;
        } else {
            displayOrientation = ((cameraInfo.orientation - degrees) + 360) % 360;
        }
        camera.setDisplayOrientation(displayOrientation);
    }

}
