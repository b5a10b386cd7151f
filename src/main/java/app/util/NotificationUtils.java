/*
 * Checks whether the app may post notifications, opens the app's settings page, and decides
 * whether to show a notification guide. isNotificationEnabled picks a check by API level: below 19
 * it returns true; for 19 to 25 it queries AppOps by reflection; from 26 it queries the hidden
 * notification service, falling back to NotificationManagerCompat on any failure.
 * shouldShowNotificationGuide combines that check with two rules from NotificationGuideChecks.
 * Separate private helpers build and register a high-importance channel with sound, lights,
 * vibration and badge.
 */
package app.util;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationManagerCompat;

import com.s.xxsquare.AppsApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class NotificationUtils {

        /**
         * 定义一个工厂方法，用于创建高优先级的 notification channel，适配 Android 8.0+
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        private static NotificationChannel createChannel(String channelId, String channelName, String description, Uri uri) {
            //IMPORTANCE_HIGH's sound will be played.
            NotificationChannel channel = new NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription(description);
            channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            channel.enableLights(true);
            // Vibration uses the pattern set next, whose values alternate wait and vibrate times
            // in ms, starting with a 100 ms wait.
            channel.enableVibration(true);
            //震动的模式，单位毫秒
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            channel.setBypassDnd(true);
            channel.setShowBadge(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            return channel;
        }

        /**
         * 添加 channel 到 NotificationManager，适用于 Android 8.0+
         */
        @RequiresApi(api = Build.VERSION_CODES.O)
        private static void addChannel(NotificationManager manager, NotificationChannel channel) {
            // Once a channel exists, its importance and sound are in the user's hands, so calling
            // this again with the same id does not overwrite those settings.
            manager.createNotificationChannel(channel);
        }

        /**
         * 判断用户是否打开了通知栏权限，适用于 API 19+
         * <if> 打开true
         * <else> 打开false
         */
        @RequiresApi(api = Build.VERSION_CODES.KITKAT)
        private static boolean checkOpNotification(Context context) {
            AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = context.getApplicationInfo();
            String pkg = context.getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            boolean isOpen = false;
            try {
                // OP_POST_NOTIFICATION and checkOpNoThrow(int, int, String) are hidden, so both
                // are reached by reflection, and any lookup or invoke failure lands in the catch.
                Class appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow", new Class[]{Integer.TYPE, Integer.TYPE, String.class});
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored and Integer.class
                // only fills the slot.
                int value = (Integer) opPostNotificationValue.get(Integer.class);
                // Only MODE_ALLOWED counts as open; ignored, errored or default modes all give
                // false.
                isOpen = ((Integer) checkOpNoThrowMethod.invoke(appOps, new Object[]{value, uid, pkg}) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                // A failed reflective check reports notifications as off instead of throwing.
                isOpen = false;
            }
            return isOpen;
        }

        /**
         * 判断通知栏权限，适用于 API 26+
         */
        private static boolean areNotificationsEnabledCompat(Context context) {
            final String pkg = context.getApplicationContext().getPackageName();
            final ApplicationInfo appInfo = context.getApplicationInfo();
            final int uid = appInfo.uid;
            boolean isOpened = true;
            try {
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                // getService and areNotificationsEnabledForPackage(String, int) are hidden, and
                // setAccessible lets them be called; any failure falls through to the compat check
                // in the catch.
                Method gettService = notificationManager.getClass().getDeclaredMethod("getService");
                gettService.setAccessible(true);
                Object iNotificationManager = gettService.invoke(notificationManager);
                Method areNotificationsEnabled = iNotificationManager.getClass().getDeclaredMethod("areNotificationsEnabledForPackage", String.class, int.class);
                areNotificationsEnabled.setAccessible(true);
                isOpened = (Boolean) areNotificationsEnabled.invoke(iNotificationManager, pkg, uid);
            } catch (Exception e) {
                // On any failure here, the public compat check decides.
                isOpened = NotificationManagerCompat.from(context).areNotificationsEnabled();
            }
            return isOpened;
        }

        /**
         * 判断当前系统是否开启了通知栏权限
         */
        public static boolean isNotificationEnabled(Context context) {
            NotificationManagerCompat.from(context).areNotificationsEnabled();
            // Below API 19 none of the checks run, and enabled is assumed.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                return true;
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return checkOpNotification(context);
            } else {
                return areNotificationsEnabledCompat(context);
            }
        }

        /**
         * 跳到通知栏设置界面
         */
        public static  void openNotificationSettings(Context context) {
            Intent intent = new Intent();
            // NEW_TASK is required when the context is not an Activity, such as the application
            // context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From API 9 the app-details settings screen for this package is opened through a
            // package: URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                intent.setData(uri);
            } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setClassName("com.android.settings",
                        "com.android.settings.InstalledAppDetails");
                intent.putExtra("com.android.settings.ApplicationPkgName",
                        context.getPackageName());
            }
            context.startActivity(intent);
        }

        //满足任一条件且通知未开启时，显示引导
        public static boolean shouldShowNotificationGuide() {
            // Both rules are checked on their own. The guide is due when either one matches while
            // notifications are off, so the permission check may run twice.
            boolean shouldShowGuide = false;
            if (NotificationGuideChecks.matchesFirstRule()) {
                // Uses the application context, so this can be called without an Activity.
                if (!isNotificationEnabled(AppsApplication.getAppContext())) {
                    shouldShowGuide = true;
                }
            }

            if (NotificationGuideChecks.matchesSecondRule()) {
                //如果没有检查权限通过，就显示引导
                if (!isNotificationEnabled(AppsApplication.getAppContext())) {
                    shouldShowGuide = true;
                }
            }

            return shouldShowGuide;
        }

}
