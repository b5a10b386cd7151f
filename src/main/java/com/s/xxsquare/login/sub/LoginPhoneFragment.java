/*
 * Drives the phone-and-password login screen and, when possible, an operator one-tap login. Text
 * watchers on both fields keep the login button and error tip in step. The login button shows a
 * loading overlay through EventBus and hands the fields to the presenter. After lazy init the
 * fragment asks for phone-state permission through a popup, then calls initQuickLogin on every
 * branch, granted or not. A prefetched number leads to an operator token, which is passed to the
 * presenter's quickLogin. Results come back through updateLoginResult, which stores the phone and
 * tokens in preferences and routes the user by profile state, or through showErrorMsg, which hides
 * the overlay.
 */
package com.s.xxsquare.login.sub;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import app.quicklogin.QuickLoginHelper;
import app.util.PhoneUtils;
import app.util.ToastUtils2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.xxsquare.AppsContract;
import com.s.xxsquare.R;
import com.s.xxsquare.account.ChooseGenderActivity;
import com.s.xxsquare.account.ForgetPwdActivity;
import com.s.xxsquare.account.PhoneRegisterActivity;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.utils.UMUtilsEx;
import com.s.xxsquare.widgets.text.PFTextView;

import com.blankj.utilcode.util.SPUtils;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.EventBus;

public class LoginPhoneFragment extends BaseMainFragment<LoginPhoneContract.Presenter>
        implements LoginPhoneContract.View {
    // view
    @BindView(R.id.im_psw_status_icon)
    public ImageView imPswStatusIcon;
    @BindView(R.id.et_login_phone)
    public EditText etLoginPhone;
    @BindView(R.id.im_login_cancel)
    public ImageView im_login_cancel;
    @BindView(R.id.et_login_phone_psw)
    public EditText etLoginPhonePsw;
    @BindView(R.id.btn_login)
    public View btn_login;
    @BindView(R.id.tv_login_error_tip)
    public PFTextView tvLoginErrorTip;
    @BindView(R.id.login_error_ll)
    public View login_error_ll;

    // cache
    private boolean passwordVisible = false;

    /**
     * Created only in initQuickLogin. It stays null on Android 8.0/8.1 or when the quickLogin
     * preference is false, which is why the callbacks outside initQuickLogin check it and its
     * quickLogin field for null.
     */
    private QuickLoginHelper quickLoginHelper;

    @Override
    public Class getLogicClazz() {
        return LoginPhoneContract.Presenter.class;
    }

    public static SupportFragment newInstance() {
        Bundle args = new Bundle();
        LoginPhoneFragment fragment = new LoginPhoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_login_phone;
    }

    @OnClick(R.id.btn_login)
    public void loginClick() {
        // The overlay shown here is hidden by showErrorMsg on failure or by updateLoginResult on
        // success. The two empty strings fill the type and deviceId parameters.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        getPresenter().login(etLoginPhone.getText().toString(), etLoginPhonePsw.getText().toString(), "", "");
    }

    @OnClick(R.id.tv_forget_psw)
    public void forgetPswClick() {
        ForgetPwdActivity.start(getActivity());
    }

    @OnClick(R.id.tv_registered_account)
    public void registeredAccountClick() {
        PhoneRegisterActivity.start(getActivity());
    }

    @OnClick(R.id.im_psw_status_icon)
    public void pswStatusClick() {
        // 点击切换密码为可见/不可见
        if (!passwordVisible) {
            passwordVisible = true;
            imPswStatusIcon.setBackgroundResource(R.drawable.icon_open_eyes);
            etLoginPhonePsw.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            passwordVisible = false;
            imPswStatusIcon.setBackgroundResource(R.drawable.icon_close_eyes);
            etLoginPhonePsw.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Puts the cursor back at the end of the password after the transformation method is
        // swapped.
        etLoginPhonePsw.setSelection(etLoginPhonePsw.getText().length());
    }

    /**
     * This runs after every edit to either field. The login button is enabled only for an
     * 11-character phone that passes isValidPhone together with a non-empty password. An invalid
     * 11-character number shows the tip and disables the button.
     */
    private void onLoginInputChanged() {
        String phone = etLoginPhone.getText().toString();
        if (phone.length() > 0) {
            // The clear icon appears on any input. Only loginPhoneCleanClick hides it; deleting
            // the text by typing leaves it visible.
            im_login_cancel.setVisibility(View.VISIBLE);
            //输入合法手机号
            if (phone.length() == 11) {
                //验证手机号合法性
                if (PhoneUtils.isValidPhone(phone)) {
                    // 手机号合法
                    login_error_ll.setVisibility(View.INVISIBLE);
                    String pwd = etLoginPhonePsw.getText().toString();
                    // 手机号合法，且密码不为空时可登录
                    if (!TextUtils.isEmpty(pwd)) {
                        btn_login.setEnabled(true);
                    } else {
                        login_error_ll.setVisibility(View.INVISIBLE);
                        btn_login.setEnabled(false);
                    }
                } else {
                    // 手机号不合法
                    login_error_ll.setVisibility(View.VISIBLE);
                    tvLoginErrorTip.setText("手机号码不合法");
                    btn_login.setEnabled(false);
                }
            } else if (phone.length() > 11) {
                // More than 11 characters, e.g. a 13-digit paste: the text is cut to its first 11.
                // setText fires afterTextChanged again, so that re-entrant call takes the
                // 11-character branch and sets the tip and button; this outer call changes
                // neither.
                String tmpPhone = phone.substring(0, 11);
                etLoginPhone.setText(tmpPhone);
                etLoginPhone.setSelection(etLoginPhone.getText().length());
            } else {
                // 输入不足11位
                login_error_ll.setVisibility(View.INVISIBLE);
                // Fewer than 11 characters: no tip is shown yet and the button stays off.
                btn_login.setEnabled(false);
            }
        } else {
            // 输入为空
            login_error_ll.setVisibility(View.INVISIBLE);
            btn_login.setEnabled(false);
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // 设置上次登录的手机号
        etLoginPhone.setText(SPUtils.getInstance().getString("login_phone"));
        // The watchers are added after the saved phone is restored, so the restore does not run
        // onLoginInputChanged. The button keeps its layout state until the first edit.
        etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onLoginInputChanged();
            }
        });
        etLoginPhonePsw.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onLoginInputChanged();
            }
        });
        // Permission handling starts only once the fields and watchers are ready.
        startPermissionFlow();
    }

    private void startPermissionFlow() {
        requestPhonePermission();
    }

    private void requestPhonePermission() {
        // The check is posted rather than run inline, so it runs after onLazyInitView has
        // returned.
        post(new Runnable() {
            @Override
            public void run() {
                checkPhonePermission();
            }

            private void checkPhonePermission() {
                String TAG = "tryPermission " + toString();
                final String[] permissions = new String[]{
                        "android.permission.READ_PHONE_STATE"
                };
                // The popup's callback reports a complete flag, which decides whether the system
                // permission dialog is requested.
                NewPermissionUtilsEx.showRequestPopup(_mActivity,
                        rootView,
                        2,
                        new NewPermissionUtilsEx.CallBack() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void todo(boolean complete) {
                                // Every branch ends in initQuickLogin. If the permission is
                                // already granted, it starts at once. If complete is true, the
                                // system dialog runs and quick login starts on grant or on denial,
                                // with a toast on denial. Otherwise a toast is shown and quick
                                // login starts.
                                if (PermissionUtils.isGranted(permissions)) {
                                    LoginPhoneFragment.this.initQuickLogin();
                                } else if (complete) {
                                    PermissionUtils.permission(permissions).callback(new PermissionUtils.SimpleCallback() {
                                        @Override
                                        public void onGranted() {
                                            LoginPhoneFragment.this.initQuickLogin();
                                        }

                                        @Override
                                        public void onDenied() {
                                            ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                            LoginPhoneFragment.this.initQuickLogin();
                                        }
                                    }).request();
                                } else {
                                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                    LoginPhoneFragment.this.initQuickLogin();
                                }
                            }
                        }, permissions);
            }
        });
    }

    /**
     * 功能描述 易盾一键登录初始化（SDK集成）
     */
    private void initQuickLogin() {
        // Android 8.0 和 8.1 不启用一键登录
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O || Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            return;
        }
        // A missing quickLogin key counts as true, so quick login runs unless that preference has
        // been stored as false.
        SPUtils cache = SPUtils.getInstance("login");
        if (!cache.getBoolean("quickLogin", true)) {
            return;
        }
        // This overlay is hidden when the number prefetch succeeds or fails, or when the helper's
        // click listener runs.
        EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
        // The click listener closes the overlay, quits the quick-login screen if it exists, and
        // stores the quickLogin preference as true.
        quickLoginHelper = new QuickLoginHelper(_mActivity.getApplicationContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭弹框
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                if (quickLoginHelper != null && quickLoginHelper.quickLogin != null) {
                    quickLoginHelper.quickLogin.quitActivity();
                }
                SPUtils.getInstance("login").put("quickLogin", true);
            }
        });
        // Two steps: prefetch the mobile number, then on success onePass fetches the operator
        // access token. That token goes to the presenter's quickLogin together with the operator
        // type and the saved channel.
        quickLoginHelper.quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                String text = "[onGetMobileNumberSuccess]callback mobileNumber is:" + mobileNumber;
                quickLoginHelper.quickLogin.onePass(new QuickLoginTokenListener() {
                    @Override
                    public void onGetTokenError(final String YDToken, String msg) {
                        String token = "获取运营商token失败:" + msg;
                        Log.e("QuickLogin", token);
                    }

                    @Override
                    public void onCancelGetToken() {
                        super.onCancelGetToken();
                    }

                    @Override
                    public void onGetTokenSuccess(String accessToken, String operatorType) {
                        String token = "[onGetTokenSuccess]:" + accessToken + "," + operatorType;
                        // 获取token成功后一键登录
                        LoginPhoneFragment.this.getPresenter().quickLogin(accessToken, operatorType,
                                UMUtilsEx.getSavedChannel(LoginPhoneFragment.this.getActivity()));
                    }
                });
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                // 关闭弹框
                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                String text = "[onGetMobileNumberError]callback error msg is:" + msg;
                Log.e("QuickLogin", text);
            }
        });
    }

    public void onQuickLoginError(int errorCode) {
        // Only error code 40117 closes the quick-login screen; any other code does nothing here.
        if (errorCode == 40117) {
            if (quickLoginHelper != null && quickLoginHelper.quickLogin != null) {
                quickLoginHelper.quickLogin.quitActivity();
            }
        }
    }


    @OnClick(R.id.im_login_cancel)
    public void loginPhoneCleanClick() {
        // setText("") fires the watcher, whose empty branch hides the tip and disables the button
        // but leaves the icon, so the icon is hidden here.
        im_login_cancel.setVisibility(View.GONE);
        etLoginPhone.setText("");
    }

    @Override
    public void updateLoginResult(HttpConstants3.ResponeLoginPhoneInfo o, String accessToken, String refreshToken) {
        if (quickLoginHelper != null && quickLoginHelper.quickLogin != null) {
            quickLoginHelper.quickLogin.quitActivity();
        }

        HttpConstants3.ResponeLoginPhoneInfo.UserInfoBean userInfo = o.userInfo;
        // 保存手机号
        EditText etPhone = rootView.findViewById(R.id.et_login_phone);
        String phone = etPhone.getText().toString();
        SPUtils.getInstance().put("login_phone", phone);
        // 保存token
        SPUtils.getInstance().put("accessToken", "Bearer" + accessToken);
        SPUtils.getInstance().put("refreshToken", "Bearer" + refreshToken);
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        // infoStatus routes the user: 1 posts a successful login with the user id, 0 opens
        // ChooseGenderActivity to complete the profile, and any other value shows an error toast.
        if (userInfo.infoStatus == 1) {
            // 用户信息已经填写完整
            EventBus.getDefault().post(new AppsContract.EventLoginResult(true, "Bearer" + accessToken, userInfo.id));
        } else if (userInfo.infoStatus == 0) {
            // 用户信息不完整，先填写用户信息
            ToastUtils2.showFreshCenterToast("请完善个人信息");
            ChooseGenderActivity.start(getActivity());
        } else {
            ToastUtils2.showFreshCenterToast("程序异常");
        }
    }

    @Override
    public void showErrorMsg(String msg) {
        // Also hides the loading overlay, so any presenter error, including a validation message,
        // ends the overlay started by loginClick.
        super.showErrorMsg(msg);
        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
    }

    @Override
    public void updateQuickLoginFinish(boolean b) {
        // Only a false result closes the quick-login screen here; a true value leaves it as it is.
        if (!b) {
            if (quickLoginHelper != null && quickLoginHelper.quickLogin != null) {
                quickLoginHelper.quickLogin.quitActivity();
            }
        }
    }
}
