/*
 * Drives the mine tab's two paid flows on the test server: buying a VIP plan and recharging
 * platform coins. Each test signs in a fresh user, opens the mine tab, walks to the purchase
 * screen, picks the item at list position 1 and taps pay. It then reads the order number the
 * server recorded last for that mobile and calls markOrderPaid. The checks show that VIP time or
 * coins appear only after that call, both in the server's user record and on each screen still
 * open, including the mine tab fragment opened at the start.
 */
package com.s.xxsquare.tabMine;

import static com.s.xxsquare.AppTestSupport.idle;
import static com.s.xxsquare.AppTestSupport.server;
import static com.s.xxsquare.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.ProductBean;
import com.s.xxsquare.tabMine.module.currency.JumpAliPayWebviewActivity;
import com.s.xxsquare.tabMine.module.currency.ui.MyCurrencyActivity;
import com.s.xxsquare.tabMine.module.currency.ui.RechargeActivity;
import com.s.xxsquare.tabMine.module.member.MemberActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class VipAndRechargeTest {

    @Test
    public void buyVipPlanOpensThePaymentPageAndVipFollowsOnlyOncePaid() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000101", "secret1", 0, "Vip");
        TabMineFragment mine = MineScreens.openMine(user);
        tap(mine.getView().findViewById(R.id.tv_go_huiyuan));
        MemberActivity member = MineScreens.next(MemberActivity.class);

        RecyclerView plans = member.binding.recyclerView;
        // At least three plans are needed so that position 1 exists and is not the only choice.
        assertTrue(plans.getAdapter().getItemCount() >= 3);
        assertEquals("您还未开通vip", member.binding.textView11.getText().toString());
        assertEquals("每天免费解锁5次", member.binding.textView12.getText().toString());
        assertEquals("每天免费解锁10次", member.binding.textView1.getText().toString());
        // Selecting a plan comes before tapping pay; the short idle lets the selection apply
        // before the pay button reads it.
        tap(plans.findViewHolderForAdapterPosition(1).itemView);
        idle(100);
        tap(member.binding.textView);
        idle(1000);
        // The one-second idle gives the order request time to return before the payment page is
        // expected to have started.
        JumpAliPayWebviewActivity pay = MineScreens.next(JumpAliPayWebviewActivity.class);
        String orderNo = server().lastOrderNo(user.mobile);
        // The page URL must end with the server's latest order number for this user, which ties
        // the opened page to the order just created.
        assertTrue(pay.url.endsWith(orderNo));

        // back from the payment page: the order is unpaid and nothing changes
        pay.finish();
        MineScreens.backTo(member);
        idle(1500);
        // After 1.5 seconds back on the member screen, the unpaid order has granted no VIP time in
        // the user record and the not-VIP text is unchanged.
        assertFalse(user.vipExpire > System.currentTimeMillis());
        assertEquals("您还未开通vip", member.binding.textView11.getText().toString());

        // the billing service reports it paid: the next poll shows the VIP
        server().markOrderPaid(orderNo);
        // Six seconds of idling is how long the test gives the member screen to learn of the
        // payment without any further tap.
        idle(6000);
        assertEquals("已开通会员专属权益", member.binding.textView10.getText().toString());
        assertTrue(user.vipExpire > System.currentTimeMillis());
        // The mine tab fragment from the start of the test also shows the VIP label, so the change
        // reaches screens beyond the member page.
        assertEquals("我的特权", ((TextView) mine.getView().findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void rechargeCoinsWithWeChatFailsUnpaidAndWithAlipayAddsCoinsOncePaid() throws Exception {
        Store.User user = AppTestSupport.newUser("13900000102", "secret1", 0, "Coins");
        TabMineFragment mine = MineScreens.openMine(user);
        tap(mine.getView().findViewById(R.id.rl_mypingtai));
        MyCurrencyActivity wallet = MineScreens.next(MyCurrencyActivity.class);
        tap(wallet.findViewById(R.id.tv_chongzhi));
        RechargeActivity recharge = MineScreens.next(RechargeActivity.class);

        RecyclerView packs = recharge.binding.recyclerView;
        assertTrue(packs.getAdapter().getItemCount() >= 3);
        tap(packs.findViewHolderForAdapterPosition(1).itemView);
        idle(100);
        // The pack behind position 1 is read from the adapter, so the price and coin amounts
        // checked below come from the server's data and not from constants.
        ProductBean pack = recharge.adapter.getItems().get(1);
        // The label is built from the BigDecimal price through toPlainString, so a price of 6.00
        // would read as 立即支付6.00元 and not in exponent form.
        assertEquals("立即支付" + pack.getPrice().toPlainString() + "元", recharge.binding.textView.getText().toString());

        // WeChat: an order is made, the payment never completes here
        tap(recharge.binding.rightLayout);
        tap(recharge.binding.textView);
        idle(1000);
        // The WeChat attempt still creates an order, read on the next line, but it leaves the coin
        // count at zero.
        assertEquals("充值失败", MineScreens.toast());
        String wxOrder = server().lastOrderNo(user.mobile);
        assertEquals(0, user.coin);

        // Alipay: the payment page opens; the coins come once the billing service reports it paid
        tap(recharge.binding.leftLayout);
        tap(recharge.binding.textView);
        idle(1000);
        MineScreens.next(JumpAliPayWebviewActivity.class).finish();
        String aliOrder = server().lastOrderNo(user.mobile);
        // The Alipay tap must create a second order, not reuse the WeChat one.
        assertFalse(aliOrder.equals(wxOrder));
        // The order is marked paid before going back to the recharge screen, so the 1.5-second
        // idle after returning is enough for the success toast.
        server().markOrderPaid(aliOrder);
        MineScreens.backTo(recharge);
        idle(1500);
        assertEquals("充值成功", MineScreens.toast());
        // On success the recharge screen finishes itself.
        assertTrue(recharge.isFinishing());
        // The expected total is base plus bonus coins; for example, a 60-coin pack with a 6-coin
        // gift gives 66.
        long coins = pack.getCoinNum() + pack.getGiveCoinNum();
        assertEquals(coins, user.coin);
        // The wallet screen under the recharge screen and the mine tab both show the new total.
        assertEquals(String.valueOf(coins), ((TextView) wallet.findViewById(R.id.tv_jinbishu)).getText().toString());
        assertEquals("余额:" + coins + "平台币", ((TextView) mine.getView().findViewById(R.id.tv_jinbi)).getText().toString());
    }
}
