package com.s.xxsquare.tabMine;

import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.libkit.ui.BottomBar;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.WeakHashMap;

import standin.server.Store;

/** Reaches the Mine tab from the app's start and follows the screens it opens. */
final class MineScreens {
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();

    private MineScreens() {
    }

    /** Starts the app signed in as this user and taps the Mine tab. */
    static TabMineFragment openMine(Store.User user) throws InterruptedException {
        AppsActivity activity = AppTestSupport.launchSignedIn(user);
        MainFragment main = AppTestSupport.awaitFragment(activity, MainFragment.class);
        BottomBar bar = main.getView().findViewById(com.s.xxsquare.R.id.bottomBar);
        tap(bar.getChildAt(2));
        TabMineFragment mine = AppTestSupport.awaitFragment(activity, TabMineFragment.class);
        AppTestSupport.idle(500);
        return mine;
    }

    /** The text of the last toast, also of those drawn in their own view. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        View message = toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message instanceof TextView ? ((TextView) message).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Starts the screen the app asked for last, which must be of this class. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen was started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        AppTestSupport.idle(500);
        return controller.get();
    }

    /** The user comes back to this screen from the one it opened. */
    static void backTo(Activity screen) {
        CONTROLLERS.get(screen).pause().resume();
    }
}
