// Stand-in for the NetEase IM SDK message service: the logged-in account's messages and recent contacts, kept by the in-process IM cloud (standin.im.ImCloud).
package com.netease.nimlib.sdk.msg;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.ResultFuture;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

import standin.im.ImCloud;

public class MsgService {
    private static final int UNLOGIN = 1000;

    /**
     * Delivers the message to the other side (the session id) and keeps it in both sides' sessions.
     */
    public InvocationFuture<Void> sendMessage(IMMessage message, boolean resend) {
        String me = ImCloud.get().online();
        if (me == null) {
            return new ResultFuture<>(UNLOGIN, null);
        }
        ImCloud.get().send(me, message.getSessionId(), message.getContent(), message.getAttachment());
        return new ResultFuture<>(ResultFuture.SUCCESS, null);
    }

    /**
     * Newest first.
     */
    public List<RecentContact> queryRecentContactsBlock() {
        return ImCloud.get().recentContacts();
    }

    /**
     * The messages of one session, oldest first.
     */
    public List<IMMessage> queryMessageList(String sessionId) {
        return ImCloud.get().messages(sessionId);
    }

    public void deleteRecentContact(RecentContact recent) {
        ImCloud.get().deleteRecentContact(recent.getContactId());
    }

    /**
     * Keeps a changed tag of a recent contact.
     */
    public void updateRecent(RecentContact recent) {
        ImCloud.get().updateRecentTag(recent.getContactId(), recent.getTag());
    }

    /**
     * Messages received in the open session are not counted as unread, and opening it clears its
     * unread count. A null account means no session is open.
     */
    public void setChattingAccount(String account, SessionTypeEnum sessionType) {
        ImCloud.get().setChatting(account);
    }
}
