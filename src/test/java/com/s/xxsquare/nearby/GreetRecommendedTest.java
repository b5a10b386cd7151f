/*
 * Tests the recommended-users dialog shown after sign-in. In the first test every preselected cell
 * is tapped off, and the greet button must only toast and keep the dialog open. Two cells are then
 * picked, the dialog must close, and the server must record greetings to exactly those two. The
 * second test records a greeting on the server between selection and the button press, and expects
 * the dialog to refuse. Users share longitude 50 and sit a hundredth of a degree of latitude
 * apart. The server's greeted set is read by reflection under the store's lock.
 */
package com.s.xxsquare.nearby;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.RecommendUserDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class GreetRecommendedTest {

    /**
     * Every user gets longitude 50.0, so distances differ only by latitude.
     */
    private static Store.User user(String mobile, int sex, String name, double lat) {
        Store.User u = AppTestSupport.newUser(mobile, "secret1", sex, name);
        u.latitude = lat;
        u.longitude = 50.0;
        return u;
    }

    /** The server's record of whom this user has greeted. */
    @SuppressWarnings("unchecked")
    private static Set<Long> saidHelloSet(Store.User u) throws Exception {
        // saidHello is a private field of Store.User, so it is reached by reflection. The returned
        // reference is the server's own set, so callers hold the store's lock while using it.
        Field f = Store.User.class.getDeclaredField("saidHello");
        f.setAccessible(true);
        return (Set<Long>) f.get(u);
    }

    private static Set<Long> saidHello(Store.User u) throws Exception {
        synchronized (AppTestSupport.server().store()) {
            // Copies the set while holding the lock, so the asserts compare a copy the server
            // thread cannot change.
            return new HashSet<>(saidHelloSet(u));
        }
    }

    /** The grid cell showing this name. */
    private static View cell(RecyclerView grid, String name) {
        // Lays the grid out at 1080×4000 so its cells are bound, then matches tv_name exactly; a
        // miss fails the test instead of returning null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 4000);
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView tv = grid.getChildAt(i).findViewById(R.id.tv_name);
            if (tv != null && name.contentEquals(tv.getText())) return grid.getChildAt(i);
        }
        throw new AssertionError(name + " not in the grid");
    }

    @Test
    public void withNoneSelectedTheDialogAsksForOneAndWithTwoBothAreGreeted() throws Exception {
        Store.User me = user("13820000001", 0, "Greet Me", 10.0);
        Store.User ann = user("13820000002", 1, "Greet Ann", 10.01);
        Store.User bea = user("13820000003", 1, "Greet Bea", 10.02);
        Store.User cat = user("13820000004", 1, "Greet Cat", 10.03);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        RecommendUserDialog dialog = awaitFragment(activity, RecommendUserDialog.class);
        RecyclerView grid = dialog.binding.rvUsers;
        // Each preselected user is tapped once to toggle it off, so nothing is selected.
        for (int i = 0; i < dialog.adapter.getItems().size(); i++) {
            if (dialog.adapter.getItems().get(i).isSelect()) {
                tap(cell(grid, dialog.adapter.getItems().get(i).getUsername()));
            }
        }
        tap(dialog.binding.btnSayHello);
        idle(500);
        // With no selection, the button only toasts, and isAdded shows the dialog stayed open.
        assertEquals("至少需要选中1位女生才能打招呼", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());

        tap(cell(grid, "Greet Ann"));
        tap(cell(grid, "Greet Cat"));
        idle(300);
        tap(dialog.binding.btnSayHello);
        // Polls up to 100 times at 40 ms each, at most 4 s of idling, and stops as soon as the
        // dialog is removed.
        for (int i = 0; i < 100 && dialog.isAdded(); i++) idle(40);
        assertFalse(dialog.isAdded());
        // Exactly ann and cat were greeted; bea was never selected.
        assertEquals(new HashSet<>(Arrays.asList(ann.id, cat.id)), saidHello(me));
        assertEquals("已向2位用户打招呼", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void peopleGreetedMeanwhileAreNotGreetedAgain() throws Exception {
        Store.User me = user("13820000011", 1, "Again Me", 11.0);
        Store.User dan = user("13820000012", 0, "Again Dan", 11.01);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        RecommendUserDialog dialog = awaitFragment(activity, RecommendUserDialog.class);
        for (int i = 0; i < dialog.adapter.getItems().size(); i++) {
            // Each cell other than dan's is tapped once, toggling it, and dan's is left as the
            // dialog first showed it.
            if (dialog.adapter.getItems().get(i).getUserId() != dan.id) {
                tap(cell(dialog.binding.rvUsers, dialog.adapter.getItems().get(i).getUsername()));
            }
        }
        synchronized (AppTestSupport.server().store()) {
            // Adds dan straight into the server's live greeted set, as if he had been greeted from
            // elsewhere in the meantime.
            saidHelloSet(me).add(dan.id);
        }
        tap(dialog.binding.btnSayHello);
        idle(1500);
        // The dialog refuses and stays open, and the set still holds only dan, so no greeting was
        // added.
        assertEquals("已经和他们打过招呼了", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        assertEquals(Collections.singleton(dan.id), saidHello(me));
    }
}
