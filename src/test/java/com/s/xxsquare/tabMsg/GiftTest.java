/*
 * Runs a man's purchase of gifts from the profile of a woman who liked him. The like is made
 * through the server, and the screens go Mine tab, likes page, the liker's avatar, then her
 * profile's gift dialog. openGifts and pick drive the GiftDialog and SendGiftDialog, and balances
 * are read from the server's store after each send. The first gift is paid; the second costs more
 * than what is left and is not paid, and the dialog's recharge link starts RechargeActivity.
 */
package com.s.xxsquare.tabMsg;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.launchSignedIn;
import static com.s.xxsquare.AppTestSupport.newUser;
import static com.s.xxsquare.AppTestSupport.server;
import static com.s.xxsquare.AppTestSupport.tap;
import static com.s.xxsquare.tabMsg.MsgTestSupport.awaitDialog;
import static com.s.xxsquare.tabMsg.MsgTestSupport.bottomTab;
import static com.s.xxsquare.tabMsg.MsgTestSupport.call;
import static com.s.xxsquare.tabMsg.MsgTestSupport.follow;
import static com.s.xxsquare.tabMsg.MsgTestSupport.nextStarted;
import static com.s.xxsquare.tabMsg.MsgTestSupport.texts;
import static com.s.xxsquare.tabMsg.MsgTestSupport.vip;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.tabDynamic.module.otherUser.UserInfoActivity;
import com.s.xxsquare.tabMine.TabMineFragment;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMsg.module.GiftDialog;
import com.s.xxsquare.tabMsg.module.MsgDetailActivity;
import com.s.xxsquare.tabMsg.module.SendGiftDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

/** A gift is paid from the balance on the server; a balance too small leads to recharge. */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void aGiftToAUserWhoLikedMeIsPaidFromMyBalance() throws Exception {
        Store.User me = newUser("13920000001", "secret1", 0, "Max"); // the gift button shows to men
        Store.User eve = vip(newUser("13920000002", "secret2", 1, "Eve"));
        // With 40 coins, the rose at grid position 0 costs 10 and leaves 30, which falls short of
        // the gift at position 3.
        me.coin = 40;
        // Eve's like of Max (likeState 0) is what puts her on his likes page.
        call(eve, "/mobile/like/operation", "{\"toUid\":" + me.id + ",\"likeState\":0}");
        AppsActivity activity = launchSignedIn(me);
        MainFragment main = awaitFragment(activity, MainFragment.class);
        tap(bottomTab(main, MainFragment.TAB_MINE));
        tap(awaitFragment(activity, TabMineFragment.class).getView().findViewById(R.id.rl_dianzan));
        MsgDetailActivity likes = follow(activity, MsgDetailActivity.class);
        RecyclerView rows = likes.findViewById(R.id.rv_like);
        MsgTestSupport.await("the like shown", () -> rows.getChildCount() == 1);
        // Tapping the avatar rather than the row opens the liker's profile.
        tap(rows.getChildAt(0).findViewById(R.id.iv_headimg));
        UserInfoActivity profile = follow(likes, UserInfoActivity.class);

        View gifts = openGifts(profile);
        assertTrue(texts(gifts).contains("剩余40金币"));
        View confirm = pick(profile, gifts, 0);
        assertTrue(texts(confirm).contains("将玫瑰给\n"));
        tap(confirm.findViewById(R.id.tvBtn));
        // The balance is awaited because the payment reaches the server after the confirmation is
        // tapped; 40 - 10 = 30, and Eve gains 10 integral.
        MsgTestSupport.await("the rose paid", () -> server().store().user(me.id).coin == 30);
        assertEquals(10, server().store().user(eve.id).integral);

        gifts = openGifts(profile);
        assertTrue(texts(gifts).contains("剩余30金币"));
        tap(pick(profile, gifts, 3).findViewById(R.id.tvBtn));
        // Idles instead of awaiting because nothing should change: both balances stay at 30 and
        // 10.
        idle(500);
        assertEquals(30, server().store().user(me.id).coin);
        assertEquals(10, server().store().user(eve.id).integral);
        // A fresh gift dialog offers the recharge link, which starts RechargeActivity from the
        // profile.
        tap(openGifts(profile).findViewById(R.id.tv_go_chongzhi));
        assertEquals(RechargeActivity.class.getName(), nextStarted(profile));
    }

    private static View openGifts(UserInfoActivity profile) throws InterruptedException {
        tap(profile.findViewById(R.id.ll_gift));
        View gifts = awaitDialog(profile, GiftDialog.class).getView();
        // Idles so the gift grid and the balance line load before callers read or tap them.
        idle(600);
        return gifts;
    }

    /** Taps the gift at this place of the grid; the confirmation. */
    private static View pick(UserInfoActivity profile, View gifts, int position) throws InterruptedException {
        // Tapping a grid cell opens the SendGiftDialog confirmation, which is awaited through the
        // profile's fragment manager.
        tap(((RecyclerView) gifts.findViewById(R.id.rv_gift)).getChildAt(position));
        return awaitDialog(profile, SendGiftDialog.class).getView();
    }
}
