/*
 * Checks the coin wallet and the points screen against records booked straight into the test
 * server for a new user. Each test books entries with server() first, then opens the Mine tab
 * through MineScreens and follows the tapped row to the screen that row starts. Balances are read
 * from TextViews, and history lists are read from the adapter item counts of the screen's tab
 * fragments. The coin test also triggers a load-more and advances the main looper, so that the
 * second page of history can arrive.
 */
package com.s.xxsquare.tabMine;

import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.server;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import java.time.Duration;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.currency.ui.MyCurrencyActivity;
import com.s.xxsquare.tabMine.module.currency.ui.MyPlatformCurrencyFragment;
import com.s.xxsquare.tabMine.module.integral.IntegralActivity;
import com.s.xxsquare.tabMine.module.integral.IntegralFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class CoinsAndPointsTest {

    @Test
    public void coinBalanceAndHistoryArePagedAndSplitByKind() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000201", "secret1", 0, "Ledger");
        server().bookCoins(user, 500, "充值");
        // Eleven gift entries are booked rather than ten, so the gift tab's first page is full and
        // its count stays at 10.
        for (int i = 0; i < 11; i++) server().bookCoins(user, -10, "赠送礼物 玫瑰");
        server().bookCoins(user, -20, "解锁相册");

        tap(MineScreens.openMine(user).getView().findViewById(R.id.rl_mypingtai));
        MyCurrencyActivity wallet = MineScreens.next(MyCurrencyActivity.class);
        assertEquals("370", text(wallet, R.id.tv_jinbishu));

        // Tab 0 lists every kind of entry and tab 1 lists only the gift entries. Both are read
        // through the activity's fragment list in that order.
        MyPlatformCurrencyFragment all = (MyPlatformCurrencyFragment) wallet.fragments.get(0);
        MyPlatformCurrencyFragment gifts = (MyPlatformCurrencyFragment) wallet.fragments.get(1);
        assertEquals(10, all.binding.recordList.getAdapter().getItemCount());
        // Before the load-more, only the first page of 10 is shown. The load-more asks for the
        // next page, which brings the total to 13.
        all.binding.refreshLayout.autoLoadMore();
        // Advancing the main looper by two seconds lets the refresh layout's queued load-more work
        // run. The shared idle helper then waits a further 1500 ms so that the page can be added
        // to the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idle(1500);
        assertEquals(13, all.binding.recordList.getAdapter().getItemCount());
        assertEquals(10, gifts.binding.recordList.getAdapter().getItemCount());
    }

    @Test
    public void pointsSummaryAndHistoryShowTheServersRecords() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000202", "secret1", 1, "Points");
        for (int i = 0; i < 3; i++) server().bookPoints(user, 100, "收到礼物 玫瑰");
        server().bookPoints(user, 50, "相册解锁收入");
        server().bookPoints(user, 20, "邀请好友奖励");

        tap(MineScreens.openMine(user).getView().findViewById(R.id.my_jifen));
        IntegralActivity points = MineScreens.next(IntegralActivity.class);
        assertEquals("370", text(points, R.id.tv_jinbishu));
        // The withdrawable amount shown is the point total divided by ten: 370 points gives 37.
        assertEquals("(可提现37元)", text(points, R.id.tv_ketixian));
        assertEquals("370", text(points, R.id.tv_shouyijifen));
        assertEquals("20", text(points, R.id.tv_yaoqinjifen));
        // The first tab lists all five bookings, and the second lists exactly one of them.
        assertEquals(5, ((IntegralFragment) points.fragments.get(0)).binding.recyclerView.getAdapter().getItemCount());
        assertEquals(1, ((IntegralFragment) points.fragments.get(1)).binding.recyclerView.getAdapter().getItemCount());
    }

    /**
     * Reads the text of a TextView by id on an activity. It throws ClassCastException if the view
     * is of another type, and NullPointerException if the id is absent.
     */
    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
