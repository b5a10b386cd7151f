/*
 * Builds and shows one app notification from a MjqNotification, matching sound and vibration to
 * the user's settings. showNotification reads NotificationSettings, configures a
 * Notification.Builder, and on Android 8.0 and later creates a channel through
 * createNotificationChannel and assigns the id from buildChannelId; both take the same two flags,
 * so the channel created and the id set agree. It then sums unread counts from
 * CustomNotificationCache for the launcher badge and posts under the fixed id 111, so a new
 * notification replaces the previous one instead of stacking.
 */
package app.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import app.main.module.im.NotificationConfig;
import app.main.module.im.data.prefs.NotificationSettings;

import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.MjqNotification;
import com.s.xxsquare.base.http.bean.MjqRecentNotification;
import com.s.xxsquare.tabMsg.module.newSys.CustomNotificationCache;

import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

public class NotificationHelper {

    /**
     * One channel id per combination of sound and vibration; once a channel exists the app cannot
     * change its sound or vibration, so each combination needs its own channel.
     */
    private static final String CHANNEL_ALL = "MJQ_NOTIFICATION_ALL";
    private static final String CHANNEL_SOUND = "MJQ_NOTIFICATION_SOUND";
    private static final String CHANNEL_VIBRATE = "MJQ_NOTIFICATION_VIBRATE";
    private static final String CHANNEL_NONE = "MJQ_NOTIFICATION_NONE";
    /**
     * Serves both as the notify id and as the PendingIntent request code, so repeated calls update
     * one notification and one intent.
     */
    private static final int NOTIFICATION_ID = 111;

    /**
     * Maps the two flags to a channel id; for example playSound true with vibrate false fails the
     * first test and returns CHANNEL_SOUND. The three tests cover the other cases, so the last
     * return is reached only when both are false.
     */
    public static String buildChannelId(boolean playSound, boolean vibrate) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The returned channel list is not used
            ((NotificationManager) AppsApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannels();
        }
        if (playSound && vibrate) {
            return CHANNEL_ALL;
        }

        if (playSound && !vibrate) {
            return CHANNEL_SOUND;
        }

        if (!playSound && vibrate) {
            return CHANNEL_VIBRATE;
        }

        return CHANNEL_NONE;
    }

    /**
     * Picks the activity a tap opens: the class set in NotificationConfig when it is non-null,
     * otherwise the component of this package's launch intent.
     */
    private static ComponentName getEntranceComponent(Context context) {
        Class cl = NotificationConfig.getInstance().notificationEntrance;
        if (cl == null) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
            return intent.getComponent();
        } else {
            return new ComponentName(context, cl);
        }
    }

    /**
     * Reads getNotificationContent() and getNotification() from the argument, so both must be
     * non-null for the title and text to be set.
     */
    public static void showNotification(MjqNotification mjqNotification) {
        NotificationManager mNotificationManager =
                (NotificationManager) AppsApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        Intent intent = new Intent();
        intent.setComponent(getEntranceComponent(AppsApplication.getAppContext()));
        int flags;
        // With CLEAR_TOP and SINGLE_TOP together, an existing instance of the entrance activity at
        // the top receives the intent instead of a new copy being stacked.
        flags = Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP;
        intent.addFlags(flags);
        intent.setAction(Intent.ACTION_VIEW);
        // An activity started from a PendingIntent runs outside any existing activity, which
        // requires FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chosen putExtra overload requires MjqNotification to be Serializable or Parcelable;
        // the entrance activity reads it back under this key.
        intent.putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", mjqNotification);
        // The fixed request code plus FLAG_UPDATE_CURRENT reuses one PendingIntent, so its extras
        // are replaced by the latest notification. From Android 12 on, an app targeting it must
        // say whether the intent is mutable, so it is marked immutable.
        PendingIntent pendingIntent = PendingIntent.getActivity(AppsApplication.getAppContext(), NOTIFICATION_ID,
                intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Both settings are read once and drive the builder defaults and the channel below, so the
        // two stay consistent within one call.
        boolean soundEnabled = NotificationSettings.isSoundEnabled();
        boolean vibrateEnabled = NotificationSettings.isVibrateEnabled();
        Notification.Builder builder = new Notification.Builder(AppsApplication.getAppContext())
                .setContentTitle(mjqNotification.getNotificationContent().getMsgTitle())
                .setContentText(mjqNotification.getNotification().getApnsText())
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setTicker("mjqNotification")
                .setSmallIcon(R.drawable.mjq_notification_icon);


        // Exactly one of these four blocks runs. Before Android 8.0 they decide sound and
        // vibration; from 8.0 the channel's settings take precedence over the builder's.
        if (!soundEnabled && !vibrateEnabled) {
            builder.setSound(null);
            builder.setVibrate(null);
        }
        if (soundEnabled && !vibrateEnabled) {
            builder.setDefaults(Notification.DEFAULT_SOUND);
            builder.setVibrate(null);
        }
        if (!soundEnabled && vibrateEnabled) {
            builder.setDefaults(Notification.DEFAULT_VIBRATE);
            builder.setSound(null);
        }
        if (soundEnabled && vibrateEnabled) {
            // DEFAULT_ALL turns on sound, vibration and lights.
            builder.setDefaults(Notification.DEFAULT_ALL);
        }
        // The channel must exist before a notification naming it is posted; recreating an existing
        // id leaves its sound and vibration unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel(soundEnabled, vibrateEnabled);
            builder.setChannelId(buildChannelId(soundEnabled, vibrateEnabled));
        }
        Notification notification = builder.build();
        // The badge is the sum of unread counts over the cached recent notifications, 0 when the
        // cache returns null; entries with 2 and 3 unread give 5.
        int unreadCount = 0;
        List<MjqRecentNotification> notifications = CustomNotificationCache.getInstance().getRecentNotifications();
        if (notifications != null) {
            for (MjqRecentNotification mjqRecentNotification : notifications) {
                unreadCount = unreadCount + mjqRecentNotification.getUnreadCount();
            }
        }
        // ShortcutBadger attaches the count to the notification object, so it runs before notify
        // posts it.
        ShortcutBadger.applyNotification(AppsApplication.getAppContext(), notification, unreadCount);
        mNotificationManager.notify(NOTIFICATION_ID, notification);
    }

    /**
     * Creates the channel at default importance, with its id also used as its visible name. The
     * inner SDK check is true whenever this is reached, since showNotification calls it only
     * inside its own Android 8.0 check.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private static void createNotificationChannel(boolean playSound, boolean vibrate) {
        NotificationChannel mNotificationChannel = new NotificationChannel(
                buildChannelId(playSound, vibrate), buildChannelId(playSound, vibrate), NotificationManager.IMPORTANCE_DEFAULT
        );
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes attributes = new AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build();
            // A null sound URI makes the channel silent; otherwise the default notification sound
            // plays with sonification attributes.
            if (!playSound) {
                mNotificationChannel.setSound(null, attributes);
            } else {
                mNotificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), attributes);
            }
            if (!vibrate) {
                mNotificationChannel.enableVibration(false);
            } else {
                mNotificationChannel.enableVibration(true);
            }
        }
        NotificationManager mNotificationManager =
                (NotificationManager) AppsApplication.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.createNotificationChannel(mNotificationChannel);
    }
}
