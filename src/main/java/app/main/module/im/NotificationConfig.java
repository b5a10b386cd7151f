package app.main.module.im;

import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.s.xxsquare.AppsActivity;

import app.main.module.im.data.prefs.NotificationSettings;

/**
 * The IM account and context the notifications belong to, the screen a notification opens, and
 * the default status bar notification config.
 */
public class NotificationConfig {

    private static final NotificationConfig instance = new NotificationConfig();

    private static Context context;

    private static String account;

    /**
     * The screen a tapped notification opens; null opens the launcher activity.
     */
    public Class notificationEntrance = AppsActivity.class;

    public static NotificationConfig getInstance() {
        return instance;
    }

    public static void setContext(Context context) {
        NotificationConfig.context = context.getApplicationContext();
    }

    public static void setAccount(String account) {
        NotificationConfig.account = account;
    }

    /**
     * A new config that rings and vibrates as the stored sound and vibration switches say.
     */
    public static StatusBarNotificationConfig getNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.ring = NotificationSettings.isSoundEnabled();
        config.vibrate = NotificationSettings.isVibrateEnabled();
        return config;
    }
}
