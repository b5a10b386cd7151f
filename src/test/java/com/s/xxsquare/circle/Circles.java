package com.s.xxsquare.circle;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppTestSupport;

import java.lang.reflect.Field;
import java.util.Set;
import java.util.TreeSet;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.server.Store;

/** The stand-in server's four circles, and small steps the circle tests share. */
final class Circles {
    static final long LOCAL = 1, REAL_PERSON = 2, PHOTO = 3, VIP = 4;

    private Circles() {
    }

    /** The circles the server has this user in. */
    @SuppressWarnings("unchecked")
    static Set<Long> joined(Store.User u) throws Exception {
        Field f = Store.User.class.getDeclaredField("channels");
        f.setAccessible(true);
        synchronized (AppTestSupport.server().store()) {
            return new TreeSet<>((Set<Long>) f.get(u));
        }
    }

    /** Joins a circle as another user would from their own phone. */
    static void joinElsewhere(Store.User u, long channelId) throws Exception {
        String token = AppTestSupport.server().store().login(u);
        Request request = new Request.Builder().url(AppTestSupport.server().newBaseUrl() + "/mobile/channel/join")
                .header("accessToken", "Bearer" + token)
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"channelId\":" + channelId + "}")).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.body().string().contains("\"code\":200")) throw new AssertionError("join refused");
        }
    }

    /** Lays a list out as the screen would and returns the row whose text view shows this text. */
    static View row(RecyclerView list, int textId, String text) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(textId);
            if (tv != null && text.contentEquals(tv.getText())) return list.getChildAt(i);
        }
        return null;
    }
}
