/*
 * Lazily opens the app database through DbOpenHelper and serves a greenDAO master and session from
 * one shared instance. A null openHelper means closed: each getter then runs init, and close
 * restores that state.
 */
package app.db.manager;

import com.s.xxsquare.AppsApplication;
import com.s.xxsquare.db.gen.DaoMaster;

import app.db.DbOpenHelper;
import app.db.session.DaoSession;

public class DaoManager {

    private static final String DB_NAME = "mjq_db";

    private static DaoManager instance;

    private DbOpenHelper openHelper;

    private DaoMaster daoMaster;

    private DaoSession daoSession;

    private DaoManager() {
    }

    public static DaoManager getInstance() {
        if (instance == null) {
            synchronized (DaoManager.class) {
                if (instance == null) {
                    instance = new DaoManager();
                }
            }
        }
        return instance;
    }

    /**
     * Clears both entity caches before dropping the session; daoMaster stays until the next init
     * replaces it.
     */
    public void close() {
        if (daoSession != null) {
            daoSession.clearIdentityScopes();
            daoSession = null;
        }
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }

    public DaoMaster getDaoMaster() {
        if (openHelper == null) {
            init();
        }
        return daoMaster;
    }

    public DaoSession newSession() {
        if (openHelper == null) {
            init();
        }
        // Replaces the stored session, so getSession afterwards returns this new one rather than
        // the one earlier callers hold.
        daoSession = daoMaster.newSession();
        return daoSession;
    }

    public DaoSession getSession() {
        if (openHelper == null) {
            init();
        }
        return daoSession;
    }

    /**
     * Each direct call builds a fresh master and session, even over an open helper.
     */
    public void init() {
        if (openHelper == null) {
            openHelper = new DbOpenHelper(AppsApplication.getAppContext(), DB_NAME, null);
        }
        daoMaster = new DaoMaster(openHelper.getWritableDatabase());
        daoSession = daoMaster.newSession();
    }
}
