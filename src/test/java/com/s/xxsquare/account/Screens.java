package com.s.xxsquare.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.TabMineFragment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;


import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What a user does on the account screens: taps, the next screen, dialogs, toasts. */
final class Screens {
    /** The activities a test started; the test's end destroys them, so their screens leave the event bus. */
    private static final List<ActivityController<?>> STARTED = new ArrayList<>();

    private Screens() {
    }

    /** After a test: the activities it opened and the apps it launched are destroyed, and no login stays saved. */
    static void closeAll() {
        for (int i = STARTED.size() - 1; i >= 0; i--) {
            try {
                STARTED.get(i).pause().stop().destroy();
            } catch (RuntimeException alreadyGone) {
                // finished and destroyed by the app itself
            }
        }
        STARTED.clear();
        AppTestSupport.closeAll();
    }

    private static <T extends Activity> ActivityController<T> keep(ActivityController<T> controller) {
        STARTED.add(controller);
        return controller.setup();
    }

    /** Runs the main looper (its clock too, for delayed posts) and worker threads for about ms. */
    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** A tap; the looper runs after it (taps on bound views are debounced until then). */
    static void tap(View view) throws InterruptedException {
        AppTestSupport.tap(view);
        settle(60);
    }

    static void tap(Activity activity, int id) throws InterruptedException {
        tap(activity.findViewById(id));
    }

    /** The activity the app started last, created and shown. */
    static <T extends Activity> T next(Class<T> cls) throws InterruptedException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " was not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T activity = keep(Robolectric.buildActivity(cls, intent)).get();
        settle(100);
        return activity;
    }

    /** The dialog of this class showing in the activity. */
    static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> cls) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not showing");
    }

    /** Taps the view showing exactly this text inside root. */
    static void tapText(View root, String text) throws InterruptedException {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        tap(view);
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The text of the last toast, also of one shown with its own view (utilcode's ToastUtils). */
    static String lastToast() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        View view = toast == null ? null : toast.getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static void type(TextView field, String text) {
        field.setText(text);
    }

    /** From the main tabs, taps the Mine tab. */
    static TabMineFragment mineTab(AppsActivity activity) throws InterruptedException {
        MainFragment main = AppTestSupport.awaitFragment(activity, MainFragment.class);
        tap(((ViewGroup) main.getView().findViewById(R.id.bottomBar)).getChildAt(2));
        TabMineFragment mine = AppTestSupport.awaitFragment(activity, TabMineFragment.class);
        settle(600);
        return mine;
    }

    /** A login as another device would send it: the server's answer code. */
    static int serverLogin(String mobile, String password) throws IOException {
        return post("/login/mobile", "{\"mobile\":\"" + mobile + "\",\"password\":\"" + password + "\",\"loginType\":\"1\"}", null);
    }

    /** A POST to the new host, with this login token or none: the server's answer code. */
    static int post(String path, String json, String token) throws IOException {
        Request.Builder request = new Request.Builder().url(AppTestSupport.server().newBaseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), json));
        if (token != null) {
            request.header("authorization", token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return com.google.gson.JsonParser.parseString(response.body().string()).getAsJsonObject().get("code").getAsInt();
        }
    }
}
