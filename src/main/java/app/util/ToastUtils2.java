/*
 * Shows toasts on the application context at the bottom, center or top of the screen. All of them
 * go through the single static lastToast, so a new message replaces the previous one instead of
 * stacking. The show methods differ in how they reuse it: some cancel and rebuild it, while others
 * only change the text of the existing toast and keep the duration it was first made with. Each
 * show method does nothing while AppsApplication.getAppContext() is null. isNotificationEnabled
 * probes the notification app-op by reflection.
 */
package app.util;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.Gravity;
import android.widget.Toast;

import com.s.xxsquare.AppsApplication;

import java.lang.reflect.Method;

public class ToastUtils2 {

    public static int dpToPx(Context context, float dp) {
        // Adds 0.5 before truncating so the result rounds to the nearest pixel. For example, 3dp
        // at density 1.5 gives 4.5 + 0.5 = 5.0, which is 5px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static boolean isNotificationEnabled(Context context) {
        AppOpsManager appOpsManager =
                (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        String packageName = context.getApplicationContext().getPackageName();
        int uid = applicationInfo.uid;
        Class appOpsClass;
        boolean isEnabled = true;
        try {
            // Reflection looks up the check method by the name in checkOpNoThrowName, taking two
            // ints and a String, and reads the op constant by the name in opPostNotificationName.
            appOpsClass = Class.forName(AppOpsManager.class.getName());
            Method checkOpNoThrowMethod =
                    appOpsClass.getMethod(
                            checkOpNoThrowName,
                            Integer.TYPE,
                            Integer.TYPE,
                            String.class);
            // The op constant is read from a static field, so the argument passed to get is
            // ignored. A non-zero mode returned by the check counts as notifications disabled.
            if (((Integer) checkOpNoThrowMethod.invoke(
                    appOpsManager,
                    ((Integer) appOpsClass
                            .getDeclaredField(opPostNotificationName).get(Integer.class
                            )).intValue(),
                    uid,
                    packageName)).intValue() != 0) {
                isEnabled = false;
            }
        } catch (Exception ex) {
            // Any reflection failure, such as a missing method or field, leaves the result as
            // enabled.
            isEnabled = true;
        }

        return isEnabled;
    }

    /**
     * Holds the toast most recently shown by any method here, so each new call replaces or reuses
     * it.
     */
    private static Toast lastToast;

    public static void showBottomToast(String strText) {
        if (AppsApplication.getAppContext() != null) {
            // Cancelling first removes the old toast from the screen at once instead of waiting
            // for it to time out.
            if (lastToast != null) {
                lastToast.cancel();
                lastToast = null;
            }
            lastToast = Toast.makeText(AppsApplication.getAppContext(), strText, Toast.LENGTH_LONG);
            // Places the toast 64dp above the bottom edge, converted to pixels for the current
            // screen density.
            lastToast.setGravity(Gravity.BOTTOM, 0, ToastUtils2.dpToPx(AppsApplication.getAppContext(), 64));
            lastToast.show();
        }
    }

    public static void showCenterToast(String strText) {
        if (AppsApplication.getAppContext() != null) {

            // On the reuse path only the text changes, so the toast keeps the duration it was
            // created with. A toast first made by a LENGTH_SHORT method stays short here.
            if (lastToast == null) {
                lastToast = Toast.makeText(AppsApplication.getAppContext(), strText, Toast.LENGTH_LONG);
            } else {
                lastToast.setText(strText);
            }
            // Gravity is set on every call because a reused toast may carry the position set by a
            // different method.
            lastToast.setGravity(Gravity.CENTER, 0, 0);
            lastToast.show();
        }
    }


    public static void showTopToast(String strText) {
        if (AppsApplication.getAppContext() != null) {
            if (lastToast == null) {
                lastToast = Toast.makeText(AppsApplication.getAppContext(), strText, Toast.LENGTH_LONG);
            } else {
                lastToast.setText(strText);
            }
            lastToast.setGravity(Gravity.TOP, 0, 0);
            lastToast.show();
        }
    }

    private static Toast fallbackToast;
    private static String checkOpNoThrowName = "CHECK_OP_NO_THROW";
    private static String opPostNotificationName = "OP_POST_NOTIFICATION";

    /**
     * LENGTH_SHORT applies only when no toast exists yet. A reused toast keeps its original
     * duration and only gets new text and the bottom offset.
     */
    public static void showBottomShortToast(String strText) {
        if (AppsApplication.getAppContext() != null) {
            if (lastToast == null) {
                lastToast = Toast.makeText(AppsApplication.getAppContext(), strText, Toast.LENGTH_SHORT);

            } else {
                lastToast.setText(strText);
            }


            lastToast.setGravity(Gravity.BOTTOM, 0, ToastUtils2.dpToPx(AppsApplication.getAppContext(), 64));
            lastToast.show();
        }
    }


    public static void showCenterToastRes(int strText) {
        if (AppsApplication.getAppContext() != null) {
            if (lastToast != null) {
                lastToast.cancel();
                lastToast = null;
            }
            // makeText resolves the string resource id. The following setText with the same id
            // sets that same text again.
            lastToast = Toast.makeText(AppsApplication.getAppContext(), strText, Toast.LENGTH_SHORT);
            lastToast.setText(strText);

            lastToast.setGravity(Gravity.CENTER, 0, 0);
            lastToast.show();
        }
    }
    /**
     * Same as showCenterToastRes but for a plain string. Because it always rebuilds the toast, the
     * short duration is guaranteed no matter what was shown before.
     */
    public static void showFreshCenterToast(String strText) {
        if (AppsApplication.getAppContext() != null) {
            if (lastToast != null) {
                lastToast.cancel();
                lastToast = null;
            }
            lastToast = Toast.makeText(AppsApplication.getAppContext(), strText, Toast.LENGTH_SHORT);
            lastToast.setText(strText);

            lastToast.setGravity(Gravity.CENTER, 0, 0);
            lastToast.show();
        }
    }

    public static void showTopShortToast(String text) {
        if (AppsApplication.getAppContext() != null) {
            if (lastToast == null) {
                lastToast = Toast.makeText(AppsApplication.getAppContext(), text, Toast.LENGTH_SHORT);
            } else {

                // Only the text changes here, so the toast keeps the duration it was created with;
                // gravity is reset below.
                lastToast.setText(text);
            }
            lastToast.setGravity(Gravity.TOP, 0, 0);
            lastToast.show();
        }
    }
}
