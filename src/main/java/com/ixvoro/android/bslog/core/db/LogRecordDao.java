/*
 * Reads and writes the log_record table of LogDatabase, getting the database from the helper on
 * each call. Records gain their row id on insert, load returns them by ascending id, and delete
 * removes rows by that id, so a record can be deleted only if its id came from insert or load.
 */
package com.ixvoro.android.bslog.core.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores, lists and deletes the log records waiting for upload.
 */
public class LogRecordDao {

    static final String TABLE = "log_record";

    private final LogDatabase database;

    LogRecordDao(LogDatabase database) {
        this.database = database;
    }

    public void insert(LogRecord record) {
        ContentValues values = new ContentValues();
        values.put("log_store", record.logStore);
        values.put("topic", record.topic);
        values.put("message", record.message);
        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails; the record
        // keeps this id for a later delete.
        record.id = database.getWritableDatabase().insert(TABLE, null, values);
    }

    public void insert(List<LogRecord> records) {
        SQLiteDatabase db = database.getWritableDatabase();
        // One transaction wraps the single inserts, which get the same database again from the
        // helper; endTransaction in finally rolls all of them back if any insert throws.
        db.beginTransaction();
        try {
            for (LogRecord record : records) {
                insert(record);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * The waiting records, oldest first, at most limit of them.
     */
    public List<LogRecord> load(int limit) {
        List<LogRecord> records = new ArrayList<>();
        try (Cursor cursor = database.getReadableDatabase().query(TABLE,
                new String[]{"_id", "log_store", "topic", "message"}, null, null, null, null, "_id",
                String.valueOf(limit))) {
            while (cursor.moveToNext()) {
                LogRecord record = new LogRecord();
                record.id = cursor.getLong(0);
                record.logStore = cursor.getString(1);
                record.topic = cursor.getString(2);
                record.message = cursor.getString(3);
                records.add(record);
            }
        }
        return records;
    }

    public void delete(List<LogRecord> records) {
        SQLiteDatabase db = database.getWritableDatabase();
        for (LogRecord record : records) {
            // One statement per record; an id no longer in the table matches no row and is passed
            // over.
            db.delete(TABLE, "_id = ?", new String[]{String.valueOf(record.id)});
        }
    }
}
