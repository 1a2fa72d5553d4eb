/*
 * Keeps log records in one SQLite file, bslog.db, at schema version 1; the single LogRecordDao it
 * owns does all reads and writes through this helper.
 */
package com.ixvoro.android.bslog.core.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The SQLite file that keeps log records until they are uploaded.
 */
public class LogDatabase extends SQLiteOpenHelper {

    private final LogRecordDao logRecordDao = new LogRecordDao(this);

    public LogDatabase(Context context) {
        super(context, "bslog.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids only grow, so ordering by _id in LogRecordDao.load gives the oldest
        // records first.
        db.execSQL("CREATE TABLE " + LogRecordDao.TABLE
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, log_store TEXT, topic TEXT, message TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public LogRecordDao getLogRecordDao() {
        return logRecordDao;
    }
}
