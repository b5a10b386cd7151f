/*
 * Checks the circles tab for a signed-in user: which circles show as joined, a circle's member
 * list and the profile a member opens, and the My Circles list. The users join circles through the
 * server before launch, so the screens must reflect state the app did not create itself. Each
 * activity the app starts is taken from Robolectric's started-intent queue and built here, then
 * idle lets its requests finish before rows are looked up.
 */
package com.s.xxsquare.circle;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.TabMainFragment;
import com.s.xxsquare.tabDynamic.module.circle.CircleFragment;
import com.s.xxsquare.tabDynamic.module.circle.CircleInfoActivity;
import com.s.xxsquare.tabDynamic.module.circle.MyCircleActivity;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class BrowseCirclesTest {

    private static String action(View row) {
        // A circle row's join-state label, read from its action text view.
        return ((TextView) row.findViewById(R.id.tv_action_circle)).getText().toString();
    }

    @Test
    public void circlesListTheirMembersAndAMemberOpensTheirProfile() throws Exception {
        Store.User me = AppTestSupport.newUser("13850000001", "secret1", 0, "Browse Me");
        Store.User ann = AppTestSupport.newUser("13850000002", "secret1", 1, "Browse Ann");
        Store.User bea = AppTestSupport.newUser("13850000003", "secret1", 1, "Browse Bea");
        // All three join the local circle on the server before the app starts.
        Circles.joinElsewhere(me, Circles.LOCAL);
        Circles.joinElsewhere(ann, Circles.LOCAL);
        Circles.joinElsewhere(bea, Circles.LOCAL);
        AppTestSupport.deviceAt(20.0, 100.0);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        awaitFragment(activity, TabMainFragment.class);
        ((ViewPager2) activity.findViewById(R.id.viewPagerMainFrag)).setCurrentItem(1, false);
        // Setting the view pager to page 1 without animation brings up the circles fragment.
        CircleFragment circles = awaitFragment(activity, CircleFragment.class);
        idle(1000);
        // The circle joined through the server shows one label, and an unjoined circle shows the
        // other.
        assertEquals("已加入", action(Circles.row(circles.binding.circleList, R.id.tv_name, "同城交友")));
        assertEquals("加入", action(Circles.row(circles.binding.circleList, R.id.tv_name, "颜值圈")));

        tap(Circles.row(circles.binding.circleList, R.id.tv_name, "同城交友"));
        Intent open = shadowOf(activity).getNextStartedActivity();
        // The tap only queues an intent, and the info screen is built from that intent here.
        CircleInfoActivity info = Robolectric.buildActivity(CircleInfoActivity.class, open).setup().get();
        idle(1500);
        assertEquals("同城交友", info.binding.tvCircleName.getText().toString());
        assertEquals("退出圈子", info.binding.tvActionCircle.getText().toString());
        assertNotNull(Circles.row(info.binding.rvUser, R.id.tvName, "Browse Ann"));
        // The member list includes the others but not the signed-in user.
        assertNull(Circles.row(info.binding.rvUser, R.id.tvName, "Browse Me"));
        tap(Circles.row(info.binding.rvUser, R.id.tvName, "Browse Bea"));
        Intent profile = shadowOf(info).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), profile.getComponent().getClassName());
        // The profile intent carries the member's id under userId. The default of 0 makes a
        // missing extra fail the check.
        assertEquals(bea.id, profile.getLongExtra("userId", 0));

        tap(activity.findViewById(R.id.tv_my_circle));
        MyCircleActivity mine = Robolectric.buildActivity(MyCircleActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        idle(1000);
        assertNotNull(Circles.row(mine.binding.rvCircle, R.id.tv_name, "同城交友"));
        // Exactly one row, since this user joined only the local circle.
        assertEquals(1, mine.binding.rvCircle.getAdapter().getItemCount());
    }
}
