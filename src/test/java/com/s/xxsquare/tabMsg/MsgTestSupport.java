package com.s.xxsquare.tabMsg;

import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.server;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.Store;

/** What the messaging tests share: other users acting through the backend, and reading the screens. */
final class MsgTestSupport {
    private MsgTestSupport() {
    }

    static String acc(Store.User u) {
        return "si" + u.id;
    }

    static Store.User vip(Store.User u) {
        u.vipExpire = System.currentTimeMillis() + 86_400_000L;
        return u;
    }

    /** A user of the app calls the new host as its own app would, and gets the reply's JSON. */
    static JsonObject call(Store.User u, String path, String json) throws Exception {
        return send(new Request.Builder().url(server().newBaseUrl() + path).header("accessToken", server().store().login(u))
                .post(RequestBody.create(MediaType.parse("application/json"), json)));
    }

    /** The old host takes the token in the body. */
    static JsonObject callOld(Store.User u, String path, String json) throws Exception {
        String body = "{\"token\":\"" + server().store().login(u) + "\"," + json.substring(1);
        return send(new Request.Builder().url(server().oldBaseUrl() + path)
                .post(RequestBody.create(MediaType.parse("application/json"), body)));
    }

    private static JsonObject send(Request.Builder request) throws Exception {
        try (Response r = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(r.body().string()).getAsJsonObject();
        }
    }

    /** The user let the app use the camera, the microphone and the storage earlier. */
    static void grantChatPermissions() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static View bottomTab(MainFragment main, int index) {
        return ((ViewGroup) main.getView().findViewById(R.id.bottomBar)).getChildAt(index);
    }

    /** Taps the messages tab's 通知 title and lets its page slide in (the frames nothing draws here). */
    static void openNotices(FragmentActivity activity) throws InterruptedException {
        View page = AppTestSupport.awaitFragment(activity, NewTabMsgFragment.class).getView();
        AppTestSupport.tap(((ViewGroup) ((ViewGroup) page.findViewById(R.id.tablayout)).getChildAt(0)).getChildAt(1));
        for (int frame = 0; frame < 40; frame++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            page.findViewById(R.id.viewPagerMainFrag).computeScroll();
        }
    }

    /** The number on a bottom bar tab, or "" while it is hidden. */
    static String badge(MainFragment main, int index) {
        ViewGroup tab = (ViewGroup) bottomTab(main, index);
        TextView badge = (TextView) tab.getChildAt(tab.getChildCount() - 1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : "";
    }

    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            idle(40);
            if (done.getAsBoolean()) {
                return;
            }
        }
        throw new AssertionError(what + " never happened");
    }

    /** Waits for the activity that from starts, and starts it. */
    static <T extends Activity> T follow(Activity from, Class<T> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(cls.getSimpleName() + " started", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (!cls.getName().equals(next[0].getComponent().getClassName())) {
            throw new AssertionError("started " + next[0]);
        }
        T started = Robolectric.buildActivity(cls, next[0]).setup().get();
        idle(200);
        return started;
    }

    /** The class of the activity that from starts next, after waiting for it. */
    static String nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await("an activity started", () -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0].getComponent().getClassName();
    }

    /** A dialog of this class that shows, by whichever fragment manager. */
    static DialogFragment awaitDialog(FragmentActivity activity, Class<? extends DialogFragment> cls) throws InterruptedException {
        DialogFragment[] found = new DialogFragment[1];
        await(cls.getSimpleName() + " shown", () -> (found[0] = find(activity.getSupportFragmentManager(), cls)) != null);
        return found[0];
    }

    private static DialogFragment find(FragmentManager fm, Class<? extends DialogFragment> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f) && f.isAdded() && f.getView() != null) {
                return (DialogFragment) f;
            }
            DialogFragment child = f.isAdded() ? find(f.getChildFragmentManager(), cls) : null;
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The visible texts under a view, one a line. */
    static String texts(View v) {
        StringBuilder out = new StringBuilder();
        collect(v, out);
        return out.toString();
    }

    private static void collect(View v, StringBuilder out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }
}
