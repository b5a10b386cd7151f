/*
 * Covers the settings reached from the Mine tab: the gesture lock, notification and privacy
 * switches, the auto-greeting, the about screen, update offers and blocking phone contacts. It
 * also covers the locked start that a saved pattern causes. Tests open SetActivity through
 * openSettings and each sub-screen with started(). They act through taps, flips of pressed
 * switches and drawn touch paths on the gesture grid. They then check local preferences, toasts
 * and the test server's saved state, read with get(). Update offers depend on the release set in
 * the shared store, so every test that publishes one resets it with release(0) in a finally block.
 */
package com.s.xxsquare.tabMine;

import static com.s.xxsquare.tabMine.SettingScreens.dialog;
import static com.s.xxsquare.tabMine.SettingScreens.get;
import static com.s.xxsquare.tabMine.SettingScreens.later;
import static com.s.xxsquare.tabMine.SettingScreens.openMine;
import static com.s.xxsquare.tabMine.SettingScreens.started;
import static com.s.xxsquare.tabMine.SettingScreens.tap;
import static com.s.xxsquare.tabMine.SettingScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.netease.nim.uikit.common.util.sys.MsgSpUtil;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.login.LoginGesturePwdFragment;
import com.s.xxsquare.login.sub.LoginPhoneFragment;
import com.s.xxsquare.tabMine.module.setting.AboutActivity;
import com.s.xxsquare.tabMine.module.setting.AccountSecurityActivity;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;
import com.s.xxsquare.tabMine.module.setting.NotificationActivity;
import com.s.xxsquare.tabMine.module.setting.PrivacySettingActivity;
import com.s.xxsquare.tabMine.module.setting.PrivateChatActivity;
import com.s.xxsquare.tabMine.module.setting.SetActivity;
import com.s.xxsquare.tabMine.module.setting.SetGesturePwdActivity;
import com.s.xxsquare.widgets.view.gestureLockView.GestureLockLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.AppConstants;
import app.main.module.im.data.prefs.NotificationSettings;
import app.prefs.AppPrefs;
import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class SettingJobsTest {

    @Before
    @After
    public void closeScreens() {
        SettingScreens.closeAll();
    }

    /**
     * Opens the Mine tab as the user and taps its settings row.
     */
    private static SetActivity openSettings(Store.User user) throws InterruptedException {
        tap(openMine(user).getView().findViewById(R.id.rl_set));
        return started(SetActivity.class);
    }

    /** A pattern of four dots drawn twice is kept as the app lock; the security row clears it again. */
    @Test
    public void aGestureLockIsSetByDrawingItTwiceAndCleared() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000001", "secret1", 0, "Locker");
        tap(openSettings(user).findViewById(R.id.ll_account_security));
        AccountSecurityActivity security = started(AccountSecurityActivity.class);
        tap(security.findViewById(R.id.ll_modify_gesture));
        SetGesturePwdActivity set = started(SetGesturePwdActivity.class);
        GestureLockLayout grid = set.findViewById(R.id.gesture_lock_view);

        // After the first drawing, only tv_tip1 is shown and nothing is stored yet. The same four
        // dots must be drawn again.
        draw(grid, 0, 4, 8, 5);
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_tip1).getVisibility());
        // later(600) lets time pass between drawings, so the grid's reset after the first drawing
        // happens before the next one.
        later(600);
        draw(grid, 0, 4, 8, 5);
        assertEquals("已设置好APP解锁图案", toast());
        later(600);
        assertTrue(set.isFinishing());
        // The pattern is stored as the list's string form, with dot numbers in drawing order.
        assertEquals("[0, 4, 8, 5]", AppPrefs.getGesturePwd());
        assertTrue(SPUtils.getInstance("login").getBoolean("needGesturePwd"));

        // Tapping the row again once a pattern is set asks for confirmation. Confirming clears the
        // stored pattern to an empty string.
        tap(security.findViewById(R.id.ll_modify_gesture));
        tap(dialog(security), "确定");
        assertEquals("", AppPrefs.getGesturePwd());
    }

    /** At start a saved pattern is asked for; a wrong one is refused, the right one opens the main tabs. */
    @Test
    public void theAppStartsOnlyAfterTheRightPattern() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000002", "secret1", 1, "Unlocker");
        // The app starts with a stored login and the pattern 0, 4, 8, 5. Only that order is
        // accepted.
        LoginGesturePwdFragment lock = launchLocked(user, "[0, 4, 8, 5]");
        AppsActivity app = (AppsActivity) lock.getActivity();
        GestureLockLayout grid = lock.getView().findViewById(R.id.gesture_lock_view);

        // The last dot differs, so the error tip shows and MainFragment is not added.
        draw(grid, 0, 4, 8, 2);
        assertEquals("手势密码错误，请重试", ((TextView) lock.getView().findViewById(R.id.tv_tip2)).getText().toString());
        assertEquals(View.VISIBLE, lock.getView().findViewById(R.id.ll_tip2).getVisibility());
        assertEquals(null, app.findFragment(MainFragment.class));
        later(600);

        draw(grid, 0, 4, 8, 5);
        assertEquals("登录成功", toast());
        AppTestSupport.awaitFragment(app, MainFragment.class);
        // A correct pattern signs the stored user in, so the app's user info matches that user.
        assertEquals(user.id, AppsApplication.getUserInfo().id);
    }

    /** Switching message reminders off is saved, turns the chat sound off, and shows so when the screen opens again. */
    @Test
    public void notificationSwitchesAreSavedAndApplied() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000003", "secret1", 0, "Quiet");
        SetActivity settings = openSettings(user);
        tap(settings.findViewById(R.id.ll_new_message));
        NotificationActivity notices = started(NotificationActivity.class);
        // Both switches start on for a new user.
        Switch sound = notices.findViewById(R.id.sh_sound_reminder), likes = notices.findViewById(R.id.sh_like_notification);
        assertTrue(sound.isChecked());
        assertTrue(likes.isChecked());

        flip(sound);
        flip(likes);
        assertFalse(MsgSpUtil.getUserMsgVoiceIsOpen(notices));
        // Only the voice flag is turned off locally. Vibration stays on because its switch was not
        // touched.
        assertTrue(MsgSpUtil.getUserMsgShockIsOpen(notices));
        String saved = get(user, "/mobile/userMsg/query");
        // The server's copy reflects both flips, with sound and likes at 0, while shock stays 1.
        assertTrue(saved, saved.contains("\"voiceStatus\":0") && saved.contains("\"thumbsStatus\":0") && saved.contains("\"shockStatus\":1"));

        // Reopening from the same settings screen shows the saved state rather than the defaults.
        // Comment notifications were never touched, so they are still on.
        tap(settings.findViewById(R.id.ll_new_message));
        NotificationActivity again = started(NotificationActivity.class);
        assertFalse(((Switch) again.findViewById(R.id.sh_sound_reminder)).isChecked());
        assertFalse(((Switch) again.findViewById(R.id.sh_like_notification)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sh_Comment_notification)).isChecked());
    }

    /** With a status bar config already stored, switching the sound off stores it as not ringing. */
    @Test
    public void theSoundSwitchReachesAStoredStatusBarConfig() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000013", "secret1", 0, "Hushed");
        // A default StatusBarNotificationConfig is stored first, so the sound switch has a config
        // to update.
        NotificationSettings.setStatusBarNotificationConfig(new StatusBarNotificationConfig());
        tap(openSettings(user).findViewById(R.id.ll_new_message));
        flip(started(NotificationActivity.class).findViewById(R.id.sh_sound_reminder));
        // Only ring changes, and vibrate keeps its value.
        assertFalse(NotificationSettings.getStatusBarNotificationConfig().ring);
        assertTrue(NotificationSettings.getStatusBarNotificationConfig().vibrate);
    }

    /** Hiding the distance and the online state is saved, and other people's lists then show neither. */
    @Test
    public void privacySwitchesHideDistanceAndOnlineState() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000004", "secret1", 1, "Private");
        Store.User viewer = AppTestSupport.newUser("13820000005", "secret1", 0, "Looker");
        // Both users are given the same coordinates, so the nearby list shows the other user with
        // a distance before any switch is changed.
        user.latitude = viewer.latitude = 31.2301;
        user.longitude = viewer.longitude = 121.4737;
        String near = "/mobile/user/nearby?latitude=31.2301&longitude=121.4737&page=1&limit=100";
        assertFalse(item(get(viewer, near), user.id).get("distance").getAsString().isEmpty());

        SetActivity settings = openSettings(user);
        tap(settings.findViewById(R.id.ll_Privacy));
        PrivacySettingActivity privacy = started(PrivacySettingActivity.class);
        Switch distance = privacy.findViewById(R.id.sh_hidden_distance), online = privacy.findViewById(R.id.sh_hide_online_status);
        assertFalse(distance.isChecked());
        assertFalse(online.isChecked());
        flip(distance);
        flip(online);

        JsonObject seen = item(get(viewer, near), user.id);
        // Once hidden, the distance comes back as an empty string and the online state as 0.
        assertEquals("", seen.get("distance").getAsString());
        assertEquals(0, seen.get("onLineState").getAsInt());
        tap(settings.findViewById(R.id.ll_Privacy));
        PrivacySettingActivity again = started(PrivacySettingActivity.class);
        assertTrue(((Switch) again.findViewById(R.id.sh_hidden_distance)).isChecked());
        assertTrue(((Switch) again.findViewById(R.id.sh_hide_online_status)).isChecked());
        // The contacts switch is untouched and stays off.
        assertFalse(((Switch) again.findViewById(R.id.sh_block_phone_contacts)).isChecked());
    }

    /** The greeting row stays hidden in the settings, but the greeting screen saves who is greeted and with what. */
    @Test
    public void greetingSettingsAreSavedThoughTheirRowIsHidden() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000006", "secret1", 1, "Greeter");
        SetActivity settings = openSettings(user);
        // The greeting row is hidden, so the screen is started directly from the settings
        // activity.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_Private).getVisibility());
        PrivateChatActivity.start(settings);
        PrivateChatActivity greet = started(PrivateChatActivity.class);
        Switch auto = greet.findViewById(R.id.sh_private_chat);
        EditText first = greet.findViewById(R.id.et_one), second = greet.findViewById(R.id.et_two);
        assertFalse(auto.isChecked());
        // The message fields stay disabled until the auto switch is turned on.
        assertFalse(first.isEnabled());

        tap(auto);
        assertTrue(first.isEnabled());
        // Tapping the new-user row is what produces privateUserType 1 on the server.
        tap(greet.findViewById(R.id.ll_new_user));
        first.setText("你好呀");
        // The line break is dropped on save, so this text is stored as the two parts joined.
        second.setText("在吗\n？");
        tap(greet.findViewById(R.id.tv_save));

        assertEquals("操作成功", toast());
        String saved = get(user, "/mobile/privateChat/query");
        assertTrue(saved, saved.contains("\"autoStatus\":1") && saved.contains("\"privateUserType\":1")
                && saved.contains("\"privateMessage1\":\"你好呀\"") && saved.contains("\"privateMessage2\":\"在吗？\""));
        PrivateChatActivity.start(settings);
        PrivateChatActivity again = started(PrivateChatActivity.class);
        assertTrue(((Switch) again.findViewById(R.id.sh_private_chat)).isChecked());
        assertEquals("你好呀", ((EditText) again.findViewById(R.id.et_one)).getText().toString());
    }

    /** The about screen shows the version, opens each agreement, and finds a newer version on the server. */
    @Test
    public void aboutOpensTheAgreementsAndFindsANewerVersion() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000007", "secret1", 0, "Reader");
        SetActivity settings = openSettings(user);
        tap(settings.findViewById(R.id.ll_about));
        AboutActivity about = started(AboutActivity.class);
        // The version label is "版本号" followed by the app's version name.
        assertEquals("版本号1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        Object[][] pages = {{R.id.ll_specification, AppConstants.mobilePlatformUrl, "平台使用规范"},
                {R.id.ll_protocol, AppConstants.registerAgreementUrl, "用户使用协议"}, {R.id.ll_policy, AppConstants.privacyAgreementUrl, "用户隐私协议"}};
        // Each agreement row opens DetailWebviewActivity with its own URL from AppConstants and
        // its own title. Each entry is checked against the page opened last.
        for (Object[] page : pages) {
            tap(about.findViewById((Integer) page[0]));
            DetailWebviewActivity web = started(DetailWebviewActivity.class);
            assertEquals(page[1], shadowOf((WebView) web.findViewById(R.id.wv_content)).getLastLoadedUrl());
            assertEquals(page[2], ((TextView) web.findViewById(R.id.titName)).getText().toString());
        }

        tap(about.findViewById(R.id.ll_update));
        // With the store's release at code 0, no newer version exists, and the check only shows a
        // toast.
        assertEquals("当前已是最新版", toast());
        // Code 2 is newer than the app, so the same tap now shows the update dialog with the notes
        // that release() sets.
        release(2);
        try {
            tap(about.findViewById(R.id.ll_update));
            View offer = dialog(about);
            assertEquals("修复了一些问题", ((TextView) offer.findViewById(R.id.tv_update_information)).getText().toString());
            assertEquals(View.VISIBLE, offer.findViewById(R.id.tv_cancel).getVisibility());
        } finally {
            // The shared store keeps the release, so it is reset even when an assertion fails.
            // Otherwise later tests would be offered an update.
            release(0);
        }
    }

    /** A newer version found at start is offered before the main tabs; cancelling a free update goes on to them. */
    @Test
    public void aNewerVersionAtStartIsOfferedAndCancellingGoesOn() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000008", "secret1", 1, "Starter");
        // The release is published before launch because the check runs during start. It is
        // cleared right after the launch and a 1500 ms idle, once the offer has been fetched.
        release(3);
        AppsActivity app;
        try {
            app = AppTestSupport.launchSignedIn(user);
            AppTestSupport.idle(1500);
        } finally {
            release(0);
        }
        View offer = dialog(app);
        assertEquals("修复了一些问题", ((TextView) offer.findViewById(R.id.tv_update_information)).getText().toString());
        // The offer blocks the way to the main tabs until it is answered.
        assertEquals(null, app.findFragment(MainFragment.class));
        // Cancel is visible on this offer. Pressing it continues to MainFragment with the user
        // signed in.
        tap(offer.findViewById(R.id.tv_cancel));
        AppTestSupport.awaitFragment(app, MainFragment.class);
        assertEquals(user.id, AppsApplication.getUserInfo().id);
    }

    /** A pattern of fewer than four dots is refused, and a second drawing that differs starts the setting over. */
    @Test
    public void aShortOrMismatchedPatternIsNotKept() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000009", "secret1", 0, "Careful");
        tap(openSettings(user).findViewById(R.id.ll_account_security));
        tap(started(AccountSecurityActivity.class).findViewById(R.id.ll_modify_gesture));
        SetGesturePwdActivity set = started(SetGesturePwdActivity.class);
        GestureLockLayout grid = set.findViewById(R.id.gesture_lock_view);
        TextView tip = set.findViewById(R.id.tv_tip2);

        // Three dots are too few: the tip asks for at least four, and tv_tip1 stays hidden because
        // no first drawing was accepted.
        draw(grid, 0, 1, 2);
        assertEquals("至少连接4个点，请重新绘制", tip.getText().toString());
        assertEquals(View.INVISIBLE, set.findViewById(R.id.tv_tip1).getVisibility());
        later(600);
        // The first accepted drawing is 0, 1, 2, 5. The next one, 0, 1, 2, 4, differs in its last
        // dot, so the attempt is rejected and setting starts over.
        draw(grid, 0, 1, 2, 5);
        later(600);
        draw(grid, 0, 1, 2, 4);
        assertEquals("两次绘制的手势不一致，请重新绘制", tip.getText().toString());
        later(600);
        // After the restart, 0, 1, 2, 4 is taken as a new first drawing. tv_tip1 shows again and
        // nothing is stored.
        draw(grid, 0, 1, 2, 4);
        assertEquals(View.VISIBLE, set.findViewById(R.id.tv_tip1).getVisibility());
        assertEquals("", AppPrefs.getGesturePwd());
        later(600);
        // Repeating 0, 1, 2, 4 matches the new first drawing, so it is stored and the screen
        // finishes.
        draw(grid, 0, 1, 2, 4);
        later(600);
        assertEquals("[0, 1, 2, 4]", AppPrefs.getGesturePwd());
        assertTrue(set.isFinishing());
    }

    /** Whoever forgot the pattern goes to the phone login instead. */
    @Test
    public void aForgottenPatternLeadsToThePhoneLogin() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000010", "secret1", 0, "Forgetful");
        LoginGesturePwdFragment lock = launchLocked(user, "[2, 4, 6, 8]");
        AppsActivity app = (AppsActivity) lock.getActivity();
        // The phone-login link leaves the lock screen for LoginPhoneFragment without opening the
        // main tabs.
        tap(lock.getView().findViewById(R.id.tv_login_by_phone));
        AppTestSupport.awaitFragment(app, LoginPhoneFragment.class);
        assertEquals(null, app.findFragment(MainFragment.class));
    }

    /** Blocking phone contacts, once reading them is allowed, saves the switch with the phone book's numbers. */
    @Test
    public void blockingContactsSendsThePhoneBook() throws Exception {
        Store.User user = AppTestSupport.newUser("13820000011", "secret1", 0, "Blocker");
        // Reading contacts must be allowed, and the fake phone book must be registered under the
        // contacts authority, before the switch is flipped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        SetActivity settings = openSettings(user);
        tap(settings.findViewById(R.id.ll_Privacy));
        flip(started(PrivacySettingActivity.class).findViewById(R.id.sh_block_phone_contacts));

        String saved = get(user, "/mobile/personal/query");
        // The first contact is stored with spaces in its number, yet the server shows it without
        // them. So the numbers are sent with their spaces removed.
        assertTrue(saved, saved.contains("\"contactsStatus\":1") && saved.contains("\"phoneNum\":\"13900000001\"")
                && saved.contains("\"phoneNum\":\"13900000002\""));
        tap(settings.findViewById(R.id.ll_Privacy));
        // The switch stays on when the privacy screen opens again.
        assertTrue(((Switch) started(PrivacySettingActivity.class).findViewById(R.id.sh_block_phone_contacts)).isChecked());
    }

    /** The phone book: two contacts. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // The cursor takes its columns from the caller's projection, and each row gives a name
            // and then a number. MatrixCursor.addRow throws IllegalArgumentException unless the
            // projection names exactly two columns.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[]{"Alice", "139 0000 0001"});
            c.addRow(new Object[]{"Bob", "13900000002"});
            return c;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Publishes a release on the stand-in server (version code 0: none newer than the app). */
    static void release(long versionCode) {
        // This writes under the store's monitor, as last() reads, so the server never sees a
        // half-set release.
        Store st = AppTestSupport.server().store();
        synchronized (st) {
            st.releaseVersionCode = versionCode;
            // A nonzero code gets the name "1." plus the code, so code 2 gives "1.2". It also gets
            // fixed notes and a download URL on the test server. Code 0 clears all three fields to
            // empty strings.
            st.releaseVersionName = versionCode == 0 ? "" : "1." + versionCode;
            st.releaseNotes = versionCode == 0 ? "" : "修复了一些问题";
            st.releaseUrl = versionCode == 0 ? "" : AppTestSupport.server().newBaseUrl() + "/files/app.apk";
        }
    }

    /** A finger's tap on a switch (pressed, as the screens check). */
    static void flip(Switch sw) throws InterruptedException {
        // After the tap, the pressed state is cleared again, so the switch does not stay pressed
        // for any later change the screen makes.
        sw.setPressed(true);
        tap(sw);
        sw.setPressed(false);
    }

    /** The list item of this user in a {list:[...]} reply. */
    static JsonObject item(String reply, long userId) {
        // Each entry of data.list is compared by its id as a long. A reply without data.list makes
        // Gson throw instead.
        for (JsonElement e : JsonParser.parseString(reply).getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list")) {
            if (e.getAsJsonObject().get("id").getAsLong() == userId) return e.getAsJsonObject();
        }
        // A missing user fails with the full reply in the message.
        throw new AssertionError("user " + userId + " not listed in " + reply);
    }

    /** Starts the app with a saved login of this user and a saved pattern, and waits for the pattern screen. */
    static LoginGesturePwdFragment launchLocked(Store.User user, String pattern) throws InterruptedException {
        // The same token is written to the default preferences and the "login" preferences, with
        // the user id and the pattern flag. A plain launch then finds a stored login that needs
        // the pattern.
        String token = "Bearer" + AppTestSupport.server().store().login(user);
        SPUtils.getInstance().put("accessToken", token);
        SPUtils.getInstance("login").put("token", token);
        SPUtils.getInstance("login").put("userId", user.id);
        SPUtils.getInstance("login").put("needGesturePwd", true);
        AppPrefs.setGesturePwd(pattern);
        // launch() is used here rather than launchSignedIn, so the app has to go through the lock
        // screen.
        AppsActivity activity = AppTestSupport.launch();
        return AppTestSupport.awaitFragment(activity, LoginGesturePwdFragment.class);
    }

    /** A finger drawn over these dots of the grid (numbered row by row from 0). */
    static void draw(GestureLockLayout grid, int... dots) throws InterruptedException {
        long t = SystemClock.uptimeMillis();
        // This assumes the grid's children are its dots in row order and are already laid out.
        // Each dot is touched at its center.
        for (int i = 0; i < dots.length; i++) {
            View dot = grid.getChildAt(dots[i]);
            float x = (dot.getLeft() + dot.getRight()) / 2f, y = (dot.getTop() + dot.getBottom()) / 2f;
            // Events are spaced 50 ms apart, with DOWN on the first dot, MOVE on the rest, and UP
            // 10 ms after the last. Dots 0, 4, 8 give DOWN at t, MOVEs at t+50 and t+100, and UP
            // at t+110. A single dot gives DOWN then UP at t+10, and an empty list sends no
            // events.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            if (i == dots.length - 1) grid.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
        }
        // idle(0) runs any work the grid posted once the finger was lifted.
        AppTestSupport.idle(0);
    }
}
