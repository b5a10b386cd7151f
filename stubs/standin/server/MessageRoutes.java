// Stand-in backend routes for gifts, notifications and private-chat / WeChat unlocks (both hosts).
package standin.server;

import standin.im.ImCloud;

import standin.server.StandInServer.ApiError;
import standin.server.Store.Gift;
import standin.server.Store.Notice;
import standin.server.Store.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldFail;
import static standin.server.StandInServer.oldOk;

class MessageRoutes {

    static void register(StandInServer s) {
        Store st = s.store();

        s.on(NEW, "/mobile/gift/query", r -> {
            List<Object> list = new ArrayList<>();
            for (Gift g : st.gifts.values()) list.add(m("id", g.id, "productName", g.name, "iconUrl", g.icon, "coinNum", g.coin));
            return m("coinNum", r.user.coin, "giftList", list);
        });

        s.on(NEW, "/mobile/gift/give", r -> {
            give(st, r.user, UserRoutes.other(st, r, r.l("toUserId", 0)), r.l("giftId", 0));
            return StandInServer.ok("赠送成功", null);
        });

        // productId = a gift given as the price; errors 40130 verify, 40131 VIP, 40138 gift, 40111 coins
        s.on(NEW, "/mobile/privateChat/unlock", r -> {
            User u = UserRoutes.other(st, r, r.l("toUserId", 0));
            unlockChat(st, r.user, u, r.l("productId", 0));
            return m("endDate", "", "imInfo", st.imInfo(u));
        });

        s.on(NEW, "/mobile/privateChat/unlockWeChat", r -> {
            User u = UserRoutes.other(st, r, r.l("toUserId", 0));
            if (u.wechat == null || u.wechat.isEmpty()) throw new ApiError(40029, "对方还没有填写微信号");
            if (u == r.user || r.user.wechatUnlocked.contains(u.id)) return true;
            long gift = r.l("productId", 0);
            if (gift > 0) give(st, r.user, u, gift);
            else if (!(r.user.sex == 1 && r.user.oneselfState == 1)) {
                // without a gift only a VIP's free unlocks of the day open it (the app offers VIP or a gift)
                if (st.chatUnlocksLeft(r.user) == 0) throw new ApiError(st.isVip(r.user) ? 40149 : 40147, st.isVip(r.user) ? "今日免费次数已用完，赠送礼物即可解锁微信" : "开通会员可免费解锁微信，或赠送礼物解锁");
                r.user.chatUnlocksToday++;
            }
            r.user.wechatUnlocked.add(u.id);
            return true;
        });

        s.on(NEW, "/mobile/msg/notifyList", r -> {
            List<Object> out = new ArrayList<>();
            for (int type = 1; type < Store.NOTICE_TITLES.length; type++) {
                List<Notice> mine = notices(st, r.user, type);
                if (mine.isEmpty()) continue;
                int unread = 0;
                for (Notice n : mine) if (!n.read) unread++;
                out.add(m("type", type, "msgTitle", Store.NOTICE_TITLES[type], "latestNews", mine.get(0).content,
                        "latestTime", Store.ago(mine.get(0).createdAt), "msgCoin", "", "unreadNum", unread));
            }
            return out;
        });

        s.on(NEW, "/mobile/msg/notifyDetailList", r -> {
            int type = r.i("type", Store.N_SYSTEM);
            List<Notice> all = notices(st, r.user, type);
            List<Object> list = new ArrayList<>();
            for (Notice n : StandInServer.slice(all, r.i("page", 1), r.i("limit", 10))) {
                User from = st.user(n.fromUserId);
                list.add(m("id", n.id, "userId", n.fromUserId, "userHeadUrl", from == null ? "" : from.headUrl, "isRead", n.read ? 1 : 0,
                        "baseCreateTime", Store.time(n.createdAt), "msgSubTitle", n.subTitle, "msgTitle", n.title, "msgContent", n.content));
            }
            return m("total", all.size(), "msgTitle", type > 0 && type < Store.NOTICE_TITLES.length ? Store.NOTICE_TITLES[type] : "", "list", list);
        });

        // ids (ReadMsgBean), or one id, or a whole type
        s.on(NEW, "/mobile/msg/readMsg", r -> {
            Set<Long> ids = new HashSet<>(r.longs("ids"));
            if (r.has("id")) ids.add(r.l("id", 0));
            int type = r.i("type", 0);
            for (Notice n : st.notices) {
                if (n.toUserId == r.user.id && (ids.contains(n.id) || (ids.isEmpty() && n.type == type))) n.read = true;
            }
            return null;
        });

        // a chat message was sent to toUserId (the chat itself runs on the IM service); nothing here reads it back
        s.on(NEW, "/mobile/msg/recordMsg", r -> {
            if (r.has("toUserId")) UserRoutes.other(st, r, r.l("toUserId", 0));
            return null;
        });

        // ---- old host ----

        s.on(OLD, "/api/Gift/GiftProducts", r -> {
            List<Object> products = new ArrayList<>();
            for (Gift g : st.gifts.values()) products.add(m("giftId", g.id, "giftName", g.name, "giftImg", g.icon, "giftPrice", g.coin));
            return oldOk(m("balance", r.user.coin, "products", products));
        });

        s.on(OLD, "/api/Gift/Giving", r -> {
            User u = st.user(r.l("userId", 0));
            if (u == null) return oldFail("用户不存在");
            try {
                give(st, r.user, u, r.l("giftId", 0));
            } catch (ApiError e) {
                return oldFail(e.getMessage());
            }
            return oldOk(null);
        });

        s.on(OLD, "/api/Member/PrivateChat", r -> {
            User u = st.user(r.l("userId", 0));
            if (u == null) return oldFail("用户不存在");
            long cheapest = Long.MAX_VALUE;
            for (Gift g : st.gifts.values()) cheapest = Math.min(cheapest, g.coin);
            boolean may = u == r.user || r.user.chatUnlocked.contains(u.id) || (r.user.sex == 1 && r.user.oneselfState == 1)
                    || st.chatUnlocksLeft(r.user) > 0;
            return oldOk(m("isChat", may && !st.isBlocked(r.user, u), "giftValue", cheapest, "accId", "si" + u.id));
        });

        s.on(OLD, "/api/msg/chat", r -> {
            int pi = r.i("pi", 1), ps = r.i("ps", 20);
            List<Notice> all = notices(st, r.user, Store.N_SYSTEM);
            List<Object> msgs = new ArrayList<>();
            for (Notice n : StandInServer.slice(all, pi, ps)) {
                msgs.add(m("title", n.title, "content", n.content, "time", Store.time(n.createdAt), "url", ""));
            }
            return oldOk(m("msgs", msgs, "pageinfo", StandInServer.pageInfo(pi, ps, all.size())));
        });

        s.on(OLD, "/api/Msg/List", r -> {
            int pi = r.i("pi", 1), ps = r.i("ps", 20);
            List<Notice> all = notices(st, r.user, r.i("msgType", Store.N_SYSTEM));
            List<Object> msgs = new ArrayList<>();
            for (Notice n : StandInServer.slice(all, pi, ps)) {
                User from = st.user(n.fromUserId);
                // subtypes: 1 plain notice, 3 opens the sender's zone, 8 an album application,
                // pending (1) until audited, then approved (2) or refused (3)
                boolean apply = n.type == Store.N_ALBUM && n.content.endsWith("申请查看你的相册");
                int status = r.user.albumRequests.contains(n.fromUserId) ? 1 : from != null && from.albumUnlocked.contains(r.user.id) ? 2 : 3;
                msgs.add(m("highlightWord", from == null ? "" : from.username, "msgContent", n.content, "applyUserId", n.fromUserId,
                        "targetId", n.fromUserId, "msgSubType", apply ? 8 : n.type == Store.N_SYSTEM ? 1 : 3, "msgTime", Store.ago(n.createdAt),
                        "applyInfo", m("status", status, "userId", n.fromUserId, "imgUrl", from == null ? "" : from.headUrl),
                        "imgUrl", from == null ? "" : from.headUrl, "msgId", n.id, "isRead", n.read));
            }
            return oldOk(m("msgs", msgs, "pageinfo", StandInServer.pageInfo(pi, ps, all.size())));
        });

        s.on(OLD, "/api/Msg/ReadMsg", r -> {
            long id = r.l("msgId", 0);
            for (Notice n : st.notices) if (n.id == id && n.toUserId == r.user.id) n.read = true;
            return oldOk(null);
        });
    }

    /** Pushes a new notice to its user as an IM custom notification (the app's NotificationContentBean). */
    static void push(Notice n, User to, User from) {
        String fromAccount = from == null ? "system" : "si" + from.id;
        String content = StandInServer.GSON.toJson(m("userId", to.id, "time", n.createdAt, "baseCreateTime", Store.time(n.createdAt),
                "fromAccountId", fromAccount, "fromHeadUrl", from == null ? "" : Store.nz(from.headUrl), "userHeadUrl", Store.nz(to.headUrl),
                "isRead", 0, "msgTitle", n.subTitle, "msgContent", n.content));
        ImCloud.get().sendCustomNotification(fromAccount, "si" + to.id, content, n.content);
    }

    /** The user's notices of one type, newest first. */
    static List<Notice> notices(Store st, User u, int type) {
        List<Notice> out = new ArrayList<>();
        for (Notice n : st.notices) if (n.toUserId == u.id && n.type == type) out.add(n);
        return out;
    }

    /** Gives a gift: the giver pays its coins (40111), the receiver earns them as points. */
    static void give(Store st, User me, User to, long giftId) {
        Gift g = st.gifts.get(giftId);
        if (g == null) throw new ApiError(40030, "礼物不存在");
        if (to == me) throw new ApiError(40031, "不能给自己送礼物");
        if (st.isBlocked(me, to)) throw new ApiError(40014, "对方不可见");
        st.spend(me, g.coin, "赠送礼物 " + g.name, to);
        st.addPoints(to, g.coin, "收到礼物 " + g.name, me);
        st.notify(to, Store.N_GIFT, me, Store.name(me) + " 送给你一个" + g.name);
    }

    /**
     * Opens a private chat: with a gift as its price; free for verified women (40130 before
     * verifying) and for VIPs with unlocks left today (40138: give a gift once they are used up);
     * other men are asked to join VIP or give a gift (40131).
     */
    static void unlockChat(Store st, User me, User u, long giftId) {
        if (u == me || me.chatUnlocked.contains(u.id)) return;
        if (st.isBlocked(me, u)) throw new ApiError(40014, "对方不可见");
        if (giftId > 0) {
            give(st, me, u, giftId);
        } else if (me.sex == 1) {
            if (me.oneselfState != 1) throw new ApiError(40130, "完成真人认证后即可免费私聊");
        } else if (st.isVip(me)) {
            if (st.chatUnlocksLeft(me) == 0) throw new ApiError(40138, "今日免费私聊次数已用完，赠送礼物即可私聊");
            me.chatUnlocksToday++;
        } else {
            throw new ApiError(40131, "开通会员可免费私聊，或赠送礼物私聊");
        }
        me.chatUnlocked.add(u.id);
        u.chatUnlocked.add(me.id);
    }
}
