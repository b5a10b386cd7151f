package standin.server;

import java.util.ArrayList;
import java.util.List;

import standin.server.Store.Photo;
import standin.server.Store.User;

/** Test-side view of the stand-in server's profile and album state (package access), and seeds a real user would have made. */
public final class ProfileState {
    private ProfileState() {
    }

    private static Store store() {
        return StandInServer.start().store();
    }

    /** Photo ids of the user's album, the newest first. */
    public static List<Long> photoIds(User u) {
        synchronized (store()) {
            List<Long> ids = new ArrayList<>();
            for (Photo p : store().photosOf(u)) ids.add(p.id);
            return ids;
        }
    }

    public static boolean isSnapchat(long photoId) {
        synchronized (store()) {
            return store().photos.get(photoId).isSnapchat == 1;
        }
    }

    public static boolean burnedBy(long photoId, User viewer) {
        synchronized (store()) {
            return store().photos.get(photoId).burnedBy.contains(viewer.id);
        }
    }

    /** Photos the user uploaded earlier (as the album routes save them). */
    public static void addPhotos(User u, int count, int isSnapchat) {
        synchronized (store()) {
            for (int i = 0; i < count; i++) AlbumRoutes.add(store(), u, "http://127.0.0.1/files/seed" + i + ".jpg", isSnapchat);
        }
    }

    /** A moment the user published earlier. */
    public static void addMoment(User u, String text) {
        synchronized (store()) {
            MomentRoutes.publish(store(), u, text, new ArrayList<>());
        }
    }

    public static boolean likes(User me, User u) {
        synchronized (store()) {
            return me.likes.contains(u.id);
        }
    }

    public static String remark(User me, User u) {
        synchronized (store()) {
            return me.remarks.get(u.id);
        }
    }

    public static boolean visited(User visitor, User host) {
        synchronized (store()) {
            return host.visitors.containsKey(visitor.id);
        }
    }

    public static boolean albumUnlocked(User me, User owner) {
        synchronized (store()) {
            return me.albumUnlocked.contains(owner.id);
        }
    }

    public static boolean wechatUnlocked(User me, User owner) {
        synchronized (store()) {
            return me.wechatUnlocked.contains(owner.id);
        }
    }

    /** VIP for the next 30 days, as after a paid order. */
    public static void makeVip(User u) {
        synchronized (store()) {
            u.vipLevel = 1;
            u.vipExpire = Store.now() + 30L * 86_400_000L;
        }
    }

    /** The user has already looked at today's free profiles. */
    public static void useFreeViews(User u) {
        synchronized (store()) {
            store().rollDay(u);
            for (long id = 1; u.viewedToday.size() < Store.FREE_VIEWS_PER_DAY; id++) u.viewedToday.add(-id);
        }
    }

    /** The user liked u earlier. */
    public static void like(User me, User u) {
        synchronized (store()) {
            me.likes.add(u.id);
        }
    }
}
