package com.s.xxsquare.tabDynamic.module.dynamic;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.tabDynamic.TabMainFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.Store;

/** Reaching the moments screens as a user does, and the other users' phones as plain calls to the stand-in server. */
final class MomentScreens {
    private MomentScreens() {
    }

    /** A woman verified as a real person, who may publish and comment. */
    static Store.User woman(String mobile, String name) {
        Store.User u = AppTestSupport.newUser(mobile, "secret1", 1, name);
        u.oneselfState = 1;
        return u;
    }

    static Store.User man(String mobile, String name) {
        return AppTestSupport.newUser(mobile, "secret1", 0, name);
    }

    /** The moments page of the home tab, loaded, with location allowed. */
    static DynamicFragment openFeed(AppsActivity activity) throws Exception {
        allowLocation();
        TabMainFragment home = awaitFragment(activity, TabMainFragment.class);
        tap(((ViewGroup) home.getView().findViewById(R.id.topTabChoice)).getChildAt(2));
        DynamicFragment feed = awaitFragment(activity, DynamicFragment.class);
        RecyclerView list = feed.getView().findViewById(R.id.rv_dynamic);
        await(() -> list.getChildCount() > 0);
        return feed;
    }

    /** The detail of the moment in this row of the feed, loaded. */
    static DynamicDetailActivity openDetail(RecyclerView feed, int row) throws Exception {
        tap(feed.getChildAt(row));
        DynamicDetailActivity detail = started(DynamicDetailActivity.class);
        await(() -> detail.headerBinding != null);
        return detail;
    }

    static void allowLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** The activity of this class the app asks to start next, started. */
    static <T extends Activity> T started(Class<T> cls) throws Exception {
        T activity = Robolectric.buildActivity(cls, awaitStarted(cls)).setup().get();
        idle(300);
        return activity;
    }

    /** Waits until the app asks to start an activity of this class; the request. */
    static Intent awaitStarted(Class<? extends Activity> cls) throws Exception {
        Intent[] found = new Intent[1];
        await(() -> {
            for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The CommonDialog the screen shows, once it shows. */
    static View dialog(AppCompatActivity activity) throws Exception {
        View[] found = new View[1];
        await(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof CommonDialog && f.getView() != null) found[0] = f.getView();
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Runs the main looper, its clock moving on so animations end, while worker threads and the
     * stand-in server answer, until the condition holds.
     */
    static void await(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(40)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            if (condition.call()) return;
        }
        throw new AssertionError("waited 20 s in vain");
    }

    /** Publishes a moment as this user, as their own phone would; returns its id. */
    static long publish(Store.User u, String text, String... imgs) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("dynamicContent", text);
        JsonArray list = new JsonArray();
        for (int i = 0; i < imgs.length; i++) {
            JsonObject img = new JsonObject();
            img.addProperty("imgUrl", imgs[i]);
            img.addProperty("sortNum", i);
            list.add(img);
        }
        body.add("list", list);
        body.addProperty("isVisible", 0);
        call(u, "/mobile/dynamic/release", body);
        return call(u, "/mobile/dynamic/myList?page=1&limit=1", null).getAsJsonObject().getAsJsonArray("list")
                .get(0).getAsJsonObject().get("dynamicId").getAsLong();
    }

    static void comment(Store.User u, long dynamicId, String text) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("dynamicId", dynamicId);
        body.addProperty("comment", text);
        call(u, "/mobile/comment/dynamic", body);
    }

    static void like(Store.User u, long dynamicId) throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("commendId", dynamicId);
        body.addProperty("opType", 1);
        body.addProperty("state", 1);
        call(u, "/mobile/commend/operation", body);
    }

    /** The moment as the server now hands it to this user. */
    static JsonObject detail(Store.User u, long dynamicId) throws Exception {
        return call(u, "/mobile/dynamic/detail?dynamicId=" + dynamicId, null).getAsJsonObject();
    }

    /** The moment's comments, newest first, as the server now lists them. */
    static JsonArray comments(Store.User u, long dynamicId) throws Exception {
        return call(u, "/mobile/comment/list?page=1&limit=10&dynamicId=" + dynamicId, null).getAsJsonObject().getAsJsonArray("list");
    }

    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Calls the stand-in server's new host as this user: a GET without a body, else a JSON POST; returns data. */
    static JsonElement call(Store.User u, String path, JsonObject body) throws Exception {
        String token;
        synchronized (AppTestSupport.server().store()) {
            token = AppTestSupport.server().store().login(u);
        }
        Request.Builder b = new Request.Builder().url(AppTestSupport.server().newBaseUrl() + path).header("accessToken", token);
        if (body != null) b.post(RequestBody.create(MediaType.parse("application/json"), body.toString()));
        try (Response r = HTTP.newCall(b.build()).execute()) {
            JsonObject reply = JsonParser.parseString(r.body().string()).getAsJsonObject();
            if (reply.get("code").getAsInt() != 200) throw new AssertionError(path + ": " + reply);
            return reply.get("data");
        }
    }
}
