/*
 * Opens the greenDAO database "xinsheng.db" for the running application and hands out one shared
 * instance, through which callers delete, bulk insert and query entities by their class. Building
 * an instance opens a writable database, creating all tables when the file is first created, and
 * wraps it in a DaoSession that holds the DAOs.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.db;

import android.app.ActivityThread;
import android.app.Application;

import com.huawei.it.xinsheng.lib.publics.publics.manager.db.dao.DaoSession;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

import java.util.List;

/** The app database (greenDAO): entity operations by entity class. */
public final class DBService {

    private static DBService instance;
    private final Application app;
    private final DaoSession session;

    private DBService(Application app) {
        this.app = app;
        DatabaseOpenHelper helper = new DatabaseOpenHelper(app, "xinsheng.db", DaoSession.SCHEMA_VERSION) {
            @Override
            public void onCreate(Database db) {
                DaoSession.createAllTables(db, false);
            }
        };
        session = new DaoSession(helper.getWritableDb());
    }

    /** The database of the running application. */
    public static synchronized DBService get() {
        Application app = ActivityThread.currentApplication();
        // The check is by reference, so a different current Application object causes a new
        // service and a new database connection for it.
        if (instance == null || instance.app != app) {
            instance = new DBService(app);
        }
        return instance;
    }

    public <T> void deleteAll(Class<T> entityClass) {
        session.deleteAll(entityClass);
    }

    /**
     * The cast cannot be checked at run time, because getDao returns a DAO of unknown type;
     * DaoSession registers NickDao under Nick.class, so for Nick the types agree.
     */
    @SuppressWarnings("unchecked")
    public <T> void insertInTx(Class<T> entityClass, List<T> entities) {
        ((AbstractDao<T, ?>) session.getDao(entityClass)).insertInTx(entities);
    }

    /** The rows that the SQL after "SELECT ... FROM table T" selects (where, order...), with its ? values. */
    public <T> List<T> queryRaw(Class<T> entityClass, String where, String[] selectionArgs) {
        return session.queryRaw(entityClass, where, selectionArgs);
    }
}
