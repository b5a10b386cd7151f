package com.s.xxsquare.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.TabMineFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import standin.server.Store;

/** Moves through the profile and album screens as a user would. */
final class Screens {
    private Screens() {
    }

    /** A user with a finished profile; names and phone numbers must differ between tests (one server). */
    static Store.User user(String mobile, int sex, String name) {
        return AppTestSupport.newUser(mobile, "secret1", sex, name);
    }

    /** The app started with this user's saved login. */
    static AppsActivity start(Store.User user) throws InterruptedException {
        AppsActivity app = AppTestSupport.launchSignedIn(user);
        AppTestSupport.awaitFragment(app, MainFragment.class);
        settle(500);
        return app;
    }

    /** The Mine tab, chosen on the bottom bar. */
    static TabMineFragment mineTab(AppsActivity app) throws InterruptedException {
        MainFragment main = AppTestSupport.awaitFragment(app, MainFragment.class);
        tap(((ViewGroup) main.getView().findViewById(R.id.bottomBar)).getChildAt(MainFragment.TAB_MINE));
        TabMineFragment mine = AppTestSupport.awaitFragment(app, TabMineFragment.class);
        settle(1000);
        return mine;
    }

    /** Lets requests finish and the main looper's clock run on (delayed posts included). */
    static void settle(long ms) throws InterruptedException {
        AppTestSupport.idle(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppTestSupport.idle(100);
    }

    /** The screen the activity started last, shown; null when none. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T opened(Activity from) throws Exception {
        Intent i = shadowOf(from).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        Class<T> cls = (Class<T>) Class.forName(i.getComponent().getClassName());
        T shown = Robolectric.buildActivity(cls, i).setup().get();
        settle(1000);
        return shown;
    }

    /** The name of the screen the activity started last, without showing it; null when none. */
    static String startedName(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        return i == null ? null : i.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    /** The newest shown dialog fragment of this class, on the screen or in one of its fragments. */
    static <T extends Fragment> T dialog(FragmentActivity activity, Class<T> cls) {
        T found = find(activity.getSupportFragmentManager(), cls);
        if (found == null) {
            throw new AssertionError(cls.getSimpleName() + " not shown");
        }
        return found;
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        T found = null;
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) {
                found = cls.cast(f);
            } else if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager(), cls);
                found = inner != null ? inner : found;
            }
        }
        return found;
    }

    /** A small JPEG in the app's cache, as the picker returns it. */
    static String picture(String name) throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getAbsolutePath();
    }

    /** Taps, then lets the main thread run (click listeners here drop a second tap in the same pass). */
    static void tap(android.view.View v) throws InterruptedException {
        AppTestSupport.tap(v);
        settle(300);
    }
}
