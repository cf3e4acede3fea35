/*
 * Registers NickDao for the Nick entity with greenDAO and creates the NICK table on request. The
 * DAO uses a session-wide identity scope, so within one session a row loaded twice comes back as
 * the same Nick object.
 */
package com.huawei.it.xinsheng.lib.publics.publics.manager.db.dao;

import com.huawei.it.xinsheng.lib.publics.publics.manager.db.bean.Nick;

import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/** The DAOs of the app database, by entity class. */
public class DaoSession extends AbstractDaoSession {

    /**
     * DBService passes this to its open helper as the database version.
     */
    public static final int SCHEMA_VERSION = 1;

    public DaoSession(Database db) {
        super(db);
        DaoConfig nickDaoConfig = new DaoConfig(db, NickDao.class);
        nickDaoConfig.initIdentityScope(IdentityScopeType.Session);
        registerDao(Nick.class, new NickDao(nickDaoConfig, this));
    }

    public static void createAllTables(Database db, boolean ifNotExists) {
        NickDao.createTable(db, ifNotExists);
    }
}
