/*
 * Wraps a custom IM notification as a record that can be stored. The one-argument constructor
 * parses the notification's JSON content into a NotificationContentBean, then copies the sender,
 * the payload time and the logged-in user's id. The no-argument and all-field constructors rebuild
 * a record from stored values without parsing or looking up a user. The nested greenDAO converters
 * keep the raw notification and the parsed content as Gson JSON strings.
 */
package com.s.xxsquare.base.http.bean;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.s.xxsquare.AppsApplication;

import java.io.Serializable;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 自定义推送通知IM类
 */
public class MjqNotification implements Serializable {
    private static final long serialVersionUID = -2439757670472077098L;

    private Long id;

    /**
     * The raw notification is kept next to its parsed content, and each of the two has a matching
     * converter below that stores it as JSON.
     */
    private CustomNotification notification;

    private NotificationContentBean notificationContent;//内容,解析的

    private String fromAccount; //发送者的id

    /**
     * Set from the logged-in user's id when the record is built, not from the userId inside the
     * payload.
     */
    private long userId;

    private long time;

    /**
     * Needs a non-null notification whose content parses to an object. If the content is null,
     * Gson returns null and the call to getTime on the next lines throws. It also reads the id
     * from AppsApplication.getUserInfo(), so a current user must be available.
     */
    public MjqNotification(CustomNotification notification) {
        this.notification = notification;
        this.fromAccount = notification.getFromAccount();
        this.notificationContent = new Gson().fromJson(notification.getContent(), NotificationContentBean.class);
        // The time is copied out of the parsed payload, not taken from the IM message, so it can
        // be read as its own field without parsing again.
        this.time = notificationContent.getTime();
        this.userId = AppsApplication.getUserInfo().id;
    }

    public MjqNotification() {
    }

    /**
     * Restores every field exactly as given, with no JSON parsing and no user lookup.
     */
    public MjqNotification(Long id, CustomNotification notification,
                           NotificationContentBean notificationContent, String fromAccount,
                           long userId, long time) {
        this.id = id;
        this.notification = notification;
        this.notificationContent = notificationContent;
        this.fromAccount = fromAccount;
        this.userId = userId;
        this.time = time;
    }

    public String getFromAccount() {
        return this.fromAccount;
    }

    public Long getId() {
        return this.id;
    }

    public CustomNotification getNotification() {
        return this.notification;
    }

    public NotificationContentBean getNotificationContent() {
        return this.notificationContent;
    }

    public long getTime() {
        return this.time;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setFromAccount(String fromAccount) {
        this.fromAccount = fromAccount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setNotification(CustomNotification notification) {
        this.notification = notification;
    }

    public void setNotificationContent(NotificationContentBean notificationContent) {
        this.notificationContent = notificationContent;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Turns the parsed content into a JSON column value and back again. A null property is stored
     * as null, and Gson returns null when it reads a null column value.
     */
    public static class NotificationContentBeanConverter implements PropertyConverter<NotificationContentBean, String> {
        @Override
        public NotificationContentBean convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<NotificationContentBean>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(NotificationContentBean entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }

    /**
     * Does the same JSON round trip for the raw IM notification. Gson builds the text from the
     * object's fields, not through the IM library's own API.
     */
    public static class CustomNotificationConverter implements PropertyConverter<CustomNotification, String> {
        @Override
        public CustomNotification convertToEntityProperty(String databaseValue) {
            return new Gson().fromJson(databaseValue, new TypeToken<CustomNotification>() {
            }.getType());
        }

        @Override
        public String convertToDatabaseValue(CustomNotification entityProperty) {
            return entityProperty == null ? null : new Gson().toJson(entityProperty);
        }
    }
}
