package com.s.xxsquare.tabMsg.module.newSys;

import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.http.bean.MjqNotification;
import com.s.xxsquare.base.http.bean.MjqRecentNotification;
import com.s.xxsquare.utils.HttpConstants3;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import app.db.manager.NotificationStore;
import app.db.manager.RecentNotificationStore;
import app.gift.event.SignalEvent;
import app.notification.NotificationHelper;

/**
 * The signed-in user's recent system notifications, one row per sender, held in memory over the
 * stores. Every change posts a SignalEvent, on which the notification list reloads.
 */
public class CustomNotificationCache {

    private static CustomNotificationCache instance;

    private long userId;

    private List<MjqRecentNotification> recentNotifications;

    public static synchronized CustomNotificationCache getInstance() {
        if (instance == null) {
            instance = new CustomNotificationCache();
        }
        return instance;
    }

    /**
     * The live list, read from the store on first use and again after another user signed in.
     * Null while nobody is signed in.
     */
    public synchronized List<MjqRecentNotification> getRecentNotifications() {
        HttpConstants3.UserInfoAllBean user = AppsApplication.getUserInfo();
        if (user == null) {
            return null;
        }
        if (recentNotifications == null || userId != user.id) {
            userId = user.id;
            recentNotifications = RecentNotificationStore.getInstance().listAll();
        }
        return recentNotifications;
    }

    /**
     * Stores a notification the IM delivered, counts it as unread in its sender's row and posts it
     * to the status bar. Its content must be the JSON of a NotificationContentBean. Dropped while
     * nobody is signed in.
     */
    public void addNotification(CustomNotification notification) {
        MjqNotification mjqNotification;
        synchronized (this) {
            List<MjqRecentNotification> list = getRecentNotifications();
            if (list == null) {
                return;
            }
            mjqNotification = new MjqNotification(notification);
            NotificationStore.getInstance().save(mjqNotification);

            MjqRecentNotification recent = find(list, mjqNotification.getFromAccount());
            if (recent == null) {
                recent = new MjqRecentNotification(mjqNotification);
                list.add(recent);
            } else {
                recent.setNotification(mjqNotification);
            }
            recent.setUnreadCount(recent.getUnreadCount() + 1);
            RecentNotificationStore.getInstance().save(recent);
        }
        EventBus.getDefault().post(new SignalEvent());
        NotificationHelper.showNotification(mjqNotification);
    }

    /**
     * Marks every notification of one sender read.
     */
    public void clearUnreadCount(String fromAccount) {
        synchronized (this) {
            List<MjqRecentNotification> list = getRecentNotifications();
            MjqRecentNotification recent = list == null ? null : find(list, fromAccount);
            if (recent == null || recent.getUnreadCount() == 0) {
                return;
            }
            recent.setUnreadCount(0);
            RecentNotificationStore.getInstance().update(recent);
        }
        EventBus.getDefault().post(new SignalEvent());
    }

    private static MjqRecentNotification find(List<MjqRecentNotification> list, String fromAccount) {
        for (MjqRecentNotification recent : list) {
            if (recent.getFromAccount() != null && recent.getFromAccount().equals(fromAccount)) {
                return recent;
            }
        }
        return null;
    }
}
