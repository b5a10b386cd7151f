/*
 * Groups a stored MjqNotification with its sender account, an unread counter, a tag and the id of
 * the owning user. The one-argument constructor takes the sender from the notification and the
 * owner from the logged-in user. It leaves unreadCount and tag at 0, so callers must set them. The
 * nested converter writes the whole MjqNotification, including its own nested objects, as a single
 * Gson JSON string.
 */
package com.s.xxsquare.base.http.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.s.xxsquare.AppsApplication;

import java.io.Serializable;

import org.greenrobot.greendao.converter.PropertyConverter;

public class MjqRecentNotification implements Serializable {

    private static final long serialVersionUID = -457171654307098754L;

    private Long id;

    private String fromAccount; //发送者的id

    private MjqNotification notification;

    private int unreadCount;  //未读消息数
    /**
     * Stays 0 when the record is built from a notification, unless setTag or the full constructor
     * supplies a value.
     */
    private long tag;

    private long userId;



    /**
     * Needs a non-null notification and an available current user. The unread count starts at 0
     * and is raised only through setUnreadCount.
     */
    public MjqRecentNotification(MjqNotification notification) {
        this.notification = notification;
        this.fromAccount = notification.getFromAccount();
        this.userId = AppsApplication.getUserInfo().id;
    }

    public MjqRecentNotification() {
    }

    /**
     * Restores a stored row as it was. The parameter order differs from the field order:
     * unreadCount comes before fromAccount.
     */
    public MjqRecentNotification(Long id, MjqNotification notification, int unreadCount,
                                 String fromAccount, long tag, long userId) {
        this.id = id;
        this.notification = notification;
        this.unreadCount = unreadCount;
        this.fromAccount = fromAccount;
        this.tag = tag;
        this.userId = userId;
    }

    public Long getId() {
        return this.id;
    }

    public String getFromAccount() {
        return this.fromAccount;
    }

    public MjqNotification getNotification() {
        return this.notification;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public long getTag() {
        return this.tag;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setNotification(MjqNotification notification) {
        this.notification = notification;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Serializes the nested MjqNotification into one string, so its notification and content
     * fields travel inside it. A null property stays null.
     */
    public static class MjqNotificationConverter implements PropertyConverter<MjqNotification, String> {
        @Override
        public MjqNotification convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<MjqNotification>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(MjqNotification entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
