package com.s.xxsquare.tabMsg;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.launchSignedIn;
import static com.s.xxsquare.AppTestSupport.newUser;
import static com.s.xxsquare.AppTestSupport.tap;
import static com.s.xxsquare.tabMsg.MsgTestSupport.acc;
import static com.s.xxsquare.tabMsg.MsgTestSupport.awaitDialog;
import static com.s.xxsquare.tabMsg.MsgTestSupport.badge;
import static com.s.xxsquare.tabMsg.MsgTestSupport.bottomTab;
import static com.s.xxsquare.tabMsg.MsgTestSupport.call;
import static com.s.xxsquare.tabMsg.MsgTestSupport.follow;
import static com.s.xxsquare.tabMsg.MsgTestSupport.texts;
import static com.s.xxsquare.tabMsg.MsgTestSupport.vip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.tabMine.TabMineFragment;
import com.s.xxsquare.tabMsg.module.MsgDetailActivity;
import com.s.xxsquare.tabMsg.module.newSys.SysDetailActivity;
import com.s.xxsquare.tabMsg.module.newSys.SysListFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.db.manager.NotificationStore;
import standin.im.ImCloud;
import standin.server.Store;

/** Notifications that arrive, the notification pages, the unread badges and the guide to turn notifications on. */
@RunWith(RobolectricTestRunner.class)
public class NotificationTest {

    @Test
    public void aNotificationThatArrivesIsStoredAndShownAndOpensTheApp() throws Exception {
        Store.User me = newUser("13930000001", "secret1", 0, "Tom");
        Store.User lily = newUser("13930000002", "secret2", 1, "Lily");
        // 100 coins cover both the rose and the coffee.
        lily.coin = 100;
        AppsActivity activity = launchSignedIn(me);
        awaitFragment(activity, MainFragment.class);
        // The gifts are given after the app is up, so they arrive as live notices.
        giveGifts(lily, me, 1, 2);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Both gifts are stored locally under the giver's account, yet the manager holds a single
        // notification, and it shows the coffee, the second gift.
        MsgTestSupport.await("both stored", () -> NotificationStore.getInstance().listByFromAccount(acc(lily)).size() == 2);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Lily", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Lily 送给你一个咖啡", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        shown.contentIntent.send();
        // Sending the content intent does not run the activity; Robolectric records it on the
        // application as the next started one.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AppsActivity.class.getName(), opened.getComponent().getClassName());
        // the app runs, so the intent comes to it anew and opens the notice as its row does
        ReflectionHelpers.callInstanceMethod(activity, "onNewIntent", ReflectionHelpers.ClassParameter.from(Intent.class, opened));
        // follow builds the SysDetailActivity that the activity started in response to the new
        // intent.
        SysDetailActivity details = follow(activity, SysDetailActivity.class);
        assertTrue(texts(details.findViewById(R.id.rv_like)).contains("Lily 送给你一个咖啡"));
    }

    @Test
    public void theNotificationPageListsTheSenderAndItsDetailsAreRead() throws Exception {
        Store.User me = newUser("13930000011", "secret1", 0, "Tom");
        Store.User lily = newUser("13930000012", "secret2", 1, "Lily");
        lily.coin = 100;
        // Here the gifts come before sign-in, so they are waiting when the app starts.
        giveGifts(lily, me, 1, 2);
        AppsActivity activity = launchSignedIn(me);
        MainFragment main = awaitFragment(activity, MainFragment.class);
        tap(bottomTab(main, MainFragment.TAB_MSG));
        MsgTestSupport.openNotices(activity);
        RecyclerView rows = awaitFragment(activity, SysListFragment.class).getView().findViewById(R.id.recycler_view);
        // Lily's two gifts share one row, which shows the latest text and an unread count of 2.
        MsgTestSupport.await("the sender listed", () -> rows.getChildCount() == 1);
        assertTrue(texts(rows), texts(rows).contains("Lily 送给你一个咖啡\n2\n"));

        tap(rows.getChildAt(0));
        SysDetailActivity details = follow(activity, SysDetailActivity.class);
        String shown = texts(details.findViewById(R.id.rv_like));
        // The details list the rose, given first, above the coffee.
        assertTrue(shown, shown.indexOf("Lily 送给你一个玫瑰") < shown.indexOf("Lily 送给你一个咖啡"));
        details.finish();
        idle(200);
        // Once the details close, the row's unread count is hidden and the messages tab badge is
        // empty.
        assertEquals(View.INVISIBLE, rows.getChildAt(0).findViewById(R.id.tv_count).getVisibility());
        assertEquals("", badge(main, MainFragment.TAB_MSG));
    }

    @Test
    public void theMessagesTabCountsUnreadChatsAndNotificationsBeforeItIsOpened() throws Exception {
        Store.User me = newUser("13930000021", "secret1", 0, "Tom");
        Store.User lily = newUser("13930000022", "secret2", 1, "Lily");
        lily.coin = 100;
        ImCloud.get().sendText(acc(lily), acc(me), "hello");
        ImCloud.get().sendText(acc(lily), acc(me), "are you there");
        giveGifts(lily, me, 1);
        // Turning notifications off makes the app show its guide dialog on launch.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        AppsActivity activity = launchSignedIn(me);
        MainFragment main = awaitFragment(activity, MainFragment.class);
        // notifications are off: the guide offers their settings
        tap(awaitDialog(activity, CommonDialog.class).getView().findViewById(R.id.tvBtn));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // Two unread chat texts plus one gift notice make a badge of 3.
        MsgTestSupport.await("the badge", () -> "3".equals(badge(main, MainFragment.TAB_MSG)));

        ImCloud.get().sendText(acc(lily), acc(me), "hi?");
        giveGifts(lily, me, 2);
        // One more text and one more gift raise it to 5, while the home tab shows no badge.
        MsgTestSupport.await("the badge", () -> "5".equals(badge(main, MainFragment.TAB_MSG)));
        assertEquals("", badge(main, MainFragment.TAB_HOME));
    }

    /** The likes page of the Mine tab reads its notices from the server and marks them read there. */
    @Test
    public void readingTheLikesFromTheMineTabMarksThemReadOnTheServer() throws Exception {
        Store.User me = newUser("13930000031", "secret1", 1, "Amy");
        for (int i = 0; i < 2; i++) {
            // Each fan is a VIP man whose phone number ends in 40 or 41, and his like goes through
            // the server.
            Store.User fan = vip(newUser("1393000004" + i, "secret", 0, "Fan" + i));
            call(fan, "/mobile/like/operation", "{\"toUid\":" + me.id + ",\"likeState\":0}");
        }
        assertEquals(2, likesUnread(me));
        AppsActivity activity = launchSignedIn(me);
        MainFragment main = awaitFragment(activity, MainFragment.class);
        tap(bottomTab(main, MainFragment.TAB_MINE));
        tap(awaitFragment(activity, TabMineFragment.class).getView().findViewById(R.id.rl_dianzan));
        MsgDetailActivity likes = follow(activity, MsgDetailActivity.class);
        RecyclerView rows = likes.findViewById(R.id.rv_like);
        MsgTestSupport.await("both likes shown", () -> rows.getChildCount() == 2);
        // Rows run newest first; the regex strips each row's yyyy-MM-dd HH:mm:ss timestamp line,
        // so the check does not depend on the clock.
        assertEquals("Fan1 喜欢了你\nFan0 喜欢了你\n", texts(rows).replaceAll("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\n", ""));
        // Opening the page marks the likes read on the server, so the count is polled until it
        // reaches 0.
        MsgTestSupport.await("read on the server", () -> likesUnread(me) == 0);
    }

    /**
     * Returns unreadNum of the notifyList entry whose type is 2, or 0 when there is no such entry.
     * Checked exceptions become AssertionError so the method can run inside a BooleanSupplier.
     */
    private static int likesUnread(Store.User me) {
        try {
            for (com.google.gson.JsonElement type : call(me, "/mobile/msg/notifyList", "{}").getAsJsonArray("data")) {
                JsonObject t = type.getAsJsonObject();
                if (t.get("type").getAsInt() == 2) {
                    return t.get("unreadNum").getAsInt();
                }
            }
            return 0;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The giver's app gives the gifts of these ids (1 a rose, 2 a coffee). */
    private static void giveGifts(Store.User from, Store.User to, int... giftIds) throws Exception {
        for (int giftId : giftIds) {
            // Each call spends the giver's coins on the server and leaves a notice for the
            // receiver.
            call(from, "/mobile/gift/give", "{\"giftId\":" + giftId + ",\"toUserId\":" + to.id + "}");
        }
    }
}
