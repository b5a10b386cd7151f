package com.s.xxsquare;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.blankj.utilcode.util.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.prefs.AppPrefs;
import standin.server.StandInServer;
import standin.server.Store;

/** Starts the app as a user would, against the stand-in server, and waits for its screens. */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    public static StandInServer server() {
        return StandInServer.start();
    }

    /** A user with a finished profile who has already chosen circles. */
    public static Store.User newUser(String mobile, String password, int sex, String name) {
        synchronized (server().store()) {
            Store.User u = server().store().addUser(mobile, password, sex, name);
            u.channelState = 0;
            return u;
        }
    }

    /** Lets worker threads and the main looper run for about ms milliseconds. */
    public static void idle(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A user's tap: fails on a view that isn't shown (hidden, zero width or height, or outside its
     * window once scrolled to); a list row is tapped as its list's item.
     */
    public static void tap(View view) {
        if (view == null) {
            throw new AssertionError("no view to tap");
        }
        StringBuilder name = new StringBuilder(view.toString());
        for (android.view.ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            name.append(" in ").append(p);
        }
        if (!view.isShown()) {
            throw new AssertionError(name + " is hidden");
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            throw new AssertionError(name + " has zero size");
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect();
        if (!view.getGlobalVisibleRect(seen) || seen.isEmpty()) {
            throw new AssertionError(name + " lies outside its window");
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
    }

    /** The device reports this place, with location permission granted. */
    public static void deviceAt(double lat, double lng) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        shadowOf(lm).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
    }

    /** Starts the launcher activity, with the agreement already accepted. */
    public static AppsActivity launch() {
        AppPrefs.setAgreeProtocol(true);
        ActivityController<AppsActivity> app = Robolectric.buildActivity(AppsActivity.class).setup();
        LAUNCHED.add(app);
        return app.get();
    }

    private static final List<ActivityController<AppsActivity>> LAUNCHED = new ArrayList<>();

    /**
     * Destroys every launched app, so its screens leave the event bus, and forgets the saved login
     * (both outlive a test otherwise): for a test's @Before or @After.
     */
    public static void closeAll() {
        for (ActivityController<AppsActivity> app : LAUNCHED) {
            try {
                app.pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // the app finished it itself
            }
        }
        LAUNCHED.clear();
        SPUtils.getInstance().clear();
        SPUtils.getInstance("login").clear();
        SPUtils.getInstance("PermissionUtilsEx").clear();
    }

    /** Starts the app with the login the app saves after a phone login of this user. */
    public static AppsActivity launchSignedIn(Store.User user) {
        String token = "Bearer" + server().store().login(user);
        SPUtils.getInstance().put("accessToken", token);
        SPUtils.getInstance("login").put("token", token);
        SPUtils.getInstance("login").put("userId", user.id);
        SPUtils.getInstance("login").put("needGesturePwd", false);
        return launch();
    }

    /** Waits until a resumed fragment of this class shows anywhere in the activity. */
    public static <T extends Fragment> T awaitFragment(androidx.fragment.app.FragmentActivity activity, Class<T> cls)
            throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T f = find(activity.getSupportFragmentManager(), cls);
            if (f != null) {
                return f;
            }
            Thread.sleep(40);
        }
        throw new AssertionError(cls.getSimpleName() + " never showed");
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isResumed() && !f.isHidden() && f.getView() != null) {
                return cls.cast(f);
            }
            T child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }
}
