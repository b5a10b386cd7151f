/*
 * Drives the profile, album, likes and photo-preview screens through Robolectric as a signed-in
 * user would, then checks both the views and the server's Store through ProfileState. Each test
 * builds its users on the server, so the mobile numbers and names are unique. It then starts the
 * app with Screens.start, opens a screen, taps, and waits with settle so requests and delayed
 * posts finish before asserting. startedName and opened each take the next started intent off the
 * activity's queue, so each test reads a started screen once.
 */
package com.s.xxsquare.profile;

import static com.s.xxsquare.profile.OtherUserTest.profile;
import static com.s.xxsquare.profile.Screens.opened;
import static com.s.xxsquare.profile.Screens.settle;
import static com.s.xxsquare.profile.Screens.startedName;
import static com.s.xxsquare.profile.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.databinding.IncludeAlbumPreviewItemBinding;
import com.s.xxsquare.imagePreview.AlbumPreviewActivity;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabMine.TabMineFragment;
import com.s.xxsquare.tabMine.module.album.MyAlbumActivity;
import com.s.xxsquare.tabMine.module.like.LikeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import standin.server.ProfileState;
import standin.server.Store;

/** The gates and rules the profile and album screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class ProfileRulesTest {

    /**
     * Runs before every test, so screens that read location find both location permissions already
     * granted.
     */
    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /**
     * Builds the profile owner shared by the unlock tests: a woman (sex 1) with albumLookType 1, a
     * redPackCoin of 20, a WeChat id derived from her mobile, and two photos. The last argument of
     * addPhotos is 0 here, where the burn test passes 1.
     */
    private static Store.User lockedAlbumOwner(String mobile, String name) {
        Store.User her = Screens.user(mobile, 1, name);
        her.albumLookType = 1;
        her.redPackCoin = 20;
        her.wechat = "wx_" + mobile;
        ProfileState.addPhotos(her, 2, 0);
        return her;
    }

    /**
     * With 5 coins, below her redPackCoin of 20, the unlock goes through a CommonDialog whose
     * bottom tip starts RechargeActivity. The coins, the unlock state and the lock overlay must
     * all stay as they were.
     */
    @Test
    public void tooFewCoinsForAPaidAlbumLeadToRechargeAndLeaveItLocked() throws Exception {
        Store.User her = lockedAlbumOwner("13830000001", "Hana");
        Store.User me = Screens.user("13830000002", 0, "Ivan");
        me.coin = 5;
        UserInfoActivity info = profile(Screens.start(me), her);

        tap(info.binding.tvUnlock);
        // The dialog must already be shown after tap's settle, or Screens.dialog throws an
        // AssertionError.
        tap(Screens.dialog(info, CommonDialog.class).getView().findViewById(R.id.tvBottomTip));
        settle(1500);

        assertEquals("RechargeActivity", startedName(info));
        assertEquals(5, me.coin);
        assertFalse(ProfileState.albumUnlocked(me, her));
        assertEquals(View.VISIBLE, info.binding.clLockAlbum.getVisibility());
    }

    /**
     * makeVip alone lets the same 5-coin viewer open both the album and the WeChat id with no
     * confirmation dialog, so the coin count stays 5.
     */
    @Test
    public void aVipsFreeUnlocksOpenAPaidAlbumAndWeChatWithoutCoins() throws Exception {
        Store.User her = lockedAlbumOwner("13830000003", "Jade");
        Store.User me = Screens.user("13830000004", 0, "Karl");
        me.coin = 5;
        ProfileState.makeVip(me);
        UserInfoActivity info = profile(Screens.start(me), her);

        tap(info.binding.tvUnlock);
        settle(2000);
        assertTrue(ProfileState.albumUnlocked(me, her));
        assertEquals(View.VISIBLE, info.binding.clAlbum.getVisibility());

        // The first tap on llWx unlocks and shows the id in tvWxCode. The second tap, on the now
        // unlocked row, copies the bare id without its label to the clipboard.
        tap(info.binding.llWx);
        settle(2000);
        assertTrue(ProfileState.wechatUnlocked(me, her));
        assertEquals(5, me.coin);
        assertEquals("微信号 wx_13830000003", ((TextView) info.binding.tvWxCode).getText().toString());
        tap(info.binding.llWx);
        ClipboardManager clipboard = (ClipboardManager) info.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("wx_13830000003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /**
     * Mona is a woman (sex 1) whose oneselfState is left unset, unlike the goddess test. The
     * unlock button therefore carries the certification label, and its dialog's main button leads
     * to CertificationCenterActivity while her 100 coins stay untouched.
     */
    @Test
    public void anUncertifiedWomanIsSentToCertificationInsteadOfUnlocking() throws Exception {
        Store.User her = lockedAlbumOwner("13830000005", "Lena");
        Store.User me = Screens.user("13830000006", 1, "Mona");
        me.coin = 100;
        UserInfoActivity info = profile(Screens.start(me), her);

        assertEquals("真人认证免费解锁", info.binding.tvUnlock.getText().toString());
        tap(info.binding.tvUnlock);
        tap(Screens.dialog(info, CommonDialog.class).getView().findViewById(R.id.tvBtn));

        assertEquals("CertificationCenterActivity", startedName(info));
        assertEquals(100, me.coin);
        assertFalse(ProfileState.albumUnlocked(me, her));
    }

    /**
     * useFreeViews spends the man's free views for the day before the profile opens. The content
     * stays hidden, no visit is recorded, and the dialog's button starts MemberActivity and
     * finishes the profile screen.
     */
    @Test
    public void aManPastTodaysFreeProfileViewsIsOfferedVip() throws Exception {
        Store.User her = Screens.user("13830000007", 1, "Nina");
        Store.User me = Screens.user("13830000008", 0, "Omar");
        ProfileState.useFreeViews(me);
        UserInfoActivity info = profile(Screens.start(me), her);

        assertEquals(View.GONE, info.binding.svContent.getVisibility());
        assertFalse(ProfileState.visited(me, her));
        tap(Screens.dialog(info, CommonDialog.class).getView().findViewById(R.id.tvBtn));
        assertEquals("MemberActivity", startedName(info));
        assertTrue(info.isFinishing());
    }

    /**
     * Pia is set up as a certified goddess (oneselfState and goddessState both 1) with five
     * photos, and reaches her album from the Mine tab.
     */
    @Test
    public void deletingBelowAGoddessesPhotosAsksFirstAndEndsTheGoddessStatus() throws Exception {
        Store.User me = Screens.user("13830000009", 1, "Pia");
        me.oneselfState = 1;
        me.goddessState = 1;
        ProfileState.addPhotos(me, 5, 0);
        AppsActivity app = Screens.start(me);
        TabMineFragment mine = Screens.mineTab(app);
        tap(mine.getView().findViewById(R.id.ll_my_ablum));
        MyAlbumActivity album = opened(app);

        // The top-right bar button switches the album into selection mode, which shows img_check
        // on the first row.
        tap(album.tvRightTopBar);
        tap(album.rv_my_album.getChildAt(0).findViewById(R.id.img_check));
        tap(album.tv_delete);
        settle(1000);
        CommonDialog warning = Screens.dialog(album, CommonDialog.class);
        assertEquals("女神认证取消提醒", ((TextView) warning.getView().findViewById(R.id.tvTitle)).getText().toString());
        // The warning appears before anything is deleted, so the server still holds 5 photos at
        // this point. Confirming through tvBottomTip removes one photo (5 to 4) and clears
        // goddessState, and the album adapter follows with 4 rows.
        assertEquals(5, ProfileState.photoIds(me).size());
        tap(warning.getView().findViewById(R.id.tvBottomTip));
        settle(1500);

        assertEquals(4, ProfileState.photoIds(me).size());
        assertEquals(0, me.goddessState);
        assertEquals(4, album.rv_my_album.getAdapter().getItemCount());
    }

    /**
     * Rita has one photo added with last argument 1, which the first album item labels as
     * burn-after-reading. Sam, a non-VIP man, views it.
     */
    @Test
    public void holdingABurnAfterReadingPhotoBurnsItAndANonVipIsOfferedVip() throws Exception {
        Store.User her = Screens.user("13830000010", 1, "Rita");
        ProfileState.addPhotos(her, 1, 1);
        long photo = ProfileState.photoIds(her).get(0);
        Store.User me = Screens.user("13830000011", 0, "Sam");
        UserInfoActivity info = profile(Screens.start(me), her);
        assertEquals("阅后即焚", info.binding.includeItemAlbumFirst.stateText.getText().toString());

        tap(info.binding.includeItemAlbumFirst.getRoot());
        settle(500);
        AlbumPreviewActivity preview = opened(info);
        View page = preview.pageViews.get(0);
        long down = SystemClock.uptimeMillis();
        // Both events share the down time, so they form one gesture. settle(1000) in between
        // advances the main looper's clock, which makes the touch a one-second hold rather than a
        // tap.
        page.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10, 10, 0));
        settle(1000);
        page.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        settle(1000);

        assertTrue(ProfileState.burnedBy(photo, me));
        // The preview page's views are re-bound from the page root so their visibility can be read
        // after the burn.
        IncludeAlbumPreviewItemBinding shown = IncludeAlbumPreviewItemBinding.bind(page);
        assertEquals(View.VISIBLE, shown.llTipAfterBurn.getVisibility());
        assertEquals(View.VISIBLE, shown.llContentNeedVip.getVisibility());
        tap(shown.tvUpdateVip);
        assertEquals("MemberActivity", startedName(preview));
    }

    /**
     * Vic likes Tia and then Uma. The likes list shows Uma in row 0, so the most recent like comes
     * first.
     */
    @Test
    public void unlikingFromMyLikesRemovesTheUser() throws Exception {
        Store.User her = Screens.user("13830000012", 1, "Tia");
        Store.User other = Screens.user("13830000013", 1, "Uma");
        Store.User me = Screens.user("13830000014", 0, "Vic");
        ProfileState.like(me, her);
        ProfileState.like(me, other);
        AppsActivity app = Screens.start(me);
        TabMineFragment mine = Screens.mineTab(app);
        tap(mine.getView().findViewById(R.id.rl_xihuan));
        LikeActivity likes = opened(app);
        RecyclerView rows = likes.findViewById(R.id.rv_like);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Uma", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Unliking row 0 must remove only Uma on the server and in the adapter, after which Tia
        // moves up to row 0.
        tap(rows.getChildAt(0).findViewById(R.id.tvbtn));
        settle(1500);

        assertFalse(ProfileState.likes(me, other));
        assertTrue(ProfileState.likes(me, her));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("Tia", ((TextView) rows.getChildAt(0).findViewById(R.id.tvName)).getText().toString());
    }
}
