/*
 * Callbacks around a list of CustomNotification items: one receives a list, one takes no
 * arguments, one an unread count, two report clicks and long clicks.
 */
package app.notification;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.List;

public interface SysNotificationListener {
    void onNotificationsLoading(List<CustomNotification> notifications);

    void onNotificationsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(CustomNotification notification);

    void onItemLongClick(CustomNotification notification, int position);
}
