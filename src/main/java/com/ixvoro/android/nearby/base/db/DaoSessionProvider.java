/*
 * Lazily opens the greenDAO database and hands every repository the same cached DaoSession, so all
 * reads and writes share one writable database.
 */
package com.ixvoro.android.nearby.base.db;

import com.ixvoro.android.nearby.base.AppContext;
import com.ixvoro.android.nearby.base.greendao.entity.DaoMaster;
import com.ixvoro.android.nearby.base.greendao.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DaoSessionProvider {
    private static DaoSession daoSession;

    public static DaoSession getDaoSession() {
        // Built on the first call only; later calls reuse the cached session.
        if (daoSession == null) {
            DbOpenHelper dbOpenHelper = new DbOpenHelper(AppContext.getContext(), null);
            Database database = dbOpenHelper.getWritableDb();
            daoSession = new DaoMaster(database).newSession();
        }

        return daoSession;
    }

}
