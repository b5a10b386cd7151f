// Stand-in for the customised NIM UI kit chat fragment: only its event remains, posted by the stand-in P2PMessageActivity.
package com.netease.nim.uikit.business.session.fragment;

public class MessageFragment {
    public static class EventSendMessageSuccess {
        public long userId;

        public EventSendMessageSuccess(long userId) {
            this.userId = userId;
        }
    }
}
