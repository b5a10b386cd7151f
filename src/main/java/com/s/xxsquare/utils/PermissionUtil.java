/*
 * Wraps the runtime permission flow for an Activity. requestPermissions finds which permissions
 * are not yet granted and asks the system for those only. It stores the listener in a single
 * field, which onRequestPermissionsResult later uses to report the outcome. The Activity must pass
 * its own onRequestPermissionsResult through to this object for the listener to hear anything.
 * Static arrays group common permissions, and mergePermissions joins them without duplicates.
 */
package com.s.xxsquare.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PermissionUtil {

    public static final String[] PERMISSIONS_PHONE_LOCATION_STORAGE = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    public static final String[] PERMISSIONS_PHONE_STORAGE = {
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] PERMISSIONS_CAMERA = {
            Manifest.permission.CAMERA
    };

    public static final String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    public static final String[] PERMISSIONS_PHONE = {
            Manifest.permission.READ_PHONE_STATE
    };

    public static final String[] PERMISSIONS_CONTACTS = {
            Manifest.permission.READ_CONTACTS
    };

    public static final String[] PERMISSIONS_SMS = {
            Manifest.permission.READ_SMS
            , Manifest.permission.RECEIVE_SMS
    };

    public static final String[] PERMISSIONS_CALENDAR = {
            Manifest.permission.READ_CALENDAR
            , Manifest.permission.WRITE_CALENDAR
    };

    private final String tag = "PermissionUtil";
    /**
     * Keys are the activity class name followed by the request code, the form removed after a
     * successful result.
     */
    private Map<String, IRequestPermission> requestsByActivity = new HashMap<>();

    public interface IRequestPermission {
        void onSuccess();

        void onFailed(String failedPermission);
    }

    /**
     * Only one listener is held, and each requestPermissions call replaces it, so overlapping
     * requests all report to the latest listener.
     */
    private IRequestPermission listener = null;

    /**
     * Keeps first-seen order. Example: merging PERMISSIONS_PHONE_STORAGE with PERMISSIONS_STORAGE
     * gives READ_PHONE_STATE, then WRITE_EXTERNAL_STORAGE.
     */
    public String[] mergePermissions(String[]... permissions) {
        List<String> result = new ArrayList<>();
        for (String[] permission1 : permissions) {
            for (String permission : permission1) {
                if (!result.contains(permission)) {
                    result.add(permission);
                }
            }
        }

        return result.toArray(new String[result.size()]);
    }

    public List<String> getDeniedPermissions(Context context, String[] permissions) {
        List<String> deniedPermissions = new ArrayList<>();
        for (String aPermission : permissions) {
            if (ContextCompat.checkSelfPermission(context, aPermission) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(aPermission);
            }
        }
        return deniedPermissions;
    }

    public void onRequestPermissionsResult(Activity activity, int requestCode,
                                           String[] permissions, int[] grantResults) {

        // requestCode is not checked here, so any forwarded result goes to the current listener.
        if (listener != null) {
            // An empty grantResults means the request was cancelled, so nothing is reported.
            if (grantResults.length == 0) {
                return;
            }

            // Reports only the first denied permission in array order and returns, so onSuccess is
            // not called in that case.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    listener.onFailed(permissions[i]);
                    return;
                }
            }

            // Only a non-empty grantResults with every permission granted reaches here.
            listener.onSuccess();
            requestsByActivity.remove(activity.getClass().getName() + requestCode);
        }
    }

    public void requestPermissions(Context context, Activity activity, String[] permissions, int requestCode, IRequestPermission listener) {
        this.listener = listener;

        List<String> deniedPermissions = getDeniedPermissions(context, permissions);

        if (deniedPermissions != null && !deniedPermissions.isEmpty()) {
            // Only the denied subset is requested. When nothing is denied, onSuccess runs at once
            // and no system dialog appears.
            ActivityCompat.requestPermissions(activity, deniedPermissions.toArray(new String[deniedPermissions.size()]), requestCode);
        } else {
            if (listener != null)
                listener.onSuccess();
        }
    }

    public boolean isPermanentlyDenied(Activity activity, String permission) {
        // True only when the permission is currently denied and the system reports no rationale
        // should be shown.
        return !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission) && ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_DENIED;
    }

}
