/*
 * Tests viewing another user's profile while signed in: her details and album, and unlocking a
 * paid album with coins. A gift unlocks her WeChat, likes and browsing history appear on the Mine
 * tab, and a remark replaces her name on moment rows. profile opens her page directly by id.
 * sendTheFirstGiftForHerWeChat confirms the WeChat prompt and sends the first gift, a path two
 * tests share. Server state is set through Store.User fields and ProfileState before start and
 * read back through them. Location permissions are granted before each test.
 */
package com.s.xxsquare.profile;

import static com.s.xxsquare.profile.Screens.opened;
import static com.s.xxsquare.profile.Screens.settle;
import static com.s.xxsquare.profile.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.R;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.databinding.ActivityUserInfoNewBinding;
import com.s.xxsquare.tabDynamic.TabMainFragment;
import com.s.xxsquare.tabDynamic.module.dynamic.DynamicFragment;
import com.s.xxsquare.tabDynamic.module.dynamic.DynamicListActivity;
import com.s.xxsquare.tabDynamic.module.dynamic.MoreActionDialog;
import com.s.xxsquare.tabDynamic.module.otherUser.OtherUserAlbumActivity;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabMine.TabMineFragment;
import com.s.xxsquare.tabMine.module.like.LikeActivity;
import com.s.xxsquare.tabMsg.module.GiftDialog;
import com.s.xxsquare.tabMsg.module.SendGiftDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.ProfileState;
import standin.server.Store;

/** Another user's profile and album, unlocking, likes and history, remarks. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserTest {

    @Before
    public void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Her profile, opened as a row of the nearby, circle or moment lists opens it. */
    static UserInfoActivity profile(AppsActivity app, Store.User user) throws Exception {
        // Starts UserInfoActivity from the app activity with her id, and opened builds the
        // activity that start recorded.
        UserInfoActivity.start(app, user.id);
        return opened(app);
    }

    /** Confirms the WeChat prompt and sends the first gift of the list it opens. */
    private static void sendTheFirstGiftForHerWeChat(UserInfoActivity info) throws Exception {
        // tvBottomTip on the CommonDialog is the choice that opens the GiftDialog.
        tap(Screens.dialog(info, CommonDialog.class).getView().findViewById(R.id.tvBottomTip));
        settle(1000);
        RecyclerView gifts = Screens.dialog(info, GiftDialog.class).getView().findViewById(R.id.rv_gift);
        // Picks the gift at index 0, then SendGiftDialog's tvBtn sends it.
        tap(gifts.getChildAt(0).findViewById(R.id.ll_layout));
        tap(Screens.dialog(info, SendGiftDialog.class).getView().findViewById(R.id.tvBtn));
        settle(2000);
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    @Test
    public void anotherUsersProfileAndAlbumShowAndTheVisitIsRecorded() throws Exception {
        Store.User her = Screens.user("13820000001", 1, "Lia");
        her.introduce = "Hi there";
        ProfileState.addPhotos(her, 4, 0);
        Store.User me = Screens.user("13820000002", 0, "Max");
        AppsActivity app = Screens.start(me);

        UserInfoActivity info = profile(app, her);
        ActivityUserInfoNewBinding page = info.binding;
        assertEquals("Lia", text(page.tvName));
        assertEquals("Hi there", text(page.tvIntroduce));
        assertEquals(View.VISIBLE, page.clAlbum.getVisibility());
        // Four photos leave three tiles, the third reading +1.
        assertEquals("+1", text(page.includeItemAlbumThird.moreNumText));
        // Merely opening her page records me as her visitor.
        assertTrue(ProfileState.visited(me, her));

        tap(page.includeItemAlbumThird.getRoot());
        OtherUserAlbumActivity album = opened(info);
        // The album screen lists all four photos, not only the three tiles.
        assertEquals(4, ((RecyclerView) album.findViewById(R.id.rv_album)).getAdapter().getItemCount());
    }

    @Test
    public void coinsUnlockHerPaidAlbumAndAGiftUnlocksHerWeChat() throws Exception {
        Store.User her = Screens.user("13820000003", 1, "Ada");
        her.albumLookType = 1;
        her.redPackCoin = 20;
        her.wechat = "ada_wx_88";
        ProfileState.addPhotos(her, 2, 0);
        Store.User me = Screens.user("13820000004", 0, "Ben");
        me.coin = 100;
        AppsActivity app = Screens.start(me);

        UserInfoActivity info = profile(app, her);
        ActivityUserInfoNewBinding page = info.binding;
        assertEquals(View.VISIBLE, page.clLockAlbum.getVisibility());
        // albumLookType 1 and redPackCoin 20 produce a locked album priced at 20 coins, free for
        // VIPs as the label states.
        assertEquals("解锁相册（20平台币），会员免费", text(page.tvUnlock));
        tap(page.tvUnlock);
        tap(Screens.dialog(info, CommonDialog.class).getView().findViewById(R.id.tvBottomTip));
        settle(2000);
        // 100 − 20 = 80 coins after the unlock.
        assertEquals(80, me.coin);
        assertTrue(ProfileState.albumUnlocked(me, her));
        assertEquals(View.GONE, page.clLockAlbum.getVisibility());
        assertEquals(View.VISIBLE, page.clAlbum.getVisibility());

        assertEquals("查看微信", text(page.tvWxTip));
        tap(page.llWx);
        sendTheFirstGiftForHerWeChat(info);
        // Then 80 − 10 = 70, so the first gift costs 10 coins here.
        assertEquals(70, me.coin);
        assertTrue(ProfileState.wechatUnlocked(me, her));
        // Once unlocked, the code is shown and the tip changes to the copy action.
        assertEquals("微信号 ada_wx_88", text(page.tvWxCode));
        assertEquals("复制", text(page.tvWxTip));
    }

    @Test
    public void theGiftListOpenedAndClosedFirstStillLetsAGiftUnlockHerWeChat() throws Exception {
        Store.User her = Screens.user("13820000091", 1, "Nell");
        her.wechat = "nell_wx_7";
        Store.User me = Screens.user("13820000092", 0, "Otto");
        me.coin = 100;
        AppsActivity app = Screens.start(me);

        UserInfoActivity info = profile(app, her);
        // Opening and closing the gift list first must not stop the WeChat path from opening its
        // own list and sending.
        tap(info.binding.llGift);
        settle(1000);
        Screens.dialog(info, GiftDialog.class).getDialog().onBackPressed(); // the back key closes the list
        settle(500);

        tap(info.binding.llWx);
        sendTheFirstGiftForHerWeChat(info);
        assertTrue(ProfileState.wechatUnlocked(me, her));
        assertEquals("微信号 nell_wx_7", text(info.binding.tvWxCode));
    }

    @Test
    public void likedUsersAndVisitedProfilesAreListedOnTheMineTab() throws Exception {
        Store.User her = Screens.user("13820000005", 1, "Cleo");
        Store.User him = Screens.user("13820000006", 0, "Dan");
        Store.User me = Screens.user("13820000007", 1, "Eve");
        AppsActivity app = Screens.start(me);

        UserInfoActivity herPage = profile(app, her);
        assertEquals("喜欢", text(herPage.binding.tvLike));
        tap(herPage.binding.llLike);
        settle(1000);
        // The tap switches the label to liked, and the server records the like.
        assertEquals("已喜欢", text(herPage.binding.tvLike));
        assertTrue(ProfileState.likes(me, her));
        settle(1000);
        profile(app, him);

        TabMineFragment mine = Screens.mineTab(app);
        // The like count is 1, for her alone.
        assertEquals("1", ((TextView) mine.getView().findViewById(R.id.tv_xihuan)).getText().toString());
        tap(mine.getView().findViewById(R.id.rl_xihuan));
        LikeActivity likes = opened(app);
        assertEquals("我喜欢", ((TextView) likes.findViewById(R.id.titName)).getText().toString());
        RecyclerView likeRows = likes.findViewById(R.id.rv_like);
        assertEquals(1, likeRows.getAdapter().getItemCount());
        assertEquals("Cleo", text(likeRows.getChildAt(0).findViewById(R.id.tvName)));

        tap(mine.getView().findViewById(R.id.rl_browsing_history));
        LikeActivity history = opened(app);
        RecyclerView historyRows = history.findViewById(R.id.rv_like);
        // Both visits are listed, newest first: him, visited second, above her.
        assertEquals(2, historyRows.getAdapter().getItemCount());
        assertEquals("Dan", text(historyRows.getChildAt(0).findViewById(R.id.tvName)));
        assertEquals("Cleo", text(historyRows.getChildAt(1).findViewById(R.id.tvName)));
    }

    @Test
    public void aRemarkIsKeptAndShowsInPlaceOfHerNameOnHerMoments() throws Exception {
        Store.User her = Screens.user("13820000008", 1, "Fay");
        ProfileState.addMoment(her, "Sunny day");
        Store.User me = Screens.user("13820000009", 0, "Gus");
        AppsActivity app = Screens.start(me);

        UserInfoActivity info = profile(app, her);
        tap(info.binding.rightLl);
        // The remark entry of the more-action dialog opens a CommonDialog with an input field.
        tap(Screens.dialog(info, MoreActionDialog.class).getView().findViewById(R.id.ll_remark));
        CommonDialog remark = Screens.dialog(info, CommonDialog.class);
        ((TextView) remark.getView().findViewById(R.id.etContent)).setText("Bob");
        tap(remark.getView().findViewById(R.id.tvBtn));
        settle(1000);
        // The remark is stored on the server for this pair of users.
        assertEquals("Bob", ProfileState.remark(me, her));

        tap(info.binding.llDynamic);
        DynamicListActivity moments = opened(info);
        RecyclerView rows = moments.findViewById(R.id.rv_dynamic);
        // Her moment list shows the remark in place of her name.
        assertEquals("Bob", text(rows.getChildAt(0).findViewById(R.id.tvName)));
    }

    @Test
    public void aRemarkSetFromHerPageShowsOnEveryOneOfHerRowsInTheFeed() throws Exception {
        Store.User her = Screens.user("13820000093", 1, "Rosa");
        ProfileState.addMoment(her, "Morning run");
        ProfileState.addMoment(her, "Evening tea");
        Store.User me = Screens.user("13820000094", 0, "Sven");
        AppsActivity app = Screens.start(me);
        TabMainFragment home = AppTestSupport.awaitFragment(app, TabMainFragment.class);
        // Child 2 of topTabChoice switches to the moments feed.
        tap(((ViewGroup) home.getView().findViewById(R.id.topTabChoice)).getChildAt(2));
        RecyclerView rows = AppTestSupport.awaitFragment(app, DynamicFragment.class).getView().findViewById(R.id.rv_dynamic);
        settle(1000);
        // Both first feed rows are her moments, as the final asserts show, and row 1 still shows
        // her own name.
        assertEquals("Rosa", text(rows.getChildAt(1).findViewById(R.id.tvName)));

        tap(rows.getChildAt(0).findViewById(R.id.ivAvatar));
        UserInfoActivity info = opened(app);
        tap(info.binding.rightLl);
        tap(Screens.dialog(info, MoreActionDialog.class).getView().findViewById(R.id.ll_remark));
        CommonDialog remark = Screens.dialog(info, CommonDialog.class);
        ((TextView) remark.getView().findViewById(R.id.etContent)).setText("Rosie");
        tap(remark.getView().findViewById(R.id.tvBtn));
        settle(1000);
        // Leaving her page returns to the same feed RecyclerView read earlier, which must now show
        // the remark on both rows.
        tap(info.findViewById(R.id.titBack));

        assertEquals("Rosie", text(rows.getChildAt(0).findViewById(R.id.tvName)));
        assertEquals("Rosie", text(rows.getChildAt(1).findViewById(R.id.tvName)));
    }
}
