package com.ixvoro.android.nearby.base.db;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;

import java.lang.reflect.Method;

/**
 * Schema upgrades, table by table. The app keeps no local data across an upgrade: what the tables
 * held is synced again from the server or scanned anew.
 */
public class MigrationHelper {

    /**
     * Drops the table of the given DAO, if it exists, and creates it empty with the DAO's current
     * columns, through the static dropTable(Database, boolean) and createTable(Database, boolean)
     * that every DAO has.
     */
    public static void dropTable(Database db, Class<? extends AbstractDao> daoClass) {
        try {
            Method drop = daoClass.getMethod("dropTable", Database.class, boolean.class);
            Method create = daoClass.getMethod("createTable", Database.class, boolean.class);
            drop.invoke(null, db, true);
            create.invoke(null, db, false);
        } catch (ReflectiveOperationException e) {
            throw new DaoException("Could not recreate the table of " + daoClass.getSimpleName(), e);
        }
    }
}
