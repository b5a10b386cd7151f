/*
 * Builds greenDAO's per-database session for the two notification entity types: it copies each
 * DAO's config from the given map, gives the copy its own identity cache of the requested type,
 * creates the DAOs on it and registers them by entity class.
 */
package app.db.session;

import com.s.xxsquare.base.http.bean.MjqNotification;
import com.s.xxsquare.base.http.bean.MjqRecentNotification;
import com.s.xxsquare.db.gen.MjqNotificationDao;
import com.s.xxsquare.db.gen.MjqRecentNotificationDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig notificationConfig;
    private final DaoConfig recentConfig;

    private final MjqNotificationDao notificationDao;
    private final MjqRecentNotificationDao recentNotificationDao;

    public DaoSession(Database database, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> map) {
        super(database);

        // The clone keeps this session's cache separate from other sessions made from the same
        // map; the map must hold both DAO classes or this line throws.
        notificationConfig = map.get(MjqNotificationDao.class).clone();
        notificationConfig.initIdentityScope(type);

        recentConfig = map.get(MjqRecentNotificationDao.class).clone();
        recentConfig.initIdentityScope(type);

        notificationDao = new MjqNotificationDao(notificationConfig, this);
        recentNotificationDao = new MjqRecentNotificationDao(recentConfig, this);

        // Registration lets the base session's generic insert, load and delete find the right DAO
        // for each entity class.
        registerDao(MjqNotification.class, notificationDao);
        registerDao(MjqRecentNotification.class, recentNotificationDao);
    }

    public void clearIdentityScopes() {
        notificationConfig.clearIdentityScope();
        recentConfig.clearIdentityScope();
    }

    public MjqNotificationDao getNotificationDao() {
        return notificationDao;
    }

    public MjqRecentNotificationDao getRecentNotificationDao() {
        return recentNotificationDao;
    }
}
