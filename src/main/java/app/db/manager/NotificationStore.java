/*
 * Wraps the notification DAO from the shared session with per-user queries, saves and deletes. The
 * singleton takes its session and DAO once, on first getInstance, so a later DaoManager.newSession
 * or init does not reach it.
 */
package app.db.manager;

import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.base.http.bean.MjqNotification;
import com.s.xxsquare.db.gen.MjqNotificationDao;

import java.util.List;

import app.db.session.DaoSession;

public class NotificationStore {

    private static volatile NotificationStore instance;

    private DaoSession session;

    private MjqNotificationDao dao;

    private NotificationStore() {
    }

    public static NotificationStore getInstance() {
        if (instance == null) {
            synchronized (NotificationStore.class) {
                if (instance == null) {
                    NotificationStore store = new NotificationStore();
                    store.session = DaoManager.getInstance().getSession();
                    store.dao = store.session.getNotificationDao();
                    instance = store;
                }
            }
        }
        return instance;
    }

    /**
     * Drops every cached notification entity from the DAO's identity scope, not just one.
     */
    public void detachEntities() {
        dao.detachAll();
    }

    public void deleteById(long id) {
        dao.queryBuilder().where(
            MjqNotificationDao.Properties.Id.eq(id)
        ).buildDelete().executeDeleteWithoutDetachingEntities();
        // The delete bypasses the cache, so clearing it keeps a load by the deleted id from
        // returning the stale object.
        detachEntities();
    }

    public List<MjqNotification> listByFromAccount(String fromAccount) {
        // Only rows for the user id from AppsApplication.getUserInfo and the given account, oldest
        // time first.
        return dao.queryBuilder().where(
            MjqNotificationDao.Properties.UserId.eq(AppsApplication.getUserInfo().id),
            MjqNotificationDao.Properties.FromAccount.eq(fromAccount)
        ).orderAsc(MjqNotificationDao.Properties.Time).build().list();
    }

    public void save(MjqNotification entity) {
        dao.insertOrReplace(entity);
    }

    public void update(MjqNotification entity) {
        dao.update(entity);
    }

}
