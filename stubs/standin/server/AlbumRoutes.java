// Stand-in backend routes for the photo album: lists, save, delete, burn-after-reading, look permission, unlocks (both hosts).
package standin.server;

import standin.server.StandInServer.ApiError;
import standin.server.StandInServer.Req;
import standin.server.Store.Photo;
import standin.server.Store.User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import static standin.server.StandInServer.NEW;
import static standin.server.StandInServer.OLD;
import static standin.server.StandInServer.m;
import static standin.server.StandInServer.oldFail;
import static standin.server.StandInServer.oldOk;

class AlbumRoutes {

    /** Photos a goddess must keep in her album. */
    static final int GODDESS_PHOTOS = 5;

    static void register(StandInServer s) {
        Store st = s.store();

        // lookUserId absent = my own album
        s.on(NEW, "/mobile/album/list", r -> {
            User owner = r.l("lookUserId", 0) > 0 ? UserRoutes.other(st, r, r.l("lookUserId", 0)) : r.user;
            if (st.isBlocked(r.user, owner)) throw new ApiError(40014, "对方不可见");
            return st.album(r.user, owner, r.i("page", 1), r.i("limit", 10));
        });

        s.on(NEW, "/mobile/album/batchSave", r -> {
            List<String> urls = r.list("urls");
            if (urls.isEmpty()) throw new ApiError(40025, "请选择照片");
            List<Object> out = new ArrayList<>();
            for (String url : urls) out.add(st.photo(add(st, r.user, url, r.i("isSnapchat", 0)), r.user));
            return out;
        });

        s.on(NEW, "/mobile/album/save", r -> {
            String url = r.s("url", "imgUrl");
            if (url == null) throw new ApiError(40025, "请选择照片");
            return st.photo(add(st, r.user, url, r.i("isSnapchat", 0)), r.user);
        });

        // deleteState 1 = confirmed, even if it ends the goddess status (40170 asks first)
        s.on(NEW, "/mobile/album/batchDelete", r -> {
            Set<Long> ids = own(st, r);
            if (r.i("deleteState", 0) != 1) checkGoddess(st, r.user, ids);
            for (long id : ids) st.photos.remove(id);
            if (r.user.goddessState == 1 && st.photosOf(r.user).size() < GODDESS_PHOTOS) r.user.goddessState = 0;
            return StandInServer.ok("删除成功", null);
        });

        s.on(NEW, "/mobile/album/batchDeleteCheck", r -> {
            checkGoddess(st, r.user, own(st, r));
            return null;
        });

        // the viewer has looked at a burn-after-reading photo
        s.on(NEW, "/mobile/album/albumBurn", r -> {
            Photo p = st.photos.get(r.l("albumId", 0));
            if (p == null) throw new ApiError(40026, "照片不存在");
            if (p.isSnapchat == 1 && p.userId != r.user.id) p.burnedBy.add(r.user.id);
            return null;
        });

        // the owner switches burn-after-reading on or off
        s.on(NEW, "/mobile/album/albumBurnAfterReading", r -> {
            List<Object> out = new ArrayList<>();
            for (long id : own(st, r)) {
                Photo p = st.photos.get(id);
                p.isSnapchat = r.i("isSnapchat", 0) == 1 ? 1 : 0;
                p.burnedBy.clear();
                out.add(st.photo(p, r.user));
            }
            return out;
        });

        s.on(NEW, "/mobile/album/configLook", r -> m("albumLookType", r.user.albumLookType, "redPackCoin", r.user.redPackCoin));

        // 0 public, 1 pay coins to unlock, 2 verified users only
        s.on(NEW, "/mobile/album/config", r -> {
            int type = r.i("albumLookType", 0);
            if (type < 0 || type > 2) throw new ApiError(40027, "不支持的查看方式");
            int coin = r.i("redPackCoin", 0);
            if (type == 1 && coin <= 0) throw new ApiError(40028, "请设置解锁所需平台币");
            r.user.albumLookType = type;
            if (type == 1) r.user.redPackCoin = Math.min(coin, 1000);
            return StandInServer.ok("设置成功", null);
        });

        s.on(NEW, "/mobile/album/coinUnlock", r -> StandInServer.ok(unlock(st, r.user, UserRoutes.other(st, r, r.l("toUserId", 0))), null));

        // ---- old host ----

        s.on(OLD, "/api/Album/uploadAlbum", r -> {
            if (!r.has("fileUrl")) return oldFail("请选择照片");
            Photo p = add(st, r.user, r.s("fileUrl"), 0);
            p.type = r.i("type", 0);
            return oldOk(m("type", p.type, "url", p.url));
        });

        s.on(OLD, "/api/Album/delPhoto", r -> {
            Photo p = st.photos.get(r.l("photoId", 0));
            if (p == null || p.userId != r.user.id) return oldFail("照片不存在");
            st.photos.remove(p.id);
            if (r.user.goddessState == 1 && st.photosOf(r.user).size() < GODDESS_PHOTOS) r.user.goddessState = 0;
            return oldOk(null);
        });

        s.on(OLD, "/api/Album/setPhotoPrivacy", r -> {
            Photo p = st.photos.get(r.l("photoId", 0));
            if (p == null || p.userId != r.user.id) return oldFail("照片不存在");
            p.redPack = r.b("isRedPack");
            p.redPackCoin = p.redPack ? r.l("redPackCoin", 0) : 0;
            p.isSnapchat = r.b("isSnapchat") ? 1 : 0;
            return oldOk(null);
        });

        // status 1 = may view (a burn-after-reading photo burns on this look)
        s.on(OLD, "/api/Album/GetPhotoInfo", r -> {
            Photo p = st.photos.get(r.l("photoId", 0));
            if (p == null) return oldFail("照片不存在");
            if (p.userId == r.user.id) return oldOk(null);
            if (p.redPack && !r.user.albumUnlocked.contains(p.userId)) return oldFail("该照片需要红包解锁");
            if (p.isSnapchat == 1 && !p.burnedBy.add(r.user.id)) return oldFail("照片已焚毁");
            return oldOk(null);
        });

        s.on(OLD, "/api/Album/PayUnlockAlbum", r -> {
            User owner = st.user(r.l("userId", 0));
            if (owner == null) return oldFail("用户不存在");
            try {
                unlock(st, r.user, owner);
            } catch (ApiError e) {
                return oldFail(e.getMessage());
            }
            return oldOk(null);
        });

        s.on(OLD, "/api/Album/ApplyUnlockAlbum", r -> {
            User owner = st.user(r.l("userId", 0));
            if (owner == null || owner == r.user) return oldFail("用户不存在");
            st.notify(owner, Store.N_ALBUM, r.user, Store.name(r.user) + " 申请查看你的相册");
            owner.albumRequests.add(r.user.id);
            return oldOk(null);
        });

        // auditResult 2 = allow the applicant to see my album, 1 = refuse
        s.on(OLD, "/api/Album/AuditUnlockApply", r -> {
            User applicant = st.user(r.l("userId", 0));
            if (applicant == null || !r.user.albumRequests.remove(applicant.id)) return oldFail("申请不存在");
            boolean yes = r.i("auditResult", 0) == 2;
            if (yes) applicant.albumUnlocked.add(r.user.id);
            st.notify(applicant, Store.N_ALBUM, r.user, Store.name(r.user) + (yes ? " 同意了你的相册查看申请" : " 拒绝了你的相册查看申请"));
            return oldOk(null);
        });
    }

    static Photo add(Store st, User u, String url, int isSnapchat) {
        Photo p = new Photo();
        p.id = st.nextId();
        p.userId = u.id;
        p.url = url;
        p.isSnapchat = isSnapchat == 1 ? 1 : 0;
        String lower = url.toLowerCase(Locale.ROOT);
        p.albumType = lower.endsWith(".mp4") || lower.endsWith(".mov") ? 1 : 0;
        p.createdAt = Store.now() + p.id;
        st.photos.put(p.id, p);
        return p;
    }

    /** The ids of the request that are the user's own photos. */
    private static Set<Long> own(Store st, Req r) {
        Set<Long> ids = new HashSet<>();
        for (long id : r.longs("ids")) {
            Photo p = st.photos.get(id);
            if (p != null && p.userId == r.user.id) ids.add(id);
        }
        if (ids.isEmpty()) throw new ApiError(40026, "照片不存在");
        return ids;
    }

    /** 40170 when deleting these photos would leave a goddess with too few. */
    private static void checkGoddess(Store st, User u, Set<Long> ids) {
        if (u.goddessState == 1 && st.photosOf(u).size() - ids.size() < GODDESS_PHOTOS) {
            throw new ApiError(40170, "女神认证需要相册中至少" + GODDESS_PHOTOS + "张照片，删除后将取消您的女神认证，是否继续？");
        }
    }

    /** Unlocks a coin-locked album: free for verified women and for VIPs with unlocks left today, else for the owner's coins (which she earns as points). */
    static String unlock(Store st, User me, User owner) {
        if (!st.albumLocked(me, owner)) throw new ApiError(40106, "无需解锁");
        if (me.sex == 1 && me.oneselfState == 1) {
            me.albumUnlocked.add(owner.id);
        } else if (st.albumUnlocksLeft(me) > 0) {
            me.albumUnlocksToday++;
            me.albumUnlocked.add(owner.id);
        } else {
            st.spend(me, owner.redPackCoin, "解锁相册", owner);
            st.addPoints(owner, owner.redPackCoin, "相册解锁收入", me);
            me.albumUnlocked.add(owner.id);
        }
        st.notify(owner, Store.N_ALBUM, me, Store.name(me) + " 解锁了你的相册");
        return "解锁成功";
    }
}
