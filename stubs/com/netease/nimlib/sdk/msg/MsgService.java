// Stand-in for the NetEase IM SDK message service: an in-process store of messages and recent contacts.
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.ResultFuture;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MsgService {
    private final Map<String, List<IMMessage>> messages = new HashMap<>();
    private final Map<String, RecentContact> recentContacts = new HashMap<>();
    private String chattingAccount;

    /**
     * There is no other side to deliver to, so sending stores the message.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        store(message);
        return new ResultFuture<>(ResultFuture.SUCCESS, null);
    }

    /**
     * Stores a message as if it had been received; with notify the receive observers get it too.
     */
    public InvocationFuture<Void> saveMessageToLocal(IMMessage message, boolean notify) {
        store(message);
        if (notify) {
            NIMClient.getService(MsgServiceObserve.class).notifyReceiveMessage(Collections.singletonList(message));
        }
        return new ResultFuture<>(ResultFuture.SUCCESS, null);
    }

    /**
     * Newest first.
     */
    public List<RecentContact> queryRecentContactsBlock() {
        List<RecentContact> list = new ArrayList<>(recentContacts.values());
        list.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        return list;
    }

    /**
     * The messages of one session, oldest first.
     */
    public List<IMMessage> queryMessageList(String sessionId) {
        List<IMMessage> list = messages.get(sessionId);
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }

    public void deleteRecentContact(RecentContact recent) {
        recentContacts.remove(recent.getContactId());
    }

    /**
     * Messages received in the open session are not counted as unread. A null account means no
     * session is open.
     */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        chattingAccount = account;
        if (account != null) {
            clearUnreadCount(account);
        }
    }

    private void clearUnreadCount(String account) {
        RecentContact old = recentContacts.get(account);
        if (old == null || old.getUnreadCount() == 0) {
            return;
        }
        RecentContact recent = new RecentContact(old.getContactId(), old.getSessionType(), old.getFromAccount(),
                old.getFromNick(), old.getContent(), old.getTime(), 0, old.getTag());
        recentContacts.put(account, recent);
        NIMClient.getService(MsgServiceObserve.class).notifyRecentContact(Collections.singletonList(recent));
    }

    private void store(IMMessage message) {
        String sessionId = message.getSessionId();
        List<IMMessage> list = messages.get(sessionId);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(sessionId, list);
        }
        list.add(message);

        String from = message.getFromAccount();
        boolean received = from != null && !from.equals(NIMClient.getService(AuthService.class).getAccount());
        RecentContact old = recentContacts.get(sessionId);
        int unread = old == null ? 0 : old.getUnreadCount();
        if (received && !sessionId.equals(chattingAccount)) {
            unread++;
        }
        NimUserInfo info = NIMClient.getService(UserService.class).getUserInfo(from);
        String fromNick = info != null ? info.getName() : from;
        RecentContact recent = new RecentContact(sessionId, message.getSessionType(), from, fromNick,
                message.getContent(), message.getTime(), unread, old == null ? 0 : old.getTag());
        recentContacts.put(sessionId, recent);
        NIMClient.getService(MsgServiceObserve.class).notifyRecentContact(Collections.singletonList(recent));
    }
}
