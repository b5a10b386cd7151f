/*
 * Drives the login entry screen. When the view first initializes, it registers for events, shows
 * or hides the QQ and WX buttons from the HttpConstants switches, and taps the phone button
 * itself. That tap asks for the phone-state permission and then tries carrier one-key login
 * through QuickLoginHelper. It falls back to LoginPhoneFragment on any SDK error or cancel, or
 * when the stored quickLogin flag is false. The QQ and WX buttons post events that this same
 * fragment handles, and results come back through the View methods, which save tokens, post a
 * login-result event, or move on to phone binding or profile completion.
 */
package com.s.xxsquare.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.s.libkit.mvp.BaseFragment;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.libqq.QQModel;
import com.s.libqq.bean.QQUserInfo;
import com.s.libweixin.WXModel;
import com.s.libweixin.bean.EWXErrCode;
import com.s.libweixin.bean.WXUserInfo;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.login.sub.LoginPhoneFragment;
import com.s.xxsquare.login.sub.ThirdpartBindPhoneFragment;
import com.s.xxsquare.tabMine.sub.set.MineModifySexFragment;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.PermissionUtilsEx;

import com.blankj.utilcode.util.SPUtils;
import app.qq.QqLoginListener;
import app.quicklogin.QuickLoginHelper;
import app.weixin.WxLoginListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

public class LoginFragment extends BaseMainFragment<LoginContract.Presenter> implements LoginContract.View
{
    /**
     * Rebuilt on each attempt in tryQuickLogin; the SDK callbacks and updateOnkeyLoginResult reach
     * the carrier login SDK through its quickLogin member.
     */
    private QuickLoginHelper quickLogin;
    /**
     * Attached to the phone button. The forced click at the end of onLazyInitView also runs it, so
     * the permission and quick-login flow starts as soon as the view opens.
     */
    private View.OnClickListener listener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            requestPhonePermission();
        }
    };

    /**
     * Creates the fragment with an empty argument Bundle; no argument is read back in this class.
     */
    public static BaseFragment newInstance()
    {

        Bundle args = new Bundle();

        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID()
    {
        return R.layout.fragment_login;
    }

    @Override
    public Class getLogicClazz()
    {
        return LoginContract.Presenter.class;
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Pairs with the register call in onLazyInitView. Without it, the event bus would keep
        // delivering QQ and WX events to a fragment whose view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void onInitDataByLocal(@Nullable Bundle savedInstanceState)
    {
        super.onInitDataByLocal(savedInstanceState);
    }

    @Override
    public void onInitDataByRemote()
    {
        super.onInitDataByRemote();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState)
    {
        super.onLazyInitView(savedInstanceState);
        // Registered before any button can post, so this fragment's own subscriber methods receive
        // the QQ and WX events its buttons send.
        EventBus.getDefault().register(this);
        // Posts the loading event with false, as each finished login step here does, so no
        // indicator is left up when the screen opens.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));

        rootView.findViewById(R.id.bt_login_by_phone).setOnClickListener(listener);
        rootView.findViewById(R.id.bt_login_by_weixin).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventBus.getDefault().post(new LoginContract.EventWXLogin());
            }
        });
        rootView.findViewById(R.id.bt_login_by_qq).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventBus.getDefault().post(new LoginContract.EventQQLogin());
            }
        });

        // Hides the whole third-party row when both switches are off. Otherwise it shows the row
        // and hides only the disabled button; for example, isOpenWX true and isOpenQQ false leaves
        // just the WX button.
        if (!HttpConstants.isOpenWX && !HttpConstants.isOpenQQ)
        {
            rootView.findViewById(R.id.ll_login_way).setVisibility(View.GONE);
        }
        else
        {
            rootView.findViewById(R.id.ll_login_way).setVisibility(View.VISIBLE);

            if (!HttpConstants.isOpenQQ)
            {
                rootView.findViewById(R.id.bt_login_by_qq).setVisibility(View.GONE);
            }

            if (!HttpConstants.isOpenWX)
            {
                rootView.findViewById(R.id.bt_login_by_weixin).setVisibility(View.GONE);
            }
        }

        rootView.findViewById(R.id.tv_mine_version).setVisibility(View.GONE);
        // Simulates a phone-button tap, so the permission popup and one-key login run without user
        // action.
        rootView.findViewById(R.id.bt_login_by_phone).performClick();
    }

    /**
     * ThreadMode.MAIN delivers this event on the main thread, where the QQ callbacks also show
     * toasts.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginContract.EventQQLogin event)
    {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        QQModel.getInstance().login(new QqLoginListener()
        {
            @Override
            public void loginSuccess(QQUserInfo info)
            {
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                // Only the openid from the QQ user info is passed to the presenter.
                getPresenter().loginQQ(info.openid);
            }

            @Override
            public void loginFailed(String message)
            {
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                ToastUtils.showLong("QQ登录失败 " + message);
            }
        });
    }

    /**
     * Mirrors the QQ handler, but a successful WX login here only clears loading and shows the
     * nickname; it makes no presenter call.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginContract.EventWXLogin event)
    {
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        WXModel.getInstance().login(new WxLoginListener()
        {
            @Override
            public void loginSuccess(WXUserInfo info)
            {
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                ToastUtils.showLong("微信登录成功 " + info.nickname);
            }

            @Override
            public void loginFailed(EWXErrCode code, String message)
            {
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                ToastUtils.showLong("微信登录失败 " + message);
            }
        });
    }

    /**
     * Deferred through post, it shows an explanatory popup before the system permission request.
     * Every branch ends in tryQuickLogin. If the popup is accepted and the permission is missing,
     * the system prompt appears, and both grant and denial continue. A declined popup or an
     * already granted permission continues directly.
     */
    private void requestPhonePermission()
    {
        post(new Runnable()
        {
            @Override
            public void run()
            {
                String tag = "tryPermission "+ this.toString();
                final String[] permissions = new String[]{Manifest.permission.READ_PHONE_STATE};
                PermissionUtilsEx.showRequestPopup(_mActivity, rootView, Toast.LENGTH_LONG, new PermissionUtilsEx.CallBack()
                {
                    @SuppressLint("WrongConstant")
                    @Override
                    public void todo(boolean callbackAllGranted)
                    {
                        String tag = "tryPermission todo "+ this.toString();
                        if (callbackAllGranted && !PermissionUtils.isGranted(permissions))
                        {
                            PermissionUtils.permission(permissions)
                                    .callback(new PermissionUtils.SimpleCallback()
                                    {
                                        @Override
                                        public void onGranted()
                                        {
                                            tryQuickLogin();
                                        }

                                        @Override
                                        public void onDenied()
                                        {
                                            ToastUtils.showShort("基础权限获取失败，某些功能可能无法正常运行");
                                            // Denial only warns the user; quick login is still
                                            // attempted without the phone-state permission.
                                            tryQuickLogin();
                                        }
                                    }).request();
                        }
                        else
                        {
                            tryQuickLogin();
                        }
                    }
                }, permissions);
            }
        });
    }

    /**
     * Reads the quickLogin flag from the login preferences, defaulting to true. When the flag is
     * false, it goes straight to the phone form. Otherwise it prefetches the mobile number, then
     * runs onePass, and any SDK error or cancel falls back to LoginPhoneFragment. Example: after
     * updateOnkeyLoginFinish(false) stores false, the next call opens the phone form at once.
     */
    private void tryQuickLogin()
    {
        if (!SPUtils.getInstance("login").getBoolean("quickLogin", true))
        {
            start(LoginPhoneFragment.newInstance());
        }
        else
        {
            EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
            // When the helper fires this listener, it hides loading, opens the phone form and sets
            // the flag back to true, so the one-key path is offered again next time.
            quickLogin = new QuickLoginHelper(_mActivity.getApplicationContext(), new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                    start(LoginPhoneFragment.newInstance());
                    SPUtils.getInstance("login").put("quickLogin", true);
                }
            });
            quickLogin.quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener()
            {
                @Override
                public void onGetMobileNumberSuccess(String YDToken, String mobileNumber)
                {
                    // Loading is cleared once the number is prefetched, before the token step
                    // starts.
                    EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                    String tag = "[onGetMobileNumberSuccess]" + "callback mobileNumber is:" + mobileNumber;

                    quickLogin.quickLogin.onePass(new QuickLoginTokenListener()
                    {
                        @Override
                        public void onGetTokenSuccess(String accessCode, String requestId)
                        {
                            // 获取accesstoken成功
                            String tag = "[onGetTokenSuccess]:" + accessCode + "," + requestId;
                            // The carrier access code and request id become the presenter's token
                            // and accessId arguments.
                            getPresenter().onkeyLogin(accessCode, requestId);
                        }

                        @Override
                        public void onGetTokenError(final String accessCode, final String ResultCode)
                        {
                            // 获取accesstoken失败
                            String tag = "获取运营商token失败:" + ResultCode;
                            start(LoginPhoneFragment.newInstance());
                        }

                        @Override
                        public void onCancelGetToken()
                        {
                            super.onCancelGetToken();
                            start(LoginPhoneFragment.newInstance());
                        }
                    });
                }

                @Override
                public void onGetMobileNumberError(String YDToken, String msg)
                {
                    EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                    Log.e("QuickLogin", "[onGetMobileNumberError]" + "callback error msg is:" + msg);
                    start(LoginPhoneFragment.newInstance());
                }
            });
        }
    }

    /**
     * Saves the one-key outcome as the quickLogin flag. A failure therefore disables the one-key
     * path for later attempts and opens the phone form now.
     */
    @Override
    public void updateOnkeyLoginFinish(boolean isSuccess)
    {
        SPUtils.getInstance("login").put("quickLogin", isSuccess);
        if (!isSuccess)
        {
            start(LoginPhoneFragment.newInstance());
        }
    }

    @Override
    public void updateOnkeyLoginResult(HttpConstants3.ResponeLoginPhoneInfo.UserInfoBean userInfo, String accessToken, String refreshToken)
    {
        // Closes the SDK's login screen, if the helper still holds one, before handling the
        // result.
        if (quickLogin.quickLogin != null)
        {
            quickLogin.quickLogin.quitActivity();
        }

        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        // Status 1 saves the phone text and both prefixed tokens and posts a successful login
        // event. Status 0 opens MineModifySexFragment with the prefixed token and user id. Any
        // other value only shows an error toast.
        if (userInfo.infoStatus == 1)
        {
            String loginPhone = ((EditText) rootView.findViewById(R.id.et_edit_phone)).getText().toString();
            SPUtils.getInstance().put("login_phone", loginPhone); //保存登陆手机号
            // The prefix is added with no separator, so abc becomes Bearerabc, and the same
            // prefixed value goes into the login event.
            SPUtils.getInstance().put("accessToken", "Bearer" + accessToken);
            SPUtils.getInstance().put("refreshToken", "Bearer" + refreshToken);
            EventBus.getDefault().post(new AppsContract.EventLoginResult(true, "Bearer" + accessToken, userInfo.id));
        }
        else if (userInfo.infoStatus == 0)
        {
            ToastUtils.showLong("请继续完善个人信息");
            start(MineModifySexFragment.newInstance("Bearer" + accessToken, userInfo.id));
        }
        else
        {
            ToastUtils.showLong( "程序异常" );
        }
    }

    /**
     * Here the access token is posted as received, with no prefix added. Status 1 shows the
     * message and posts a successful login. Status 2 opens phone binding with the openId and an
     * empty second argument. Status 3 opens profile completion, and any other value shows the
     * message.
     */
    @Override
    public void updateQQLoginResult(String openId, int infoStatus, String message, String accessToken, long id)
    {
        if (infoStatus == 1)
        {
            ToastUtils.showShort(message);
            EventBus.getDefault().post(new AppsContract.EventLoginResult(true, accessToken, id));
        }
        else if (infoStatus == 2)
        {
            ToastUtils.showLong("请继续绑定手机信息");
            start(ThirdpartBindPhoneFragment.newInstance(openId, ""));
        }
        else if (infoStatus == 3)
        {
            ToastUtils.showLong("请继续完善个人信息");
            start(MineModifySexFragment.newInstance(accessToken, id));
        }
        else
        {
            ToastUtils.showLong(message);
        }
    }

    @Override
    public void updateWXLoginResult(String openId, int infoStatus, String message, String accessToken, long id)
    {

    }
}
