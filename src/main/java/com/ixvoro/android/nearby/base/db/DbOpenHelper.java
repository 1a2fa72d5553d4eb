/*
 * Opens the greenDAO database file named base_foundation_Db and decides what runs when the stored
 * schema version is older than the code's. DaoSessionProvider creates it with a null cursor
 * factory and asks it for the writable database. On upgrade it hands each of ten entity DAO
 * classes to MigrationHelper.dropTable in a fixed order.
 */
package com.ixvoro.android.nearby.base.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.ixvoro.android.nearby.base.greendao.entity.CodeTypeEntityDao;
import com.ixvoro.android.nearby.base.greendao.entity.CourierDao;
import com.ixvoro.android.nearby.base.greendao.entity.DaoMaster;
import com.ixvoro.android.nearby.base.greendao.entity.ExpressCompanyEntityDao;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundBillDao;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrderDao;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntityDao;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModelDao;
import com.ixvoro.android.nearby.base.greendao.entity.RejectReasonEntityDao;
import com.ixvoro.android.nearby.base.greendao.entity.ShiftBillCodeEntityDao;
import com.ixvoro.android.nearby.base.greendao.entity.TallyGoodsEntityDao;

import org.greenrobot.greendao.database.Database;

/**
 * Description: 数据库开启的辅助类，负责数据库的升级事务
 */
public class DbOpenHelper extends DaoMaster.OpenHelper {

    public DbOpenHelper(Context context, SQLiteDatabase.CursorFactory factory) {
        // The file name is fixed here, so changing it makes the app open a different database
        // file.
        super(context, "base_foundation_Db", factory);
    }

    /**
     * Description: 升级时交由 MigrationHelper 逐表处理
     */
    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.dropTable(db, InBoundOrderDao.class);
        MigrationHelper.dropTable(db, InBoundBillDao.class);
        MigrationHelper.dropTable(db, CourierDao.class);
        MigrationHelper.dropTable(db, ExpressCompanyEntityDao.class);
        MigrationHelper.dropTable(db, CodeTypeEntityDao.class);
        MigrationHelper.dropTable(db, RejectReasonEntityDao.class);
        MigrationHelper.dropTable(db, ShiftBillCodeEntityDao.class);
        MigrationHelper.dropTable(db, PhotoReqModelDao.class);
        MigrationHelper.dropTable(db, InventoryEntityDao.class);
        MigrationHelper.dropTable(db, TallyGoodsEntityDao.class);
    }
}
