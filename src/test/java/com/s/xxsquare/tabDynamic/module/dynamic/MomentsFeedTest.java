package com.s.xxsquare.tabDynamic.module.dynamic;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.DynamicBean;
import com.s.xxsquare.tabDynamic.TabMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class MomentsFeedTest {

    @Test
    public void theFeedShowsEarlierMomentsNewestFirstAndPagesOnLoadMore() throws Exception {
        Store.User author = author("13800050001", "Ann");
        for (int i = 1; i <= 12; i++) publish(author, "moment " + i);
        Store.User viewer = AppTestSupport.newUser("13800050002", "secret1", 0, "Bob");

        DynamicFragment feed = openFeed(AppTestSupport.launchSignedIn(viewer));
        RecyclerView list = feed.getView().findViewById(R.id.rv_dynamic);
        assertEquals("moment 12", ((TextView) list.getChildAt(0).findViewById(R.id.tvContent)).getText().toString());
        assertEquals(10, list.getAdapter().getItemCount());

        feed.refreshLayout.autoLoadMore();
        settle(1500);
        List<DynamicBean> items = ((DynamicAdapter) list.getAdapter()).getItems();
        int total = call(viewer, "/mobile/dynamic/list?page=1&limit=1", null).getAsJsonObject().get("total").getAsInt();
        assertEquals(Math.min(20, total), items.size());
        for (int i = 0; i < 12; i++) assertEquals("moment " + (12 - i), items.get(i).getDynamicContent());
    }

    @Test
    public void aLikeTappedInTheFeedCountsUpAndATapAgainTakesItBackOnTheServerToo() throws Exception {
        Store.User author = author("13800050011", "Cat");
        long older = publish(author, "first");
        publish(author, "second");
        Store.User viewer = AppTestSupport.newUser("13800050012", "secret1", 0, "Dan");

        RecyclerView list = openFeed(AppTestSupport.launchSignedIn(viewer)).getView().findViewById(R.id.rv_dynamic);
        View row = list.getChildAt(1);
        TextView count = row.findViewById(R.id.tvLike);
        assertEquals("first", ((TextView) row.findViewById(R.id.tvContent)).getText().toString());

        row.findViewById(R.id.likeLl).performClick();
        idle(800);
        assertEquals("1", count.getText().toString());
        assertEquals(1, detail(viewer, older).get("commendNum").getAsInt());
        assertEquals(1, detail(viewer, older).get("icommendState").getAsInt());

        row.findViewById(R.id.likeLl).performClick();
        idle(800);
        assertEquals("0", count.getText().toString());
        assertEquals(0, detail(viewer, older).get("commendNum").getAsInt());
    }

    // ---- helpers ----

    /** The moment as the server now hands it to this user. */
    static JsonObject detail(Store.User u, long dynamicId) throws Exception {
        return call(u, "/mobile/dynamic/detail?dynamicId=" + dynamicId, null).getAsJsonObject();
    }

    /** Like AppTestSupport.idle, but the main looper's clock moves on too, so animations end. */
    static void settle(long ms) throws InterruptedException {
        for (long t = 0; t <= ms; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    static Store.User author(String mobile, String name) {
        Store.User u = AppTestSupport.newUser(mobile, "secret1", 1, name);
        u.oneselfState = 1;
        return u;
    }

    /** The moments page of the home tab, loaded, with location allowed. */
    static DynamicFragment openFeed(AppsActivity activity) throws InterruptedException {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        TabMainFragment home = awaitFragment(activity, TabMainFragment.class);
        ((ViewGroup) home.getView().findViewById(R.id.topTabChoice)).getChildAt(2).performClick();
        DynamicFragment feed = awaitFragment(activity, DynamicFragment.class);
        idle(1500);
        return feed;
    }

    /** Publishes a moment as this user, as their own phone would. */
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
        JsonArray mine = call(u, "/mobile/dynamic/myList?page=1&limit=1", null).getAsJsonObject().getAsJsonArray("list");
        return mine.get(0).getAsJsonObject().get("dynamicId").getAsLong();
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
