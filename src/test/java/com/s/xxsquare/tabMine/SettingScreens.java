package com.s.xxsquare.tabMine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.common.ActivityStack;

import standin.server.Store;

/** Steps the welfare, settings and safety tests share: the mine tab, started screens, dialogs and taps. */
final class SettingScreens {
    private SettingScreens() {
    }

    /** The app's host activity of the running test. */
    static AppsActivity host;

    /**
     * Finishes every screen still open (the app keeps them in its ActivityStack) and takes them and
     * their fragments off the event bus, so screens of earlier tests do not answer this test's events.
     */
    static void closeAll() {
        Activity a;
        while ((a = ActivityStack.peekTopActivity()) != null) {
            ActivityStack.finishActivity(a);
            quiet(a);
            if (a instanceof FragmentActivity) quiet(((FragmentActivity) a).getSupportFragmentManager());
        }
        host = null;
    }

    private static void quiet(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            quiet(f);
            if (f.getHost() != null) quiet(f.getChildFragmentManager());
        }
    }

    private static void quiet(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) EventBus.getDefault().unregister(subscriber);
    }

    /** Starts the app signed in as this user and switches to the mine tab with a tap on the bottom bar. */
    static TabMineFragment openMine(Store.User user) throws InterruptedException {
        AppsActivity activity = host = AppTestSupport.launchSignedIn(user);
        MainFragment main = AppTestSupport.awaitFragment(activity, MainFragment.class);
        tap(((ViewGroup) main.getView().findViewById(R.id.bottomBar)).getChildAt(MainFragment.TAB_MINE));
        return AppTestSupport.awaitFragment(activity, TabMineFragment.class);
    }

    /** Brings up the screen the app asked to start last, as the system would, and lets it load. */
    static <T extends Activity> T started(Class<T> cls) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no screen started, expected " + cls.getSimpleName(), intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        AppTestSupport.idle(600);
        return activity;
    }

    /** The class of the screen the app asked to start last, or null. */
    static String startedName() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /** A GET on the stand-in server as this user; the body of the reply. */
    static String get(Store.User as, String path) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server().newBaseUrl() + path).openConnection();
        c.setRequestProperty("accessToken", "Bearer" + AppTestSupport.server().store().login(as));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Lets this much time pass on the main thread, so delayed steps run. */
    static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** Taps the view and lets the requests it sends come back. */
    static void tap(View view) throws InterruptedException {
        AppTestSupport.tap(view);
        AppTestSupport.idle(600);
    }

    /** Taps the shown view with exactly this text (or the nearest clickable view holding it). */
    static void tap(View root, String text) throws InterruptedException {
        View v = find(root, text);
        if (v == null) fail("no view shows \"" + text + "\"");
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        tap(v);
    }

    /** The shown view with exactly this text, or null. */
    static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The view of the dialog shown last over this screen. */
    static View dialog(FragmentActivity activity) {
        View shown = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.isAdded() && f.getView() != null) shown = f.getView();
        }
        assertNotNull("no dialog shows", shown);
        return shown;
    }

    /** The text of the toast shown last (plain, or drawn in its own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null || ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        return text(t.getView());
    }

    private static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String s = text(((ViewGroup) v).getChildAt(i));
                if (s != null) return s;
            }
        }
        return null;
    }
}
