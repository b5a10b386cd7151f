/*
 * Checks the circle guide that sign-in opens when the server marks the user's channelState as 1,
 * covering both joining a chosen circle and skipping. Each test polls the launched activity's
 * started-intent queue for the guide, builds the guide itself, then taps and advances the main
 * looper until the guide finishes and the main tabs appear. The server's user record is then
 * checked for its channelState and joined circles.
 */
package com.s.xxsquare.circle;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.ChannelBean;
import com.s.xxsquare.tabDynamic.module.circle.CircleWelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Collections;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CircleGuideTest {

    /** The guide's picture of the circle with this name. */
    private static View circle(CircleWelcomeActivity guide, String name) {
        // Each picture child carries its ChannelBean as a tag under mjqImageBean, and the name is
        // matched against that bean.
        ViewGroup content = guide.binding.contentLayout;
        for (int i = 0; i < content.getChildCount(); i++) {
            Object bean = content.getChildAt(i).getTag(R.id.mjqImageBean);
            if (bean != null && name.equals(((ChannelBean) bean).getChannelName())) return content.getChildAt(i);
        }
        // Throwing instead of returning null makes a missing circle fail at the lookup.
        throw new AssertionError(name + " not shown");
    }

    @Test
    public void onFirstLoginTheCircleChosenIsJoinedAndTheMainTabsFollow() throws Exception {
        Store.User me = AppTestSupport.newUser("13840000001", "secret1", 1, "Guide Me");
        // Both flags are set on the server's record before launch, so sign-in reports them.
        me.channelState = 1;
        me.oneselfState = 1;
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        Intent next = null;
        // Polls up to 100 times, 40 ms apart, so about 4 s, for the next activity the launch
        // starts.
        for (int i = 0; i < 100 && next == null; i++) {
            idle(40);
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(CircleWelcomeActivity.class.getName(), next.getComponent().getClassName());
        CircleWelcomeActivity guide = Robolectric.buildActivity(CircleWelcomeActivity.class, next).setup().get();
        idle(1000);
        // Only checks that the guide shows the local circle. It is not chosen.
        circle(guide, "同城交友");

        tap(circle(guide, "真人认证圈"));
        // 400 ms on the looper lets the selection take effect before join is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        tap(guide.binding.tvJoin);
        idle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Joining finishes the guide and the main tabs appear. The server has reset channelState
        // to 0 and holds exactly the chosen circle.
        assertTrue(guide.isFinishing());
        awaitFragment(activity, MainFragment.class);
        assertEquals(0, me.channelState);
        assertEquals(Collections.singleton(Circles.REAL_PERSON), Circles.joined(me));
    }

    @Test
    public void skippingTheGuideJoinsNothingAndRecordsThatItWasShown() throws Exception {
        Store.User me = AppTestSupport.newUser("13840000011", "secret1", 0, "Skip Me");
        me.channelState = 1;
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(40);
            next = shadowOf(activity).getNextStartedActivity();
        }
        CircleWelcomeActivity guide = Robolectric.buildActivity(CircleWelcomeActivity.class, next).setup().get();
        idle(1000);
        // channelState is already back to 0 once the guide has opened, before any choice is made.
        assertEquals(0, me.channelState);

        tap(guide.binding.tvSkip);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        awaitFragment(activity, MainFragment.class);
        // Skipping leaves the user in no circle.
        assertEquals(Collections.emptySet(), Circles.joined(me));
    }
}
