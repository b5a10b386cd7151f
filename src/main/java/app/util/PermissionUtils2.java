/*
 * Handles runtime permissions: checking grants, checking AppOps, requesting from an Activity or
 * Fragment, and deciding whether a rationale is due. A request is sent only when at least one
 * permission in the array is missing, and then the whole array is passed on. Below API 23 every
 * permission counts as granted, so nothing is requested.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.s.xxsquare.R;

//权限申请、检查工具类
public class PermissionUtils2 {

    private final static String TAG = "PermissionUtils2";

    /**
     * 申请的权限列表
     */
    public final static String[] ALL_PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.BLUETOOTH,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,};

    /**
     * 读写存储空间的权限列表
     */
    public final static String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 权限对应的文字描述ID，用于用户拒绝权限后进行提示
     */
    public final static int[] PERMISSION_DESC_RES_IDS = {R.string.no_camera_permission,
            R.string.no_record_bluetooth_permission, R.string.no_record_audio_permission, R.string.no_read_phone_state_permission,
            R.string.no_write_external_storage_permission, R.string.no_read_external_storage_permission};

    /**
     * 权限检查
     *
     * @param context
     * @param permission
     * @return true if permission is already granted else false
     */
    public static boolean hasPermission(Context context, String permission) {
        // Runtime grants start at API 23 (M); before that, permissions are granted at install
        // time, so true is returned without a check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }

        return ContextCompat.checkSelfPermission(context, permission)
                != PackageManager.PERMISSION_GRANTED ? false : true;
    }

    /**
     * 检查多个权限
     *
     * @param permissions
     * @return true if all permissions are granted else false
     */
    public static boolean hasAllPermissions(Context context, String[] permissions) {
        // Stops at the first missing permission; an empty array gives true.
        for (String p : permissions) {
            if (!hasPermission(context, p)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 检查 AppOps 权限
     *
     * @param context
     * @param permissions
     * @return
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public static boolean hasAppOpsPermissions(Context context, String[] permissions) {

        android.app.AppOpsManager mAppOpsManager = (android.app.AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        String pkg = context.getPackageName();
        for (String permission : permissions) {
            // Only MODE_IGNORED counts as refused, so other returned modes pass, and an empty
            // array gives true. Outside an IPC call, Binder.getCallingUid gives this process's own
            // uid.
            if (mAppOpsManager.checkOp(permission, Binder.getCallingUid(), pkg)
                    == AppOpsManager.MODE_IGNORED) {
                return false;
            }
        }
        return true;
    }

    /**
     * activity申请权限
     *
     * @param act
     * @param permissions
     * @param requestCode
     */
    public static void requestPermissions(Activity act, String[] permissions, int requestCode) {
        // The full array is requested, including permissions already granted; the result arrives
        // in the Activity's onRequestPermissionsResult with requestCode.
        if (!hasAllPermissions(act, permissions)) {
            ActivityCompat.requestPermissions(act, permissions, requestCode);
        }
    }

    /**
     * fragment申请权限
     *
     * @param fragment
     * @param permissions
     * @param requestCode
     */
    public static void requestPermissionsFragment(Fragment fragment, String[] permissions, int requestCode) {
        // Grants are checked against the host Activity, but the request goes through the Fragment,
        // so the Fragment's own onRequestPermissionsResult receives the result.
        if (!hasAllPermissions(fragment.getActivity(), permissions)) {
            fragment.requestPermissions(permissions, requestCode);
        }
    }

    /**
     * 检查是否需要提示用户
     *
     * @param activity    目标activity或fragment所在的activity
     * @param permissions
     * @return
     */
    public static boolean shouldShowRationale(Activity activity, String[] permissions) {
        // Becomes true as soon as any one permission wants a rationale; it stays false for an
        // empty array or when none do.
        boolean result = false;
        for (String permission : permissions) {
            // This is false before the first request and after the user chooses not to be asked
            // again, so false alone does not mean granted.
            boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            if (shouldShowRequestPermissionRationale) {
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * 显示message
     *
     * @param context
     * @param msg
     */
    public static void showMessage(Context context, String msg) {
        ToastUtils2.showFreshCenterToast(msg);
    }
}
