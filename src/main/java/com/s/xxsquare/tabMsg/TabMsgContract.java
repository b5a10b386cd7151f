package com.s.xxsquare.tabMsg;

import android.content.Context;

import com.s.libnet.bean.BaseResponesInfo;
import com.s.xxsquare.R;
import com.s.xxsquare.base.http.bean.respone.GiftBean;
import com.s.xxsquare.utils.HttpConstants3;

import app.mvp.LogicClass;
import app.mvp.MvpView;
import app.mvp.Presenter2;

/**
 * The message tab's View and Presenter, the events passed between the message screens, and the
 * titles and icons of the notification types. The unread counts of the tab travel as
 * app.gift.event.PairEvent(kind, count): kind 1 counts chats, kind 2 notifications.
 */
public class TabMsgContract {
    public interface View extends MvpView {
        /**
         * The unlock request was refused with this code and message (40138 gift, 40111 coins,
         * 40131 VIP, 40130 verification).
         */
        void LimitView(Context context, String msg, int code);

        void upGiftList(GiftBean giftBean);

        void upPrivateChat(Context context, BaseResponesInfo<HttpConstants3.ResponeUnlockInfo> responeUnlockInfo);

        /**
         * A gift was sent; goldNum is its price in coins, 0 when the server refused it.
         */
        void upSendGift(int goldNum);
    }

    @LogicClass(TabMsgPresenter.class)
    public interface Presenter extends Presenter2 {
        void start();

        void getGiftList();

        void getPrivateChat(int coinUnlock, long toUserId, int os, int productId, String formAccount);

        void sendGift(GiftBean.GiftDto giftDto, long toUserId);
    }

    /**
     * Opens the chat with an IM account; MainFragment starts it.
     */
    public static class EventStartP2PSession {
        public String accId;

        public EventStartP2PSession(String accId) {
            this.accId = accId;
        }
    }

    /**
     * One message of a kind was read (kind 2: notifications).
     */
    public static class EventUpMsgReduce {
        public int type;
        public long msgId;

        public EventUpMsgReduce(int type, long msgId) {
            this.type = type;
            this.msgId = msgId;
        }
    }

    /**
     * Messages of one notification type were read.
     */
    public static class EventUpSysMsgReduce {
        public int msgType;
        public long msgId;

        public EventUpSysMsgReduce(int msgType, long msgId) {
            this.msgType = msgType;
            this.msgId = msgId;
        }
    }

    /**
     * The resources hold one notification icon, so every type shows it.
     */
    public static int getTypeIconRes(int msgType) {
        return R.drawable.mjq_notification_icon;
    }

    /**
     * 1 system, 2 likes, 3 comments, 4 gifts, 5 visitors, 6 album; any other type reads as a
     * system notice.
     */
    public static String getTypeTitle(int msgType) {
        switch (msgType) {
            case 2:
                return "点赞";
            case 3:
                return "评论";
            case 4:
                return "礼物";
            case 5:
                return "访客";
            case 6:
                return "相册";
            default:
                return "系统通知";
        }
    }
}
