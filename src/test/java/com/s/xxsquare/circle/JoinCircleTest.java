/*
 * Checks what joining each kind of circle asks of the user: a photo upload for the photo circle,
 * certification for the real-person circle, a confirm dialog for the local circle, and membership
 * or a coin payment for the VIP circle. openCircle signs in, switches to the circles page and
 * opens the named circle's info screen. It hands the circles fragment back through a one-element
 * array, so a test can return to that list. Results are read from the server's user record through
 * Circles.joined and from the screen's action label.
 */
package com.s.xxsquare.circle;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.TabMainFragment;
import com.s.xxsquare.tabDynamic.module.circle.CircleFragment;
import com.s.xxsquare.tabDynamic.module.circle.CircleInfoActivity;
import com.s.xxsquare.tabDynamic.module.circle.CircleJoinCheckAuthDialog;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class JoinCircleTest {

    /** Signs in, opens the circles page and the named circle there; the page comes back in circles[0]. */
    private static CircleInfoActivity openCircle(Store.User me, String name, CircleFragment[] circles) throws Exception {
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        awaitFragment(activity, TabMainFragment.class);
        ((ViewPager2) activity.findViewById(R.id.viewPagerMainFrag)).setCurrentItem(1, false);
        circles[0] = awaitFragment(activity, CircleFragment.class);
        idle(1000);
        // The row tap queues an intent on the main activity. The info screen is built from that
        // intent and given 1 s for its requests.
        tap(Circles.row(circles[0].binding.circleList, R.id.tv_name, name));
        CircleInfoActivity info = Robolectric.buildActivity(CircleInfoActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle(1000);
        return info;
    }

    private static String picture(Activity activity) throws Exception {
        // Writes a 60 × 80 JPEG into the cache dir, a real file the upload can read, and returns
        // its path.
        File file = new File(activity.getCacheDir(), "me.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 80, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void aPhotoReviewCircleAsksForAPhotoAndTheUploadJoinsIt() throws Exception {
        Store.User me = AppTestSupport.newUser("13860000001", "secret1", 1, "Join Me");
        AppTestSupport.deviceAt(21.0, 101.0);
        // Camera and storage permissions are granted up front, so the picker opens without a
        // permission prompt.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CircleFragment[] circles = new CircleFragment[1];
        CircleInfoActivity info = openCircle(me, "颜值圈", circles);
        assertEquals("加入", info.binding.tvActionCircle.getText().toString());

        tap(info.binding.tvActionCircle);
        idle(1000);
        CircleJoinCheckAuthDialog needs = awaitFragment(info, CircleJoinCheckAuthDialog.class);
        assertEquals("该圈子需要上传照片审核", ((TextView) needs.getView().findViewById(R.id.tvContent)).getText().toString());
        assertEquals("上传审核", ((TextView) needs.getView().findViewById(R.id.tvBtn)).getText().toString());
        // The upload button asks for a picture from Matisse through an activity result.
        tap(needs.getView().findViewById(R.id.tvBtn));
        idle(300);
        ShadowActivity.IntentForResult pick = shadowOf(info).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), pick.intent.getComponent().getClassName());
        // Returns one picked path with RESULT_OK, the way Matisse would, which starts the upload.
        Intent picked = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture(info))));
        shadowOf(info).receiveResult(pick.intent, Activity.RESULT_OK, picked);
        // 2500 ms covers the upload and the join that follows it.
        idle(2500);

        // The upload alone joined the photo circle, and the label switched to the joined action.
        assertEquals(Collections.singleton(Circles.PHOTO), Circles.joined(me));
        assertEquals("退出圈子", info.binding.tvActionCircle.getText().toString());
        // Finishing the info screen returns to the circles list, which must now show this circle
        // as joined.
        info.finish();
        idle(500);
        assertEquals("已加入", ((TextView) Circles.row(circles[0].binding.circleList, R.id.tv_name, "颜值圈").findViewById(R.id.tv_action_circle)).getText().toString());
    }

    @Test
    public void aRealPersonCircleSendsTheUnverifiedToCertificationAndAFreeOneJoinsOnConfirm() throws Exception {
        Store.User me = AppTestSupport.newUser("13860000011", "secret1", 0, "Check Me");
        AppTestSupport.deviceAt(21.5, 101.5);
        CircleFragment[] circles = new CircleFragment[1];
        CircleInfoActivity info = openCircle(me, "真人认证圈", circles);
        tap(info.binding.tvActionCircle);
        idle(1000);
        CircleJoinCheckAuthDialog needs = awaitFragment(info, CircleJoinCheckAuthDialog.class);
        assertEquals("该圈子需要完成真人认证", ((TextView) needs.getView().findViewById(R.id.tvContent)).getText().toString());
        // The button opens certification instead of joining, so no circle is joined.
        tap(needs.getView().findViewById(R.id.tvBtn));
        assertEquals(CertificationCenterActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Collections.emptySet(), Circles.joined(me));
        info.finish();

        // Back on the list, the free local circle asks for confirmation with a CommonDialog, not
        // the auth dialog.
        tap(Circles.row(circles[0].binding.circleList, R.id.tv_name, "同城交友"));
        // The tap starts from the fragment's activity, so that activity's queue holds the info
        // intent.
        info = Robolectric.buildActivity(CircleInfoActivity.class, shadowOf(circles[0].getActivity()).getNextStartedActivity()).setup().get();
        idle(1000);
        tap(info.binding.tvActionCircle);
        idle(1000);
        CommonDialog confirm = awaitFragment(info, CommonDialog.class);
        assertEquals("请确认您是否需要加入同城交友", ((TextView) confirm.getView().findViewById(R.id.tvContent)).getText().toString());
        // Confirming joins the circle, and the label switches to the leave action.
        tap(confirm.getView().findViewById(R.id.tvBtn));
        idle(1500);
        assertEquals(Collections.singleton(Circles.LOCAL), Circles.joined(me));
        assertEquals("退出圈子", info.binding.tvActionCircle.getText().toString());
    }

    @Test
    public void aVipCircleOffersMembershipOrCoinsAndCoinsMustCoverTheFee() throws Exception {
        Store.User me = AppTestSupport.newUser("13860000021", "secret1", 0, "Vip Me");
        // 99 coins is one short of the fee: later, 150 coins leave 50, so joining costs 100.
        me.coin = 99;
        AppTestSupport.deviceAt(22.0, 102.0);
        CircleInfoActivity info = openCircle(me, "会员尊享圈", new CircleFragment[1]);
        tap(info.binding.tvActionCircle);
        idle(1000);
        CommonDialog offer = awaitFragment(info, CommonDialog.class);
        // The offer's main button opens the membership screen instead of joining.
        tap(offer.getView().findViewById(R.id.tvBtn));
        assertEquals(MemberActivity.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());

        tap(info.binding.tvActionCircle);
        idle(1000);
        // The bottom tip pays with coins. 99 is below the fee of 100, so the server refuses with a
        // toast and nothing is joined.
        tap(awaitFragment(info, CommonDialog.class).getView().findViewById(R.id.tvBottomTip));
        idle(1500);
        assertEquals("平台币不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptySet(), Circles.joined(me));

        // Writes under the store's lock, as Circles.joined reads, so the server's thread sees the
        // new balance.
        synchronized (AppTestSupport.server().store()) {
            me.coin = 150;
        }
        tap(info.binding.tvActionCircle);
        idle(1000);
        tap(awaitFragment(info, CommonDialog.class).getView().findViewById(R.id.tvBottomTip));
        idle(1500);
        assertEquals(Collections.singleton(Circles.VIP), Circles.joined(me));
        // 150 − 100 = 50, so the coin payment took exactly the fee and joined the VIP circle.
        assertEquals(50, me.coin);
    }
}
