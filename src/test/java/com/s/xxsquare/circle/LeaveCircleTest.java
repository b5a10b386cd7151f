/*
 * Walks the app from the home tab through the my-circles list into one circle's info screen,
 * leaves that circle through its confirmation dialog, and then checks the server's membership and
 * both screens. The user joins two circles before launch. Each screen is built by hand from the
 * intent the previous one recorded, because Robolectric does not start activities itself.
 */
package com.s.xxsquare.circle;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.tabDynamic.TabMainFragment;
import com.s.xxsquare.tabDynamic.module.circle.CircleInfoActivity;
import com.s.xxsquare.tabDynamic.module.circle.MyCircleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class LeaveCircleTest {

    @Test
    public void leavingACircleTakesItOffMyCircles() throws Exception {
        Store.User me = AppTestSupport.newUser("13870000001", "secret1", 1, "Leave Me");
        Store.User ann = AppTestSupport.newUser("13870000002", "secret1", 1, "Leave Ann");
        Circles.joinElsewhere(me, Circles.LOCAL);
        Circles.joinElsewhere(ann, Circles.LOCAL);
        // oneselfState is changed under the store's monitor, as the other tests do with
        // server-held users. It is set before the REAL_PERSON join, so the user already holds
        // state 1 when joining.
        synchronized (AppTestSupport.server().store()) {
            me.oneselfState = 1;
        }
        Circles.joinElsewhere(me, Circles.REAL_PERSON);
        // The device position is set before launch, so the app has a location from the start.
        AppTestSupport.deviceAt(23.0, 103.0);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        awaitFragment(activity, TabMainFragment.class);
        tap(activity.findViewById(R.id.tv_my_circle));
        // getNextStartedActivity returns the intent recorded by the tap, so the built activity
        // gets the same extras.
        MyCircleActivity mine = Robolectric.buildActivity(MyCircleActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle(1000);
        // Circles.row matches a row by its tv_name text and returns null on a miss, which the
        // later assertNull relies on.
        tap(Circles.row(mine.binding.rvCircle, R.id.tv_name, "同城交友"));
        CircleInfoActivity info = Robolectric.buildActivity(CircleInfoActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        idle(1000);

        tap(info.binding.tvActionCircle);
        // The leave action does not act at once: it shows a CommonDialog whose text must match
        // exactly.
        CommonDialog sure = awaitFragment(info, CommonDialog.class);
        assertEquals("退出后您将无法查看同城交友的用户信息！", ((TextView) sure.getView().findViewById(R.id.tvContent)).getText().toString());
        tap(sure.getView().findViewById(R.id.tvBtn));
        idle(1500);
        // Only REAL_PERSON remains, so the leave removed LOCAL and left the other membership
        // alone.
        assertEquals(Collections.singleton(Circles.REAL_PERSON), Circles.joined(me));
        assertEquals("加入", info.binding.tvActionCircle.getText().toString());
        // The same MyCircleActivity instance is read again, so the list must refresh itself after
        // the leave: the left circle is gone and the other stays.
        assertNull(Circles.row(mine.binding.rvCircle, R.id.tv_name, "同城交友"));
        assertNotNull(Circles.row(mine.binding.rvCircle, R.id.tv_name, "真人认证圈"));
    }
}
