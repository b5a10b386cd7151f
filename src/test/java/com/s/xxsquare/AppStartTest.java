package com.s.xxsquare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.s.xxsquare.login.sub.LoginPhoneFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** Idles the main looper until the fragment shows, while the splash waits on its thread. */
    static <T extends Fragment> T awaitFragment(AppsActivity activity, Class<T> cls) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Fragment f = activity.getSupportFragmentManager().findFragmentByTag(cls.getName());
            if (f != null && f.isResumed() && f.getView() != null) {
                return cls.cast(f);
            }
            Thread.sleep(50);
        }
        throw new AssertionError(cls.getSimpleName() + " never showed");
    }

    @Test
    public void withNoSavedTokenTheSplashLeadsToPhoneLogin() throws Exception {
        AppsActivity activity = Robolectric.buildActivity(AppsActivity.class).setup().get();
        View login = awaitFragment(activity, LoginPhoneFragment.class).getView();
        for (int id : new int[]{R.id.et_login_phone, R.id.et_login_phone_psw, R.id.btn_login, R.id.tv_registered_account}) {
            assertNotNull(login.findViewById(id));
            assertEquals(View.VISIBLE, login.findViewById(id).getVisibility());
        }
    }
}
