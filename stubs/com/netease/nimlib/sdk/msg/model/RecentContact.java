// Stand-in for the NetEase IM SDK recent contact: the last message of a session and its unread count.
package com.netease.nimlib.sdk.msg.model;

import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.util.Map;

/**
 * All values except the tag are fixed at construction, so a new instance is needed whenever the
 * last message or the unread count changes.
 */
public class RecentContact {
    private final String contactId;
    private final SessionTypeEnum sessionType;
    private final String fromAccount;
    private final String fromNick;
    private final String content;
    private final long time;
    private final int unreadCount;
    private long tag;

    public RecentContact(String contactId, SessionTypeEnum sessionType, String fromAccount, String fromNick,
                         String content, long time, int unreadCount, long tag) {
        this.contactId = contactId;
        this.sessionType = sessionType;
        this.fromAccount = fromAccount;
        this.fromNick = fromNick;
        this.content = content;
        this.time = time;
        this.unreadCount = unreadCount;
        this.tag = tag;
    }

    public String getContactId() {
        return contactId;
    }

    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public String getFromAccount() {
        return fromAccount;
    }

    public String getFromNick() {
        return fromNick;
    }

    public String getContent() {
        return content;
    }

    public long getTime() {
        return time;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public long getTag() {
        return tag;
    }

    public void setTag(long tag) {
        this.tag = tag;
    }

    // Nothing in the in-process IM sets an extension.
    public Map<String, Object> getExtension() {
        return null;
    }
}
