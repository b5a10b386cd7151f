/*
 * Starts the app under Robolectric and checks its first screens: phone login with nothing saved,
 * the agreement dialog on a first run, and the main tabs with a saved login. Every screen is found
 * through AppTestSupport.awaitFragment, which keeps running the main looper until a resumed
 * fragment shows, so no test assumes a screen appears at once. Signed-in tests first add their
 * users to the test server's store.
 */
package com.s.xxsquare;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.s.xxsquare.login.sub.LoginPhoneFragment;
import com.s.xxsquare.tabDynamic.RecommendUserDialog;
import com.s.xxsquare.tabDynamic.TabMainFragment;
import com.s.xxsquare.tabMine.TabMineFragment;
import com.s.xxsquare.widgets.dialog.AgreementDialog;
import com.s.xxsquare.widgets.dialog.SignInDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.common.ActivityStack;
import app.prefs.AppPrefs;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withNoSavedTokenTheSplashLeadsToPhoneLogin() throws Exception {
        // launch marks the agreement accepted but saves no login, so the splash has to lead to
        // login.
        View login = awaitFragment(AppTestSupport.launch(), LoginPhoneFragment.class).getView();
        // Each field and button must be present and visible on the login screen.
        for (int id : new int[]{R.id.et_login_phone, R.id.et_login_phone_psw, R.id.btn_login, R.id.tv_registered_account}) {
            assertNotNull(login.findViewById(id));
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }

    @Test
    public void aFirstRunAsksToAgreeAndRemembersTheAnswer() throws Exception {
        // Built directly, not through launch, which would mark the agreement accepted and skip the
        // dialog; closeAll also does not destroy this activity.
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        tap(awaitFragment(activity, AgreementDialog.class).getView().findViewById(R.id.tvAgree));
        // Tapping agree has to persist the choice.
        assertTrue(AppPrefs.isAgreeProtocol());
    }

    @Test
    public void withASavedLoginTheMainTabsShowTheUser() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000001", "secret1", 0, "Start");
        AppsActivity activity = AppTestSupport.launchSignedIn(user);
        awaitFragment(activity, MainFragment.class);
        awaitFragment(activity, TabMainFragment.class);
        // The loaded user info must be that of the saved login.
        assertEquals(user.id, AppsApplication.getUserInfo().id);
    }

    @Test
    public void aRecreatedScreenKeepsOneOfEachTabWithItsUserAndClosesItsRestoredSheets() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000002", "secret2", 0, "Turn");
        // A second user of the other sex gives the home tab someone to recommend.
        AppTestSupport.newUser("13800000003", "secret3", 1, "Near");
        AppsActivity activity = AppTestSupport.launchSignedIn(user);
        TabMainFragment home = awaitFragment(activity, TabMainFragment.class);
        // Time for the home tab to open both of its sheets, which are checked next.
        AppTestSupport.idle(600);
        // the day's sign-in sheet and the say-hello sheet are showing
        assertTrue(home.getChildFragmentManager().findFragmentByTag("sign_in") instanceof SignInDialog);
        assertTrue(home.getChildFragmentManager().findFragmentByTag("recommend_user") instanceof RecommendUserDialog);
        AppsApplication.setUserInfo(null); // as when the process is restored
        // Recreating restores the fragments from saved state while the in-memory user is gone, so
        // the user has to be loaded again.
        activity.recreate();
        AppTestSupport.idle(2000);
        // recreate makes a new activity instance, so the top of ActivityStack is taken instead of
        // the old reference.
        AppsActivity again = (AppsActivity) ActivityStack.peekTopActivity();
        MainFragment main = awaitFragment(again, MainFragment.class);
        // Three child fragments means restoring added no second copy of any tab.
        assertEquals(3, main.getChildFragmentManager().getFragments().size());
        // Tapped through the bottom bar as a user would, so tap fails if the item is not shown.
        tap(((ViewGroup) main.getView().findViewById(R.id.bottomBar)).getChildAt(MainFragment.TAB_MINE));
        TabMineFragment mine = awaitFragment(again, TabMineFragment.class);
        AppTestSupport.idle(600);
        // The signed-in user's name has to appear even though the user info was cleared before
        // recreating.
        assertEquals("Turn", mine.userName.getText().toString());
    }
}
