/*
 * Wraps the recent-notification DAO with queries filtered by the user id
 * AppsApplication.getUserInfo returns at call time, plus save, update and delete. It takes its
 * session and DAO once, on first getInstance, and keeps them afterwards.
 */
package app.db.manager;

import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.http.bean.MjqRecentNotification;
import com.s.xxsquare.db.gen.MjqRecentNotificationDao;

import java.util.List;

import app.db.session.DaoSession;

public class RecentNotificationStore {

    private static volatile RecentNotificationStore instance;

    private DaoSession session;

    private MjqRecentNotificationDao dao;

    private RecentNotificationStore() {
    }

    public static RecentNotificationStore getInstance() {
        if (instance == null) {
            synchronized (RecentNotificationStore.class) {
                if (instance == null) {
                    // The store is fully set up before instance is assigned, so with the volatile
                    // field no thread sees a store with a null dao.
                    RecentNotificationStore store = new RecentNotificationStore();
                    store.session = DaoManager.getInstance().getSession();
                    store.dao = store.session.getRecentNotificationDao();
                    instance = store;
                }
            }
        }
        return instance;
    }

    public void detachEntities() {
        dao.detachAll();
    }

    public void deleteById(long id) {
        dao.queryBuilder().where(
            MjqRecentNotificationDao.Properties.Id.eq(id)
        ).buildDelete().executeDeleteWithoutDetachingEntities();
        detachEntities();
    }

    /**
     * Returns this user's rows in no set order; unlike the notification list there is no sort.
     */
    public List<MjqRecentNotification> listAll() {
        return dao.queryBuilder().where(
            MjqRecentNotificationDao.Properties.UserId.eq(AppsApplication.getUserInfo().id)
        ).build().list();
    }

    public MjqRecentNotification findByFromAccount(String fromAccount) {
        // unique returns null when nothing matches and throws if the user has two rows for the
        // same account.
        return dao.queryBuilder().where(
            MjqRecentNotificationDao.Properties.UserId.eq(AppsApplication.getUserInfo().id),
                MjqRecentNotificationDao.Properties.FromAccount.eq(fromAccount)
        ).unique();
    }

    public void save(MjqRecentNotification entity) {
        dao.insertOrReplace(entity);
    }

    public void update(MjqRecentNotification entity) {
        dao.update(entity);
    }

}
