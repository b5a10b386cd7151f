// Stand-in backend routes for moments, comments and praise (both hosts).
package standin.server;

import com.google.gson.JsonObject;
import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.Store.Comment;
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

class MomentRoutes {

    static void register(StandInServer s) {
        Store st = s.store();

        s.on(NEW, "/mobile/dynamic/list", r -> {
            List<Moment> all = feed(st, r.user, 0, 0);
            return dynamics(st, r, all);
        });

        s.on(NEW, "/mobile/dynamic/myList", r -> {
            long userId = r.l("userId", 0);
            List<Moment> all = feed(st, r.user, userId > 0 ? userId : r.user.id, 0);
            return dynamics(st, r, all);
        });

        s.on(NEW, "/mobile/dynamic/detail", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null || !visible(st, r.user, x)) throw new ApiError(40099, "该动态已被删除");
            return st.dynamic(r.user, x, r.num("latitude"), r.num("longitude"));
        });

        // coinPayState 1 = the user chose to pay coins instead of joining VIP
        s.on(NEW, "/mobile/dynamic/release", r -> {
            List<String> imgs = new ArrayList<>();
            List<JsonObject> list = r.objects("list");
            list.sort((a, b) -> Integer.compare(num(a, "sortNum"), num(b, "sortNum")));
            for (JsonObject o : list) if (o.has("imgUrl") && !o.get("imgUrl").isJsonNull()) imgs.add(o.get("imgUrl").getAsString());
            String content = r.s("dynamicContent", "").trim();
            if (content.isEmpty() && imgs.isEmpty()) throw new ApiError(40016, "请编辑发布内容");
            checkPublish(st, r.user, r.i("coinPayState", 0) == 1);
            Moment x = publish(st, r.user, content, imgs);
            x.closeComment = r.i("closeComment", 0);
            x.isVisible = r.i("isVisible", 0);
            x.position = r.s("position");
            placeAt(x, r.user, r.num("latitude"), r.num("longitude"));
            return StandInServer.ok("发布成功", null);
        });

        s.on(NEW, "/mobile/dynamic/delete", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null) throw new ApiError(40099, "该动态已被删除");
            if (x.userId != r.user.id) throw new ApiError(40017, "只能删除自己的动态");
            delete(st, x);
            return StandInServer.ok("删除成功", null);
        });

        s.on(NEW, "/mobile/comment/list", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null) throw new ApiError(40099, "该动态已被删除");
            List<Comment> all = commentsOf(st, x.id, -1);
            List<Object> list = new ArrayList<>();
            for (Comment c : StandInServer.slice(all, r.i("page", 1), r.i("limit", 10))) list.add(comment(st, r.user, c));
            return StandInServer.page(list, all.size());
        });

        s.on(NEW, "/mobile/comment/dynamic", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null || !visible(st, r.user, x)) throw new ApiError(40099, "该动态已被删除");
            String text = r.s("comment", "").trim();
            if (text.isEmpty()) throw new ApiError(40018, "请输入评论内容");
            String serial = r.s("serialNumber");
            for (Comment c : st.comments.values()) {
                if (serial != null && serial.equals(c.serialNumber) && c.userId == r.user.id) return comment(st, r.user, c);
            }
            if (x.closeComment == 1 && x.userId != r.user.id) throw new ApiError(40019, "该动态已关闭评论");
            checkComment(st, r.user, x);
            Comment c = addComment(st, r.user, x, text, 0, 0);
            c.serialNumber = serial;
            return comment(st, r.user, c);
        });

        s.on(NEW, "/mobile/comment/coinPayUnlock", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null) throw new ApiError(40099, "该动态已被删除");
            if (r.user.commentUnlocked.add(x.id)) {
                try {
                    st.spend(r.user, Store.COMMENT_COIN, "评论解锁", st.user(x.userId));
                } catch (ApiError e) {
                    r.user.commentUnlocked.remove(x.id);
                    throw e;
                }
            }
            // the app sends this back as the comment's serialNumber
            return "CU" + x.id + st.hex(6);
        });

        // opType 1 a moment, 5 a comment (3 a user); state 1 praise, 0 undo
        s.on(NEW, "/mobile/commend/operation", r -> {
            long id = r.l("commendId", 0);
            int op = r.i("opType", 1);
            boolean on = r.i("state", 1) == 1;
            if (op == 3 || op == 4) {
                UserRoutes.like(st, r.user, UserRoutes.other(st, r, id), on);
            } else if (op == 1 || op == 2) {
                Moment x = st.moments.get(id);
                if (x == null) throw new ApiError(40099, "该动态已被删除");
                praise(st, r.user, x, on);
            } else {
                Comment c = st.comments.get(id);
                if (c == null) throw new ApiError(40020, "该评论已被删除");
                if (on) c.praise.add(r.user.id);
                else c.praise.remove(r.user.id);
            }
            return StandInServer.ok(on ? "点赞成功" : "已取消点赞", null);
        });

        s.on(NEW, "/mobile/commend/userList", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null) throw new ApiError(40099, "该动态已被删除");
            List<Long> ids = new ArrayList<>(x.praise);
            java.util.Collections.reverse(ids);
            List<Object> list = new ArrayList<>();
            for (long id : StandInServer.slice(ids, r.i("page", 1), r.i("limit", 50))) {
                User u = st.user(id);
                if (u != null) list.add(m("userHeadUrl", u.headUrl, "userId", u.id, "userName", u.username));
            }
            return StandInServer.page(list, ids.size());
        });

        // ---- old host ----

        s.on(OLD, "/api/dynamic/index", r -> {
            long circle = r.l("circleId", 0);
            int sex = r.i("sex", -1);
            String city = r.s("city");
            List<Moment> all = new ArrayList<>();
            for (Moment x : feed(st, r.user, 0, circle)) {
                User u = st.user(x.userId);
                if (sex > 0 && UserRoutes.oldSex(u.sex) != sex) continue;
                if (city != null && !city.isEmpty() && !city.equals(u.cityName) && !city.equals(String.valueOf(u.cityCode))) continue;
                all.add(x);
            }
            return oldOk(oldPage(st, r, all, m("slide", new ArrayList<>(), "nonVipAddDynamicNeedCoin", Store.RELEASE_COIN)));
        });

        s.on(OLD, "/api/dynamic/list", r -> {
            long userId = r.l("userId", 0);
            List<Moment> all = feed(st, r.user, userId > 0 ? userId : r.user.id, 0);
            return oldOk(oldPage(st, r, all, m("zoneTimes", st.isVip(r.user) ? 9999 : st.freeViewsLeft(r.user))));
        });

        s.on(OLD, "/api/dynamic/Detail", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null || !visible(st, r.user, x)) return oldFail("该动态已被删除");
            return oldOk(oldDynamic(st, r.user, x));
        });

        s.on(OLD, "/api/dynamic/adddynamic", r -> {
            List<String> imgs = r.list("imgUrls");
            String content = r.s("content", "").trim();
            if (content.isEmpty() && imgs.isEmpty()) return oldFail("请编辑发布内容");
            try {
                checkPublish(st, r.user, true);
            } catch (ApiError e) {
                return oldFail(e.getMessage());
            }
            Moment x = publish(st, r.user, content, imgs);
            x.circleId = r.l("circleId", 0);
            x.hideSameSex = r.i("hideSameSex", 0);
            x.closeComment = r.i("closeComment", 0);
            x.position = r.s("position");
            x.video = r.s("videoUrl");
            x.voice = r.s("voiceUrl");
            placeAt(x, r.user, null, null);
            return oldOk(null);
        });

        s.on(OLD, "/api/dynamic/deldynamic", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null) return oldFail("该动态已被删除");
            if (x.userId != r.user.id) return oldFail("只能删除自己的动态");
            delete(st, x);
            return oldOk(null);
        });

        s.on(OLD, "/api/dynamic/up", r -> oldPraise(st, r, true));
        s.on(OLD, "/api/dynamic/unUp", r -> oldPraise(st, r, false));

        s.on(OLD, "/api/comment/getList", r -> {
            List<Object> out = new ArrayList<>();
            for (Comment c : commentsOf(st, r.l("dynamicId", 0), 0)) {
                List<Object> replies = new ArrayList<>();
                for (Comment x : commentsOf(st, c.dynamicId, c.id)) {
                    User u = st.user(x.userId), to = st.user(x.replyUserId);
                    replies.add(m("replyId", x.id, "userId", x.userId, "nick", u == null ? "" : u.username, "replyUserId", x.replyUserId,
                            "replyNick", to == null ? "" : to.username, "headImg", u == null ? "" : u.headUrl, "content", x.text,
                            "sendTime", Store.ago(x.createdAt), "commendNum", x.praise.size(), "isCommend", x.praise.contains(r.user.id)));
                }
                User u = st.user(c.userId);
                out.add(m("commentId", c.id, "userId", c.userId, "nick", u == null ? "" : u.username, "headImg", u == null ? "" : u.headUrl,
                        "commendNum", c.praise.size(), "isCommend", c.praise.contains(r.user.id), "content", c.text,
                        "sendTime", Store.ago(c.createdAt), "replyList", replies));
            }
            return oldOk(out);
        });

        // commentId = the comment replied under (0 for a new one), replyId = the reply answered
        s.on(OLD, "/api/comment/addcomment", r -> {
            Moment x = st.moments.get(r.l("dynamicId", 0));
            if (x == null || !visible(st, r.user, x)) return oldFail("该动态已被删除");
            String text = r.s("content", "").trim();
            if (text.isEmpty()) return oldFail("请输入评论内容");
            if (x.closeComment == 1 && x.userId != r.user.id) return oldFail("该动态已关闭评论");
            try {
                checkComment(st, r.user, x);
            } catch (ApiError e) {
                return m("status", 2, "desc", e.getMessage());
            }
            long parent = r.l("commentId", 0);
            Comment to = st.comments.get(r.l("replyId", 0) > 0 ? r.l("replyId", 0) : parent);
            addComment(st, r.user, x, text, parent, to == null ? 0 : to.userId);
            return oldOk(null);
        });

        s.on(OLD, "/api/comment/up", r -> {
            Comment c = st.comments.get(r.l("commentId", 0));
            if (c == null) return oldFail("该评论已被删除");
            c.praise.add(r.user.id);
            return oldOk(null);
        });
    }

    /** Moments the viewer may see, newest first with pinned users first; of one user when userId > 0, of one circle when circleId > 0. */
    static List<Moment> feed(Store st, User viewer, long userId, long circleId) {
        List<Moment> out = new ArrayList<>();
        for (Moment x : st.moments.values()) {
            if (userId > 0 && x.userId != userId) continue;
            if (circleId > 0 && x.circleId != circleId) continue;
            if (visible(st, viewer, x)) out.add(x);
        }
        out.sort((a, b) -> {
            int pin = Boolean.compare(top(st, b), top(st, a));
            if (pin != 0) return pin;
            return a.createdAt != b.createdAt ? Long.compare(b.createdAt, a.createdAt) : Long.compare(b.id, a.id);
        });
        return out;
    }

    private static boolean top(Store st, Moment x) {
        User u = st.user(x.userId);
        return u != null && u.topUntil > Store.now();
    }

    /** Own moments always; others' unless blocked either way or hidden from the viewer's sex. */
    static boolean visible(Store st, User viewer, Moment x) {
        if (x.userId == viewer.id) return true;
        User u = st.user(x.userId);
        if (u == null || st.isBlocked(viewer, u)) return false;
        return !((x.isVisible == 1 || x.hideSameSex == 1) && u.sex == viewer.sex);
    }

    /** Men publish free as VIPs or for coins (40100 offers both, 40111 too few coins), women once verified (40112). */
    static void checkPublish(Store st, User u, boolean payCoins) {
        if (u.sex == 1) {
            if (u.oneselfState != 1) throw new ApiError(40112, "完成真人认证后即可发布动态");
        } else if (!st.isVip(u)) {
            if (!payCoins) throw new ApiError(40100, "会员可免费发布动态，非会员每条动态需" + Store.RELEASE_COIN + "平台币");
            st.spend(u, Store.RELEASE_COIN, "发布动态", null);
        }
    }

    /** Men comment as VIPs or after a paid unlock of the moment (40122), women once verified (40123); authors always. */
    static void checkComment(Store st, User u, Moment x) {
        if (x.userId == u.id) return;
        if (u.sex == 1) {
            if (u.oneselfState != 1) throw new ApiError(40123, "完成真人认证后即可评论");
        } else if (!st.isVip(u) && !u.commentUnlocked.contains(x.id)) {
            throw new ApiError(40122, "会员可免费评论，非会员可支付" + Store.COMMENT_COIN + "平台币评论");
        }
    }

    static Moment publish(Store st, User u, String content, List<String> imgs) {
        Moment x = new Moment();
        x.id = st.nextId();
        x.userId = u.id;
        x.content = content;
        x.imgs.addAll(imgs);
        x.createdAt = Store.now();
        st.moments.put(x.id, x);
        return x;
    }

    private static void placeAt(Moment x, User u, Double lat, Double lng) {
        boolean ok = lat != null && lng != null && !(lat == 0 && lng == 0) && Math.abs(lat) <= 90 && Math.abs(lng) <= 180;
        x.latitude = ok ? lat : u.latitude;
        x.longitude = ok ? lng : u.longitude;
    }

    static void delete(Store st, Moment x) {
        st.moments.remove(x.id);
        st.comments.values().removeIf(c -> c.dynamicId == x.id);
    }

    static void praise(Store st, User me, Moment x, boolean on) {
        if (on && x.praise.add(me.id)) st.notify(st.user(x.userId), Store.N_PRAISE, me, Store.name(me) + " 赞了你的动态");
        if (!on) x.praise.remove(me.id);
    }

    private static Object oldPraise(Store st, Req r, boolean on) {
        Moment x = st.moments.get(r.l("dynamicId", 0));
        if (x == null) return oldFail("该动态已被删除");
        praise(st, r.user, x, on);
        return oldOk(null);
    }

    /** Comments of a moment, newest first; parentId -1 = all, 0 = top level, else the replies under one comment. */
    static List<Comment> commentsOf(Store st, long dynamicId, long parentId) {
        List<Comment> out = new ArrayList<>();
        for (Comment c : st.comments.values()) {
            if (c.dynamicId == dynamicId && (parentId < 0 || c.parentId == parentId)) out.add(c);
        }
        out.sort((a, b) -> a.createdAt != b.createdAt ? Long.compare(b.createdAt, a.createdAt) : Long.compare(b.id, a.id));
        return out;
    }

    static Comment addComment(Store st, User me, Moment x, String text, long parentId, long replyUserId) {
        Comment c = new Comment();
        c.id = st.nextId();
        c.dynamicId = x.id;
        c.userId = me.id;
        c.text = text;
        c.parentId = parentId;
        c.replyUserId = replyUserId;
        c.createdAt = Store.now();
        st.comments.put(c.id, c);
        st.notify(st.user(x.userId), Store.N_COMMENT, me, Store.name(me) + " 评论了你的动态：" + text);
        if (replyUserId != 0 && replyUserId != x.userId) st.notify(st.user(replyUserId), Store.N_COMMENT, me, Store.name(me) + " 回复了你：" + text);
        return c;
    }

    /** CommentBean. */
    static Map<String, Object> comment(Store st, User viewer, Comment c) {
        User u = st.user(c.userId);
        return m("id", c.id, "dynamicId", c.dynamicId, "comment", c.text, "commendNum", c.praise.size(),
                "createDate", Store.time(c.createdAt), "createDateStr", Store.ago(c.createdAt), "fromUid", c.userId,
                "formUserName", u == null ? "" : u.username, "formUserUrl", u == null ? "" : u.headUrl,
                "icommendState", c.praise.contains(viewer.id) ? 1 : 0);
    }

    /** DynamicListBean {list:[DynamicBean],total}, paged. */
    private static Map<String, Object> dynamics(Store st, Req r, List<Moment> all) {
        List<Object> list = new ArrayList<>();
        for (Moment x : StandInServer.slice(all, r.i("page", 1), r.i("limit", 10))) {
            list.add(st.dynamic(r.user, x, r.num("latitude"), r.num("longitude")));
        }
        return StandInServer.page(list, all.size());
    }

    /** {dynamicList, pageinfo} plus the given fields, paged by pi / ps. */
    private static Map<String, Object> oldPage(Store st, Req r, List<Moment> all, Map<String, Object> extra) {
        int pi = r.i("pi", 1), ps = r.i("ps", 10);
        List<Object> list = new ArrayList<>();
        for (Moment x : StandInServer.slice(all, pi, ps)) list.add(oldDynamic(st, r.user, x));
        extra.put("dynamicList", list);
        extra.put("pageinfo", StandInServer.pageInfo(pi, ps, all.size()));
        return extra;
    }

    /** DynamicData of the old host (images comma-separated). */
    static Map<String, Object> oldDynamic(Store st, User viewer, Moment x) {
        User u = st.user(x.userId);
        return m("id", x.id, "userId", x.userId, "upCount", x.praise.size(), "accId", "si" + x.userId, "sex", UserRoutes.oldSex(u.sex), "nick", u.username,
                "age", Store.age(u.birth), "headImg", u.headUrl, "occupation", Store.nz(u.profession), "city", u.cityName,
                "authentication", u.oneselfState, "isVip", st.isVip(u), "vipLevel", st.isVip(u) ? u.vipLevel : 0, "content", x.content,
                "time", Store.ago(x.createdAt), "closeComment", x.closeComment, "imgs", String.join(",", x.imgs), "video", x.video,
                "voice", x.voice, "constellation", "", "isLike", viewer.likes.contains(u.id), "hasUp", x.praise.contains(viewer.id));
    }

    private static int num(JsonObject o, String key) {
        try {
            return o.has(key) ? o.get(key).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
