package com.s.xxsquare.account;

import static com.s.xxsquare.AppTestSupport.awaitFragment;
import static com.s.xxsquare.account.Screens.dialog;
import static com.s.xxsquare.account.Screens.lastToast;
import static com.s.xxsquare.account.Screens.mineTab;
import static com.s.xxsquare.account.Screens.next;
import static com.s.xxsquare.account.Screens.serverLogin;
import static com.s.xxsquare.account.Screens.settle;
import static com.s.xxsquare.account.Screens.tap;
import static com.s.xxsquare.account.Screens.tapText;
import static com.s.xxsquare.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.jzxiang.pickerview.TimePickerDialog;
import com.s.xxsquare.AppTestSupport;
import com.s.xxsquare.AppsActivity;
import com.s.xxsquare.MainFragment;
import com.s.xxsquare.R;
import com.s.xxsquare.MainContract;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.login.LoginFragment;
import com.s.xxsquare.login.sub.LoginPhoneFragment;
import com.s.xxsquare.tabDynamic.module.circle.CircleWelcomeActivity;
import com.s.xxsquare.tabMine.TabMineFragment;
import com.s.xxsquare.tabMine.module.setting.AccountSecurityActivity;
import com.s.xxsquare.tabMine.module.setting.BindPhoneActivity;
import com.s.xxsquare.tabMine.module.setting.LogoffSuccessfulActivity;
import com.s.xxsquare.tabMine.module.setting.SetActivity;
import com.s.xxsquare.widgets.dialog.PhotoSelectionDialog;
import com.s.xxsquare.widgets.dialog.locationDialog.ProvincesAndCitiesDialog;
import com.zhihu.matisse.ui.MatisseActivity;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

import app.common.ActivityStack;
import standin.server.Store;

/** Signing in, registering and the account's settings: each from the app's start, through the real screens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test, so the launch inside a test starts from no app left over by an
     * earlier one.
     */
    @Before
    public void noEarlierApps() {
        AppTestSupport.closeAll();
    }

    /**
     * JUnit runs this after each test, failing ones included, so screens a failed test left open
     * are closed before the next test.
     */
    @After
    public void closeScreens() {
        Screens.closeAll();
    }

    /**
     * Waits until the phone login fragment is showing in the given activity. It is used at launch,
     * and again after logout, closing the account or resetting the password, to prove the app went
     * back to it.
     */
    private static LoginPhoneFragment loginScreen(AppsActivity activity) throws InterruptedException {
        return awaitFragment(activity, LoginPhoneFragment.class);
    }

    /**
     * Fills phone and password and taps login, but does not wait: callers wait for MainFragment
     * themselves, or for whatever the login should lead to.
     */
    private static void login(LoginPhoneFragment login, String mobile, String password) throws InterruptedException {
        type((EditText) login.getView().findViewById(R.id.et_login_phone), mobile);
        type((EditText) login.getView().findViewById(R.id.et_login_phone_psw), password);
        tap(login.getView().findViewById(R.id.btn_login));
    }

    /** From the Mine tab: settings, then account security. */
    private static AccountSecurityActivity accountSecurity(AppsActivity activity) throws InterruptedException {
        // Settings opens from the Mine tab's row, and account security opens from a row inside
        // settings; each next() hands back the activity that the tap started.
        tap(mineTab(activity).getView().findViewById(R.id.rl_set));
        tap(next(SetActivity.class), R.id.ll_account_security);
        return next(AccountSecurityActivity.class);
    }

    @Test
    public void phoneAndPasswordReachTheMainTabsAndSaveTheToken() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000011", "secret11", 0, "Lin");
        AppsActivity activity = AppTestSupport.launch();
        LoginPhoneFragment login = loginScreen(activity);
        // With both fields still empty, the login button must be disabled.
        assertFalse(login.getView().findViewById(R.id.btn_login).isEnabled());
        login(login, user.mobile, "secret11");
        awaitFragment(activity, MainFragment.class);
        // The token is saved with a "Bearer" prefix in the "login" preferences together with the
        // server's user id. The phone number goes to the default preferences file instead.
        assertTrue(SPUtils.getInstance("login").getString("token").startsWith("Bearer"));
        assertEquals(user.id, SPUtils.getInstance("login").getLong("userId"));
        assertEquals(user.mobile, SPUtils.getInstance().getString("login_phone"));
    }

    @Test
    public void oneKeyLoginWithTheSimNumberReachesTheMainTabs() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000021", "secret21", 1, "Mei");
        // The permission and the SIM number are set before launch, so both are in place when the
        // app starts. The test expects MainFragment without anything being typed, so the SIM
        // number must be the mobile of the user created above.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setLine1Number(user.mobile);
        AppsActivity activity = AppTestSupport.launch();
        awaitFragment(activity, MainFragment.class);
        assertEquals(user.id, SPUtils.getInstance("login").getLong("userId"));
    }

    @Test
    public void qqAndWeChatSignInStayHiddenWhileSwitchedOff() throws Exception {
        AppsActivity activity = AppTestSupport.launch();
        loginScreen(activity);
        // the old login screen is started the way the app starts its fragments (nothing starts this one today)
        EventBus.getDefault().post(new MainContract.EventStartFragment((SupportFragment) LoginFragment.newInstance(), false));
        View screen = awaitFragment(activity, LoginFragment.class).getView();
        assertFalse(shownIn(screen, screen.findViewById(R.id.bt_login_by_qq)));
        assertFalse(shownIn(screen, screen.findViewById(R.id.bt_login_by_weixin)));
        assertTrue(shownIn(screen, screen.findViewById(R.id.bt_login_by_phone)));
    }

    /** Whether the view and all its parents up to the screen's root are visible. */
    private static boolean shownIn(View root, View view) {
        // Walks from the view up through its parents and stops at root without checking root
        // itself. The view must lie under root, or the walk passes the root and reaches a null
        // parent.
        for (View v = view; v != root; v = (View) v.getParent()) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void registerWithAnSmsCodeThenTheProfileShowsOnTheMineTab() throws Exception {
        AppsActivity activity = AppTestSupport.launch();
        tap(loginScreen(activity).getView().findViewById(R.id.tv_registered_account));
        PhoneRegisterActivity register = next(PhoneRegisterActivity.class);
        type(register.registerPhone, "13900000041");
        tap(register, R.id.tv_get_verification_code);
        // Gives the request for an SMS code time to reach the server before lastSmsCode reads the
        // code back.
        settle(500);
        type(register.registerVerificationCode, AppTestSupport.server().lastSmsCode("13900000041"));
        type(register.registerPsw, "pass1234");
        type(register.registerConfirmPsw, "pass1234");
        tap(register, R.id.protocolBoxLl);
        tap(register.btn_next);
        settle(500);
        // Registration alone leaves infoStatus at 0. The same object is checked again after the
        // profile is saved, which relies on the store changing this record in place.
        Store.User user = AppTestSupport.server().store().byMobile("13900000041");
        assertEquals(0, user.infoStatus);

        ChooseGenderActivity gender = next(ChooseGenderActivity.class);
        tap(gender, R.id.manGenderLl);
        tap(gender.btn_choose_gender_next);
        EditUserInfoActivity profile = next(EditUserInfoActivity.class);
        settle(500);
        type(profile.edNickName, "新用户");
        // Granted before the avatar tap, so the photo dialog can go straight to the album without
        // a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(profile, R.id.avatarLl);
        tap(dialog(profile, PhotoSelectionDialog.class).getView().findViewById(R.id.tv_xiangce));
        // The album tap starts MatisseActivity. Its intent is caught here and answered with
        // RESULT_OK and one file path, the way the picker would answer.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MatisseActivity.class.getName(), picker.getComponent().getClassName());
        shadowOf(profile).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                MatisseActivity.EXTRA_RESULT_SELECTION_PATH, new ArrayList<>(Collections.singletonList(picture()))));
        tap(profile, R.id.birthdayLl);
        // Confirms the date picker with its preset date; the test chooses no date of its own.
        tapText(dialog(profile, TimePickerDialog.class).getView(), "确定");
        tap(profile, R.id.cityLl);
        // Accepts the city dialog's preset choice, which the Mine tab later shows as "北京.北京".
        tap(dialog(profile, ProvincesAndCitiesDialog.class).getView().findViewById(R.id.tv_sure));
        tap(profile.btnOk);
        // A longer wait than the others, since saving the profile follows the avatar and profile
        // requests.
        settle(1500);
        assertEquals(1, user.infoStatus);
        assertEquals("新用户", user.username);

        // a new account chooses its circles next; it may skip them
        tap(next(CircleWelcomeActivity.class).binding.tvSkip);
        settle(500);
        TabMineFragment mine = mineTab(activity);
        assertEquals("新用户", mine.userName.getText().toString());
        assertEquals("北京.北京", ((android.widget.TextView) mine.getView().findViewById(R.id.location)).getText().toString());
    }

    /**
     * Writes a real 40×40 JPEG into the cache directory, so the path handed to the profile screen
     * names an image file that exists.
     */
    private static String picture() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file.getPath();
    }

    @Test
    public void aForgottenPasswordIsResetAndTheNextLoginTakesTheNewOne() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000061", "oldpass61", 0, "Wang");
        AppsActivity activity = AppTestSupport.launch();
        tap(loginScreen(activity).getView().findViewById(R.id.tv_forget_psw));
        ForgetPwdActivity forget = next(ForgetPwdActivity.class);
        type(forget.forgetPhone, user.mobile);
        tap(forget, R.id.tv_get_verification_code);
        settle(500);
        type(forget.forgetVerificationCode, AppTestSupport.server().lastSmsCode(user.mobile));
        type(forget.forgetPwd, "newpass61");
        type(forget.forgetConfirmPwd, "newpass61");
        tap(forget.btnReset);
        settle(500);
        // Success shows the "修改成功" toast, and the reset screen finishes itself.
        assertEquals("修改成功", lastToast());
        assertTrue(forget.isFinishing());

        // Once the reset screen has finished, the same activity shows the phone login again. Only
        // the new password is used here.
        login(loginScreen(activity), user.mobile, "newpass61");
        awaitFragment(activity, MainFragment.class);
        assertEquals(user.id, SPUtils.getInstance("login").getLong("userId"));
    }

    @Test
    public void theChangedPasswordIsTheOneALaterLoginTakes() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000071", "oldpass71", 0, "Chen");
        AccountSecurityActivity security = accountSecurity(AppTestSupport.launchSignedIn(user));
        tap(security, R.id.ll_change_password);
        ChangePwdActivity change = next(ChangePwdActivity.class);
        type(change.binding.edForgetOldPwd, "oldpass71");
        type(change.binding.edForgetNewPwd, "newpass71");
        type(change.binding.edForgetConfirmPwd, "newpass71");
        tap(change.binding.btnReset);
        settle(500);
        assertEquals("修改成功", lastToast());
        assertTrue(change.isFinishing());
        // These logins go straight to the server, not through the app: the new password answers
        // 200 and the old one answers 40006.
        assertEquals(200, serverLogin(user.mobile, "newpass71"));
        assertEquals(40006, serverLogin(user.mobile, "oldpass71"));
    }

    @Test
    public void theNewBoundPhoneIsTheOneALaterLoginTakes() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000081", "secret81", 0, "Liu");
        AccountSecurityActivity security = accountSecurity(AppTestSupport.launchSignedIn(user));
        tap(security, R.id.ll_bind_phone);
        BindPhoneActivity bind = next(BindPhoneActivity.class);
        type(bind.binding.etPhone, "13800000082");
        tap(bind.binding.tvGetVerificationCode);
        settle(500);
        type(bind.binding.etForgetVerificationCode, AppTestSupport.server().lastSmsCode("13800000082"));
        tap(bind.binding.tvReset);
        settle(500);
        assertEquals("修改成功", lastToast());
        assertTrue(bind.isFinishing());
        // Rebinding changes the mobile on the server's record itself, and login then works with
        // the new number and the unchanged password.
        assertEquals("13800000082", user.mobile);
        assertEquals(200, serverLogin("13800000082", "secret81"));
    }

    @Test
    public void logOutClearsTheTokenAndShowsThePhoneLogin() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000091", "secret91", 0, "Zhao");
        AppsActivity activity = AppTestSupport.launchSignedIn(user);
        // The token is kept before logout so it can be sent again afterwards. The 40118 answer
        // below shows the server no longer accepts it, not just that the app forgot it.
        String token = SPUtils.getInstance("login").getString("token");
        tap(mineTab(activity).getView().findViewById(R.id.rl_set));
        SetActivity settings = next(SetActivity.class);
        tap(settings, R.id.tv_quit);
        tap(dialog(settings, CommonDialog.class).getView().findViewById(R.id.tvBtn));
        settle(800);
        loginScreen(activity);
        // Logout leaves the saved token as an empty string, and the settings screen finishes.
        assertEquals("", SPUtils.getInstance("login").getString("token"));
        assertTrue(settings.isFinishing());
        assertEquals(40118, Screens.post("/mobile/user/logout", "{}", token));
    }

    @Test
    public void closingTheAccountDeletesItAndShowsThePhoneLogin() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000092", "secret92", 0, "Sun");
        AppsActivity activity = AppTestSupport.launchSignedIn(user);
        AccountSecurityActivity security = accountSecurity(activity);
        tap(security, R.id.ll_logoff);
        tap(dialog(security, CommonDialog.class).getView().findViewById(R.id.tvBtn));
        // Time for the logoff request to complete before the success screen is expected.
        settle(500);
        tap(next(LogoffSuccessfulActivity.class), R.id.tv_complete);
        settle(800);
        loginScreen(activity);
        assertEquals("", SPUtils.getInstance("login").getString("token"));
        // Closing the account deletes the record from the server's store, so a lookup by its
        // mobile finds nothing.
        assertNull(AppTestSupport.server().store().byMobile(user.mobile));
    }

    @Test
    public void theLogOffQuestionShowingWhenTheScreenIsRecreatedClosesInsteadOfCrashing() throws Exception {
        Store.User user = AppTestSupport.newUser("13800000093", "secret93", 0, "Zhou");
        AccountSecurityActivity security = accountSecurity(AppTestSupport.launchSignedIn(user));
        tap(security, R.id.ll_logoff);
        // Waits until the logoff question is actually showing before the activity is recreated.
        dialog(security, CommonDialog.class);
        security.recreate();
        settle(500);
        // recreate() builds a new activity instance, so the top of the stack must be an
        // AccountSecurityActivity other than the one held in security.
        Activity again = ActivityStack.peekTopActivity();
        assertTrue(again instanceof AccountSecurityActivity && again != security);
        // None of the recreated activity's fragments may be the question dialog: it must not come
        // back after recreation.
        for (Fragment f : ((AccountSecurityActivity) again).getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof CommonDialog);
        }
        // The account still exists, so recreating the screen with the question open did not
        // confirm the logoff.
        assertNotNull(AppTestSupport.server().store().byMobile(user.mobile));
    }
}
