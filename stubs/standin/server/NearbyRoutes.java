// Stand-in backend routes for nearby people, recommendations, pinned users and one-click greetings (both hosts).
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.Store.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldOk;

class NearbyRoutes {

    static void register(StandInServer s) {
        Store st = s.store();

        s.on(NEW, "/mobile/user/nearby", r -> nearby(st, r, new HashSet<>(r.longs("existUserIds")), r.l("areaCode", -1)));

        s.on(NEW, "/mobile/user/nearby1", r -> nearby(st, r, new HashSet<>(r.longs("existUserIds")), r.l("aeraCode", r.l("areaCode", -1))));

        // pinned users (see /mobile/top/apply), nearest first
        s.on(NEW, "/mobile/top/list", r -> {
            long city = r.l("cityCode", -1);
            List<User> all = new ArrayList<>();
            for (User u : byDistance(st, r.user, st.visibleTo(r.user), r.num("latitude"), r.num("longitude"))) {
                if (u.topUntil > Store.now() && (city <= 0 || u.cityCode == city)) all.add(u);
            }
            return briefPage(all, r.i("page", 1), 10);
        });

        // the say-hello panel: people of the other sex not greeted yet, online first, nearest first
        s.on(NEW, "/mobile/nearby/recommend/user/list", r -> {
            UserRoutes.setLocation(r.user, r.num("latitude"), r.num("longitude"));
            List<User> online = new ArrayList<>(), offline = new ArrayList<>();
            for (User u : byDistance(st, r.user, st.visibleTo(r.user), r.num("latitude"), r.num("longitude"))) {
                if (r.user.saidHello.contains(u.id) || (r.user.sex >= 0 && u.sex == r.user.sex)) continue;
                (st.online(u) ? online : offline).add(u);
            }
            online.addAll(offline);
            return briefPage(online, 1, 9);
        });

        s.on(NEW, "/mobile/privateChat/oneClickToSayHelloCheck", r -> {
            for (long id : r.longs("toUserIds")) if (st.user(id) != null && !r.user.saidHello.contains(id)) return null;
            throw new ApiError(40021, "已经和他们打过招呼了");
        });

        s.on(NEW, "/mobile/privateChat/oneClickToSayHello", r -> {
            int n = 0;
            for (long id : r.longs("toUserIds")) {
                User u = st.user(id);
                if (u == null || u == r.user || st.isBlocked(r.user, u) || !r.user.saidHello.add(id)) continue;
                st.notify(u, Store.N_SYSTEM, r.user, Store.name(r.user) + " 向你打了个招呼");
                n++;
            }
            if (n == 0) throw new ApiError(40021, "已经和他们打过招呼了");
            return StandInServer.ok("已向" + n + "位用户打招呼", null);
        });

        // ---- old host ----

        s.on(OLD, "/api/member/nearby", r -> {
            int sex = r.i("sex", -1);
            long circle = r.l("circleId", 0);
            String city = r.s("city");
            List<User> all = new ArrayList<>();
            for (User u : byDistance(st, r.user, st.visibleTo(r.user), null, null)) {
                if (sex > 0 && UserRoutes.oldSex(u.sex) != sex) continue;
                if (r.i("authentication", 0) == 1 && u.oneselfState != 1) continue;
                if (r.i("online", 0) == 1 && !st.online(u)) continue;
                if (circle > 0 && !u.channels.contains(circle)) continue;
                if (city != null && !city.isEmpty() && !city.equals(u.cityName) && !city.equals(String.valueOf(u.cityCode))) continue;
                if (Integer.valueOf(1).equals(u.privacyCfg.get("nearbyStatus"))) continue;
                all.add(u);
            }
            return oldOk(oldUsers(st, r, all));
        });

        s.on(OLD, "/api/Member/likeMembers", r -> oldOk(oldUsers(st, r, users(st, new ArrayList<>(r.user.likes)))));

        s.on(OLD, "/api/Member/likeMeMembers", r -> {
            List<User> all = new ArrayList<>();
            for (User u : st.users.values()) if (u.likes.contains(r.user.id)) all.add(u);
            return oldOk(oldUsers(st, r, all));
        });

        s.on(OLD, "/api/Member/visitedMembers", r -> {
            List<Long> ids = new ArrayList<>(r.user.visitors.keySet());
            java.util.Collections.reverse(ids);
            return oldOk(oldUsers(st, r, users(st, ids)));
        });

        s.on(OLD, "/api/Member/getBlackList", r -> oldOk(oldUsers(st, r, users(st, new ArrayList<>(r.user.blacklist)))));
    }

    /** NearPerBean; when nothing matches and recommendState is 1, the nearest people without the filters, with recommendState 1. */
    private static Map<String, Object> nearby(Store st, Req r, Set<Long> exclude, long area) {
        Double lat = r.num("latitude"), lng = r.num("longitude");
        UserRoutes.setLocation(r.user, lat, lng);
        int sex = r.i("sex", -2), distance = r.i("distance", -1);
        long province = r.l("provinceCode", -1), city = r.l("cityCode", -1);
        List<User> pool = new ArrayList<>();
        for (User u : st.visibleTo(r.user)) {
            if (!exclude.contains(u.id) && !Integer.valueOf(1).equals(u.privacyCfg.get("nearbyStatus"))) pool.add(u);
        }
        pool = byDistance(st, r.user, pool, lat, lng);
        List<User> hits = new ArrayList<>();
        for (User u : pool) {
            if ((sex == 0 || sex == 1) && u.sex != sex) continue;
            if (r.i("onLineState", 0) == 1 && !st.online(u)) continue;
            if (r.i("onLineState", 0) == 2 && st.online(u)) continue;
            if (r.i("oneselfState", 0) == 1 && u.oneselfState != 1) continue;
            if (r.i("goddessState", 0) == 1 && u.goddessState != 1) continue;
            if (province > 0 && u.provinceCode != province) continue;
            if (city > 0 && u.cityCode != city) continue;
            if (area > 0 && u.areaCode != area) continue;
            if (distance > 0) {
                Double km = Store.kmTo(lat, lng, r.user, u.latitude, u.longitude);
                if (km == null || km > distance) continue;
            }
            hits.add(u);
        }
        int page = r.i("page", 1), limit = r.i("limit", 10);
        int recommend = 0;
        if (hits.isEmpty() && r.i("recommendState", 0) == 1) {
            hits = pool;
            recommend = 1;
        }
        List<Object> list = new ArrayList<>();
        for (User u : StandInServer.slice(hits, page, limit)) list.add(st.listItem(r.user, u, lat, lng));
        Map<String, Object> out = StandInServer.page(list, hits.size());
        out.put("recommendState", recommend);
        return out;
    }

    /** Nearest first (unknown places last), then the most recently active. */
    static List<User> byDistance(Store st, User viewer, List<User> users, Double lat, Double lng) {
        List<User> out = new ArrayList<>(users);
        out.sort((a, b) -> {
            Double da = Store.kmTo(lat, lng, viewer, a.latitude, a.longitude), db = Store.kmTo(lat, lng, viewer, b.latitude, b.longitude);
            if (da != null && db != null && !da.equals(db)) return Double.compare(da, db);
            if (da == null && db != null) return 1;
            if (da != null && db == null) return -1;
            return Long.compare(b.lastActive, a.lastActive);
        });
        return out;
    }

    /** RecommendUserListReponseBean. */
    private static Map<String, Object> briefPage(List<User> all, int page, int limit) {
        List<Object> list = new ArrayList<>();
        for (User u : StandInServer.slice(all, page, limit)) list.add(m("headUrl", u.headUrl, "userId", u.id, "username", u.username));
        return StandInServer.page(list, all.size());
    }

    private static List<User> users(Store st, List<Long> ids) {
        List<User> out = new ArrayList<>();
        for (long id : ids) {
            User u = st.user(id);
            if (u != null) out.add(u);
        }
        return out;
    }

    /** ResponeMemberNearbyInfo.Obj {user:[...], pageinfo}, paged by pi / ps. */
    private static Map<String, Object> oldUsers(Store st, Req r, List<User> all) {
        int pi = r.i("pi", 1), ps = r.i("ps", 20);
        List<Object> list = new ArrayList<>();
        for (User u : StandInServer.slice(all, pi, ps)) {
            list.add(m("userId", u.id, "nick", u.username, "sex", UserRoutes.oldSex(u.sex), "age", Store.age(u.birth), "photoNum", st.photosOf(u).size(),
                    "occupation", u.profession, "constellation", "",
                    "distance", Store.distanceText(Store.kmTo(null, null, r.user, u.latitude, u.longitude)),
                    "authentication", u.oneselfState, "headImg", u.headUrl, "accid", "si" + u.id, "isVip", st.isVip(u), "city", u.cityName,
                    "isLike", r.user.likes.contains(u.id), "onlineStatus", st.online(u) ? "在线" : st.offlineText(u),
                    "isBlack", r.user.blacklist.contains(u.id), "isUseFrame", false, "frameUrl", "", "vipLevel", st.isVip(u) ? u.vipLevel : 0,
                    "isBlock", u.blacklist.contains(r.user.id) ? 1 : 0));
        }
        return m("user", list, "pageinfo", StandInServer.pageInfo(pi, ps, all.size()));
    }
}
