/*
 * Robolectric tests drive real-person and goddess certification from the Mine tab: the portrait
 * pick, the face capture screen, the goddess eligibility dialog and the pending review. Before
 * each test, camera and storage permissions are granted and a front-facing camera is registered
 * with ShadowCamera so the face screen can open one. Tests set user fields directly on the store
 * to reach each state and move between screens with MineScreens. pickPortrait answers the album
 * picker with a generated JPEG. The face step is driven by calling the surface callbacks by hand
 * and pushing one preview frame into the camera the screen opened.
 */
package com.s.xxsquare.tabMine;

import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.server;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.databinding.DialogAuthGoddessCheckBinding;
import com.s.xxsquare.tabMine.module.certification.AuthGoddessCheckDialog;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.certification.ProcessActivity;
import com.s.xxsquare.tabMine.module.certification.face.FaceActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CertificationTest {

    @Before
    public void cameraAndPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera id 0 is registered as facing the front.
        ShadowCamera.addCameraInfo(0, front);
    }

    @Test
    public void realPersonCertificationWithPortraitAndFaceCapturePasses() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000401", "secret1", 0, "Real");
        TabMineFragment mine = MineScreens.openMine(user);
        assertEquals("未认证", mine.authStateText.getText().toString());
        tap(mine.getView().findViewById(R.id.certificationLl));
        CertificationCenterActivity center = MineScreens.next(CertificationCenterActivity.class);
        tap(center.btnCertification);
        ProcessActivity process = MineScreens.next(ProcessActivity.class);

        pickPortrait(process);
        tap(process.binding.actionText);
        // After the portrait is submitted, the process screen moves on to the face step.
        assertEquals("面容识别", process.binding.tvUpimgTxt.getText().toString());
        tap(process.binding.actionText);
        ShadowActivity.IntentForResult asked = shadowOf(process).getNextStartedActivityForResult();
        // The face screen is built from the captured intent and run by hand, not launched by the
        // process screen.
        FaceActivity face = Robolectric.buildActivity(FaceActivity.class, asked.intent).setup().get();
        SurfaceView surface = face.findViewById(R.id.surfaceView1);
        // Robolectric creates no real surface, so each registered callback is told that the
        // surface exists and is 640x480, which lets the screen start its preview.
        for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(surface.getHolder());
            c.surfaceChanged(surface.getHolder(), 0, 640, 480);
        }
        // the front camera the screen opened delivers a preview frame
        Field opened = FaceActivity.class.getDeclaredField("camera");
        // The field is private, so it is read through reflection.
        opened.setAccessible(true);
        Camera camera = (Camera) opened.get(face);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A buffer of width*height*3/2 is one NV21 frame at 12 bits per pixel, the default preview
        // format; 640x480 gives 460800 bytes.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        idle(2000);
        assertTrue(face.isFinishing());
        // The face screen finishes itself after processing the frame, and its result is passed
        // back to the process screen.
        shadowOf(process).receiveResult(asked.intent, shadowOf(face).getResultCode(), shadowOf(face).getResultIntent());
        idle(1500);

        // oneselfState 1 is the passed state, and the Mine tab's label follows it.
        assertEquals(1, user.oneselfState);
        assertEquals("认证完成!", process.binding.tvUpimgTxt.getText().toString());
        assertEquals("认证成功", MineScreens.toast());
        assertEquals("已认证", mine.authStateText.getText().toString());
    }

    @Test
    public void goddessCertificationAfterTheCheckIsPending() throws Exception {
        // Five album photos are enough to pass the album part of the goddess check.
        Store.User user = goddessCandidate("13900000402", 5);
        tap(MineScreens.openMine(user).getView().findViewById(R.id.certificationLl));
        CertificationCenterActivity center = MineScreens.next(CertificationCenterActivity.class);
        assertEquals("女神认证", center.btnCertification.getText().toString());
        tap(center.btnCertification);
        idle(1000);
        ProcessActivity process = MineScreens.next(ProcessActivity.class);
        assertEquals("上传本人照片", process.binding.tvUpimgTxt.getText().toString());

        pickPortrait(process);
        tap(process.binding.actionText);
        idle(1000);
        // goddessState 3 marks a submitted application awaiting review.
        assertEquals(3, user.goddessState);
        assertEquals("女神认证已提交成功\n等待审核中...", process.binding.tvUpimgTipTxt.getText().toString());
    }

    @Test
    public void goddessCheckShowsWhatIsMissingAndAPendingApplicationReopensOnTheReview() throws Exception {
        // Two photos plus a missing hobby and introduction make both the album check and the
        // profile check fail.
        Store.User user = goddessCandidate("13900000403", 2);
        user.hobby = null;
        user.introduce = null;
        tap(MineScreens.openMine(user).getView().findViewById(R.id.certificationLl));
        CertificationCenterActivity center = MineScreens.next(CertificationCenterActivity.class);
        tap(center.btnCertification);
        idle(1000);
        AuthGoddessCheckDialog dialog = null;
        // The last AuthGoddessCheckDialog among the center's fragments is the one kept.
        for (Fragment f : center.getSupportFragmentManager().getFragments()) {
            if (f instanceof AuthGoddessCheckDialog) dialog = (AuthGoddessCheckDialog) f;
        }
        DialogAuthGoddessCheckBinding shown = DialogAuthGoddessCheckBinding.bind(dialog.getView());
        assertEquals("不符合", shown.tvAlbumPercentState.getText().toString());
        assertEquals("相册至少需要5张照片", shown.tvAlbumPercent.getText().toString());
        assertEquals("不符合", shown.tvInfoPercentState.getText().toString());
        // Failing the check leaves the application state at 0.
        assertEquals(0, user.goddessState);

        // once applied, the Mine tab opens the pending review, with nothing to do there
        user.goddessState = 3;
        tap(MineScreens.openMine(user).getView().findViewById(R.id.certificationLl));
        ProcessActivity process = MineScreens.next(ProcessActivity.class);
        assertEquals("认证审核", process.binding.tvUpimgTxt.getText().toString());
        assertEquals(View.GONE, process.binding.actionText.getVisibility());
    }

    @Test
    public void aFailedRealPersonCheckCanBeStartedAgainFromTheMineTab() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000404", "secret1", 1, "Retry");
        // oneselfState 2 makes the Mine tab show the failed label.
        user.oneselfState = 2;
        TabMineFragment mine = MineScreens.openMine(user);
        assertEquals("认证失败", mine.authStateText.getText().toString());
        tap(mine.getView().findViewById(R.id.tv_lijirz));
        CertificationCenterActivity center = MineScreens.next(CertificationCenterActivity.class);
        // The center starts again at step 0.
        assertEquals(0, center.step);
        tap(center.btnCertification);
        ProcessActivity process = MineScreens.next(ProcessActivity.class);

        pickPortrait(process);
        tap(process.binding.actionText);
        assertEquals("面容识别", process.binding.tvUpimgTxt.getText().toString());
    }

    private static Store.User goddessCandidate(String mobile, int photos) {
        Store.User user = AppTestSupport.newUser(mobile, "secret1", 1, "Goddess");
        // Real-person certification is already passed (state 1), and the profile fields read by
        // the goddess check are filled.
        user.oneselfState = 1;
        user.headUrl = "https://example.invalid/head.jpg";
        user.birth = "1998-05-01";
        user.stature = "165";
        user.weight = "48";
        user.profession = "设计师";
        user.hobby = "旅行";
        user.introduce = "你好";
        user.makeFriendsPurpose = "交友";
        user.relationship = "单身";
        // With photos set to 5 the album check passes; with 2 it fails.
        for (int i = 0; i < photos; i++) server().addPhoto(user, "https://example.invalid/p" + i + ".jpg");
        return user;
    }

    /** Taps the photo slot, picks "album" and returns one picture as the picker would. */
    private static void pickPortrait(ProcessActivity process) throws Exception {
        tap(process.binding.actionImage);
        // A short idle lets the bottom sheet appear.
        idle(300);
        DialogFragment sheet = null;
        // The last DialogFragment found is taken as the sheet.
        for (Fragment f : process.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) sheet = (DialogFragment) f;
        }
        tap(sheet.getView().findViewById(R.id.tv_xiangce));
        ShadowActivity.IntentForResult asked = shadowOf(process).getNextStartedActivityForResult();
        // The album choice must launch the Matisse picker.
        assertEquals(MatisseActivity.class.getName(), asked.intent.getComponent().getClassName());
        File photo = new File(process.getCacheDir(), "portrait.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A blank 480x640 bitmap is written as a JPEG at quality 90 into the cache directory.
            Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        // Only the path list is returned, with no Item list, as the picker's OK result.
        shadowOf(process).receiveResult(asked.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, paths));
        idle(1500);
    }
}
