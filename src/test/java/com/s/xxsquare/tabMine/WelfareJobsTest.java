/*
 * Exercises the welfare centre reached from the mine tab: daily sign-in, claiming task rewards,
 * each task's go button, spending points to pin the user to the top list, the invitation share
 * page, and the home tab's sign-in sheet. Each test makes its own user on the test server and
 * drives screens through SettingScreens: taps that idle for the replies, started and startedName
 * to check the screen the app asked for, dialog and toast to read results. It then checks the UI
 * together with the server's user fields coin and integral. closeAll runs around every test, so
 * screens from another test neither stay on the ActivityStack nor answer its EventBus events.
 */
package com.s.xxsquare.tabMine;

import static com.s.xxsquare.tabMine.SettingScreens.dialog;
import static com.s.xxsquare.tabMine.SettingScreens.get;
import static com.s.xxsquare.tabMine.SettingScreens.openMine;
import static com.s.xxsquare.tabMine.SettingScreens.started;
import static com.s.xxsquare.tabMine.SettingScreens.startedName;
import static com.s.xxsquare.tabMine.SettingScreens.tap;
import static com.s.xxsquare.tabMine.SettingScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.account.EditUserInfoActivity;
import com.s.xxsquare.tabDynamic.TabMainFragment;
import com.s.xxsquare.tabDynamic.module.dynamic.PubDynamicActivity;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.tabMine.module.certification.CertificationCenterActivity;
import com.s.xxsquare.tabMine.module.setting.DetailWebviewActivity;
import com.s.xxsquare.tabMine.module.welfareCenter.WelfareCenterActivity;
import com.s.xxsquare.widgets.dialog.SignInDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    @Before
    @After
    public void closeScreens() {
        SettingScreens.closeAll();
    }

    /**
     * started fails the test unless the screen the app asked to start last is
     * WelfareCenterActivity.
     */
    private static WelfareCenterActivity openWelfare(Store.User user) throws InterruptedException {
        tap(openMine(user).getView().findViewById(R.id.rl_welfare_center));
        return started(WelfareCenterActivity.class);
    }

    /** The daily sign-in marks today and adds the first day's coins. */
    @Test
    public void signingInMarksTodayAndAddsTheReward() throws Exception {
        Store.User user = AppTestSupport.newUser("13810000001", "secret1", 0, "Signer");
        WelfareCenterActivity welfare = openWelfare(user);
        TextView sign = welfare.findViewById(R.id.tv_sign_in_comfirm);
        assertEquals("立即签到", sign.getText().toString());

        // For a user without VIP time, the sign button first shows a confirm dialog; the reward is
        // granted only by the dialog's own button with the same text.
        tap(sign);
        tap(dialog(welfare), "立即签到");

        assertEquals("今日已签到", sign.getText().toString());
        // Only the first day's mark is selected, because a new user has never signed in before.
        assertTrue(welfare.findViewById(R.id.iv_sign_in_day_first).isSelected());
        assertFalse(welfare.findViewById(R.id.iv_sign_in_day_second).isSelected());
        // Ten coins is the first-day reward without VIP; the VIP test below expects twice that.
        assertEquals(10, user.coin);
        assertEquals("签到成功，获得10平台币", toast());
    }

    /** A finished task's coins are claimed once, then its button goes to the task's screen. */
    @Test
    public void aFinishedTaskIsClaimedOnceAndItsButtonGoesOn() throws Exception {
        Store.User user = AppTestSupport.newUser("13810000002", "secret1", 0, "Tasker");
        // With a head picture set, the profile task comes back finished, so its button reads 领取,
        // while the album task is still to do.
        user.headUrl = "http://127.0.0.1/head.jpg";
        WelfareCenterActivity welfare = openWelfare(user);
        TextView profile = action(welfare, "完善资料");
        assertEquals("领取", profile.getText().toString());
        assertEquals("去完成", action(welfare, "上传相册").getText().toString());

        tap(profile);
        tap(dialog(welfare), "继续任务");
        assertEquals(20, user.coin);
        assertEquals(EditUserInfoActivity.class.getName(), startedName());

        // A second tap on the same row adds no coins but still leads to the profile editor.
        tap(profile);
        tap(dialog(welfare), "继续任务");
        assertEquals(20, user.coin);
        assertEquals(EditUserInfoActivity.class.getName(), startedName());

        // initData reloads the task list, and the 600 ms idle lets the reply arrive before the
        // claimed label is checked.
        welfare.initData();
        AppTestSupport.idle(600);
        assertEquals("已领取", action(welfare, "完善资料").getText().toString());
        assertEquals(20, user.coin);
    }

    /** Every task's "go" button opens the screen its key names; moments tasks close the centre for the home tab's moments page. */
    @Test
    public void eachGoButtonOpensTheScreenItsTaskNames() throws Exception {
        Store.User user = AppTestSupport.newUser("13810000003", "secret1", 1, "Goer");
        WelfareCenterActivity welfare = openWelfare(user);
        String[][] goes = {{"真人认证", CertificationCenterActivity.class.getName()}, {"上传相册", MyAlbumActivity.class.getName()},
                {"发布动态", PubDynamicActivity.class.getName()}};
        for (String[] go : goes) {
            tap(action(welfare, go[0]));
            // The task name is the failure message; startedName takes the intent off the started
            // queue, so each check sees only its own tap.
            assertEquals(go[0], go[1], startedName());
        }
        // Go buttons of unfinished tasks pay nothing.
        assertEquals(0, user.coin);

        tap(action(welfare, "评论动态"));
        assertTrue(welfare.isFinishing());
        // The switch to the home tab's moments page runs after a delay, so 300 ms are let pass
        // before the home fragment is looked up on the host from openMine.
        SettingScreens.later(300);
        TabMainFragment home = AppTestSupport.awaitFragment(SettingScreens.host, TabMainFragment.class);
        assertEquals(2, ((ViewPager2) home.getView().findViewById(R.id.viewPagerMainFrag)).getCurrentItem());
    }

    /** Points pay for a day at the top of the nearby list, where other users then find the user. */
    @Test
    public void pointsPinTheUserToTheTopList() throws Exception {
        Store.User user = AppTestSupport.newUser("13810000004", "secret1", 1, "Pinned");
        Store.User viewer = AppTestSupport.newUser("13810000005", "secret1", 0, "Viewer");
        // 150 points cover one 100-point pin and leave 50.
        user.integral = 150;
        WelfareCenterActivity welfare = openWelfare(user);
        assertEquals("-100积分", ((TextView) welfare.findViewById(R.id.tv_top_apply_nearby_point)).getText().toString());

        tap(welfare.findViewById(R.id.tv_top_apply_nearby_action));
        tap(dialog(welfare), "立即申请");

        assertEquals("置顶成功", toast());
        assertEquals(50, user.integral);
        // The list is fetched as a different user with that user's own token, so the pinned user's
        // id must show up for others.
        assertTrue(get(viewer, "/mobile/top/list?page=1").contains("\"userId\":" + user.id));
    }

    /** The invitation banner opens the invitation page, whose share call offers WeChat and hands the page to it. */
    @Test
    public void theInvitationPageSharesToWeChat() throws Exception {
        Map<String, Object> banner = new HashMap<>();
        banner.put("bannerPosition", "personalCenter");
        banner.put("jumpType", 1);
        banner.put("title", "邀请好友");
        banner.put("bannerAction", AppTestSupport.server().newBaseUrl() + "/h5/Invitation");
        // The banner is added under the store's lock, the same lock held when the finally block
        // removes it, so later tests do not see it.
        List<Map<String, Object>> windows = AppTestSupport.server().store().banners.get("suspendWindows");
        synchronized (AppTestSupport.server().store()) {
            windows.add(banner);
        }
        try {
            Store.User user = AppTestSupport.newUser("13810000006", "secret1", 0, "Inviter");
            View invite = openMine(user).getView().findViewById(R.id.iv_invite);
            assertEquals(View.VISIBLE, invite.getVisibility());
            tap(invite);
            DetailWebviewActivity page = started(DetailWebviewActivity.class);
            assertEquals("邀请好友", ((TextView) page.findViewById(R.id.titName)).getText().toString());
            WebView web = page.findViewById(R.id.wv_content);
            assertEquals(banner.get("bannerAction"), shadowOf(web).getLastLoadedUrl());

            // Calls the page's JavaScript bridge by reflection, as the page's script would,
            // passing the title, text and page URL.
            Object bridge = shadowOf(web).getJavascriptInterface("AndroidNative");
            bridge.getClass().getMethod("onClickShareByUrl", String.class, String.class, String.class)
                    .invoke(bridge, "邀请好友", "一起来玩吧", banner.get("bannerAction"));
            AppTestSupport.idle(200);
            // Choosing WeChat friends shows a not-installed toast, since no WeChat app is present
            // in the test environment.
            tap(dialog(page).findViewById(R.id.ll_wx_friend));
            assertEquals("未安装微信", toast());
        } finally {
            synchronized (AppTestSupport.server().store()) {
                windows.remove(banner);
            }
        }
    }

    /** On an unsigned day the home tab offers the sign-in sheet; signing there closes it, and the next start offers none. */
    @Test
    public void theHomeSheetOffersSignInOnlyOnAnUnsignedDay() throws Exception {
        Store.User user = AppTestSupport.newUser("13810000007", "secret1", 1, "HomeSigner");
        TabMainFragment home = AppTestSupport.awaitFragment(AppTestSupport.launchSignedIn(user), TabMainFragment.class);
        AppTestSupport.idle(600);
        // The sheet is a child fragment of the home tab under the tag sign_in; it shows the
        // 10-coin first-day reward.
        SignInDialog sheet = (SignInDialog) home.getChildFragmentManager().findFragmentByTag("sign_in");
        assertEquals("平台币×10", ((TextView) sheet.getView().findViewById(R.id.tv_day_reward_1)).getText().toString());
        assertEquals("每日00:00-23:59签到可获得1倍签到奖励(会员2倍)", ((TextView) sheet.getView().findViewById(R.id.tv_sign_tip)).getText().toString());

        tap(sheet.getView().findViewById(R.id.btn_sign_in));
        // Signing in from the sheet dismisses it and adds the 10 coins.
        assertFalse(sheet.isAdded());
        assertEquals(10, user.coin);

        // A second launch on the same day must not add the sheet again.
        home = AppTestSupport.awaitFragment(AppTestSupport.launchSignedIn(user), TabMainFragment.class);
        AppTestSupport.idle(600);
        assertEquals(null, home.getChildFragmentManager().findFragmentByTag("sign_in"));
    }

    /** A VIP signs in without the membership offer and gets the VIP multiple, for the sign-in and for task rewards. */
    @Test
    public void aVipSignsAndClaimsAtTheVipMultiple() throws Exception {
        Store.User user = AppTestSupport.newUser("13810000008", "secret1", 0, "Vip");
        // vipExpire is set 86,400,000 ms, one day, ahead, so the user counts as a VIP throughout
        // the test.
        user.vipExpire = System.currentTimeMillis() + 86_400_000L;
        user.headUrl = "http://127.0.0.1/head.jpg";
        WelfareCenterActivity welfare = openWelfare(user);
        // No dialog is tapped here; one tap signs the VIP in, for 20 coins, twice the 10 the
        // sign-in test expects.
        tap(welfare.findViewById(R.id.tv_sign_in_comfirm));
        assertEquals(20, user.coin);
        assertEquals("今日已签到", ((TextView) welfare.findViewById(R.id.tv_sign_in_comfirm)).getText().toString());

        // Claiming the profile task also needs no dialog and adds 40 coins, twice the 20 of the
        // earlier test: 20 + 40 = 60.
        tap(action(welfare, "完善资料"));
        assertEquals(60, user.coin);
        assertEquals(EditUserInfoActivity.class.getName(), startedName());
    }

    /** Without enough points the pinning is refused with the server's reason, and nothing is spent. */
    @Test
    public void pinningWithoutEnoughPointsIsRefused() throws Exception {
        Store.User user = AppTestSupport.newUser("13810000009", "secret1", 1, "Poor");
        Store.User viewer = AppTestSupport.newUser("13810000010", "secret1", 0, "Viewer2");
        // 40 points are below the 100 a pin costs, and this time the moments pin is tried.
        user.integral = 40;
        WelfareCenterActivity welfare = openWelfare(user);
        tap(welfare.findViewById(R.id.tv_top_apply_dynamic_action));
        tap(dialog(welfare), "立即申请");

        assertEquals("积分不足，置顶需要100积分", toast());
        assertEquals(40, user.integral);
        assertFalse(get(viewer, "/mobile/top/list?page=1").contains("\"userId\":" + user.id));
        // After the refusal the welfare centre stays open.
        assertFalse(welfare.isFinishing());
    }

    /** The action button of the task row with this name. */
    private static TextView action(WelfareCenterActivity welfare, String taskName) {
        // The name label's parent is taken as the task row, where the action button is looked up;
        // a name not shown makes find return null, and getParent then throws.
        View row = (View) SettingScreens.find(welfare.getWindow().getDecorView(), taskName).getParent();
        return row.findViewById(R.id.tv_task_action);
    }
}
