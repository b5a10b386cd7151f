package com.s.xxsquare.tabMine;

import static com.s.xxsquare.tabMine.MineScreens.dialog;
import static com.s.xxsquare.tabMine.MineScreens.openMine;
import static com.s.xxsquare.tabMine.MineScreens.started;
import static com.s.xxsquare.tabMine.MineScreens.tap;
import static com.s.xxsquare.tabMine.MineScreens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.R;
import com.s.xxsquare.tabMine.module.welfareCenter.WelfareCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class WelfareJobsTest {

    private static WelfareCenterActivity openWelfare(Store.User user) throws InterruptedException {
        tap(openMine(user).getView().findViewById(R.id.rl_welfare_center));
        return started(WelfareCenterActivity.class);
    }

    /** I1: the daily sign-in marks today and adds the first day's coins. */
    @Test
    public void signingInMarksTodayAndAddsTheReward() throws Exception {
        Store.User user = AppTestSupport.newUser("13810000001", "secret1", 0, "Signer");
        WelfareCenterActivity welfare = openWelfare(user);
        TextView sign = welfare.findViewById(R.id.tv_sign_in_comfirm);
        assertEquals("立即签到", sign.getText().toString());

        tap(sign);
        tap(dialog(welfare), "立即签到");

        assertEquals("今日已签到", sign.getText().toString());
        assertTrue(welfare.findViewById(R.id.iv_sign_in_day_first).isSelected());
        assertFalse(welfare.findViewById(R.id.iv_sign_in_day_second).isSelected());
        assertEquals(10, user.coin);
        assertEquals(MineScreens.toasts(), "签到成功，获得10平台币", toast());
    }
}
