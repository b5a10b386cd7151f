/*
 * Each test adds a signed-in user and a second user to the test server, reaches the second user's
 * zone from the messages tab through openZone, and follows one path of taps from there. It checks
 * the text shown and, where a request is made, the server's store. Store.User fields are read and
 * written inside synchronized blocks on the store, the lock newUser also takes. Popups are read as
 * the application's latest PopupWindow, so the tap that opens one has to come before popup() is
 * called. Timed idle calls let replies arrive before each assert.
 */
package com.s.xxsquare;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gamerole.orcameralib.CameraActivity;
import com.s.libkit.ui.BottomBar;
import com.s.xxsquare.tabDynamic.sub.dynamic.DynamicDetailFragment;
import com.s.xxsquare.tabDynamic.sub.dynamic.DynamicUserFragment;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMine.sub.MineReportFragment;
import com.s.xxsquare.tabMine.sub.MineWalletFragment;
import com.s.xxsquare.tabMine.sub.MineZoneFragment;
import com.s.xxsquare.tabMine.sub.wallet.MineBankCardFragment;
import com.s.xxsquare.tabMine.sub.wallet.MineBindBankCardFragment;
import com.s.xxsquare.tabMine.sub.wallet.MineWalletTackCoinDetailFragment;
import com.s.xxsquare.tabMine.sub.wallet.MineWalletTackCoinFragment;
import com.s.xxsquare.tabMsg.NewTabMsgFragment;
import com.zhihu.matisse.ui.MatisseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;

import standin.im.ImCloud;
import standin.server.Store;

/**
 * The older fragment screens, reached as a user reaches them: a chat contact's zone from the
 * messages tab, and from there the screens the zone, its menus and AppsFragment's popups open.
 */
@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    @Test
    public void aContactsZoneOpensFromTheMessagesTab() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001101", "secret1", 0, "Zhang");
        Store.User her = AppTestSupport.newUser("13800001102", "secret1", 1, "Lin");
        AppsActivity activity = AppTestSupport.launchSignedIn(me);

        // openZone sends her a message first, so the contacts list has a row to long-press.
        MineZoneFragment zone = openZone(activity, her);

        assertEquals("Lin", text(zone, R.id.tv_nick));
        assertEquals("未填写", text(zone, R.id.tv_height));
        assertEquals("送礼物", text(zone, R.id.tv_gift));
        // she is a woman: her zone shows the relationship row the older screens keep for women
        assertEquals(View.VISIBLE, zone.getView().findViewById(R.id.ll_relation).getVisibility());
    }

    @Test
    public void theZoneOpensTheirMomentsAndAMomentItsDetail() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001201", "secret1", 0, "Zhang");
        Store.User her = AppTestSupport.newUser("13800001202", "secret1", 1, "Lin");
        // Published before launch, so her moments already exist when the screens load.
        publish(her, "sunny day at the lake");
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        MineZoneFragment zone = openZone(activity, her);

        tap(zone.getView().findViewById(R.id.ll_news));
        DynamicUserFragment moments = awaitFragment(activity, DynamicUserFragment.class);
        // The moments list fills from a server reply; without this wait firstRow could find no
        // row.
        idle(1000);
        assertEquals("Lin的动态", text(moments, R.id.tv_nick));
        View row = firstRow(moments);
        assertEquals("sunny day at the lake", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        // Tapping the content text of the row opens that moment's detail.
        tap(row.findViewById(R.id.tv_content));
        DynamicDetailFragment detail = awaitFragment(activity, DynamicDetailFragment.class);
        idle(1000);
        assertEquals("sunny day at the lake", text(detail, R.id.tv_content));
        assertEquals("Lin", text(detail, R.id.tv_nick));
    }

    @Test
    public void aGiftFromTheZoneIsGivenOrLeadsToTheWallet() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001301", "secret1", 0, "Zhang");
        Store.User her = AppTestSupport.newUser("13800001302", "secret1", 1, "Lin");
        // Set before launch so the app reads 15 coins from the start.
        setCoins(me, 15);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        MineZoneFragment zone = openZone(activity, her);

        // 15 coins: the 10-coin rose is given after the confirmation
        tap(zone.getView().findViewById(R.id.tv_gift));
        idle(1000);
        // The gift grid is in the latest popup. Child 0 is the 10-coin gift and child 1 the
        // 30-coin one, which the later steps rely on.
        ViewGroup gifts = popup().getContentView().findViewById(R.id.gl_gifts);
        assertEquals("玫瑰", ((TextView) gifts.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        tap(gifts.getChildAt(0).findViewById(R.id.ll_content));
        idle(300);
        // The confirmation is a new popup, so popup() is read again after the tap.
        tap(popup().getContentView().findViewById(R.id.tv_ok));
        idle(1500);
        synchronized (AppTestSupport.server().store()) {
            // 15 - 10 = 5 coins, read under the store's lock.
            assertEquals(5, me.coin);
        }

        // 5 coins left: the 30-coin coffee sends the user to the wallet instead
        tap(zone.getView().findViewById(R.id.tv_gift));
        idle(1000);
        gifts = popup().getContentView().findViewById(R.id.gl_gifts);
        // 30 coins is more than the 5 left, so the app opens the wallet instead of a confirmation,
        // and the balance stays 5.
        tap(gifts.getChildAt(1).findViewById(R.id.ll_content));
        MineWalletFragment wallet = awaitFragment(activity, MineWalletFragment.class);
        idle(1000);
        assertEquals("5个", text(wallet, R.id.tv_balace));
        synchronized (AppTestSupport.server().store()) {
            assertEquals(5, me.coin);
        }
    }

    @Test
    public void theWalletWithdrawsCoinsAtTheServersRatioAndARechargeStaysUnpaid() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001401", "secret1", 0, "Zhang");
        Store.User her = AppTestSupport.newUser("13800001402", "secret1", 1, "Lin");
        setCoins(me, 15);
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        MineWalletFragment wallet = openWallet(activity, her);

        tap(wallet.getView().findViewById(R.id.tv_tack_coin));
        MineWalletTackCoinFragment withdraw = awaitFragment(activity, MineWalletTackCoinFragment.class);
        // 15 coins at the server's ratio of 10 coins per yuan make 1.5.
        assertEquals("¥1.5", text(withdraw, R.id.tv_balace));
        // Returns to the wallet without a tap.
        withdraw.pop();
        idle(500);

        tap(wallet.getView().findViewById(R.id.tv_add_coin));
        idle(300);
        ViewGroup coins = popup().getContentView().findViewById(R.id.gl_coins);
        // The first recharge package, whose price shows in the pay popup that opens next.
        tap(coins.getChildAt(0).findViewById(R.id.ll_content));
        idle(1000);
        View pay = popup().getContentView();
        assertEquals("￥6.0", ((TextView) pay.findViewById(R.id.tv_money)).getText().toString());
        // The protocol box is ticked before committing, as a user would.
        tap(pay.findViewById(R.id.cb_agree_protocol));
        tap(pay.findViewById(R.id.tv_pay_commit));
        idle(1500);
        // An order is created on the server, but nothing pays it, so the coins stay at 15.
        String order = AppTestSupport.server().lastOrderNo(me.mobile);
        assertNotNull(order);
        synchronized (AppTestSupport.server().store()) {
            assertEquals(15, me.coin);
        }
    }

    @Test
    public void typingOverTheWholeWithdrawAmountReplacesIt() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001901", "secret1", 0, "Zhang");
        Store.User her = AppTestSupport.newUser("13800001902", "secret1", 1, "Lin");
        // 150 coins make 15.0 yuan at ten coins per yuan, the balance line checked below.
        setCoins(me, 150);
        AppTestSupport.server().addCard(me, "6222021234567890123", "中国工商银行");
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        MineWalletFragment wallet = openWallet(activity, her);
        tap(wallet.getView().findViewById(R.id.tv_tack_coin));
        MineWalletTackCoinFragment withdraw = awaitFragment(activity, MineWalletTackCoinFragment.class);
        idle(1000);
        tap(withdraw.getView().findViewById(R.id.ll_coin));
        MineWalletTackCoinDetailFragment detail = awaitFragment(activity, MineWalletTackCoinDetailFragment.class);
        // The detail screen states both the coins left and the yuan they make.
        assertEquals("你的平台币剩余150个，可提现人民币15.0元", text(detail, R.id.tv_balace));
        EditText amount = detail.getView().findViewById(R.id.et_coin);

        // 1 to 15 may be entered: "12" selected whole and overtyped with "5" reads 5
        amount.setText("12");
        amount.selectAll();
        // commitText through the field's input connection replaces the selected text as a keyboard
        // does, so any input filter on the field sees the replacement.
        amount.onCreateInputConnection(new EditorInfo()).commitText("5", 1);
        assertEquals("5", amount.getText().toString());
    }

    @Test
    public void aReportFromTheZoneMenuReachesTheServer() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001501", "secret1", 0, "Zhang");
        Store.User her = AppTestSupport.newUser("13800001502", "secret1", 1, "Lin");
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        MineZoneFragment zone = openZone(activity, her);

        tap(zone.getView().findViewById(R.id.iv_more));
        idle(300);
        tap(popup().getContentView().findViewById(R.id.report));
        MineReportFragment report = awaitFragment(activity, MineReportFragment.class);
        // Child 2 is the report type whose content the server check below looks for.
        tap(((ViewGroup) report.getView().findViewById(R.id.ll_types)).getChildAt(2));
        // Camera permission is granted first; pickPicture then expects the picker to have been
        // started for a result.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(report.getView().findViewById(R.id.iv_pics));
        idle(300);
        pickPicture(activity);
        // One picked picture adds one thumbnail row.
        assertEquals(1, ((ViewGroup) report.getView().findViewById(R.id.ll_imgs)).getChildCount());

        tap(report.getView().findViewById(R.id.tv_commit));
        idle(2000);
        // A successful commit closes the report screen.
        assertFalse(report.isResumed());
        synchronized (AppTestSupport.server().store()) {
            String stored = String.valueOf(AppTestSupport.server().store().reports);
            // The stored reports, as a string, must name the reporter, the reported user and the
            // chosen type; the string is also the failure message.
            assertTrue(stored, stored.contains("from=" + me.id) && stored.contains("userId=" + her.id) && stored.contains("content=虚假照片"));
        }
    }

    @Test
    public void commentingOnTheirMomentsOffersANonMemberTheMemberCentre() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001601", "secret1", 0, "Zhang");
        Store.User her = AppTestSupport.newUser("13800001602", "secret1", 1, "Lin");
        publish(her, "tea time");
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        DynamicUserFragment moments = openMoments(activity, her);

        // As a non-member, the comment button opens a popup instead of the detail; compare the
        // member test below.
        tap(firstRow(moments).findViewById(R.id.btn_discuss));
        idle(300);
        View needVip = popup().getContentView();
        assertEquals("会员才能评论哦", ((TextView) needVip.findViewById(R.id.tv_tips)).getText().toString());
        tap(needVip.findViewById(R.id.tv_ok));
        MineMemberCenterFragment centre = awaitFragment(activity, MineMemberCenterFragment.class);
        idle(1000);
        // For a user of sex 0, the member centre shows the men's section and hides the women's.
        assertEquals(View.VISIBLE, centre.getView().findViewById(R.id.manMemberLl).getVisibility());
        assertEquals(View.GONE, centre.getView().findViewById(R.id.women_ll).getVisibility());
        // The first plan in the grid is checked by its name.
        assertEquals("月度会员", ((TextView) ((ViewGroup) centre.getView().findViewById(R.id.gl_content)).getChildAt(0)
                .findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void aMemberCommentsOnTheirMomentInItsDetail() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001701", "secret1", 0, "Wang");
        Store.User her = AppTestSupport.newUser("13800001702", "secret1", 1, "Lin");
        synchronized (AppTestSupport.server().store()) {
            me.vipLevel = 1;
            // Level 1 with an expiry one day ahead (86,400,000 ms) makes the user a current
            // member.
            me.vipExpire = System.currentTimeMillis() + 86_400_000L;
        }
        publish(her, "tea time");
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        DynamicUserFragment moments = openMoments(activity, her);

        // For a member, the same button opens the moment's detail directly.
        tap(firstRow(moments).findViewById(R.id.btn_discuss));
        assertEquals("tea time", text(awaitFragment(activity, DynamicDetailFragment.class), R.id.tv_content));
    }

    @Test
    public void theBankCardFormsPhotoButtonsOpenTheCardCamera() throws Exception {
        Store.User me = AppTestSupport.newUser("13800001801", "secret1", 0, "Zhang");
        Store.User her = AppTestSupport.newUser("13800001802", "secret1", 1, "Lin");
        AppsActivity activity = AppTestSupport.launchSignedIn(me);
        MineWalletFragment wallet = openWallet(activity, her);
        tap(wallet.getView().findViewById(R.id.tv_tack_coin));
        tap(awaitFragment(activity, MineWalletTackCoinFragment.class).getView().findViewById(R.id.ll_bank));
        MineBankCardFragment cards = awaitFragment(activity, MineBankCardFragment.class);
        idle(1000);
        tap(cards.getView().findViewById(R.id.tv_add));
        idle(300);
        // Confirming the popup leads to the card form.
        tap(popup().getContentView().findViewById(R.id.tv_ok));
        MineBindBankCardFragment form = awaitFragment(activity, MineBindBankCardFragment.class);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String[] kinds = {"bankCard", "IDCardBack", "IDCardFront"};
        // Kinds and buttons are paired by index.
        int[] buttons = {R.id.getBi1Ll, R.id.getPc1Ll, R.id.getPc2Ll};
        for (int i = 0; i < buttons.length; i++) {
            tap(form.getView().findViewById(buttons[i]));
            idle(300);
            // Each tap has to start the camera activity for a result, with that button's content
            // type and an output file that already exists.
            ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
            assertEquals(kinds[i], camera.intent.getStringExtra("contentType"));
            assertTrue(new File(camera.intent.getStringExtra("outputFilePath")).isFile());
            // An empty OK result ends this camera round so the next button can be tried; the form
            // has to stay resumed throughout.
            shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
            idle(300);
        }
        assertTrue(form.isResumed());
    }

    // ---- helpers ----

    /** Her message arrives as the IM would deliver it; the user long-presses her and opens her zone. */
    private static MineZoneFragment openZone(AppsActivity activity, Store.User her) throws Exception {
        MainFragment main = awaitFragment(activity, MainFragment.class);
        // The IM account built from her id; the message from it gives the contacts list a row for
        // her.
        String account = "si" + her.id;
        ImCloud.get().sendText(account, ImCloud.get().online(), "hello");
        tap(((BottomBar) main.getView().findViewById(R.id.bottomBar)).getChildAt(MainFragment.TAB_MSG));
        NewTabMsgFragment messages = awaitFragment(activity, NewTabMsgFragment.class);
        idle(300);
        ListView contacts = find(messages.getView(), ListView.class);
        // The long-press listener is called directly for row 0, because tap performs a click, not
        // a long click.
        contacts.getOnItemLongClickListener().onItemLongClick(contacts, contacts.getChildAt(0), 0, 0);
        idle(200);
        // The long-press menu is the latest popup, and its zone entry opens her zone.
        tap(popup().getContentView().findViewById(R.id.tv_zone));
        MineZoneFragment zone = awaitFragment(activity, MineZoneFragment.class);
        // Waits for the zone's data to load before callers read it.
        idle(1000);
        return zone;
    }

    /** Her zone's gift sheet, then its top-up link: the wallet, once its products have loaded. */
    private static MineWalletFragment openWallet(AppsActivity activity, Store.User her) throws Exception {
        tap(openZone(activity, her).getView().findViewById(R.id.tv_gift));
        idle(1000);
        // The gift popup's top-up link is the way into the wallet.
        tap(popup().getContentView().findViewById(R.id.tv_add_coin));
        MineWalletFragment wallet = awaitFragment(activity, MineWalletFragment.class);
        idle(1000);
        return wallet;
    }

    private static DynamicUserFragment openMoments(AppsActivity activity, Store.User her) throws Exception {
        tap(openZone(activity, her).getView().findViewById(R.id.ll_news));
        DynamicUserFragment moments = awaitFragment(activity, DynamicUserFragment.class);
        idle(1000);
        return moments;
    }

    /** The user picks one picture in the picker the screen opened. */
    private static void pickPicture(Activity activity) throws Exception {
        // A real 20 x 20 JPEG is written so the returned path points at an existing image.
        File picture = new File(activity.getFilesDir(), "screenshot.jpg");
        try (OutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The screen has to have started the picker for a result; the reply carries the picture's
        // path, as the picker returns it.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MatisseActivity.class.getName(), picker.intent.getComponent().getClassName());
        Intent result = new Intent().putStringArrayListExtra(MatisseActivity.EXTRA_RESULT_SELECTION_PATH,
                new ArrayList<>(Collections.singletonList(picture.getPath())));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, result);
        idle(300);
    }

    /** She publishes a moment through the old host, as her app would. */
    private static void publish(Store.User her, String content) throws Exception {
        synchronized (AppTestSupport.server().store()) {
            her.oneselfState = 1;
        }
        HttpURLConnection c = (HttpURLConnection) new URL(AppTestSupport.server().oldBaseUrl() + "/api/dynamic/adddynamic").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // A fresh login token is sent without the "Bearer" prefix that launchSignedIn adds.
        c.setRequestProperty("token", AppTestSupport.server().store().login(her));
        // The content is placed in the JSON unescaped, so it must hold no quote or backslash.
        c.getOutputStream().write(("{\"content\":\"" + content + "\"}").getBytes(StandardCharsets.UTF_8));
        String reply = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        // The reply must contain status 1; the reply itself is the failure message.
        assertTrue(reply, reply.contains("\"status\":1"));
    }

    private static void setCoins(Store.User u, long coins) {
        synchronized (AppTestSupport.server().store()) {
            // Written under the store's lock, like every Store.User change in these tests.
            u.coin = coins;
        }
    }

    private static PopupWindow popup() {
        // Only the latest popup shown in the application; earlier ones cannot be reached this way.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static String text(androidx.fragment.app.Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static View firstRow(androidx.fragment.app.Fragment f) {
        RecyclerView list = find(f.getView(), RecyclerView.class);
        assertNotNull(list);
        // RecyclerView children are only the rows laid out, so the list has to have loaded for
        // this to be the first item.
        return list.getChildAt(0);
    }

    /**
     * A depth-first search in child order, checking the view itself first; returns null when no
     * view of the class is found.
     */
    private static <T extends View> T find(View v, Class<T> cls) {
        if (cls.isInstance(v)) {
            return cls.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
