/*
 * Treats a recent notification's long tag as a bit set: addTag ORs bits in, removeTag clears them,
 * and hasTag is true only when all given bits are set.
 */
package app.notification;

import com.s.xxsquare.base.http.bean.MjqRecentNotification;

public class NotificationTags {
    public static void addTag(MjqRecentNotification recent, long tag) {
        recent.setTag(recent.getTag() | tag);
    }

    public static boolean hasTag(MjqRecentNotification recent, long tag) {
        return (recent.getTag() & tag) == tag;
    }

    public static void removeTag(MjqRecentNotification recent, long tag) {
        recent.setTag(recent.getTag() & ~tag);
    }
}
