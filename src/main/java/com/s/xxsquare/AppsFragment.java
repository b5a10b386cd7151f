/*
 * Runs app start-up and acts as a shared hub for popups and events. On lazy init it registers with
 * EventBus and, on a cold start, checks for an update. If there is no update, or the update dialog
 * is dismissed without a forced update, tryToStart reads the saved session and sends the user to
 * phone login, the gesture screen, or getInfo, whose result reaches updateInfo to open
 * MainFragment and log in to chat. Other screens post events here to open payment, gift, VIP,
 * publish, option and user-action popups or to start fragments. The presenter answers through the
 * up* callbacks, which re-broadcast success events. Several handlers share the userInfo,
 * selectedPayButton, updateDialog and autoStart fields.
 */
package com.s.xxsquare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.LruCache;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.netease.nim.avchatkit.common.util.TimeUtil;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.business.session.fragment.MessageFragment;
import com.s.libkit.mvp.BaseFragment;
import com.s.libkit.mvp.BaseMainFragment;
import com.s.libkit.ui.BasePopupWindow;
import com.s.libnet.OkHttpDownloadUtil;
import com.s.libweixin.WXModel;
import com.s.libweixin.bean.WXPayData;
import com.s.xxsquare.base.CommonDialog;
import com.s.xxsquare.base.RxBus;
import com.s.xxsquare.base.http.bean.respone.BannerBean;
import com.s.xxsquare.base.http.bean.respone.BannerConfigBean;
import com.s.xxsquare.base.http.bean.respone.UpdateInfoBean;
import com.s.xxsquare.login.LoginGesturePwdFragment;
import com.s.xxsquare.login.sub.LoginPhoneFragment;
import com.s.xxsquare.tabDynamic.module.circle.CircleWelcomeActivity;
import com.s.xxsquare.tabDynamic.module.dynamic.MoreActionDialog;
import com.s.xxsquare.tabDynamic.module.report.ReportActivity;
import com.s.xxsquare.tabDynamic.sub.dynamic.DynamicPublishFragment;
import com.s.xxsquare.tabMine.module.setting.UpdateDialog;
import com.s.xxsquare.tabMine.sub.MineAuthenticationFragment;
import com.s.xxsquare.tabMine.sub.MineMemberCenterFragment;
import com.s.xxsquare.tabMine.sub.MineReportFragment;
import com.s.xxsquare.tabMine.sub.MineWalletFragment;
import com.s.xxsquare.tabMine.sub.MineZoneFragment;
import com.s.xxsquare.tabMsg.nim.NimHelper;
import com.s.xxsquare.utils.HttpConstants;
import com.s.xxsquare.utils.HttpConstants3;
import com.s.xxsquare.utils.NewPermissionUtilsEx;
import com.s.xxsquare.utils.UMUtilsEx;
import com.s.xxsquare.utils.WebViewFragment;

import app.net.ResultCallback;
import app.common.ActivityStack;
import app.common.StringHolder;
import app.common.UpdateHolder;
import app.lib.core.module.base.event.FinishEvent;
import com.blankj.utilcode.util.AppUtils;
import app.util.BannerFilter;
import app.util.RoundedCornersTransformation2;
import app.util.ToastUtils2;
import app.prefs.AppPrefs;
import app.weixin.WxPayListener;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.ThreadMode;

public class AppsFragment extends BaseMainFragment<AppsContract.Presenter> implements AppsContract.View {
    private CommonDialog commonDialog;
    /**
     * The one loading popup this fragment tracks; the EventPopLoading handler dismisses any
     * showing instance before it creates a new one.
     */
    private BasePopupWindow loadingPopup;
    private MoreActionDialog moreActionDialog;
    /**
     * The user in its older shape, built by updateInfo. It is null before that and again after
     * every EventLoginResult, and the VIP, publish, user-zone and H5-pay paths read its fields
     * without a null check.
     */
    private HttpConstants3.ResponeGetInfoInfo.Obj userInfo;
    /**
     * Radio button last chosen in the pay popup. Its tag holds the platform display name, which
     * the commit button maps to a payPlatformType. Being a field, it keeps its value after the
     * popup that set it is gone.
     */
    private RadioButton selectedPayButton;
    /**
     * Storage permission that is checked, and requested if needed, before the update package is
     * downloaded.
     */
    public String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Set either by showUpdateDialog or by the UpdateHolder event. The download callbacks push
     * progress into it and dismiss it after a non-forced update.
     */
    public UpdateDialog updateDialog;
    /**
     * Message code the Alipay worker thread uses to hand its result map to payHandler.
     */
    public static final int PAY_RESULT_WHAT = 1111;
    /**
     * Prefix of the web view flag for H5 payments; the rest of the flag is the order as JSON,
     * which the EventWebViewPop handler reads back when the page closes.
     */
    private static final String FLAG_PAY = "pay_flag_type4_h5_";
    /**
     * Maps a chat partner's user id to the date of the last recorded message. It is created lazily
     * with room for 10 entries, so older partners fall out and are then checked against
     * preferences again.
     */
    public LruCache<Long, String> messageDateCache;
    /**
     * Coins a non-VIP spends to publish a dynamic, shown in the publish popup; it stays 100 until
     * an EventUpDynamicPublishNonVipNeedCoin event changes it.
     */
    private int nonVipDynamicCoin = 100;

    /**
     * Receives the Alipay result posted from the payment thread. Because it is built without an
     * explicit Looper, it runs on the thread that created the fragment, and both the EventBus
     * posts and cpsPay happen there.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == PAY_RESULT_WHAT) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    payResult.toString();
                    // Success is broadcast with the order's productType before cpsPay reports the
                    // payment.
                    EventBus.getDefault().post(new AppsContract.EventPayResult(payResult.product.productType, true, ""));
                    getPresenter().cpsPay(payResult.product);
                } else {
                    // Any status other than 9000 counts as failure, including cancellation, and
                    // the failure event carries the status, memo and result text as its message.
                    Log.e("pay", payResult.toString());
                    EventBus.getDefault().post(new AppsContract.EventPayResult(payResult.product.productType, false, payResult.toString()));
                }
            }
        }
    };
    /**
     * Reschedules itself every 60 000 ms whether or not a token is saved, so the loop keeps
     * running through logout and heartbeats start again as soon as a token is stored.
     * onLazyInitView posts it for the first time 5 s after start-up, and only on a cold start.
     */
    private Runnable heartbeatTask = new Runnable() {
        @Override
        public void run() {
            if (!TextUtils.isEmpty(getToken())) {
                getPresenter().doHeartbeat();
            }
            postDelayed(heartbeatTask, 60 * 1000);
        }
    };

    /**
     * Parses the map returned by payV2. Keys other than the four handled are ignored, a key that
     * is missing leaves its field null, and a null map leaves every field null.
     */
    public static class PayResult {
        private String resultStatus;
        private String result;
        private String memo;
        private AppsContract.EventThirdPay product;

        public PayResult(Map<String, String> rawResult) {
            if (rawResult == null) {
                return;
            }
            for (String key : rawResult.keySet()) {
                if (TextUtils.equals(key, "resultStatus")) {
                    resultStatus = rawResult.get(key);
                } else if (TextUtils.equals(key, "result")) {
                    result = rawResult.get(key);
                } else if (TextUtils.equals(key, "memo")) {
                    memo = rawResult.get(key);
                } else if (TextUtils.equals(key, "product")) {
                    // Turns the JSON stored by the pay thread back into the order, including the
                    // productOrderId set in upDoPaySuccess.
                    product = GsonUtils.fromJson(rawResult.get(key), AppsContract.EventThirdPay.class);
                }
            }
        }

        @Override
        public String toString() {
            // Used as the failure text in the pay result event, so it shows the status, memo and
            // raw result together.
            return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
        }

        /**
         * @return the resultStatus
         */
        public String getResultStatus() {
            return resultStatus;
        }

        /**
         * @return the memo
         */
        public String getMemo() {
            return memo;
        }

        /**
         * @return the result
         */
        public String getResult() {
            return result;
        }

        /**
         * Returns the whole order, not only its product type.
         */
        public AppsContract.EventThirdPay getProductType() {
            return product;
        }
    }

    /**
     * True only for the first, cold start. It enables the update check, the heartbeat, analytics
     * init and the longer wait in tryToStart. EventLoginResult sets it to false for every later
     * restart, and it is also passed to MainFragment.
     */
    private boolean autoStart = true;

    public static BaseFragment newInstance() {
        Bundle args = new Bundle();
        AppsFragment fragment = new AppsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses where the user goes after the splash screen. Routing runs on a worker thread after a
     * wait: an empty token or a zero userId throws into the catch, which opens phone login. A
     * saved gesture password opens the gesture screen unless needGesturePwd was cleared, in which
     * case the flag is put back to true and the user info is fetched. Otherwise getInfo is called
     * straight away.
     */
    private void tryToStart() {
        // Analytics is initialised on the UI thread only on a cold start; warm restarts after a
        // login event skip it.
        if (autoStart) {
            _mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    UMUtilsEx.initUmeng(_mActivity);
                }
            });
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The two sleeps add up: autoStart true gives 300 + 1200 = 1500 ms before
                    // routing, and false gives 300 + 10 = 310 ms.
                    Thread.sleep(300);
                    Thread.sleep(autoStart ? 1200 : 10);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                try {
                    // SPUtils returns an empty string for a missing key, so a user who never
                    // logged in lands on the thrown "token empty" and then on phone login.
                    String token = SPUtils.getInstance("login").getString("token");
                    if (token.isEmpty()) {
                        throw new Exception("token empty");
                    }
                    long userId = SPUtils.getInstance("login").getLong("userId");
                    if (userId == 0) {
                        throw new Exception("userId 0");
                    }
                    String gesturePwd = AppPrefs.getGesturePwd();
                    if (!TextUtils.isEmpty(gesturePwd)) {
                        // needGesturePwd defaults to true. Login events and forced logout set it
                        // to false, which skips the gesture screen once; the else branch puts it
                        // back so the next start asks again.
                        boolean needGesture = SPUtils.getInstance("login").getBoolean("needGesturePwd", true);
                        if (needGesture) {
                            start(LoginGesturePwdFragment.newInstance());
                            return;
                        } else {
                            SPUtils.getInstance("login").put("needGesturePwd", true);
                        }
                    }
                    // Reached only with a token, a nonzero user id, and either no gesture password
                    // or a gesture check that was skipped once.
                    getPresenter().getInfo();
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure in the block, including the two thrown checks, falls back to
                    // phone login.
                    start(LoginPhoneFragment.newInstance());
                }
            }
        }).start();
    }

    private void checkUpdate() {
        getPresenter().checkUpdate();
    }

    /**
     * Shows the permission explanation popup over the update dialog, then installs at once if
     * storage is already granted. If it is not granted, it requests the permission only when the
     * user allowed it in the popup. A refusal at either step shows a toast and continues start-up
     * without the update.
     */
    public void checkPermissionAndInstall(final UpdateInfoBean bean) {
        NewPermissionUtilsEx.showRequestPopup(_mActivity, updateDialog.getView(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean allow) {
                if (PermissionUtils.isGranted(storagePermissions)) {
                    downloadAndInstall(bean);
                } else {
                    if (allow) {
                        PermissionUtils.permission(storagePermissions).callback(new PermissionUtils.SimpleCallback() {
                            @Override
                            public void onGranted() {
                                downloadAndInstall(bean);
                            }

                            @Override
                            public void onDenied() {
                                ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                tryToStart();
                            }
                        }).request();
                    } else {
                        ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                        tryToStart();
                    }
                }
            }
        }, storagePermissions);
    }

    /**
     * Clears the installpack directory, downloads the package to installpack/mjq.apk while showing
     * progress in updateDialog, and opens the system installer on success. After that, a
     * non-forced update (getConstraint() == 0) dismisses the dialog and continues start-up, while
     * any other constraint value closes every activity.
     */
    public void downloadAndInstall(final UpdateInfoBean bean) {
        // 先删除可能的老文件
        File installDir = _mActivity.getExternalFilesDir("installpack");
        // getExternalFilesDir can return null when external storage is unavailable, and listFiles
        // returns null for a directory that does not exist; either case skips the cleanup.
        File[] files = installDir != null ? installDir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                deleteRecursively(file);
            }
        }
        // The file name is fixed, so together with the cleanup above only one package is ever kept
        // in the directory.
        File serverFile = new File(_mActivity.getExternalFilesDir("installpack"), "mjq.apk");
        OkHttpDownloadUtil.getInstance().download(bean.getAppPath(), serverFile.getAbsolutePath(), serverFile.getName(), new OkHttpDownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                installApk(file);
                if (bean.getConstraint() == 0) {
                    updateDialog.dismiss();
                    tryToStart();
                } else {
                    ActivityStack.finishAllActivities();
                }
            }

            @Override
            public void onDownloading(int progress, long size) {
                updateDialog.updateProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception exception) {
                Log.e("Update", "onDownloadFailed " + exception.getMessage());
                // The message is handed to the main thread through RxJava before a toast is shown.
                // Text that contains "closed" shows the cancelled-upgrade toast instead of the raw
                // error, and a null message falls back to the exception's toString.
                Observable.just(exception.getMessage() != null ? exception.getMessage() : exception.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String message) throws Exception {
                        if (!message.contains("closed")) {
                            ToastUtils2.showFreshCenterToast(message);
                        } else {
                            ToastUtils2.showFreshCenterToast("已取消升级");
                        }
                    }
                });
            }
        });
    }

    public void installApk(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);// 给目标应用一个临时授权
            Uri apkUri = FileProvider.getUriForFile(_mActivity.getApplicationContext(), "com.s.xxsquare.fileprovider", file);
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            Uri data = Uri.fromFile(file);
            intent.setDataAndType(data, "application/vnd.android.package-archive");
        }
        startActivity(intent);
    }

    /**
     * Deletes depth-first: a directory's children go first because File.delete fails on a
     * directory that is not empty. A null or missing file returns at once, and failed deletes are
     * ignored.
     */
    public static void deleteRecursively(File file) {
        if (file == null || !file.exists()) return;
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            for (int i = 0; i < files.length; i++) {
                deleteRecursively(files[i]);
            }
            file.delete();
        } else if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * Returns without showing anything when a dialog with the same tag is already in the fragment
     * manager, so repeated update results produce one dialog. Cancelling stops any running
     * download; after that a non-forced update continues start-up and a forced one closes every
     * activity. showAllowingStateLoss lets it appear even after the activity state is saved.
     */
    public void showUpdateDialog(final UpdateInfoBean info) {
        UpdateDialog dialog = UpdateDialog.newInstance(info, true);
        updateDialog = dialog;
        if (getFragmentManager().findFragmentByTag(dialog.getDefaultTag()) != null) return;
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                OkHttpDownloadUtil.getInstance().cancel();
                if (info.getConstraint() == 0) {
                    tryToStart();
                } else {
                    ActivityStack.finishAllActivities();
                }
            }
        });
        dialog.showAllowingStateLoss(getFragmentManager());
    }

    @Override
    public void checkUpdateResult(AppsContract.UpdateAppBeanEx responeObj) {
        boolean hasUpdate = false;
        if (responeObj != null) {
            if (responeObj.data.getClientVersion() > AppUtils.getAppVersionCode()) {
                showUpdateDialog(responeObj.data);
                hasUpdate = true;
            }
        }
        if (!hasUpdate) {
            tryToStart();
        }
    }

    @Override
    public Class getLogicClazz() {
        return AppsContract.Presenter.class;
    }

    @Override
    public int getLayoutResourceID() {
        return R.layout.fragment_apps;
    }

    /**
     * The session is read from the "login" preferences on every call, so it reflects the latest
     * save by EventLoginResult or updateInfoFailure without caching it here.
     */
    @Override
    public String getToken() {
        return SPUtils.getInstance("login").getString("token");
    }

    @Override
    public long getUserId() {
        return SPUtils.getInstance("login").getLong("userId");
    }

    @Override
    public String getUserName() {
        // Returns an empty name on any failure, for example while userInfo is still null before
        // updateInfo or after a login event has cleared it.
        try {
            return userInfo.info.nick;
        } catch (Exception e) {
            return "";
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("AppsFragment", "onDestroy");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onLazyInitView, so the event handlers stop once the view
        // is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        EventBus.getDefault().register(this);
        if (autoStart) {
            checkUpdate();
            postDelayed(heartbeatTask, 5000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UpdateHolder holder) {
        final UpdateInfoBean info = holder.getUpdateInfo();
        updateDialog = holder.getUpdateDialog();
        updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                OkHttpDownloadUtil.getInstance().cancel();
                if (info.getConstraint() == 0) {
                    tryToStart();
                } else {
                    ActivityStack.finishAllActivities();
                }
            }
        });
        if (holder.isConfirmed()) {
            // On API 24–25, and below 24 through the final else, only the storage check is needed
            // before download.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                checkPermissionAndInstall(info);
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From API 26 installing packages needs the unknown-sources permission;
                    // without it no download starts, and the user is sent to that system setting
                    // for this app instead.
                    boolean hasInstallPermission = _mActivity.getPackageManager().canRequestPackageInstalls();
                    if (!hasInstallPermission) {
                        Toast.makeText(getActivity(), "您需要允许这些权限来更新APP", Toast.LENGTH_SHORT).show();
                        Uri packageUri = Uri.parse("package:" + _mActivity.getPackageName());
                        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        checkPermissionAndInstall(info);
                    }
                } else {
                    checkPermissionAndInstall(info);
                }
            }
        } else {
            tryToStart();
        }
    }

    @Override
    public void upBlackSuccess(long userId, String sessionId, boolean isDel) {
        EventBus.getDefault().post(new P2PMessageActivity.EventUpBlackSuccess(userId, sessionId, isDel));
        EventBus.getDefault().post(new AppsContract.EventUpBlackSuccess(userId, isDel));
    }

    @Override
    public void upDelDynamicSuccess(long dynamicId) {
        ToastUtils.showShort("删除动态成功");
        EventBus.getDefault().post(new AppsContract.EventUpDelDynamicSuccess(dynamicId));
    }

    @Override
    public void upDoPaySuccess(final AppsContract.EventThirdPay pay, HttpConstants.ResponeOrderDoPayInfo.Obj response) {
        if (response == null) {
            ToastUtils.showShort("请求支付失败，未能创建订单!");
            return;
        }
        GsonUtils.toJson(response);
        // Stores the server order id on the event object itself, so cpsPay and every JSON copy of
        // the order made below carry it.
        pay.productOrderId = response.appOrderId;
        final int payPlatformType = pay.payPlatformType;
        final int productType = pay.productType;
        if (payPlatformType == 3) { // 钱包
            // A wallet payment needs no client-side step: success is posted straight away and
            // reported through cpsPay.
            EventBus.getDefault().post(new AppsContract.EventPayResult(productType, true, ""));
            getPresenter().cpsPay(pay);
        } else if (payPlatformType == 1) { // 支付宝
            // appData is the order string passed to payV2; if it is empty, no payment is
            // attempted.
            if (TextUtils.isEmpty(response.appData)) {
                ToastUtils.showShort("请求支付失败，未能创建订单!");
                return;
            }
            final String appData = response.appData;
            // payV2 blocks until the user finishes paying, so it runs on its own thread and the
            // result goes back to the main thread through payHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(_mActivity);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(appData, true);
                    // The order is added to the SDK's result map as JSON so that PayResult can
                    // recover it on the other side of the handler.
                    result.put("product", "" + GsonUtils.toJson(pay));
                    result.toString();
                    Message msg = new Message();
                    msg.what = PAY_RESULT_WHAT;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (payPlatformType == 4) { // 支付宝
            // The H5 path needs a payment page URL from the server; if it is empty, nothing is
            // opened.
            if (TextUtils.isEmpty(response.url)) {
                ToastUtils.showShort("请求支付失败，未能创建订单!");
                return;
            }
            ToastUtils.showLong("创建支付订单中，支付成功后可界面刷新...");
            // The order JSON travels in the web view flag after FLAG_PAY, and the EventWebViewPop
            // handler reads it back when the page is closed.
            EventBus.getDefault().post(new MainContract.EventStartFragment(
                    WebViewFragment.newInstanceWithFlag("", "", response.url, FLAG_PAY + GsonUtils.toJson(pay)), false));
            // Reads userInfo.vip, so this path depends on updateInfo having run since the last
            // login event.
            getPresenter().startSyncPay(pay, userInfo.vip);
        } else if (payPlatformType == 2) { // 微信
            try {
                // Malformed appData, or a failure while starting the payment, ends in the catch
                // and shows the create-order failure toast.
                WXPayData ret = GsonUtils.fromJson(response.appData, WXPayData.class);
                // The listener is set before pay() is called, so its callbacks report this order's
                // productType; only success also calls cpsPay.
                WXModel.getInstance().setPayListener(new WxPayListener() {
                    @Override
                    public void onPayCancel() {
                        EventBus.getDefault().post(new AppsContract.EventPayResult(productType, false, "支付失败，已取消此次支付。"));
                    }

                    @Override
                    public void onPayFailed(Object o) {
                        EventBus.getDefault().post(new AppsContract.EventPayResult(productType, false, "支付失败 " + (String) o));
                    }

                    @Override
                    public void onPaySuceess(Object o) {
                        EventBus.getDefault().post(new AppsContract.EventPayResult(productType, true, ""));
                        getPresenter().cpsPay(pay);
                    }
                });
                WXModel.getInstance().pay(_mActivity, ret.partnerid, ret.prepayid, ret.noncestr, ret.timestamp, ret.packageX, ret.sign);
            } catch (Exception e) {
                ToastUtils.showLong("请求支付失败，未能创建订单!");
            }
        } else {
            ToastUtils.showShort("暂未支持");
        }
    }

    @Override
    public void upGiftGivingSuccess(AppsContract.EventPopNeedGift gift) {
        ToastUtils.showLong("送礼成功");
        EventBus.getDefault().post(new AppsContract.EventGiftGivingSuccess(gift.orgType));
    }

    @Override
    public void upGiftProducts(final AppsContract.EventPopNeedGift gift, final List<HttpConstants.ResponeGiftProductsInfo.ResponseObj.Product> list, final long balance) {
        if (gift.context == null) {
            gift.context = _mActivity;
        }
        if (gift.view == null) {
            gift.view = rootView;
        }
        BasePopupWindow.showPopup(gift.context, gift.view, Gravity.BOTTOM, R.layout.pop_opera_gift)
                .runCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(final BasePopupWindow holder) {
                        // 用户信息
                        if (TextUtils.isEmpty(gift.userUrl)) {
                            holder.getViewById(R.id.iv_user_img).setVisibility(View.INVISIBLE);
                        } else {
                            Glide.with(gift.context).load(gift.userUrl)
                                    .transform(new RoundedCornersTransformation2(mContext))
                                    .into((ImageView) holder.getViewById(R.id.iv_user_img));
                        }
                        holder.getViewById(R.id.tv_user_name).setVisibility(TextUtils.isEmpty(gift.userNickName) ? View.INVISIBLE : View.VISIBLE);
                        ((TextView) holder.getViewById(R.id.tv_user_name)).setText(gift.userNickName);
                        ((TextView) holder.getViewById(R.id.tv_user_blance)).setText(balance + "");
                        final GridLayout ll = (GridLayout) holder.getViewById(R.id.gl_gifts);
                        ll.removeAllViews();
                        // The items are added in a posted runnable, which runs after the popup's
                        // current layout pass.
                        ll.post(new Runnable() {
                            @Override
                            public void run() {
                                // Three 80 dp columns share the screen width with four equal gaps.
                                // For example, a 1080 px screen at 3x density gives (1080 − 240 ×
                                // 3) / 4 = 90 px per gap, used as each item's left margin.
                                int margin = (ScreenUtils.getScreenWidth() - dpToPx(getContext(), 80) * 3) / 4;
                                for (int i = 0; i < 9 && i < list.size(); i++) { // 最多放9个
                                    View giftLayout = LayoutInflater.from(getContext()).inflate(R.layout.include_gift_item, null, false);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dpToPx(getContext(), 80), dpToPx(getContext(), 130));
                                    params.setMargins(margin, 5, 0, 5);
                                    giftLayout.setLayoutParams(params);
                                    giftLayout.findViewById(R.id.ll_content).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            holder.dismiss();
                                            final HttpConstants.ResponeGiftProductsInfo.ResponseObj.Product p = (HttpConstants.ResponeGiftProductsInfo.ResponseObj.Product) view.getTag();
                                            // Only a price strictly above the balance sends the
                                            // user to recharge, so a price equal to the balance
                                            // can be sent. Before the wallet opens, the chat
                                            // screen is asked to finish.
                                            if (p.giftPrice > balance) {
                                                ToastUtils.showLong("余额不足，请进行平台币充值");
                                                EventBus.getDefault().post(new P2PMessageActivity.EventFinishP2PMessageActivity(""));
                                                EventBus.getDefault().post(new MainContract.EventStartFragment(MineWalletFragment.newInstance(getToken()), false));
                                            } else {
                                                BasePopupWindow.showPopup(gift.context, gift.view, Gravity.CENTER, R.layout.pop_opera_ask_gift)
                                                        .runCallback(new BasePopupWindow.Callback() {
                                                            @Override
                                                            public void init(BasePopupWindow holder) {
                                                                ImageView giftImg = (ImageView) holder.getViewById(R.id.iv_gift);
                                                                Glide.with(getContext()).load(p.giftImg)
                                                                        .transform(new RoundedCornersTransformation2(mContext))
                                                                        .into(giftImg);
                                                                ImageView userImg = (ImageView) holder.getViewById(R.id.iv_user_img);
                                                                Glide.with(getContext()).load(gift.userUrl)
                                                                        .transform(new RoundedCornersTransformation2(mContext))
                                                                        .into(userImg);
                                                                ((TextView) holder.getViewById(R.id.iv_user_name)).setText(gift.userNickName + " ？");
                                                            }
                                                        })
                                                        .bindClickById(R.id.tv_ok, new OnClickListener() {
                                                            @Override
                                                            public void onClick(View view) {
                                                                getPresenter().giftGiving(gift, p.giftId);
                                                            }
                                                        })
                                                        .bindClickById(R.id.tv_cancel, null);
                                            }

                                        }
                                    });
                                    giftLayout.setTag(list.get(i));
                                    Glide.with(gift.context).load(list.get(i).giftImg)
                                            .transform(new RoundedCornersTransformation2(mContext))
                                            .into((ImageView) giftLayout.findViewById(R.id.iv_img));
                                    ((TextView) giftLayout.findViewById(R.id.tv_title)).setText(list.get(i).giftName);
                                    ((TextView) giftLayout.findViewById(R.id.tv_price)).setText(list.get(i).giftPrice + "");
                                    ll.addView(giftLayout);
                                }
                            }
                        });
                    }
                }).bindClickById(R.id.tv_add_coin, new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new P2PMessageActivity.EventFinishP2PMessageActivity(""));
                EventBus.getDefault().post(new MainContract.EventStartFragment(MineWalletFragment.newInstance(getToken()), false));
            }
        }).bindClickById(R.id.v_background, null);
    }

    @Override
    public void upPayPlatformTypes(final AppsContract.EventPopPay event, final List<HttpConstants.ResponeOrderPayPlatformTypesInfo.ResponseObj> list) {
        final BasePopupWindow popup = BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_pay);
        popup.bindClickById(R.id.iv_close, null);
        ((TextView) popup.getViewById(R.id.tv_money)).setText("￥" + event.money);
        // Agreement is remembered in the default preferences after the first successful commit, so
        // later popups open with the box already ticked.
        boolean checked = SPUtils.getInstance().getBoolean("pay_agree", false);
        ((CheckBox) popup.getViewById(R.id.cb_agree_protocol)).setChecked(checked);
        // Gives the rows single-choice behaviour by hand: each radio button sits inside a
        // RelativeLayout, so the RadioGroup cannot uncheck the previous one itself. This listener
        // unchecks the last button and records the new one.
        final OnClickListener o = new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPayButton != null && !selectedPayButton.equals(view)) {
                    selectedPayButton.setChecked(false);
                }
                selectedPayButton = (RadioButton) view;
            }
        };
        popup.runCallback(new BasePopupWindow.Callback() {
            @Override
            public void init(BasePopupWindow holder) {
                RadioGroup rg = (RadioGroup) popup.getViewById(R.id.rg_content);
                rg.removeAllViews();
                boolean isFirst = true;
                for (HttpConstants.ResponeOrderPayPlatformTypesInfo.ResponseObj bean : list) {
                    RelativeLayout rl = null;
                    if (bean.payPlatformType == 1) {
                        rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_alipay_item, null, false);
                    } else if (bean.payPlatformType == 2) {
                        rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_weixin_item, null, false);
                    } else if (bean.payPlatformType == 3) {
                        rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_wallet_item, null, false);
                    } else if (bean.payPlatformType == 4) {
                        rl = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.include_pay_alipay_item, null, false);
                    } else {
                        continue;
                    }
                    // A product of type 2 never offers the wallet row, so it can only be paid
                    // through an external platform.
                    if (event.productType == 2 && bean.payPlatformType == 3) {
                        continue;
                    }
                    if (bean.payPlatformType == 3) {
                        TextView tv = (TextView) rl.findViewById(R.id.tv_tips);
                        // The wallet row shows a shortage note when balance < money; otherwise it
                        // shows the balance truncated to an int for the %d format.
                        if (event.balace < event.money) {
                            tv.setText("钱包余额不足  ");
                        } else {
                            tv.setText(String.format("剩余：%d个  ", (int) event.balace));
                        }
                        tv.setVisibility(View.VISIBLE);
                    }
                    rl.findViewById(R.id.rb_pay).setTag(bean.payPlatformName);
                    rl.findViewById(R.id.rb_pay).setOnClickListener(o);
                    final RelativeLayout finalRl = rl;
                    rl.findViewById(R.id.rl_pay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A click anywhere on the row is forwarded to its radio button, which
                            // runs the single-choice listener.
                            finalRl.findViewById(R.id.rb_pay).performClick();
                        }
                    });
                    // Preselects the first row that passed both filters, so selectedPayButton is
                    // set as soon as the popup shows whenever at least one platform remains.
                    if (isFirst) {
                        finalRl.findViewById(R.id.rb_pay).performClick();
                        isFirst = false;
                    }
                    rg.addView(rl);
                }
            }
        });
        popup.getViewById(R.id.tv_agree_protocol).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popup.dismiss();
                start(WebViewFragment.newInstance(getToken(), "面基圈充值协议", HttpConstants.HTML_STATIC_PAY_URL));
            }
        });
        popup.getViewById(R.id.tv_pay_commit).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedPayButton == null) {
                    ToastUtils.showShort("请选择支付方式");
                } else if (!((CheckBox) popup.getViewById(R.id.cb_agree_protocol)).isChecked()) {
                    ToastUtils.showShort("请阅读并勾选协议");
                } else {
                    int payType;
                    // The mapping uses the server-supplied display name, so a name outside these
                    // four is rejected with a toast instead of being paid.
                    String tvPayName = (String) selectedPayButton.getTag();
                    if (tvPayName.equals("支付宝")) {
                        payType = 1;
                    } else if (tvPayName.equals("微信")) {
                        payType = 2;
                    } else if (tvPayName.equals("钱包")) {
                        payType = 3;
                    } else if (tvPayName.equals("支付宝H5")) {
                        payType = 4;
                    } else {
                        ToastUtils.showShort("支付失败，未知的支付方式");
                        return;
                    }
                    // The balance is checked again at commit, because the wallet row can still be
                    // chosen while it shows the shortage note.
                    if (payType == 3 && event.balace < event.money) {
                        ToastUtils.showShort(R.string.pay_way_wallet_not_enough);
                        return;
                    }
                    // The order is posted instead of passed to doPay directly, and the
                    // EventThirdPay handler then calls the presenter; the agreement is saved and
                    // the popup closed only after a successful commit.
                    EventBus.getDefault().post(new AppsContract.EventThirdPay(event.productId, event.productType, payType, event.money));
                    SPUtils.getInstance().put("pay_agree", true);
                    popup.dismiss();
                }
            }
        });
    }

    @Override
    public void upRemarkSuccess(String remark, long userId, String sessionId) {
        if (!TextUtils.isEmpty(sessionId)) {
            NimHelper.getInstance().setAlias(sessionId, remark);
        }
        EventBus.getDefault().post(new P2PMessageActivity.EventUpRemarkSuccess(remark, userId));
        EventBus.getDefault().post(new AppsContract.EventUpRemarkSuccess(remark, userId));
    }

    @Override
    public void updateInfo(HttpConstants3.UserInfoAllBean userInfo) {
        if (userInfo.channelState == 1) {
            CircleWelcomeActivity.launch(getActivity(), userInfo);
            return;
        }
        AppsApplication.setUserInfo(userInfo);
        // The popups below (need VIP, publish, user zone, H5 pay) read the user in its older form,
        // where sex is 1 for a man and 2 for a woman.
        this.userInfo = new HttpConstants3.ResponeGetInfoInfo.Obj();
        this.userInfo.info = new HttpConstants3.ResponeGetInfoInfo.Obj.InfoBean();
        this.userInfo.info.userId = userInfo.id;
        this.userInfo.info.nick = userInfo.username;
        this.userInfo.info.headImg = userInfo.headUrl;
        // The older form counts sex from 1, so 0 becomes 1 and 1 becomes 2.
        this.userInfo.info.sex = userInfo.sex + 1;
        this.userInfo.vip = new HttpConstants3.ResponeGetInfoInfo.Obj.VipBean();
        // A missing userVip record counts as non-VIP.
        this.userInfo.vip.isVip = userInfo.userVip != null && userInfo.userVip.vipState == 1;
        this.userInfo.authentication = new HttpConstants3.ResponeGetInfoInfo.Obj.AuthenticationBean();
        // A missing authentication record gives status 0, which the popups treat as not
        // authenticated.
        this.userInfo.authentication.status = userInfo.userAuthenticationInfo == null ? 0 : userInfo.userAuthenticationInfo.oneselfState;
        String token = SPUtils.getInstance("login").getString("token");
        long userId = SPUtils.getInstance("login").getLong("userId");

        UMUtilsEx.setUserAlias(getContext(), userId);

        // MainFragment is started before the chat login finishes, so the interface does not wait
        // for it.
        start(MainFragment.newInstance(token, userInfo.imInfo.userId, userInfo, autoStart));

        NimHelper.getInstance().login(userInfo.imInfo.accid, userInfo.imInfo.neteaseToken, new NimHelper.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onFailure(String msg) {
                ToastUtils.showLong(msg);
                ToastUtils.showLong("异步登录聊天服务器");
                EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0l));
            }
        });

        // EventLoginResult saves isJustRegistLogin; it is read here and then cleared, so
        // cpsRegistAccount(true, …) runs only on the first profile load after a registration.
        if (SPUtils.getInstance("login").getBoolean("isJustRegistLogin")) {
            getPresenter().cpsRegistAccount(true, userId);
            SPUtils.getInstance("login").put("isJustRegistLogin", false);
        }
    }

    @Override
    public void updateInfoFailure(String msg) {
        ToastUtils.showLong(msg);
        SPUtils.getInstance("login").put("token", "");
        SPUtils.getInstance("login").put("userId", 0);
        start(LoginPhoneFragment.newInstance());
    }

    private int dpToPx(Context context, float dp) {
        return app.util.ScreenUtils.dpToPx(context, dp);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(P2PMessageActivity.EventInitTips event) {
        String bannerJson = SPUtils.getInstance().getString("banner");
        if (!TextUtils.isEmpty(bannerJson)) {
            Gson gson = new Gson();
            BannerConfigBean banner = gson.fromJson(bannerJson, BannerConfigBean.class);
            if (banner != null) {
                List<BannerBean> list = banner.getTips();
                if (list != null && list.size() > 0) {
                    for (BannerBean item : list) {
                        if ("im".equals(item.getBannerPosition()) && BannerFilter.matchesShowType(item, AppsApplication.getUserInfo())) {
                            EventBus.getDefault().post(new P2PMessageActivity.EventGetTips(item.getBannerAction().replace("\\n", "\n")));
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageFragment.EventSendMessageSuccess event) {
        if (messageDateCache == null) {
            messageDateCache = new LruCache<Long, String>(10);
        }
        String date = TimeUtil.getDateString(System.currentTimeMillis());
        if (!date.equals(messageDateCache.get(event.userId))) {
            // The default only has to differ from today's date, so a partner with no stored date
            // always gets a record.
            if (!date.equals(SPUtils.getInstance().getString("lastTalk:" + AppsApplication.getUserInfo().id + "-" + event.userId, "19700101"))) {
                SPUtils.getInstance().put("lastTalk:" + AppsApplication.getUserInfo().id + "-" + event.userId, date);
                // The cache is filled only when a record is made; if the preference already holds
                // today's date, later sends read the preference again.
                messageDateCache.put(event.userId, date);
                getPresenter().recordMsg(event.userId);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FinishEvent event) {
        _mActivity.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder event) { // 强制退出登录
        AppPrefs.setGesturePwd("");
        SPUtils.getInstance("login").put("needGesturePwd", false);
        AppsApplication.setUserInfo(null);
        if (!TextUtils.isEmpty(event.getText())) {
            Observable.just(event.getText()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
                @Override
                public void accept(String message) throws Exception {
                    ToastUtils2.showFreshCenterToast(message);
                }
            });
        }
        rootView.findViewById(R.id.v_splash).postDelayed(new Runnable() {
            @Override
            public void run() {
                EventBus.getDefault().post(new AppsContract.EventLoginResult(false, "", 0l));
                ActivityStack.finishAllActivitiesExcept(AppsActivity.class);
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventLoginResult event) {
        rootView.findViewById(R.id.v_splash).setVisibility(View.GONE);
        rootView.findViewById(R.id.ll_background2).setVisibility(View.VISIBLE);

        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
        popTo(AppsFragment.class, false);
        RxBus.getInstance().post(new FinishEvent());
        userInfo = null;
        if (event.isLogined) {
            SPUtils.getInstance("login").put("token", event.token);
            SPUtils.getInstance("login").put("userId", event.userId);
        } else {
            SPUtils.getInstance("login").put("token", "");
            SPUtils.getInstance("login").put("userId", 0);
        }
        SPUtils.getInstance("login").put("isJustRegistLogin", event.isJustRegistLogin);
        // From here on tryToStart uses the short 310 ms wait and skips analytics init, and the
        // update check and heartbeat are not started again.
        autoStart = false;
        // The user has just authenticated, so the gesture screen is skipped once; tryToStart puts
        // the flag back to true.
        SPUtils.getInstance("login").put("needGesturePwd", false);
        tryToStart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppsContract.EventUpdateInfo event) {
        // Runs updateInfo 200 ms later through the splash view's message queue instead of inside
        // the event delivery.
        rootView.findViewById(R.id.v_splash).postDelayed(new Runnable() {
            @Override
            public void run() {
                updateInfo(event.userInfo);
            }
        }, 200);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventStartModifySex event) {
        getPresenter().cpsRegistAccount(false, event.userId);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainContract.EventStartFragment event) {
        if (event.withPop) {
            startWithPop(event.supportFragment);
        } else {
            start(event.supportFragment);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventPopLoading event) {
        if (loadingPopup != null && loadingPopup.isShowing()) {
            loadingPopup.dismiss();
        }
        if (event.show) {
            loadingPopup = BasePopupWindow.showPopupWithTouch(_mActivity, rootView, Gravity.CENTER, R.layout.pop_new_loading, false)
                    .bindClickById(R.id.v_background, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventPopPay event) {
        getPresenter().getPayPlatformTypes(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppsContract.EventThirdPay pay) {
        getPresenter().doPay(pay);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(WebViewFragment.EventWebViewPop event) {
        if (event.flag.startsWith(FLAG_PAY)) { // 支付回调
            ToastUtils.showLong("支付结果异步刷新中，请稍后...");
            // For example, a flag of "pay_flag_type4_h5_" followed by JSON leaves only the JSON
            // once the 18-character prefix is cut off.
            String data = event.flag.substring(FLAG_PAY.length());
            final AppsContract.EventThirdPay pay = GsonUtils.fromJson(data, AppsContract.EventThirdPay.class);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    EventBus.getDefault().post(new AppsContract.EventPopLoading(true));
                }
            }, 200);
            getPresenter().endSyncPay(pay, new ResultCallback<Boolean>() {
                @Override
                public void uiDataSuccess(Boolean o) {
                    if (o) {
                        EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                        EventBus.getDefault().post(new AppsContract.EventPayResult(pay.productType, true, ""));
                        getPresenter().cpsPay(pay);
                    } else {
                        getPresenter().endSyncPay(pay, new ResultCallback<Boolean>() {
                            @Override
                            public void uiDataSuccess(Boolean o) {
                                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                                if (o) {
                                    EventBus.getDefault().post(new AppsContract.EventPayResult(pay.productType, true, ""));
                                    getPresenter().cpsPay(pay);
                                }
                            }

                            @Override
                            public void uiDataError(Exception e) {
                                EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                            }
                        }, 4000);
                    }
                }

                @Override
                public void uiDataError(Exception e) {
                    EventBus.getDefault().post(new AppsContract.EventPopLoading(false));
                }
            }, 4000);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppsContract.EventPopNeedVip event) {
        BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_discuss)
                .runCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow holder) {
                        ((TextView) holder.getViewById(R.id.tv_tips)).setText(event.tips);
                    }
                }).bindClickById(R.id.tv_ok, new OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(getToken(), getUserId(), userInfo.info.sex,
                        (userInfo.info.sex == 2 && userInfo.authentication.status != 0),
                        userInfo.authentication.status), false));
            }
        }).bindClickById(R.id.tv_cancel, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventUpDynamicPublishNonVipNeedCoin event) {
        nonVipDynamicCoin= event.nonVipAddDynamicNeedCoin;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppsContract.EventPopDynamicPublist event) {
        if ((userInfo.info.sex == 2 && userInfo.authentication.status != 0)
                || userInfo.vip.isVip) {
            EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicPublishFragment.newInstance(event.token,
                    userInfo.info.userId, userInfo.info.sex, event.defaultCircle), false));
        } else {
            BasePopupWindow.showPopup(_mActivity, rootView, Gravity.CENTER, R.layout.pop_opera_pushlist_dynamic)
                    .runCallback(new BasePopupWindow.Callback() {
                        @Override
                        public void init(BasePopupWindow holder) {
                            ((TextView) holder.getViewById(R.id.tv_tips)).setText(String.format("非会员发布动态需要消耗%d平台币哦", nonVipDynamicCoin));
                            if (userInfo.info.sex == 2) {
                                ((TextView) holder.getViewById(R.id.tv_member)).setText("我要认证(认证后免费)");
                            }
                            if (!event.isJumpToDynamic) {
                                ((TextView) holder.getViewById(R.id.tv_other)).setText("充值平台币");
                            }
                        }
                    }).bindClickById(R.id.tv_member, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (userInfo.info.sex == 2) {
                        EventBus.getDefault().post(new MainContract.EventStartFragment(MineAuthenticationFragment.newInstance(event.token,
                                userInfo.info.sex, userInfo.info.userId, userInfo.authentication.status,
                                (userInfo.info.sex == 2 && userInfo.authentication.status != 0)), false));
                    } else {
                        EventBus.getDefault().post(new MainContract.EventStartFragment(MineMemberCenterFragment.newInstance(event.token, userInfo.info.userId,
                                userInfo.info.sex, userInfo.info.sex == 2 && userInfo.authentication.status != 0,
                                userInfo.authentication.status), false));
                    }
                }
            }).bindClickById(R.id.tv_other, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (event.isJumpToDynamic) {
                        EventBus.getDefault().post(new MainContract.EventStartFragment(DynamicPublishFragment.newInstance(event.token,
                                userInfo.info.userId, userInfo.info.sex, event.defaultCircle), false));
                    } else {
                        EventBus.getDefault().post(new MainContract.EventStartFragment(MineWalletFragment.newInstance(event.token), false));
                    }
                }
            }).bindClickById(R.id.tv_cancel, null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventPopNeedGift event) {
        getPresenter().getGiftProducts(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppsContract.EventPopMulOptions event) {
        BasePopupWindow.showPopup(_mActivity, rootView, Gravity.BOTTOM, R.layout.pop_opera_mul_options)
                .runCallback(new BasePopupWindow.Callback() {
                    @Override
                    public void init(BasePopupWindow holder) {
                        LinearLayout ll = (LinearLayout) holder.getViewById(R.id.ll_content);
                        ll.removeAllViews();
                        final AppsContract.EventMulOptionsSuccess successEvent = new AppsContract.EventMulOptionsSuccess(event.type, new HashSet<String>());
                        for (final String tip : event.list) {
                            View layout = LayoutInflater.from(getContext()).inflate(R.layout.include_mul_options_item, null, false);
                            final TextView tagBtn = (TextView) layout.findViewById(R.id.tv_tip);
                            tagBtn.setText(tip);
                            if (event.selects.contains(tip)) {
                                tagBtn.setSelected(true);
                                successEvent.list.add(tip);
                            }
                            layout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    tagBtn.setSelected(!tagBtn.isSelected());
                                    if (tagBtn.isSelected()) {
                                        successEvent.list.add(tip);
                                    } else {
                                        successEvent.list.remove(tip);
                                    }
                                }
                            });
                            ll.addView(layout);
                        }
                        // 存储数据
                        holder.setTag(successEvent);
                    }
                }).bindClickById(R.id.tv_ok, new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The OK button's tag is cast to the popup holder to reach the selection stored in
                // init.
                BasePopupWindow holder = (BasePopupWindow) view.getTag();
                AppsContract.EventMulOptionsSuccess successEvent = (AppsContract.EventMulOptionsSuccess) holder.getTag();
                EventBus.getDefault().post(new AppsContract.EventMulOptionsSuccess(successEvent.type, successEvent.list));
            }
        }).bindClickById(R.id.v_background, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AppsContract.EventPopUserZone event) {
        if (TextUtils.isEmpty(event.sessionId)) {
            ToastUtils.showLong("信息获取失败");
        } else {
            long opUserId = NimHelper.getInstance().getUserId(event.sessionId);
            if (opUserId == 0) {
                ToastUtils.showLong("信息获取失败");
            } else {
                EventBus.getDefault().post(new MainContract.EventStartFragment(MineZoneFragment.newFragmentWithSession(getToken(), userInfo.vip.isVip,
                        userInfo.info.sex == 2 && userInfo.authentication.status != 0,
                        userInfo.info.sex, opUserId, userInfo.info.userId, event.sessionId,
                        userInfo.authentication.status), false));
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(final AppsContract.EventPopUserOpMore event) {
        if (event.userId == 0 && TextUtils.isEmpty(event.sessionId)) {
            ToastUtils.showLong("信息获取失败");
            return;
        }
        if (event.userId == 0) {
            event.userId = NimHelper.getInstance().getUserId(event.sessionId);
        }
        if (event.userId == 0) {
            ToastUtils.showLong("信息获取失败");
            return;
        }
        // fromChat is worked out before the defaults below fill in context and view, so it is true
        // only when the caller supplied both.
        final boolean fromChat = event.context != null && event.view != null;
        if (event.context == null) {
            event.context = _mActivity;
        }
        if (event.view == null) {
            event.view = rootView;
        }
        // Delete is offered only for a dynamic with a nonzero id owned by the logged-in user.
        // One's own chat session, or another user's dynamic, gets the general sheet.
        if (getUserId() == event.userId && event.dynamicId != 0) { // 删除我的动态
            BasePopupWindow.showPopup(event.context, event.view, Gravity.BOTTOM, R.layout.pop_opera_del_dynamic)
                    .bindClickById(R.id.del, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getPresenter().delDynamic(event.dynamicId);
                        }
                    }).bindClickById(R.id.v_background, null);
        } else {
            BasePopupWindow.showPopup(event.context, event.view, Gravity.BOTTOM, R.layout.pop_opera_user_more)
                    .bindClickById(R.id.black, new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getPresenter().doBlack(event.userId, event.sessionId, 0);
                        }
                    }).bindClickById(R.id.remind, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    BasePopupWindow.showPopup(event.context, event.view, Gravity.CENTER, R.layout.pop_opera_setremark)
                            .bindClickById(R.id.tv_ok, new OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    BasePopupWindow holder = (BasePopupWindow) view.getTag();
                                    EditText editText = (EditText) holder.getViewById(R.id.et_edit_remark);
                                    // An empty remark is rejected, but whitespace-only text passes
                                    // because isEmpty does not trim.
                                    if (editText.getEditableText() == null || TextUtils.isEmpty(editText.getEditableText().toString())) {
                                        ToastUtils.showShort("请输入备注");
                                    } else {
                                        getPresenter().doRemark(editText.getEditableText().toString(), event.userId, event.sessionId);
                                    }
                                }
                            }).bindClickById(R.id.tv_cancel, null);
                }
            }).bindClickById(R.id.report, new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Report asks the chat screen to finish first, as the wallet paths do, before
                    // the report fragment opens.
                    EventBus.getDefault().post(new P2PMessageActivity.EventFinishP2PMessageActivity(""));
                    EventBus.getDefault().post(new MainContract.EventStartFragment(MineReportFragment.newInstance(getToken(), event.userId, event.dynamicId, event.sessionId, fromChat), false));
                }
            }).bindClickById(R.id.v_background, null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(P2PMessageActivity.dialogtodo event) {
        if (null != event && event.type == 1) {
            getPresenter().doBlack(event.userId, event.sessionId, 0);
        }
        if (null != event && event.type == 2) {
            ReportActivity.start(getActivity(), event.userId, false);
        }
        if (null != event && event.type == 3) {
            getPresenter().doRemark(event.remark, event.userId, event.sessionId);
        }
    }
}
