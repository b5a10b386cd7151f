// Stand-in backend routes for users: personal centre, heartbeat, profiles, profile edit, dictionaries, likes, visits, remarks (both hosts).
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.Store.Moment;
import standin.server.Store.Photo;
import standin.server.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldFail;
import static standin.server.StandInServer.oldOk;

class UserRoutes {

    static final String[] OCCUPATIONS = {"学生", "IT/互联网", "金融", "教育", "医疗", "设计", "销售", "自由职业", "其他"};
    static final String[] HOBBIES = {"旅行", "美食", "健身", "电影", "音乐", "阅读", "摄影", "游戏"};
    static final String[] RELATIONSHIPS = {"恋爱", "交友", "结婚", "聊天"};
    static final String[] OBJECTS_FOR_MEN = {"温柔体贴", "活泼开朗", "知性优雅", "成熟稳重"};
    static final String[] OBJECTS_FOR_WOMEN = {"成熟稳重", "阳光帅气", "幽默风趣", "事业有成"};

    /** The backend's region table, codes to names (the app sends only the codes); the same data as the app's city asset. */
    static final Map<Long, String> REGIONS = new HashMap<>();

    static {
        try (Reader in = Files.newBufferedReader(Paths.get("src/main/assets/china_city_data.json"))) {
            regions(JsonParser.parseReader(in));
        } catch (IOException | RuntimeException e) {
            System.out.println("[stand-in] no region table: " + e);
        }
    }

    private static void regions(JsonElement e) {
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) regions(x);
        } else if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("id") && o.has("name")) REGIONS.put(o.get("id").getAsLong(), o.get("name").getAsString());
            for (Map.Entry<String, JsonElement> c : o.entrySet()) if (c.getValue().isJsonArray()) regions(c.getValue());
        }
    }

    static void register(StandInServer s) {
        Store st = s.store();

        s.on(NEW, "/mobile/user/queryUserPersonalCenter", r -> st.personalCenter(r.user));

        s.on(NEW, "/mobile/user/queryDetail", r -> st.userInfo(r.user));

        // the old host answers the same path in its own envelope (read for the VIP state after a payment)
        s.on(OLD, "/mobile/user/queryUserPersonalCenter", r -> oldOk(oldInfo(st, r.user, r.base)));

        s.on(NEW, "/mobile/user/pushUserOnline", r -> {
            r.user.lastActive = Store.now();
            setLocation(r.user, r.num("latitude"), r.num("longitude"));
            return null;
        });

        s.on(NEW, "/mobile/user/viewOtherInfo", r -> {
            User u = other(st, r, r.l("userId", 0));
            checkView(st, r.user, u);
            return otherInfo(st, r.user, u, r.num("latitude"), r.num("longitude"));
        });

        s.on(NEW, "/mobile/user/save", r -> {
            User u = r.user;
            if (r.has("username")) {
                String name = r.s("username").trim();
                for (User x : st.users.values()) {
                    if (x != u && name.equals(x.username)) throw new ApiError(40012, "该昵称已被使用");
                }
                u.username = name;
            }
            Double sex = r.num("sex");
            if (sex != null && sex >= 0) u.sex = sex.intValue();
            u.headUrl = r.s("headUrl", u.headUrl);
            u.bgImg = r.s("bgImg", u.bgImg);
            u.birth = r.s("birth", u.birth);
            u.stature = r.s("stature", u.stature);
            u.weight = r.s("weight", u.weight);
            u.introduce = r.s("introduce", u.introduce);
            u.profession = r.s("profession", u.profession);
            u.hobby = r.s("hobby", u.hobby);
            u.makeFriendsPurpose = r.s("makeFriendsPurpose", u.makeFriendsPurpose);
            u.relationship = r.s("relationship", u.relationship);
            u.emotionStatus = r.s("emotionStatus", u.emotionStatus);
            u.wechat = r.s("wechat", u.wechat);
            u.provinceCode = r.l("province", u.provinceCode);
            u.cityCode = r.l("city", u.cityCode);
            u.areaCode = r.l("area", u.areaCode);
            u.provinceName = r.s("provinceName", REGIONS.getOrDefault(u.provinceCode, u.provinceName));
            u.cityName = r.s("cityName", REGIONS.getOrDefault(u.cityCode, u.cityName));
            u.areaName = r.s("areaName", REGIONS.getOrDefault(u.areaCode, u.areaName));
            setLocation(u, r.num("latitude"), r.num("longitude"));
            if (u.infoStatus == 0) AccountRoutes.invite(st, u, r.s("inviteCode"));
            if (u.username != null && u.sex >= 0) u.infoStatus = 1;
            return st.personalCenter(u);
        });

        // a bare ConfigBean {data:[ConfigItem]}; sex is "男" or "女"
        s.open(NEW, "/mobile/dict/user", r -> {
            boolean man = !"女".equals(r.s("sex"));
            List<Object> items = new ArrayList<>();
            items.add(dict(1, "occupation_type", "职业", OCCUPATIONS));
            items.add(dict(2, "hobby_type", "兴趣爱好", HOBBIES));
            items.add(dict(3, "hope_object_type", "希望认识的对象", man ? OBJECTS_FOR_MEN : OBJECTS_FOR_WOMEN));
            items.add(dict(4, "hope_relationship_type", "希望的关系", RELATIONSHIPS));
            items.add(dict(5, "user_sex", "性别", new String[]{"男", "女"}));
            return items;
        });

        s.on(NEW, "/mobile/remark/operation", r -> {
            User u = other(st, r, r.l(r.has("toUserId") ? "toUserId" : r.has("toUid") ? "toUid" : "userId", 0));
            String remark = r.s("remark", "").trim();
            if (remark.isEmpty()) r.user.remarks.remove(u.id);
            else r.user.remarks.put(u.id, remark);
            return StandInServer.ok("备注已保存", null);
        });

        s.on(NEW, "/mobile/accessSpaceRecord/save", r -> {
            User u = other(st, r, r.l("toUid", 0));
            if (u.id != r.user.id) {
                u.visitors.remove(r.user.id);
                u.visitors.put(r.user.id, Store.now());
                st.notify(u, Store.N_VISIT, r.user, Store.name(r.user) + " 访问了你的主页");
            }
            return null;
        });

        // the browsing history: the profiles I visited, the latest first
        s.on(NEW, "/mobile/accessSpaceRecord/list", r -> {
            List<User> seen = new ArrayList<>();
            for (User u : st.users.values()) if (u.visitors.containsKey(r.user.id)) seen.add(u);
            seen.sort((a, b) -> Long.compare(b.visitors.get(r.user.id), a.visitors.get(r.user.id)));
            List<Long> ids = new ArrayList<>();
            for (User u : seen) ids.add(u.id);
            return people(st, r, ids);
        });

        // likeState is the state the screen shows: 0 = like now, 1 = undo; the reply is the new state
        s.on(NEW, "/mobile/like/operation", r -> {
            User u = other(st, r, r.l("toUid", 0));
            if (u.id == r.user.id) throw new ApiError(40013, "不能喜欢自己");
            return like(st, r.user, u, r.i("likeState", 0) == 0) ? 1 : 0;
        });

        s.on(NEW, "/mobile/like/list", r -> {
            List<Long> ids = new ArrayList<>(r.user.likes);
            java.util.Collections.reverse(ids);
            return people(st, r, ids);
        });

        // ---- old host ----

        s.on(OLD, "/api/member/setInfo", r -> {
            User u = r.user;
            boolean first = u.infoStatus == 0;
            u.headUrl = r.s("headImgUrl", u.headUrl);
            u.username = r.s("nick", u.username);
            u.birth = r.s("birthday", u.birth);
            Double sex = r.num("sex");
            if (sex != null && sex >= 0) u.sex = sex.intValue();
            if (r.num("height") != null && r.d("height", 0) > 0) u.stature = number(r.d("height", 0));
            if (r.num("weight") != null && r.d("weight", 0) > 0) u.weight = number(r.d("weight", 0));
            u.profession = r.s("occupation", u.profession);
            u.relationship = r.s("relationship", u.relationship);
            u.provinceCode = r.l("province", u.provinceCode);
            u.cityCode = r.l("cities", u.cityCode);
            u.areaCode = r.l("district", u.areaCode);
            u.makeFriendsPurpose = r.s("partners", u.makeFriendsPurpose);
            u.hobby = r.s("hobbies", u.hobby);
            u.introduce = r.s("desc", u.introduce);
            u.wechat = r.s("wechat", u.wechat);
            if (u.username != null && u.sex >= 0) u.infoStatus = 1;
            return oldOk(m("welcome", first ? "欢迎加入，" + Store.name(u) : "", "givingVipDay", 0));
        });

        s.open(OLD, "/api/member/getRegConfig", r -> {
            List<Object> circles = new ArrayList<>();
            for (Store.Channel c : st.channels.values()) circles.add(m("id", c.id, "circleName", c.name));
            return oldOk(m("relationships", String.join(",", RELATIONSHIPS), "occupations", String.join(",", OCCUPATIONS),
                    "partners", String.join(",", OBJECTS_FOR_MEN), "hobbies", String.join(",", HOBBIES), "circles", circles));
        });

        s.on(OLD, "/api/member/setGPS", r -> {
            setLocation(r.user, r.num("latitude"), r.num("longitude"));
            r.user.lastActive = Store.now();
            return oldOk(null);
        });

        s.on(OLD, "/api/member/zone", r -> {
            User u = st.user(r.l("userId", 0));
            if (u == null) return oldFail("用户不存在");
            if (st.isBlocked(r.user, u)) return oldFail("对方不可见");
            try {
                checkView(st, r.user, u);
            } catch (ApiError e) {
                return oldFail(e.getMessage());
            }
            return oldOk(zone(st, r.user, u));
        });

        s.on(OLD, "/api/member/upZoon", r -> thumb(st, r, true));
        s.on(OLD, "/api/member/downZoon", r -> thumb(st, r, false));

        s.on(OLD, "/api/member/like", r -> {
            User u = st.user(r.l("userId", 0));
            if (u == null || u == r.user) return oldFail("用户不存在");
            like(st, r.user, u, true);
            return oldOk(null);
        });

        s.on(OLD, "/api/member/unlike", r -> {
            User u = st.user(r.l("userId", 0));
            if (u == null) return oldFail("用户不存在");
            like(st, r.user, u, false);
            return oldOk(null);
        });

        s.on(OLD, "/api/member/GetNonVipZoneTimes", r -> oldOk(st.isVip(r.user) ? 9999 : st.freeViewsLeft(r.user)));

        s.on(OLD, "/api/Member/GetVIPAlbumUnlockNum", r -> oldOk(st.albumUnlocksLeft(r.user)));

        s.on(OLD, "/api/Member/BlockContacts", r -> {
            for (String c : r.list("contacts")) if (!r.user.blockedContacts.contains(c)) r.user.blockedContacts.add(c);
            return oldOk(null);
        });
    }

    static User other(Store st, Req r, long id) {
        User u = st.user(id);
        if (u == null) throw new ApiError(40010, "用户不存在");
        return u;
    }

    static void setLocation(User u, Double lat, Double lng) {
        if (lat == null || lng == null || (lat == 0 && lng == 0) || Math.abs(lat) > 90 || Math.abs(lng) > 180) return;
        u.latitude = lat;
        u.longitude = lng;
    }

    /** Non-VIP users see a few new profiles a day: men are then asked to join VIP, women to verify (verified women see all). */
    static void checkView(Store st, User viewer, User u) {
        if (viewer.id == u.id) return;
        if (st.isBlocked(viewer, u)) throw new ApiError(40014, "对方不可见");
        st.rollDay(viewer);
        if (st.isVip(viewer) || viewer.viewedToday.contains(u.id) || (viewer.sex == 1 && viewer.oneselfState == 1)) return;
        if (st.freeViewsLeft(viewer) == 0) {
            if (viewer.sex == 1) throw new ApiError(40145, "今日免费查看次数已用完，完成真人认证可继续查看");
            throw new ApiError(40144, "今日免费查看次数已用完，开通会员可无限查看");
        }
        viewer.viewedToday.add(u.id);
    }

    /** Sets or clears a like; returns whether the viewer now likes the user. */
    static boolean like(Store st, User me, User u, boolean on) {
        if (on && me.likes.add(u.id)) st.notify(u, Store.N_PRAISE, me, Store.name(me) + " 喜欢了你");
        if (!on) me.likes.remove(u.id);
        return me.likes.contains(u.id);
    }

    /** LikeBean {list:[LikeItemBean],total} of the given users, paged. */
    static Map<String, Object> people(Store st, Req r, List<Long> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        List<User> all = new ArrayList<>();
        for (long id : ids) {
            User u = st.user(id);
            if (u != null) all.add(u);
        }
        for (User u : StandInServer.slice(all, r.i("page", 1), r.i("limit", 10))) {
            list.add(st.listItem(r.user, u, r.num("latitude"), r.num("longitude")));
        }
        return StandInServer.page(list, all.size());
    }

    /** OtherUserInfoBean. */
    static Map<String, Object> otherInfo(Store st, User viewer, User u, Double lat, Double lng) {
        Map<String, Object> v = st.userInfo(u);
        boolean self = viewer.id == u.id;
        boolean wechatOpen = self || viewer.wechatUnlocked.contains(u.id);
        v.remove("mobile");
        v.put("age", Store.age(u.birth));
        v.put("albumInfo", st.album(viewer, u, 1, 100));
        v.put("bgImg", u.bgImg);
        v.put("commendNum", u.ups.size());
        v.put("distance", Integer.valueOf(1).equals(u.privacyCfg.get("distanceStatus")) ? "" : Store.distanceText(Store.kmTo(lat, lng, viewer, u.latitude, u.longitude)));
        v.put("ilikeState", viewer.likes.contains(u.id) ? 1 : 0);
        v.put("latitude", u.latitude == null ? 0 : u.latitude);
        v.put("longitude", u.longitude == null ? 0 : u.longitude);
        v.put("lookUserVip", st.vip(viewer, viewer));
        v.put("userVip", st.vip(u, viewer));
        v.put("onLineState", st.online(u) ? 1 : 0);
        v.put("offLineDateStr", st.offlineText(u));
        v.put("pictureFrameUrl", "");
        v.put("remarkName", viewer.remarks.get(u.id));
        v.put("username", st.shownName(viewer, u));
        v.put("userAuthenticationInfo", st.auth(u));
        v.put("userWechat", m("wechat", wechatOpen ? u.wechat : "", "wechatUnlockTimeStr", wechatOpen && !self ? "已解锁" : ""));
        return v;
    }

    /** ResponeGetInfoInfo.Obj of the old host. */
    static Map<String, Object> oldInfo(Store st, User u, String base) {
        long left = Math.max(0, u.vipExpire - Store.now());
        List<Object> album = new ArrayList<>();
        for (Photo p : st.photosOf(u)) album.add(oldPhoto(p, u));
        Map<String, Object> info = m("userId", u.id, "headImg", u.headUrl, "nick", u.username, "birthday", u.birth, "sex", u.sex,
                "height", toFloat(u.stature), "weight", toFloat(u.weight), "occupation", u.profession, "relationship", u.relationship,
                "province", String.valueOf(u.provinceCode), "cities", String.valueOf(u.cityCode), "district", String.valueOf(u.areaCode),
                "partners", u.makeFriendsPurpose, "hobbies", u.hobby, "desc", u.introduce, "acceptVoice", true, "acceptVideo", true,
                "privacyLevel", u.albumLookType, "frameUrl", "", "isUseFrame", false, "wechat", u.wechat, "wechatStatus", u.wechat == null ? 0 : 1,
                "albumUnlockCoin", u.redPackCoin, "circleId", u.channels.isEmpty() ? "" : String.valueOf(u.channels.iterator().next()));
        return m("info", info, "authentication", m("phone", u.mobile, "status", u.oneselfState),
                "vip", m("vipCloseTime", st.isVip(u) ? Store.time(u.vipExpire) : "", "vipLevel", st.isVip(u) ? u.vipLevel : 0,
                        "remainingTime", (int) (left / 86_400_000L) + (left % 86_400_000L > 0 ? 1 : 0), "isVip", st.isVip(u)),
                "album", album, "appCfg", m("customerServiceLink", base + WelfareRoutes.SERVICE_PAGE), "news", news(st, u),
                "neteaseAccount", m("accid", "si" + u.id, "token", u.imToken));
    }

    static Map<String, Object> oldPhoto(Photo p, User viewer) {
        return m("photoId", p.id, "url", p.url, "type", p.type, "isSelf", p.userId == viewer.id, "isRedPack", p.redPack,
                "redPackCoin", p.redPackCoin, "isSnapchat", p.isSnapchat == 1, "isDestroyed", p.burnedBy.contains(viewer.id), "readTime", 3);
    }

    /** Images of the user's latest moments. */
    static List<Object> news(Store st, User u) {
        List<Object> out = new ArrayList<>();
        List<Moment> mine = new ArrayList<>(st.moments.values());
        java.util.Collections.reverse(mine);
        for (Moment x : mine) {
            if (x.userId != u.id) continue;
            for (String img : x.imgs) if (out.size() < 4) out.add(m("type", 1, "url", img));
        }
        return out;
    }

    /** ResponeMemberZoneInfo.Obj. */
    static Map<String, Object> zone(Store st, User viewer, User u) {
        List<Object> album = new ArrayList<>();
        if (!st.albumLocked(viewer, u)) for (Photo p : st.photosOf(u)) album.add(oldPhoto(p, viewer));
        Map<String, Object> info = m("userId", u.id, "headImg", u.headUrl, "desc", u.introduce, "albumUnlockAmount", u.redPackCoin,
                "height", oldNumber(u.stature), "weight", oldNumber(u.weight), "occupation", u.profession, "relationship", u.relationship,
                "isLike", viewer.likes.contains(u.id), "isTread", u.downs.contains(viewer.id), "city", u.cityName,
                "partners", u.makeFriendsPurpose, "hobbies", u.hobby,
                "distance", Store.distanceText(Store.kmTo(null, null, viewer, u.latitude, u.longitude)), "nick", u.username,
                "age", Store.age(u.birth), "sex", u.sex, "authentication", u.oneselfState, "isBlock", viewer.blacklist.contains(u.id) ? 1 : 0,
                "accId", "si" + u.id, "vipLevel", st.isVip(u) ? u.vipLevel : 0, "constellation", "", "isVip", st.isVip(u),
                "photoNum", st.photosOf(u).size(), "isCommend", u.ups.contains(viewer.id), "commendNum", u.ups.size(),
                "treadNum", u.downs.size(), "onlineStatus", st.online(u) ? "在线" : st.offlineText(u));
        return m("info", info, "album", album, "news", news(st, u));
    }

    private static Object thumb(Store st, Req r, boolean up) {
        User u = st.user(r.l("userId", 0));
        if (u == null || u == r.user) return oldFail("用户不存在");
        (up ? u.downs : u.ups).remove(r.user.id);
        if ((up ? u.ups : u.downs).add(r.user.id) && up) st.notify(u, Store.N_PRAISE, r.user, Store.name(r.user) + " 赞了你的主页");
        return oldOk(null);
    }

    private static Map<String, Object> dict(long id, String typeCode, String typeName, String[] values) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            list.add(m("dataId", id * 100 + i + 1, "dataLabel", values[i], "dataValue", String.valueOf(i + 1), "typeCode", typeCode));
        }
        return m("id", id, "typeCode", typeCode, "typeName", typeName, "description", typeName, "dicType", 1, "list", list);
    }

    static float toFloat(String s) {
        if (s == null) return 0;
        String digits = s.replaceAll("[^0-9.]", "");
        try {
            return digits.isEmpty() ? 0 : Float.parseFloat(digits);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A number as the old host writes it; "0.0" when unset, which the zone shows as not filled in. */
    static String oldNumber(String s) {
        float f = toFloat(s);
        return f == 0 ? "0.0" : number(f);
    }

    private static String number(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }
}
