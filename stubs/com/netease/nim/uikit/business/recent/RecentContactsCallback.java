// Stand-in for the customised NIM UI kit's recent contacts callback.
package com.netease.nim.uikit.business.recent;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import java.util.List;

public interface RecentContactsCallback {
    interface CallBack {
        void onRecentContactsLoading(List<RecentContact> recentContacts);
    }

    void onRecentContactsLoaded();

    void onUnreadCountChange(int unreadCount);

    void onItemClick(RecentContact recent);

    void onItemLongClick(RecentContact recent, int position);

    String getDigestOfAttachment(RecentContact recent, MsgAttachment attachment);

    String getDigestOfTipMsg(RecentContact recent);

    /**
     * The list shown is the one handed back through callBack.
     */
    void onRecentContactsLoading(List<RecentContact> recentContacts, CallBack callBack);
}
