package com.ixvoro.android.nearby.base.greendao.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of the app's greenDAO schema: knows every DAO class, creates and drops all their tables
 * and opens sessions on a database.
 */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Version of the schema. A database file with a lower version is upgraded (see
     * base/db/DbOpenHelper) when it is opened.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        InBoundOrderDao.createTable(db, ifNotExists);
        InBoundBillDao.createTable(db, ifNotExists);
        CourierDao.createTable(db, ifNotExists);
        ExpressCompanyEntityDao.createTable(db, ifNotExists);
        CodeTypeEntityDao.createTable(db, ifNotExists);
        RejectReasonEntityDao.createTable(db, ifNotExists);
        ShiftBillCodeEntityDao.createTable(db, ifNotExists);
        PhotoReqModelDao.createTable(db, ifNotExists);
        InventoryEntityDao.createTable(db, ifNotExists);
        TallyGoodsEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        InBoundOrderDao.dropTable(db, ifExists);
        InBoundBillDao.dropTable(db, ifExists);
        CourierDao.dropTable(db, ifExists);
        ExpressCompanyEntityDao.dropTable(db, ifExists);
        CodeTypeEntityDao.dropTable(db, ifExists);
        RejectReasonEntityDao.dropTable(db, ifExists);
        ShiftBillCodeEntityDao.dropTable(db, ifExists);
        PhotoReqModelDao.dropTable(db, ifExists);
        InventoryEntityDao.dropTable(db, ifExists);
        TallyGoodsEntityDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(InBoundOrderDao.class);
        registerDaoClass(InBoundBillDao.class);
        registerDaoClass(CourierDao.class);
        registerDaoClass(ExpressCompanyEntityDao.class);
        registerDaoClass(CodeTypeEntityDao.class);
        registerDaoClass(RejectReasonEntityDao.class);
        registerDaoClass(ShiftBillCodeEntityDao.class);
        registerDaoClass(PhotoReqModelDao.class);
        registerDaoClass(InventoryEntityDao.class);
        registerDaoClass(TallyGoodsEntityDao.class);
    }

    /** A session that keeps one object per row it has read (IdentityScopeType.Session). */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Creates every table when the database file is new; subclasses say what an upgrade does.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
