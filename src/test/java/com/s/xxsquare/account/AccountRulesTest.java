/*
 * Drives the login, registration and change-password screens under Robolectric against the test
 * server, and checks the rules they enforce: when the login button is enabled, refusals whose
 * server messages show as toasts, and that a login the server rejects is wiped and replaced by the
 * phone login. Each test launches the app through AppTestSupport, reaches later screens by tapping
 * and Screens.next, and lets the looper and network threads run with settle before asserting.
 * Setup closes apps left by earlier tests, and teardown destroys what each test opened, so tests
 * share no screens.
 */
package com.s.xxsquare.account;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.account.Screens.lastToast;
import static com.s.xxsquare.account.Screens.next;
import static com.s.xxsquare.account.Screens.settle;
import static com.s.xxsquare.account.Screens.tap;
import static com.s.xxsquare.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.login.sub.LoginPhoneFragment;
import com.s.xxsquare.tabMine.module.setting.AccountSecurityActivity;
import com.s.xxsquare.tabMine.module.setting.SetActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.Store;

/** The rules the account screens rest on: phone and password checks, refusals, and the lost-login codes. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    @Before
    public void noEarlierApps() {
        // Starts each test from a fresh launch, so awaitFragment cannot find fragments of an app
        // an earlier test left running.
        AppTestSupport.closeAll();
    }

    @After
    public void closeScreens() {
        // Screens.closeAll destroys the activities built by next in reverse order before closing
        // the launched apps.
        Screens.closeAll();
    }

    @Test
    public void theLoginButtonWaitsForAValidPhoneAndAPassword() throws Exception {
        View login = awaitFragment(AppTestSupport.launch(), LoginPhoneFragment.class).getView();
        EditText phone = login.findViewById(R.id.et_login_phone);
        View button = login.findViewById(R.id.btn_login);
        // The password goes in first, so the later phone edits alone decide the button state.
        type(login.findViewById(R.id.et_login_phone_psw), "secret");
        // Ten digits is too short, so the button stays disabled.
        type(phone, "1380000000");
        assertFalse(button.isEnabled());
        // Eleven digits that still fail the phone check keep the button disabled and make the
        // error row visible with its tip.
        type(phone, "12800000000");
        assertFalse(button.isEnabled());
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_error_ll).getVisibility());
        assertEquals("手机号码不合法", ((TextView) login.findViewById(R.id.tv_login_error_tip)).getText().toString());
        // Typing twelve digits leaves eleven in the field, so the field caps its input at 11
        // characters. That valid number enables the button and hides the error row as INVISIBLE,
        // not GONE.
        type(phone, "138000000001");
        assertEquals("13800000000", phone.getText().toString());
        assertTrue(button.isEnabled());
        assertEquals(View.INVISIBLE, login.findViewById(R.id.login_error_ll).getVisibility());
        // Clearing the password disables the button again, even with a valid phone.
        type(login.findViewById(R.id.et_login_phone_psw), "");
        assertFalse(button.isEnabled());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndSavesNoLogin() throws Exception {
        // The account exists, so the first refusal comes from the password mismatch, not from an
        // unknown number.
        AppTestSupport.newUser("13800000111", "secret111", 0, "Hu");
        AppsActivity activity = AppTestSupport.launch();
        View login = awaitFragment(activity, LoginPhoneFragment.class).getView();
        type(login.findViewById(R.id.et_login_phone), "13800000111");
        type(login.findViewById(R.id.et_login_phone_psw), "wrong111");
        tap(login.findViewById(R.id.btn_login));
        // 600 ms gives the login request time to reach the server and its toast time to post back
        // to the main looper.
        settle(600);
        assertEquals("手机号或密码错误", lastToast());
        // A five-character password gets a different toast, the one stating the 6-12 length rule.
        type(login.findViewById(R.id.et_login_phone_psw), "short");
        tap(login.findViewById(R.id.btn_login));
        settle(300);
        assertEquals("请输入6-12位密码，支持数字、英文（区分大小写）、特殊符号", lastToast());
        // Neither attempt saved a token, and the login fragment is still resumed, so neither
        // refusal navigated away.
        assertEquals("", SPUtils.getInstance("login").getString("token"));
        assertTrue(awaitFragment(activity, LoginPhoneFragment.class).isResumed());
    }

    @Test
    public void registeringATakenNumberOrAWrongCodeShowsTheServersMessage() throws Exception {
        // The number is registered first, so asking for a code for it is refused.
        AppTestSupport.newUser("13800000121", "secret121", 0, "Gao");
        tap(awaitFragment(AppTestSupport.launch(), LoginPhoneFragment.class).getView().findViewById(R.id.tv_registered_account));
        PhoneRegisterActivity register = next(PhoneRegisterActivity.class);
        type(register.registerPhone, "13800000121");
        tap(register, R.id.tv_get_verification_code);
        settle(500);
        assertEquals("该手机号已注册", lastToast());
        // The code button is still enabled after the refusal, so no countdown started.
        assertTrue(register.tvGetVerificationCode.isEnabled());

        type(register.registerPhone, "13800000122");
        tap(register, R.id.tv_get_verification_code);
        settle(500);
        // A free number gets a code, and the button is disabled while its countdown runs.
        assertFalse(register.tvGetVerificationCode.isEnabled());
        String code = AppTestSupport.server().lastSmsCode("13800000122");
        // Reads the code the server sent and types a six-digit code that is sure to differ:
        // 000000, or 111111 when the real code is 000000.
        type(register.registerVerificationCode, code.equals("000000") ? "111111" : "000000");
        type(register.registerPsw, "pass1234");
        type(register.registerConfirmPsw, "pass1234");
        // Ticking the protocol box keeps the agreement check from being what refuses the submit.
        tap(register, R.id.protocolBoxLl);
        tap(register.btn_next);
        settle(500);
        assertEquals("验证码错误", lastToast());
        // The server created no user for the number and the register screen is still open, so the
        // wrong code stopped registration.
        assertNull(AppTestSupport.server().store().byMobile("13800000122"));
        assertFalse(register.isFinishing());
    }

    @Test
    public void aSavedLoginTheServerNoLongerKnowsLeadsToThePhoneLogin() throws Exception {
        // Saves a login the server never issued: a token, the user id, and needGesturePwd set to
        // false, so the launch goes straight to using the saved token.
        Store.User user = AppTestSupport.newUser("13800000131", "secret131", 0, "Zhou");
        SPUtils.getInstance("login").put("token", "Bearer0123456789abcdef");
        SPUtils.getInstance("login").put("userId", user.id);
        SPUtils.getInstance("login").put("needGesturePwd", false);
        AppsActivity activity = AppTestSupport.launch();
        // 2500 ms gives the launch time to send the saved token and handle its rejection.
        settle(2500);
        awaitFragment(activity, LoginPhoneFragment.class);
        // The rejected token is wiped, not kept for the next launch.
        assertEquals("", SPUtils.getInstance("login").getString("token"));
    }

    @Test
    public void aLoginEndedOnAnotherDeviceSendsTheNextRequestToThePhoneLogin() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000141", "secret141", 0, "Xu");
        // Signs in, then walks from Mine through settings and account security to the
        // change-password screen.
        AppsActivity activity = AppTestSupport.launchSignedIn(user);
        tap(Screens.mineTab(activity).getView().findViewById(R.id.rl_set));
        tap(next(SetActivity.class), R.id.ll_account_security);
        tap(next(AccountSecurityActivity.class), R.id.ll_change_password);
        ChangePwdActivity change = next(ChangePwdActivity.class);
        // Logs the same token out directly on the server, as another device ending the session
        // would. The app still holds the token.
        assertEquals(200, Screens.post("/mobile/user/logout", "{}", SPUtils.getInstance("login").getString("token")));

        type(change.binding.edForgetOldPwd, "secret141");
        type(change.binding.edForgetNewPwd, "newpass141");
        type(change.binding.edForgetConfirmPwd, "newpass141");
        // The reset request carries the dead token, and the server's answer must send the app to
        // the phone login and clear the saved token.
        tap(change.binding.btnReset);
        settle(800);
        awaitFragment(activity, LoginPhoneFragment.class);
        assertEquals("", SPUtils.getInstance("login").getString("token"));
        // The old password still logs in, so the change request was refused and not applied.
        assertEquals(200, Screens.serverLogin(user.mobile, "secret141"));
    }

    @Test
    public void theOldHostsLoggedOutCodeLeadsToThePhoneLogin() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000151", "secret151", 0, "Ma");
        AppsActivity activity = AppTestSupport.launchSignedIn(user);
        awaitFragment(activity, MainFragment.class);
        // Ends the session on the server before the app makes its next request.
        assertEquals(200, Screens.post("/mobile/user/logout", "{}", SPUtils.getInstance("login").getString("token")));
        // the wallet's recharge asks for the pay platforms on the old host
        EventBus.getDefault().post(new AppsContract.EventPopPay(2, 1, 6, 0));
        // Like the new host's refusal in the test above, the old host's logged-out answer to the
        // pay request must clear the token and show the phone login.
        settle(800);
        awaitFragment(activity, LoginPhoneFragment.class);
        assertEquals("", SPUtils.getInstance("login").getString("token"));
    }
}
