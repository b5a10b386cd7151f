package com.s.xxsquare;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.s.xxsquare.login.sub.LoginPhoneFragment;
import com.s.xxsquare.tabDynamic.TabMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void withNoSavedTokenTheSplashLeadsToPhoneLogin() throws Exception {
        View login = awaitFragment(AppTestSupport.launch(), LoginPhoneFragment.class).getView();
        for (int id : new int[]{R.id.et_login_phone, R.id.et_login_phone_psw, R.id.btn_login, R.id.tv_registered_account}) {
            assertNotNull(login.findViewById(id));
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }

    @Test
    public void withASavedLoginTheMainTabsShowTheUser() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000001", "secret1", 0, "Start");
        AppsActivity activity = AppTestSupport.launchSignedIn(user);
        awaitFragment(activity, MainFragment.class);
        awaitFragment(activity, TabMainFragment.class);
        assertEquals(user.id, AppsApplication.getUserInfo().id);
    }
}
