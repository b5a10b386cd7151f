package com.s.xxsquare.tabMsg;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.launchSignedIn;
import static com.s.xxsquare.AppTestSupport.newUser;
import static com.s.xxsquare.AppTestSupport.server;
import static com.s.xxsquare.AppTestSupport.tap;
import static com.s.xxsquare.tabMsg.MsgTestSupport.acc;
import static com.s.xxsquare.tabMsg.MsgTestSupport.awaitDialog;
import static com.s.xxsquare.tabMsg.MsgTestSupport.bottomTab;
import static com.s.xxsquare.tabMsg.MsgTestSupport.call;
import static com.s.xxsquare.tabMsg.MsgTestSupport.follow;
import static com.s.xxsquare.tabMsg.MsgTestSupport.grantChatPermissions;
import static com.s.xxsquare.tabMsg.MsgTestSupport.nextStarted;
import static com.s.xxsquare.tabMsg.MsgTestSupport.texts;
import static com.s.xxsquare.tabMsg.MsgTestSupport.vip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.netease.nim.avchatkit.common.util.TimeUtil;
import com.netease.nim.uikit.business.recent.RecentContactsFragment;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;
import com.s.xxsquare.tabMsg.module.GiftDialog;
import com.s.xxsquare.tabMsg.module.SendGiftDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.im.ImCloud;
import standin.server.Store;

/** The conversation list, the gated opening of a chat, and a text sent in it. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    @Test
    public void aChatOpensFromTheContactListAndTheTextSentShowsInChatAndList() throws Exception {
        // vip sets the VIP expiry one day ahead; the third newUser argument is 0 for a man and 1
        // for a woman, as the test names here show.
        Store.User me = vip(newUser("13910000001", "secret1", 0, "Tom"));
        Store.User lily = newUser("13910000002", "secret2", 1, "Lily");
        ImCloud.get().sendText(acc(lily), acc(me), "hello");
        ImCloud.get().sendText(acc(lily), acc(me), "are you there");
        ListView contacts = openContacts(me);
        // The row joins the contact's name with the unread count in brackets (two texts received)
        // and, on the next line, the latest text.
        assertEquals("Lily (2)\nare you there", row(contacts, 0));

        tap(contacts.getChildAt(0));
        // follow waits for the intent that the contact list fired and builds the chat activity
        // from it, so the intent's account extra names the chat partner.
        P2PMessageActivity chat = follow((AppsActivity) contacts.getContext(), P2PMessageActivity.class);
        assertEquals(acc(lily), chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        send(chat, "hi Lily");
        // The whole window's text is passed as the failure message, so a failure shows what the
        // chat did render.
        assertTrue(texts(chat.getWindow().getDecorView()), texts(chat.getWindow().getDecorView())
                .contains("Lily: hello\nLily: are you there\nTom: hi Lily"));
        chat.finish();
        idle(200);
        // Once the chat closes the unread count is gone, and the row shows the user's own last
        // text.
        assertEquals("Lily\nhi Lily", row(contacts, 0));
        // one of the VIP's ten free chats of the day is used, and the day's first message to Lily is recorded
        assertEquals(9, call(me, "/mobile/user/queryUserPersonalCenter", "{}").getAsJsonObject("data")
                .getAsJsonObject("userVip").get("unlockImNum").getAsInt());
        // Opening the chat stores today's date in the app's shared preferences, under a key built
        // from both user ids.
        assertEquals(TimeUtil.getDateString(System.currentTimeMillis()),
                SPUtils.getInstance().getString("lastTalk:" + me.id + "-" + lily.id));
    }

    @Test
    public void aManWithoutVipIsOfferedMembershipInsteadOfTheChat() throws Exception {
        Store.User me = newUser("13910000011", "secret1", 0, "Tom");
        Store.User lily = newUser("13910000012", "secret2", 1, "Lily");
        ImCloud.get().sendText(acc(lily), acc(me), "hello");
        ListView contacts = openContacts(me);
        AppsActivity activity = (AppsActivity) contacts.getContext();
        tap(contacts.getChildAt(0));
        // Without VIP, tapping the contact brings a CommonDialog offering membership instead of
        // the chat, and its button starts MemberActivity.
        View dialog = awaitDialog(activity, CommonDialog.class).getView();
        assertTrue(texts(dialog).contains("成为会员"));
        tap(dialog.findViewById(R.id.tvBtn));
        assertEquals(MemberActivity.class.getName(), nextStarted(activity));
    }

    @Test
    public void aWomanNotYetCertifiedIsSentToCertification() throws Exception {
        // A woman (third argument 1) who is not certified gets a dialog pointing to real-person
        // certification rather than the chat.
        Store.User me = newUser("13910000021", "secret1", 1, "Amy");
        Store.User tom = newUser("13910000022", "secret2", 0, "Tom");
        ImCloud.get().sendText(acc(tom), acc(me), "hello");
        ListView contacts = openContacts(me);
        AppsActivity activity = (AppsActivity) contacts.getContext();
        tap(contacts.getChildAt(0));
        View dialog = awaitDialog(activity, CommonDialog.class).getView();
        assertTrue(texts(dialog).contains("真人认证"));
        tap(dialog.findViewById(R.id.tvBtn));
        assertEquals(CertificationCenterActivity.class.getName(), nextStarted(activity));
    }

    /** 40138 and 40111: a VIP out of free chats gives a gift to open one, or recharges when too poor. */
    @Test
    public void aVipOutOfFreeChatsOpensOneWithAGiftOrIsSentToRecharge() throws Exception {
        Store.User me = vip(newUser("13910000031", "secret1", 0, "Tom"));
        // 40 coins pay for one 30-coin coffee and leave 10, too few for a second.
        me.coin = 40;
        // Ten unlock calls to new women use up the day's ten free chats, so the next chat needs a
        // gift. Their phone numbers end in 100 to 109 and match no other user in this class.
        for (int i = 0; i < 10; i++) {
            call(me, "/mobile/privateChat/unlock", "{\"toUserId\":" + newUser("1391000010" + i, "secret", 1, "W" + i).id + "}");
        }
        Store.User lily = newUser("13910000032", "secret2", 1, "Lily");
        Store.User rose = newUser("13910000033", "secret3", 1, "Rose");
        ImCloud.get().sendText(acc(lily), acc(me), "hello");
        ListView contacts = openContacts(me);
        AppsActivity activity = (AppsActivity) contacts.getContext();

        giveCoffeeToOpen(activity, contacts);
        P2PMessageActivity chat = follow(activity, P2PMessageActivity.class);
        assertEquals(acc(lily), chat.getIntent().getStringExtra(P2PMessageActivity.EXTRA_ACCOUNT));
        // The coffee moves the coins as 40 - 30 = 10 left for me, with 30 integral credited to
        // Lily.
        assertEquals(10, server().store().user(me.id).coin);
        assertEquals(30, server().store().user(lily.id).integral);
        chat.finish();

        // Rose's message puts her at the top of the list, so the next giveCoffeeToOpen targets
        // her.
        ImCloud.get().sendText(acc(rose), acc(me), "hi");
        idle(200);
        giveCoffeeToOpen(activity, contacts);
        // With 10 coins against a 30-coin coffee, the app starts RechargeActivity instead, and
        // neither balance changes.
        assertEquals(RechargeActivity.class.getName(), nextStarted(activity));
        assertEquals(10, server().store().user(me.id).coin);
        assertEquals(0, server().store().user(rose.id).integral);
    }

    /** Taps the newest contact, agrees to give a gift, picks the coffee (30 coins) and sends it. */
    private static void giveCoffeeToOpen(AppsActivity activity, ListView contacts) throws Exception {
        tap(contacts.getChildAt(0));
        // The first dialog asks whether to give a gift; its button opens the gift grid.
        View ask = awaitDialog(activity, CommonDialog.class).getView();
        assertTrue(texts(ask).contains("赠送礼物"));
        tap(ask.findViewById(R.id.tvBtn));
        View gifts = awaitDialog(activity, GiftDialog.class).getView();
        // Idles so the gift grid can fill before its second cell, the coffee, is tapped.
        idle(600);
        tap(((RecyclerView) gifts.findViewById(R.id.rv_gift)).getChildAt(1));
        View confirm = awaitDialog(activity, SendGiftDialog.class).getView();
        assertTrue(texts(confirm).contains("将咖啡给"));
        tap(confirm.findViewById(R.id.tvBtn));
    }

    /** Signs in and opens the messages tab; the list of recent contacts. */
    static ListView openContacts(Store.User me) throws Exception {
        // Permissions are granted before launch so the app starts already holding them.
        grantChatPermissions();
        AppsActivity activity = launchSignedIn(me);
        MainFragment main = awaitFragment(activity, MainFragment.class);
        tap(bottomTab(main, MainFragment.TAB_MSG));
        // The fragment's root view is itself the ListView; the 200 ms idle lets its rows lay out
        // before callers read them.
        ListView contacts = (ListView) awaitFragment(activity, RecentContactsFragment.class).getView();
        idle(200);
        return contacts;
    }

    private static String row(ListView contacts, int position) {
        // Each row is a single TextView whose text holds the name line and the last-message line.
        return ((TextView) contacts.getChildAt(position)).getText().toString();
    }

    private static void send(P2PMessageActivity chat, String text) throws InterruptedException {
        // The input bar is taken as the parent of the first EditText found in the window, and its
        // first child is the text field.
        LinearLayout inputBar = (LinearLayout) ((EditText) find(chat.getWindow().getDecorView(), EditText.class)).getParent();
        ((EditText) inputBar.getChildAt(0)).setText(text);
        tap(inputBar.getChildAt(inputBar.getChildCount() - 1)); // 发送, after the location button
        idle(200);
    }

    /**
     * Searches depth-first, root first, and returns the first view that is an instance of cls, or
     * null when none matches.
     */
    private static View find(View v, Class<?> cls) {
        if (cls.isInstance(v)) {
            return v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
