/*
 * Shows the about screen: the installed version name, three rows that open web pages, and an
 * update row that drives the whole in-app upgrade flow. Tapping update asks AboutPresenter for
 * update info, and handleUpdateInfo either shows an UpdateDialog or reports that the app is
 * current. When the presenter later delivers an UpdateHolder, onUpdateEvent checks the
 * install-unknown-apps permission and then the storage permission before downloadUpdate fetches
 * the APK and installApk hands it to the system installer. The updateDialog field is shared state:
 * it is set before the permission popup and download callbacks read it for anchoring, progress and
 * dismissal.
 */
package com.s.xxsquare.tabMine.module.setting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.PermissionUtils;
import com.s.libnet.OkHttpDownloadUtil;
import com.s.xxsquare.R;
import com.s.xxsquare.base.AppBaseActivity;
import com.s.xxsquare.base.http.bean.respone.UpdateInfoBean;
import com.s.xxsquare.databinding.ActivityAboutBinding;
import com.s.xxsquare.utils.NewPermissionUtilsEx;

import app.common.ActivityStack;
import app.common.AppConstants;
import app.common.UpdateHolder;
import app.util.ToastUtils2;
import com.blankj.utilcode.util.AppUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import io.reactivex.functions.Consumer;

import java.io.File;

import nucleus5.factory.RequiresPresenter;

@RequiresPresenter(AboutPresenter.class)
public class AboutActivity extends AppBaseActivity<AboutPresenter> {

    public ActivityAboutBinding binding;
    /**
     * The same array is used for the granted check, for the runtime request and for the
     * explanation popup, so all three stay in step.
     */
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    public static void start(Context context) {
        Intent starter = new Intent(context, AboutActivity.class);
        context.startActivity(starter);
    }

    /**
     * Deletes depth-first, removing children before their directory, because File.delete does not
     * remove a non-empty directory. A null or nonexistent file does nothing. downloadUpdate uses
     * this to empty the install folder.
     */
    public static void deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                for (int i = 0; i < files.length; i++) {
                    deleteRecursively(files[i]);//递归依次访问其中的文件
                }
                // By this point every child has been visited, so the directory can be removed.
                file.delete();
            } else if (file.isFile()) {
                file.delete();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupTitleBar("关于");

        initView();
    }

    public void initView() {
        // Only the version name is shown here; the update check compares version codes instead.
        binding.tvVersion.setText("版本号" + AppUtils.getAppVersionName());

        //平台使用规范
        binding.llSpecification.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailWebviewActivity.start(AboutActivity.this, AppConstants.mobilePlatformUrl, "平台使用规范");
            }
        });

        //用户使用协议
        binding.llProtocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailWebviewActivity.start(AboutActivity.this, AppConstants.registerAgreementUrl, "用户使用协议");
            }
        });

        //用户隐私协议
        binding.llPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DetailWebviewActivity.start(AboutActivity.this, AppConstants.privacyAgreementUrl, "用户隐私协议");
            }
        });

        //更新
        binding.llUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //检查更新
                showLoading();
                // The answer comes back asynchronously, to handleUpdateInfo on success or to
                // showError on failure.
                getPresenter().checkUpdate();
            }
        });
    }

    /**
     * Called on the main thread by the presenter. For example, a server clientVersion of 12
     * against an installed code of 11 opens the update dialog, while 11 against 11 shows the
     * "already latest" toast.
     */
    public void handleUpdateInfo(UpdateInfoBean updateInfoBean) {
        dismissLoading();
        //检查更新
        // 获取当前apk的versionCode
        int versionCode = AppUtils.getAppVersionCode();
        // The comparison is strict, so a server version equal to or lower than the installed one
        // counts as up to date.
        if (updateInfoBean.getClientVersion() > versionCode) {
            showUpdateDialog(updateInfoBean);

        } else {
            // 不需要更新
            ToastUtils2.showFreshCenterToast("当前已是最新版");
        }

    }

    public void showError(Throwable throwable) {
        showErrorToast(throwable.getMessage());
    }

    /**
     * Replaced on each showUpdateDialog or onUpdateEvent call. requestStoragePermission uses its
     * view as the popup anchor, and the download callbacks use it to show progress and to dismiss
     * it.
     */
    public UpdateDialog updateDialog;
    public void showUpdateDialog(UpdateInfoBean bean) {
        updateDialog = UpdateDialog.newInstance(bean, false);
        // Cancelling the dialog cancels the running download through the OkHttpDownloadUtil
        // singleton.
        updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkHttpDownloadUtil.getInstance().cancel();
            }
        });

        // showAllowingStateLoss lets the dialog be committed even if the result arrives after the
        // activity has saved its state.
        updateDialog.showAllowingStateLoss(getSupportFragmentManager());
    }


    /**
     * Receives the UpdateHolder that AboutPresenter forwards. It adopts the holder's dialog so
     * that progress and dismissal act on the dialog the user confirmed in. Nothing more happens
     * unless the holder is marked confirmed.
     */
    public void onUpdateEvent(UpdateHolder holder){
        UpdateInfoBean bean= holder.getUpdateInfo();
        updateDialog = holder.getUpdateDialog();
        updateDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                OkHttpDownloadUtil.getInstance().cancel();
            }
        });
        if (holder.isConfirmed()) {
            // From Android 8.0, installing an APK needs the per-app "install unknown apps"
            // permission. If it is missing, the user is sent to that settings page and the flow
            // stops there: no download starts until a later confirmation finds the permission
            // granted.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                boolean b = getPackageManager().canRequestPackageInstalls();
                if (!b) {
                    Toast.makeText(AboutActivity.this, "您需要允许这些权限来更新APP", Toast.LENGTH_SHORT).show();
                    //此方法需android 8.0时才能使用
                    Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES);
                    // A package: URI opens the setting for this app specifically, rather than the
                    // global list.
                    Uri packageUri = Uri.parse("package:" + getPackageName());
                    intent.setData(packageUri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    requestStoragePermission(bean);
                }
            } else {
                // Before Android 8.0 there is no per-app install permission, so the flow goes
                // straight to the storage check.
                requestStoragePermission(bean);
            }
        }
    }

    /**
     * Shows an explanation popup anchored on the update dialog's view. Its callback downloads
     * right away if storage is already granted. When notTwiceAsk is true it runs the system
     * request and downloads on grant. Otherwise it only shows the refusal toast.
     */
    public void requestStoragePermission(UpdateInfoBean bean) {
        NewPermissionUtilsEx.showRequestPopup(this, updateDialog.getView(), 2, new NewPermissionUtilsEx.CallBack() {
            @Override
            public void todo(boolean notTwiceAsk) {
                if (PermissionUtils.isGranted(permissions)) {
                    //去下载安装
                    downloadUpdate(bean);
                } else if (notTwiceAsk) {
                    PermissionUtils.permission(permissions)
                            .callback(new PermissionUtils.SimpleCallback() {
                                @Override
                                public void onGranted() {
                                    //去下载安装
                                    downloadUpdate(bean);
                                }

                                @Override
                                public void onDenied() {
                                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                                }
                            })
                            .request();
                } else {
                    ToastUtils2.showCenterToastRes(R.string.toast_tip_for_refuse_permission);
                }

            }
        }, permissions);
    }

    /**
     * Empties the installpack folder first, so the new download is the only file in it, and then
     * saves the APK there as mjq.apk.
     */
    public void downloadUpdate(UpdateInfoBean bean) {
        File installDir = getExternalFilesDir("installpack");
        // getExternalFilesDir can return null when external storage is unavailable; in that case
        // the cleanup is skipped.
        File[] file = installDir != null ? installDir.listFiles() : null;
        if (file != null) {
            for (File f : file) {
                AboutActivity.deleteRecursively(f);
            }
        }

        File file1 = new File(getExternalFilesDir("installpack"), "mjq.apk");
        OkHttpDownloadUtil.getInstance().download(bean.getAppPath(), file1.getAbsolutePath(), file1.getName(), new OkHttpDownloadUtil.OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                String message = "onDownloadSuccess " + file.getAbsolutePath();
                //下载成功，去安装
                installApk(file);

                // A constraint of 0 only dismisses the dialog and the app keeps running. Any other
                // value, for example 1, finishes every activity once the installer has been
                // launched.
                if (bean.getConstraint() == 0) {
                    updateDialog.dismiss();
                } else {
                    //关闭整个app
                    ActivityStack.finishAllActivities();
                }
            }

            @Override
            public void onDownloading(int progress, long speed) {
                String message = "onDownloading " + progress;
                // Forwards each progress value straight to the dialog.
                updateDialog.updateProgress(progress);

            }

            @Override
            public void onDownloadFailed(Exception e) {
                //下载失败
                Log.e("Update", "onDownloadFailed " + e.getMessage());
                // The toast is posted on the main thread through observeOn, whichever thread
                // reports the failure. A null message falls back to the exception's toString.
                Observable.just(e.getMessage() != null ? e.getMessage() : e.toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // A message containing "closed" is treated as a cancellation and shows the
                        // "upgrade cancelled" toast instead of the raw error.
                        if (!s.contains("closed")) {
                            ToastUtils2.showFreshCenterToast(s);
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
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //7.0之上权限
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The authority string must match the provider declared in the manifest, or
            // getUriForFile throws.
            Uri data = FileProvider.getUriForFile(getApplicationContext(),
                    "com.s.xxsquare" + ".fileprovider",
                    file);

            intent.setDataAndType(data, "application/vnd.android.package-archive");
        } else if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            //7.0之下
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }
        //启动新的安装页面
        startActivity(intent);
    }
}
