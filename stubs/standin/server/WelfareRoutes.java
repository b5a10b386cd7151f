// Stand-in backend routes for sign-in, tasks, pinning, settings, update check, banners, dictionaries, feedback, reports and the blacklist (both hosts).
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.Store.Moment;
import standin.server.Store.User;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldFail;
import static standin.server.StandInServer.oldOk;

/**
 * Registers handlers on the given server for both route families, reading and changing per-user
 * state held in the store's User objects: sign-in days, claimed task receipts, the message,
 * privacy and chat setting maps, blocked contacts, the blacklist, coins and points. A sign-in pays
 * dayPoints for the current streak, multiplied for a VIP. The task lists are rebuilt on every call
 * from the user's photos, moments and comments, and a daily task's receipt key includes today's
 * date so it can be claimed again each day. A settings save updates only keys the map already
 * holds. Reports, feedback and complaints are all appended to the same reports list.
 */
class WelfareRoutes {

    static final String SERVICE_PAGE = "/h5/service";
    /** Points that pin the user to the top lists for a day; the VIP sign-in multiple. */
    static final int TOP_POINTS = 100, VIP_MULTIPLE = 2;
    static final String[] REPORT_TYPES = {"低俗色情", "坑蒙拐骗", "敏感信息", "持刀凶器", "特殊身份", "其它原因"};
    static final String[] FEEDBACK_TYPES = {"功能建议", "问题反馈", "其他"};

    static void register(StandInServer s) {
        Store st = s.store();

        s.on(NEW, "/mobile/withdraw/page", r -> m("mobileUserTopConfigDTO", m("integral", TOP_POINTS,
                        "topRuleRemark", "每次置顶消耗" + TOP_POINTS + "积分，置顶24小时"),
                "userSignInfoDTO", signInfo(st, r.user), "vipMultiple", VIP_MULTIPLE,
                "womenOnline", m("doubleStartTime", "20:00", "doubleEndTime", "23:00", "duration", "60", "integralStr", "在线1小时得" + Store.SIGN_POINTS + "积分"),
                "noviceTask", tasks(st, r.user, true), "dailyTasks", tasks(st, r.user, false)));

        s.on(NEW, "/mobile/user/sign", r -> {
            String today = Store.day(Store.now());
            if (!r.user.signDays.add(today)) throw new ApiError(40041, "今天已经签到过了");
            int coins = dayPoints(streak(r.user)) * (st.isVip(r.user) ? VIP_MULTIPLE : 1);
            st.addCoins(r.user, coins, "签到");
            return StandInServer.ok("签到成功，获得" + coins + "平台币", null);
        });

        s.on(NEW, "/mobile/user/signInfo", r -> signInfo(st, r.user));

        // pay points to be pinned to the top lists for a day
        s.on(NEW, "/mobile/top/apply", r -> {
            if (r.user.integral < TOP_POINTS) throw new ApiError(40042, "积分不足，置顶需要" + TOP_POINTS + "积分");
            st.addPoints(r.user, -TOP_POINTS, "置顶", null);
            r.user.topUntil = Math.max(r.user.topUntil, Store.now()) + 86_400_000L;
            return StandInServer.ok("置顶成功", null);
        });

        // claim a finished task's coins (twice as many for a VIP)
        s.on(NEW, "/mobile/withdraw/receiveTask", r -> {
            long id = r.l("taskId", 0);
            for (Map<String, Object> t : allTasks(st, r.user)) {
                if (((Number) t.get("id")).longValue() != id) continue;
                if ((int) t.get("taskState") == 1) throw new ApiError(40043, "任务尚未完成");
                if ((int) t.get("taskState") == 2) throw new ApiError(40044, "奖励已领取");
                r.user.receivedTasks.add(receiptKey(id, (int) t.get("taskType") == 1));
                st.addCoins(r.user, ((Number) t.get("taskCoin")).longValue() * (st.isVip(r.user) ? VIP_MULTIPLE : 1), "任务奖励 " + t.get("taskName"));
                return StandInServer.ok("领取成功", null);
            }
            throw new ApiError(40045, "任务不存在");
        });

        // ---- settings ----

        s.on(NEW, "/mobile/userMsg/query", r -> pick(r.user.msgCfg, "albumStatus", "commentStatus", "inviteCodeStatus", "privateStatus",
                "shockStatus", "sysPushStatus", "thumbsStatus", "voiceStatus"));
        s.on(NEW, "/mobile/userMsg/config", r -> save(r, r.user.msgCfg, true));

        s.on(NEW, "/mobile/personal/query", r -> {
            Map<String, Object> v = pick(r.user.privacyCfg, "contactsStatus", "distanceStatus", "nearbyStatus", "onlineStatus");
            List<Object> list = new ArrayList<>();
            for (String c : r.user.blockedContacts) list.add(m("contacts", "", "phoneNum", c));
            v.put("list", list);
            return v;
        });
        s.on(NEW, "/mobile/personal/config", r -> {
            save(r, r.user.privacyCfg, true);
            if (r.params.containsKey("list")) {
                r.user.blockedContacts.clear();
                for (com.google.gson.JsonObject o : r.objects("list")) {
                    if (o.has("phoneNum") && !o.get("phoneNum").isJsonNull()) r.user.blockedContacts.add(o.get("phoneNum").getAsString());
                }
            }
            return null;
        });

        s.on(NEW, "/mobile/privateChat/query", r -> {
            Map<String, Object> v = pick(r.user.chatCfg, "autoStatus", "privateMessage1", "privateMessage2", "privateMessage3",
                    "privateMessage4", "privateMessage5", "privateUserType", "promptMessage");
            v.put("id", r.user.id);
            return v;
        });
        s.on(NEW, "/mobile/privateChat/config", r -> save(r, r.user.chatCfg, false));

        s.on(OLD, "/api/Member/getConfigInfo", r -> {
            User u = r.user;
            Map<String, Object> personal = m("onlineStatus", on(u.privacyCfg, "onlineStatus"), "distanceStatus", on(u.privacyCfg, "distanceStatus"),
                    "contactsStauts", on(u.privacyCfg, "contactsStatus"), "nearbyStatus", on(u.privacyCfg, "nearbyStatus"),
                    "voiceCondition", u.privacyCfg.get("voiceCondition"));
            Map<String, Object> message = m();
            for (String k : new String[]{"privateStatus", "voiceStatus", "commentStatus", "inviteCodeStatus", "zoneStatus", "requestStatus",
                    "shockStatus", "thumbsStatus"}) message.put(k, on(u.msgCfg, k));
            Map<String, Object> chat = pick(u.chatCfg, "privateMessage1", "privateMessage2", "privateMessage3", "privateMessage4",
                    "privateMessage5", "privateCondition", "privateUserType");
            chat.put("autoStatus", on(u.chatCfg, "autoStatus"));
            return oldOk(m("vipUsersUnlockAlbumsDaily", Store.VIP_ALBUM_UNLOCKS_PER_DAY, "customerServiceLink", r.base + SERVICE_PAGE,
                    "withdrawCustomerServiceLink", r.base + SERVICE_PAGE, "inputInvitationCodeVipDays", AccountRoutes.INVITE_VIP_DAYS,
                    "personalConfig", personal, "messageConfig", message, "privateConfig", chat));
        });

        s.on(OLD, "/api/Member/setMessageConfig", r -> {
            save(r, r.user.msgCfg, true);
            return oldOk(null);
        });

        s.on(OLD, "/api/Member/setPersonalConfig", r -> {
            save(r, r.user.privacyCfg, true);
            if (r.has("contactsStauts")) r.user.privacyCfg.put("contactsStatus", r.b("contactsStauts") ? 1 : 0);
            return oldOk(null);
        });

        s.on(OLD, "/api/Member/setPrivateConfig", r -> {
            save(r, r.user.chatCfg, false);
            return oldOk(null);
        });

        // ---- config, update, banners, dictionaries ----

        s.open(NEW, "/mobile/app/latestUpdates", r -> m("appName", "xxsquare", "versionName", st.releaseVersionName,
                "appPath", st.releaseUrl, "clientVersion", st.releaseVersionCode, "versionDesc", st.releaseNotes,
                "constraint", st.releaseForced, "appPackage", "com.s.xxsquare"));

        s.open(NEW, "/mobile/banner/list", r -> st.banners);

        s.open(NEW, "/mobile/dict/queryDictByTypeCode", r -> {
            String type = r.s("typeCode", "");
            String[] values = "reportType".equals(type) ? REPORT_TYPES : "feedback".equals(type) ? FEEDBACK_TYPES : new String[0];
            List<Object> out = new ArrayList<>();
            for (int i = 0; i < values.length; i++) out.add(m("dataLabel", values[i], "dataValue", String.valueOf(i + 1), "typeCode", type));
            return out;
        });

        // ---- feedback, reports ----

        s.on(NEW, "/mobile/whistleBlowing/save", r -> {
            long dynamicId = r.l("dynamicId", 0), userId = r.l("reportUserId", 0);
            Moment x = st.moments.get(dynamicId);
            if (x == null && st.user(userId) == null) throw new ApiError(40046, "举报对象不存在");
            if (!r.has("reportType")) throw new ApiError(40047, "请选择举报类型");
            st.reports.add(m("from", r.user.id, "dynamicId", dynamicId, "userId", x != null ? x.userId : userId, "type", r.s("reportType"),
                    "content", r.s("reportContent"), "urls", r.list("urls"), "time", Store.time(Store.now())));
            return StandInServer.ok("举报成功，我们会尽快处理", null);
        });

        s.on(NEW, "/mobile/userFeedback/save", r -> {
            if (!r.has("content")) throw new ApiError(40048, "请填写反馈信息");
            st.reports.add(m("from", r.user.id, "feedbackType", r.s("type"), "content", r.s("content"), "urls", r.list("urls"),
                    "time", Store.time(Store.now())));
            return StandInServer.ok("感谢您的反馈", null);
        });

        s.on(OLD, "/api/member/report", r -> {
            long userId = r.l("userId", 0);
            if (st.user(userId) == null && !st.moments.containsKey(r.l("dynamicId", 0))) return oldFail("举报对象不存在");
            List<String> urls = new ArrayList<>();
            for (String k : new String[]{"img1Url", "img2Url", "img3Url"}) if (r.has(k)) urls.add(r.s(k));
            st.reports.add(m("from", r.user.id, "dynamicId", r.l("dynamicId", 0), "userId", userId, "type", r.s("reportType"),
                    "content", r.s("content"), "urls", urls, "time", Store.time(Store.now())));
            return oldOk(null);
        });

        s.on(OLD, "/api/member/complaint", r -> {
            if (!r.has("complaintDesc") && !r.has("complaintReason")) return oldFail("请填写投诉内容");
            st.reports.add(m("from", r.user.id, "complaintReason", r.s("complaintReason"), "content", r.s("complaintDesc"),
                    "urls", r.list("complaintImg"), "time", Store.time(Store.now())));
            return oldOk(null);
        });

        // ---- blacklist ----

        // blackListState is the state the screen shows: 0 = block now, 1 = unblock; the reply is the new state
        s.on(NEW, "/mobile/blacklist/operation", r -> {
            User u = UserRoutes.other(st, r, r.l("toUid", 0));
            if (u == r.user) throw new ApiError(40049, "不能拉黑自己");
            boolean block = r.i("blackListState", 0) == 0;
            black(r.user, u, block);
            return block ? 1 : 0;
        });

        s.on(NEW, "/mobile/blacklist/list", r -> {
            List<Long> ids = new ArrayList<>(r.user.blacklist);
            java.util.Collections.reverse(ids);
            return UserRoutes.people(st, r, ids);
        });

        s.on(OLD, "/api/member/black", r -> {
            User u = st.user(r.l("userId", 0));
            if (u == null || u == r.user) return oldFail("用户不存在");
            black(r.user, u, true);
            return oldOk(null);
        });

        s.on(OLD, "/api/member/unBlack", r -> {
            User u = st.user(r.l("userId", 0));
            if (u == null) return oldFail("用户不存在");
            black(r.user, u, false);
            return oldOk(null);
        });
    }

    static void black(User me, User u, boolean block) {
        if (block) {
            me.blacklist.add(u.id);
            me.likes.remove(u.id);
        } else {
            me.blacklist.remove(u.id);
        }
    }

    /** Days signed in a row up to today (or yesterday when today is not signed yet). */
    static int streak(User u) {
        long day = Store.now();
        if (!u.signDays.contains(Store.day(day))) day -= 86_400_000L;
        int n = 0;
        while (u.signDays.contains(Store.day(day))) {
            n++;
            day -= 86_400_000L;
        }
        return n;
    }

    /** Points of the n-th day of a 7-day cycle. */
    static int dayPoints(int n) {
        int d = (n - 1) % 7 + 1;
        return Store.SIGN_POINTS * (d == 7 ? 3 : 1) + (d - 1) * 2;
    }

    /** SignInfoBean of the current 7-day cycle: toDaySignStatus 1 may sign, 2 signed; the reward window is the whole day. */
    static Map<String, Object> signInfo(Store st, User u) {
        boolean today = u.signDays.contains(Store.day(Store.now()));
        int streak = streak(u);
        int done = streak == 0 ? 0 : (streak - 1) % 7 + 1;
        if (!today && done == 7) done = 0;
        List<Object> days = new ArrayList<>();
        for (int d = 1; d <= 7; d++) days.add(m("signTime", d, "isSign", d <= done ? 1 : 0, "accountBook", dayPoints(d)));
        boolean vip = st.isVip(u);
        return m("requestNum", u.signDays.size(), "toDaySignStatus", today ? 2 : 1, "signConfigStatus", 1, "signedNumber", done,
                "normalMultiple", 1, "vipMultiple", VIP_MULTIPLE, "userIsVip", vip ? 1 : 0, "vipMultDiff", VIP_MULTIPLE - 1,
                "doubleBook", vip ? 1 : 0, "beginTime", "00:00", "endTime", "23:59", "userSignDetailList", days);
    }

    private static List<Map<String, Object>> tasks(Store st, User u, boolean novice) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : allTasks(st, u)) if (((int) t.get("taskType") == 0) == novice) out.add(t);
        return out;
    }

    /** Novice tasks (taskType 0, once) and daily tasks (taskType 1), keyed as the app's "go" buttons; taskState 0 done (reward to claim), 1 to do, 2 reward received. */
    static List<Map<String, Object>> allTasks(Store st, User u) {
        String today = Store.day(Store.now());
        boolean photo = !st.photosOf(u).isEmpty(), moment = false, momentToday = false, commentToday = false;
        for (Moment x : st.moments.values()) {
            if (x.userId != u.id) continue;
            moment = true;
            if (Store.day(x.createdAt).equals(today)) momentToday = true;
        }
        for (Store.Comment c : st.comments.values()) if (c.userId == u.id && Store.day(c.createdAt).equals(today)) commentToday = true;
        List<Map<String, Object>> out = new ArrayList<>();
        out.add(task(u, 1, 0, "userInfo", "完善资料", "上传头像并完善个人资料", 20, u.infoStatus == 1 && u.headUrl != null));
        out.add(task(u, 2, 0, "oneselfAuth", "真人认证", "完成真人认证", 50, u.oneselfState == 1));
        out.add(task(u, 3, 0, "photo", "上传相册", "上传一张相册照片", 20, photo));
        out.add(task(u, 4, 0, "releaseDynamics", "发布动态", "发布第一条动态", 20, moment));
        out.add(task(u, 12, 1, "releaseDynamics", "发布动态", "今日发布一条动态", 10, momentToday));
        out.add(task(u, 13, 1, "commendDynamic", "评论动态", "今日评论一条动态", 5, commentToday));
        return out;
    }

    private static Map<String, Object> task(User u, long id, int type, String key, String name, String describe, long coin, boolean done) {
        int state = u.receivedTasks.contains(receiptKey(id, type == 1)) ? 2 : done ? 0 : 1;
        return m("id", id, "taskType", type, "taskKey", key, "taskName", name, "taskDescribe", describe, "taskCoin", coin,
                "taskCoinStr", "+" + coin + "平台币", "taskIcon", "", "taskNum", 1, "taskState", state,
                "buttonName", state == 1 ? "去完成" : state == 0 ? "领取" : "已领取");
    }

    /** Daily task receipts are per day. */
    private static long receiptKey(long id, boolean daily) {
        return daily ? id * 100_000_000L + Long.parseLong(Store.day(Store.now()).replace("-", "")) : id;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> out = m();
        for (String k : keys) out.put(k, from.get(k));
        return out;
    }

    /** Copies the request's values of the keys the map already has (booleans stored as 1 / 0 when numeric). */
    private static Object save(Req r, Map<String, Object> into, boolean numeric) {
        for (String k : new ArrayList<>(into.keySet())) {
            if (!r.params.containsKey(k)) continue;
            if (numeric || into.get(k) instanceof Integer) into.put(k, r.num(k) == null ? into.get(k) : r.i(k, 0));
            else into.put(k, r.s(k, ""));
        }
        return null;
    }

    private static boolean on(Map<String, Object> cfg, String key) {
        Object v = cfg.get(key);
        return v instanceof Integer && (Integer) v != 0;
    }
}
