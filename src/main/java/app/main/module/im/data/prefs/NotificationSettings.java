/*
 * Stores the notification, sound and vibration switches as booleans and the status bar config as a
 * JSON string, all in the one preferences file named im_notification. Each getter reads that file
 * afresh through prefs(), so a value stored by one caller is what the next read returns.
 * NotificationConfig.getNotificationConfig takes its ring and vibrate flags from the sound and
 * vibration switches kept here.
 */
package app.main.module.im.data.prefs;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * The user's notification switches and status bar notification config, kept in preferences.
 * Every switch is on until it is set.
 */
public class NotificationSettings {
    private static final String PREFS = "im_notification";
    private static final String KEY_NOTIFICATION_ENABLED = "notification_enabled";
    private static final String KEY_SOUND_ENABLED = "sound_enabled";
    private static final String KEY_VIBRATE_ENABLED = "vibrate_enabled";
    private static final String KEY_STATUS_BAR_CONFIG = "status_bar_config";

    private static SPUtils prefs() {
        return SPUtils.getInstance(PREFS);
    }

    public static boolean isNotificationEnabled() {
        // The default of true keeps the switch on until setNotificationEnabled has stored a value;
        // the sound and vibration getters follow the same rule.
        return prefs().getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }

    public static void setNotificationEnabled(boolean enabled) {
        prefs().put(KEY_NOTIFICATION_ENABLED, enabled);
    }

    public static boolean isSoundEnabled() {
        return prefs().getBoolean(KEY_SOUND_ENABLED, true);
    }

    public static void setSoundEnabled(boolean enabled) {
        prefs().put(KEY_SOUND_ENABLED, enabled);
    }

    public static boolean isVibrateEnabled() {
        return prefs().getBoolean(KEY_VIBRATE_ENABLED, true);
    }

    public static void setVibrateEnabled(boolean enabled) {
        prefs().put(KEY_VIBRATE_ENABLED, enabled);
    }

    /**
     * The stored config, or null when none has been stored.
     */
    public static StatusBarNotificationConfig getStatusBarNotificationConfig() {
        // The null default tells "never stored" apart from any stored JSON, so the caller can fall
        // back to its own config.
        String json = prefs().getString(KEY_STATUS_BAR_CONFIG, null);
        return json == null ? null : GsonUtils.fromJson(json, StatusBarNotificationConfig.class);
    }

    public static void setStatusBarNotificationConfig(StatusBarNotificationConfig config) {
        prefs().put(KEY_STATUS_BAR_CONFIG, GsonUtils.toJson(config));
    }
}
