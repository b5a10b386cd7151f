// Stand-in for the NetEase IM cloud, in this process: the accounts the app's backend registers,
// messages between accounts (text, or a location with its attachment), each account's recent
// sessions with unread counts, and custom (system) notifications. The IM SDK stand-in is its
// client on this device; what reaches the account logged in here is handed to the SDK observers
// on the main thread.
package standin.im;

import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class ImCloud {
    private static ImCloud instance;

    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, NimUserInfo> profiles = new HashMap<>();
    /** owner -> session (the other account) -> messages, oldest first */
    private final Map<String, Map<String, List<IMMessage>>> messages = new HashMap<>();
    /** owner -> session -> recent contact */
    private final Map<String, Map<String, RecentContact>> recents = new HashMap<>();
    /** custom notifications kept until their account logs in */
    private final Map<String, List<CustomNotification>> offline = new HashMap<>();
    private String online;
    private String chatting;

    public static synchronized ImCloud get() {
        if (instance == null) {
            instance = new ImCloud();
        }
        return instance;
    }

    // ---- the server API the app's backend calls ----

    /** Creates the account, or updates its token and profile; ex is the app's extension JSON. */
    public synchronized void createAccount(String accid, String token, String name, String icon, String ex) {
        tokens.put(accid, token);
        profiles.put(accid, new NimUserInfo(accid, name, icon, ex));
    }

    /** Sends a text from one account to another, as either's client or the server API would. */
    public void sendText(String from, String to, String text) {
        send(from, to, text, null);
    }

    /** Sends a message with its attachment (a location), or a plain text with none. */
    public void send(String from, String to, String text, MsgAttachment attachment) {
        long time = System.currentTimeMillis();
        IMMessage sent = new IMMessage(to, SessionTypeEnum.P2P, from, text, time);
        IMMessage received = new IMMessage(from, SessionTypeEnum.P2P, from, text, time);
        sent.setAttachment(attachment);
        received.setAttachment(attachment);
        RecentContact fromRecent, toRecent;
        synchronized (this) {
            session(from, to).add(sent);
            session(to, from).add(received);
            fromRecent = putRecent(from, sent, false);
            toRecent = putRecent(to, received, !(to.equals(online) && from.equals(chatting)));
        }
        if (from.equals(online)) {
            deliver(() -> observe().notifyRecentContact(Collections.singletonList(fromRecent)));
        }
        if (to.equals(online)) {
            deliver(() -> {
                observe().notifyReceiveMessage(Collections.singletonList(received));
                observe().notifyRecentContact(Collections.singletonList(toRecent));
            });
        }
    }

    /** Sends a custom notification; an account not logged in here gets it when it logs in. */
    public void sendCustomNotification(String from, String to, String content, String apnsText) {
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(from);
        notification.setSessionId(to);
        notification.setContent(content);
        notification.setApnsText(apnsText);
        synchronized (this) {
            if (!to.equals(online)) {
                offline.computeIfAbsent(to, k -> new ArrayList<>()).add(notification);
                return;
            }
        }
        deliver(() -> observe().notifyCustomNotification(notification));
    }

    // ---- the client on this device ----

    /**
     * False for an unknown account or a wrong token. After a login the account's recent contacts
     * sync to this device, and the custom notifications kept for it arrive.
     */
    public boolean login(String accid, String token) {
        List<RecentContact> synced;
        List<CustomNotification> kept;
        synchronized (this) {
            if (accid == null || token == null || !token.equals(tokens.get(accid))) {
                return false;
            }
            online = accid;
            chatting = null;
            synced = new ArrayList<>(recents(accid).values());
            kept = offline.remove(accid);
        }
        deliver(() -> {
            if (!synced.isEmpty()) {
                observe().notifyRecentContact(synced);
            }
            if (kept != null) {
                for (CustomNotification notification : kept) {
                    observe().notifyCustomNotification(notification);
                }
            }
        });
        return true;
    }

    public synchronized void logout() {
        online = null;
        chatting = null;
    }

    public synchronized String online() {
        return online;
    }

    public synchronized NimUserInfo profile(String accid) {
        return profiles.get(accid);
    }

    /** The logged-in account's sessions, newest first. */
    public synchronized List<RecentContact> recentContacts() {
        List<RecentContact> list = online == null ? new ArrayList<>() : new ArrayList<>(recents(online).values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    /** The logged-in account's messages with another, oldest first. */
    public synchronized List<IMMessage> messages(String sessionId) {
        return online == null ? new ArrayList<>() : new ArrayList<>(session(online, sessionId));
    }

    public synchronized void deleteRecentContact(String contactId) {
        if (online != null) {
            recents(online).remove(contactId);
        }
    }

    public synchronized void updateRecentTag(String contactId, long tag) {
        RecentContact recent = online == null ? null : recents(online).get(contactId);
        if (recent != null) {
            recent.setTag(tag);
        }
    }

    /** The session open on this device: its messages are read as they come. Null closes it. */
    public void setChatting(String account) {
        RecentContact cleared = null;
        synchronized (this) {
            chatting = account;
            RecentContact old = online == null || account == null ? null : recents(online).get(account);
            if (old != null && old.getUnreadCount() > 0) {
                cleared = new RecentContact(old.getContactId(), old.getSessionType(), old.getFromAccount(),
                        old.getFromNick(), old.getContent(), old.getTime(), 0, old.getTag());
                recents(online).put(account, cleared);
            }
        }
        if (cleared != null) {
            RecentContact changed = cleared;
            deliver(() -> observe().notifyRecentContact(Collections.singletonList(changed)));
        }
    }

    private List<IMMessage> session(String owner, String other) {
        return messages.computeIfAbsent(owner, k -> new HashMap<>()).computeIfAbsent(other, k -> new ArrayList<>());
    }

    private Map<String, RecentContact> recents(String owner) {
        return recents.computeIfAbsent(owner, k -> new HashMap<>());
    }

    private RecentContact putRecent(String owner, IMMessage message, boolean unread) {
        RecentContact old = recents(owner).get(message.getSessionId());
        NimUserInfo sender = profiles.get(message.getFromAccount());
        RecentContact recent = new RecentContact(message.getSessionId(), SessionTypeEnum.P2P, message.getFromAccount(),
                sender != null ? sender.getName() : message.getFromAccount(), message.getContent(), message.getTime(),
                (old == null ? 0 : old.getUnreadCount()) + (unread ? 1 : 0), old == null ? 0 : old.getTag());
        recents(owner).put(message.getSessionId(), recent);
        return recent;
    }

    private static MsgServiceObserve observe() {
        return NIMClient.getService(MsgServiceObserve.class);
    }

    /** The SDK calls its observers on the main thread. */
    private static void deliver(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
