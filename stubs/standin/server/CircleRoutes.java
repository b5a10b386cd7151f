// Stand-in backend routes for circles (channels): lists, members, join rules, verification photos, guide (both hosts).
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.Store.Channel;
import standin.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.GSON;
import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldFail;
import static standin.server.StandInServer.oldOk;

class CircleRoutes {

    static void register(StandInServer s) {
        Store st = s.store();

        s.on(NEW, "/mobile/channel/list", r -> {
            boolean mine = r.i("myChannelState", 0) == 1;
            List<Object> out = new ArrayList<>();
            for (Channel c : st.channels.values()) if (!mine || c.members.contains(r.user.id)) out.add(channel(st, r.user, c));
            return out;
        });

        s.on(NEW, "/mobile/channel/user/list", r -> members(st, r, false));
        s.on(NEW, "/mobile/new/channel/user/list", r -> members(st, r, true));

        // payJoinState 1 = pay the circle's coins instead of VIP
        s.on(NEW, "/mobile/channel/join", r -> {
            Channel c = channel(st, r);
            if (c.members.contains(r.user.id)) return StandInServer.ok("您已加入该圈子", null);
            gate(st, r.user, c);
            if (c.vipJoin == 1 && !st.isVip(r.user)) {
                if (r.i("payJoinState", 0) != 1) throw new ApiError(40105, "会员可直接加入，非会员需支付" + c.coin + "平台币加入");
                st.spend(r.user, c.coin, "加入圈子 " + c.name, null);
            }
            join(r.user, c);
            return StandInServer.ok("加入成功", null);
        });

        // the first-run picker: joins the picked circles the user may enter for free
        s.on(NEW, "/mobile/channel/preJoin", r -> {
            for (long id : r.longs("channelIds")) {
                Channel c = st.channels.get(id);
                if (c == null || c.members.contains(r.user.id)) continue;
                try {
                    gate(st, r.user, c);
                    if (c.vipJoin != 1 || st.isVip(r.user)) join(r.user, c);
                } catch (ApiError refused) {
                    // the user joins that one later through its own dialogs
                }
            }
            r.user.channelState = 0;
            return null;
        });

        // the join button's requirement check: 40151 carries the verifications still missing (1 done, 0 missing, 4 not
        // required) as JSON, 40105 asks for VIP or coins; a pass answers with the confirmation text
        s.on(NEW, "/mobile/channel/check", r -> {
            Channel c = channel(st, r);
            if (c.members.contains(r.user.id)) return StandInServer.ok("您已加入该圈子", null);
            if (c.sex >= 0 && r.user.sex != c.sex) throw new ApiError(40024, "该圈子仅限" + (c.sex == 1 ? "女" : "男") + "性用户加入");
            boolean oneself = r.user.oneselfState == 1, photo = r.user.channelAuth.containsKey(c.id);
            if ((c.authenticationJoin == 1 && !oneself) || (c.authenticationJoin == 2 && !photo)) {
                Map<String, Object> bean = m("channelAuthState", c.authenticationJoin == 2 ? 0 : 4, "goddessAuthState", 4,
                        "oneselfAuthState", c.authenticationJoin == 1 ? 0 : 4, "msg", c.authenticationJoin == 1 ? "该圈子需要完成真人认证" : "该圈子需要上传照片审核");
                throw new ApiError(40151, GSON.toJson(bean));
            }
            if (c.vipJoin == 1 && !st.isVip(r.user)) throw new ApiError(40105, "会员可直接加入，非会员需支付" + c.coin + "平台币加入");
            return StandInServer.ok("请确认您是否需要加入" + c.name, null);
        });

        s.on(NEW, "/mobile/channel/withdrawFromChannel", r -> {
            Channel c = channel(st, r);
            c.members.remove(r.user.id);
            r.user.channels.remove(c.id);
            return StandInServer.ok("已退出该圈子", null);
        });

        // the verification photo of a circle; there is no reviewer here, so it is accepted at once
        s.on(NEW, "/mobile/auth/channel", r -> {
            Channel c = channel(st, r);
            if (!r.has("authUrl")) throw new ApiError(40022, "请上传认证照片");
            r.user.channelAuth.put(c.id, r.s("authUrl"));
            if (c.authenticationJoin == 2 && (c.vipJoin != 1 || st.isVip(r.user))) join(r.user, c);
            return StandInServer.ok("提交成功", null);
        });

        s.on(NEW, "/mobile/channel/saveGuideRecord", r -> {
            r.user.channelState = 0;
            return null;
        });

        // ---- old host ----

        // flat reply: data holds the lists directly
        s.on(OLD, "/api/Channel/List", r -> {
            List<Object> all = new ArrayList<>(), mine = new ArrayList<>();
            for (Channel c : st.channels.values()) {
                boolean free = c.vipJoin == 0 && c.authenticationJoin == 0;
                all.add(m("id", c.id, "circleName", c.name, "isFree", free));
                if (c.members.contains(r.user.id)) {
                    mine.add(m("id", c.id, "isShow", true, "sort", c.sortNum, "circleName", c.name, "isFree", free, "remainingTime", ""));
                }
            }
            return m("channels", all, "myChannels", mine);
        });

        s.on(OLD, "/api/Order/getChannelProducts", r -> {
            Channel c = st.channels.get(r.l("channelId", 0));
            if (c == null) return oldFail("圈子不存在");
            Store.Product p = st.channelProduct(c);
            List<Object> products = new ArrayList<>();
            products.add(m("productId", p.id, "productName", p.name, "productPrice", p.price.floatValue(), "productTag", "",
                    "productSubTitle", c.describe, "discountInfo", ""));
            return oldOk(m("balance", r.user.coin, "products", products));
        });
    }

    static Channel channel(Store st, Req r) {
        Channel c = st.channels.get(r.l("channelId", 0));
        if (c == null) throw new ApiError(40023, "圈子不存在");
        return c;
    }

    /** Refuses users the circle's entry rule keeps out: 40101 real-person auth, 40104 photo review. */
    static void gate(Store st, User u, Channel c) {
        if (c.sex >= 0 && u.sex != c.sex) throw new ApiError(40024, "该圈子仅限" + (c.sex == 1 ? "女" : "男") + "性用户加入");
        if (c.authenticationJoin == 1 && u.oneselfState != 1) throw new ApiError(40101, "该圈子需要完成真人认证后加入");
        if (c.authenticationJoin == 2 && !u.channelAuth.containsKey(c.id)) throw new ApiError(40104, "该圈子需要上传照片审核后加入");
    }

    static void join(User u, Channel c) {
        c.members.add(u.id);
        u.channels.add(c.id);
    }

    /** ChannelBean as the viewer sees it (openState 1 joined, 0 not). */
    static Map<String, Object> channel(Store st, User viewer, Channel c) {
        List<String> heads = new ArrayList<>();
        for (long id : c.members) {
            User u = st.user(id);
            if (u != null && u.headUrl != null && heads.size() < 4) heads.add(u.headUrl);
        }
        return m("id", c.id, "channelName", c.name, "channelDescribe", c.describe, "openState", c.members.contains(viewer.id) ? 1 : 0,
                "sortNum", c.sortNum, "recommendUserUrls", heads,
                "channelConfig", m("authenticationJoin", c.authenticationJoin, "channelId", c.id, "coin", c.coin, "payType", c.payType,
                        "sex", c.sex, "vipJoin", c.vipJoin));
    }

    /** ChannelUserListPageBean of the members (newest joined first with "new"); non-members see them too, with openState 0. */
    private static Map<String, Object> members(Store st, Req r, boolean newest) {
        Channel c = channel(st, r);
        Double lat = r.num("latitude"), lng = r.num("longitude");
        String keyword = lat == null ? r.s("latitude") : null;
        List<User> all = new ArrayList<>();
        for (long id : c.members) {
            User u = st.user(id);
            if (u == null || u == r.user || st.isBlocked(r.user, u)) continue;
            if (keyword != null && !keyword.isEmpty() && (u.username == null || !u.username.contains(keyword))) continue;
            all.add(u);
        }
        if (newest) java.util.Collections.reverse(all);
        else all = NearbyRoutes.byDistance(st, r.user, all, lat, lng);
        List<Object> list = new ArrayList<>();
        for (User u : StandInServer.slice(all, r.i("page", 1), r.i("limit", 10))) list.add(st.listItem(r.user, u, lat, lng));
        Map<String, Object> out = StandInServer.page(list, all.size());
        out.put("channelInfo", channel(st, r.user, c));
        out.put("openState", c.members.contains(r.user.id) ? 1 : 0);
        return out;
    }
}
