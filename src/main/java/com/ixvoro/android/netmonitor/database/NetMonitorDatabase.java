/*
 * Stores one row per monitored network request in a SQLite table and answers per-URL statistics
 * over it. insertModel turns a model into column values with a fresh random kid key. queryModels
 * reads rows back through cursorToModel, and getUrls reads only the url column. The aggregate
 * methods run a url-filtered query and then sum a column in Java, count rows, or sort by a column
 * and read the first or last row. The instance is built from NetMonitor.getApplication, so
 * NetMonitor.setApplication has to run before first use; deleteBefore prunes rows by requestTime.
 */
package com.ixvoro.android.netmonitor.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import com.ixvoro.android.netmonitor.NetMonitor;
import com.ixvoro.android.netmonitor.model.NetMonitorModel;
import com.ixvoro.android.netmonitor.util.NetMonitorUtil;

import java.util.ArrayList;
import java.util.UUID;

public class NetMonitorDatabase extends SQLiteOpenHelper {
    private static volatile NetMonitorDatabase instance;

    private NetMonitorDatabase(Context context) {
        // Version 2: when an existing file has a lower version, SQLiteOpenHelper calls onUpgrade
        // before handing out the database.
        super(context, "netmonitor.db", null, 2);
    }

    public static NetMonitorDatabase getInstance() {
        if (instance == null) {
            synchronized (NetMonitorDatabase.class) {
                instance = new NetMonitorDatabase(NetMonitor.getApplication());
            }
        }
        return instance;

    }

    public boolean insertModel(NetMonitorModel model) {
        // insert returns -1 on failure, which becomes false. Each call generates a new UUID kid,
        // so repeated inserts of one model add separate rows.
        return getWritableDatabase().insert("network", null, toContentValues(model)) != -1;
    }


    /**
     * Sums every responseLength for the url in Java and uses integer division by the row count.
     * For example, 100, 150 and 151 give 401 / 3 = 133.
     */
    public long getAverageResponseLength(String url) {
        Cursor c = null;
        long sum = 0;
        c = getReadableDatabase().rawQuery("select responseLength  from network where url=? ", new String[]{url});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            long responseLength = c.getLong(c.getColumnIndex("responseLength"));
            sum = sum + responseLength;
            c.moveToNext();
        }
        // With no rows the sum is still 0 and is returned directly, which avoids dividing by zero.
        long avg = c.getCount() == 0 ? sum : sum / c.getCount();
        c.close();
        return avg;
    }


    /**
     * Counts every row whose url matches exactly, whatever its status.
     */
    public int getRequestCount(String url) {
        Cursor c = null;
        c = getReadableDatabase().rawQuery("select *  from network where url=?", new String[]{url});
        int count = c.getCount();
        c.close();
        return count;
    }

    /**
     * Sorts ascending and reads the last row. On an empty result moveToLast fails, isLast is false
     * and 0 is returned.
     */
    public long getMaxCostTime(String url) {
        Cursor c = null;
        c = getReadableDatabase().rawQuery("select costTime from network where url=?  order by  costTime", new String[]{url});
        c.moveToLast();
        long time = 0;
        if (c.isLast()) {
            time = c.getLong(c.getColumnIndex("costTime"));

        }
        c.close();
        return time;
    }

    /**
     * Same last-row-of-ascending-sort scheme as getMaxCostTime, over requestLength; it returns 0
     * when the url has no rows.
     */
    public long getMaxRequestLength(String url) {
        Cursor c = null;
        c = getReadableDatabase().rawQuery("select requestLength from network where url=?  order by  requestLength", new String[]{url});
        c.moveToLast();
        long time = 0;
        if (c.isLast()) {
            time = c.getLong(c.getColumnIndex("requestLength"));

        }
        c.close();
        return time;
    }

    /**
     * Same scheme over responseLength; it returns 0 for a url with no rows.
     */
    public long getMaxResponseLength(String url) {
        Cursor c = null;
        c = getReadableDatabase().rawQuery("select responseLength from network where url=?  order by  responseLength", new String[]{url});
        c.moveToLast();
        long time = 0;
        if (c.isLast()) {
            time = c.getLong(c.getColumnIndex("responseLength"));

        }
        c.close();
        return time;
    }

    /**
     * Reads the first row of the ascending sort. On an empty cursor isFirst is false, so 0 is
     * returned.
     */
    public long getMinCostTime(String url) {
        Cursor c = null;
        c = getReadableDatabase().rawQuery("select costTime from network where url=?  order by  costTime", new String[]{url});
        c.moveToFirst();
        long time = 0;
        if (c.isFirst()) {
            time = c.getLong(c.getColumnIndex("costTime"));

        }
        c.close();
        return time;
    }

    /**
     * First-row scheme over requestLength; it returns 0 when nothing matches.
     */
    public long getMinRequestLength(String url) {
        Cursor c = null;
        c = getReadableDatabase().rawQuery("select requestLength from network where url=?  order by  requestLength", new String[]{url});
        c.moveToFirst();
        long time = 0;
        if (c.isFirst()) {
            time = c.getLong(c.getColumnIndex("requestLength"));

        }
        c.close();
        return time;
    }

    /**
     * First-row scheme over responseLength; it returns 0 when nothing matches.
     */
    public long getMinResponseLength(String url) {
        Cursor c = null;
        c = getReadableDatabase().rawQuery("select responseLength from network where url=?  order by  responseLength", new String[]{url});
        c.moveToFirst();
        long time = 0;
        if (c.isFirst()) {
            time = c.getLong(c.getColumnIndex("responseLength"));

        }
        c.close();
        return time;
    }

    /**
     * Only status exactly 200 counts as success, so other 2xx codes are left out.
     */
    public long getSuccessCount(String url) {
        Cursor c = null;
        c = getReadableDatabase().rawQuery("select status  from network where url=?  and status=200", new String[]{url});
        int count = c.getCount();
        c.close();
        return count;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // The table already includes path, so a database created at version 2 never needs
        // onUpgrade. The indexes cover the url, status and requestTime columns that the queries
        // filter on.
        String sql = "create table network( kid varchar PRIMARY KEY,host varchar, url varchar,protocol varchar, method varchar,clientIp varchar, serverIp varchar,status integer, requestTime long,responseTime long, requestLength long,responseLength long,costTime long,uploadstatus integer,sequence varchar,path varchar)";
        sqLiteDatabase.execSQL(sql);

        sql = " CREATE INDEX network_host ON network ( host)";
        sqLiteDatabase.execSQL(sql);

        sql = " CREATE INDEX network_url ON network ( url)";
        sqLiteDatabase.execSQL(sql);

        sql = " CREATE INDEX network_status ON network ( status)";
        sqLiteDatabase.execSQL(sql);

        sql = " CREATE INDEX network_uploadstatus ON network ( uploadstatus)";
        sqLiteDatabase.execSQL(sql);

        sql = " CREATE INDEX network_requesttime ON network ( requestTime)";
        sqLiteDatabase.execSQL(sql);
    }

    /**
     * 旧版本升级时添加 path 列
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The helper is at version 2, so this only runs for older files and adds path to tables
        // created without it. A failing ALTER is logged and the upgrade continues.
        if (oldVersion <= 2) {
            try {
                db.execSQL("alter table network add path VARCHAR");
            } catch (Exception e) {
                Log.e("NetMonitor::", "Unable to upgrade database from version " + oldVersion + " to new "
                        + newVersion, e);
            }
        }
    }

    /**
     * 将列名作为标识符引用，避免拼接 SQL
     */
    private static String quoteColumn(String column) {
        // Doubles every embedded double quote and wraps the name in double quotes, so by is read
        // as an identifier in ORDER BY. For example, a"b becomes "a""b".
        return "\"" + column.replace("\"", "\"\"") + "\"";
    }

    /**
     * Picks one of six queries. A requestTime range is added when both startTime and endTime are
     * non-empty, and an ORDER BY on column by is added when by is non-empty. The sort is
     * descending only when order equals 降序, otherwise ascending. The url is always bound as the
     * first argument.
     */
    public ArrayList<NetMonitorModel> queryModels(String startTime, String endTime, String url, String by, String order) {
        ArrayList<NetMonitorModel> list = new ArrayList<>();
        NetMonitorModel model;
        Cursor c = null;
        SQLiteDatabase db = getReadableDatabase();
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            if (!TextUtils.isEmpty(by)) {
                if (!TextUtils.isEmpty(order) && "降序".equals(order)) {
                    // The end bound adds 86,399,000 ms (one day minus one second) to the parsed
                    // endTime. If that parses to the start of a day, the range then reaches that
                    // day's last whole second.
                    c = db.rawQuery("select * from network where url=? and requestTime between ? and ? order by  " + quoteColumn(by) + "  desc", new String[]{url, Long.toString(NetMonitorUtil.parseDateToMillis(startTime)), Long.toString(NetMonitorUtil.parseDateToMillis(endTime) + 86399000)});
                } else {
                    c = db.rawQuery("select * from network where url=? and requestTime between ? and ? order by  " + quoteColumn(by), new String[]{url, Long.toString(NetMonitorUtil.parseDateToMillis(startTime)), Long.toString(NetMonitorUtil.parseDateToMillis(endTime) + 86399000)});
                }
            } else {
                c = db.rawQuery("select * from network where url=? and requestTime between ? and ? ", new String[]{url, Long.toString(NetMonitorUtil.parseDateToMillis(startTime)), Long.toString(NetMonitorUtil.parseDateToMillis(endTime) + 86399000)});
            }
        } else {
            if (!TextUtils.isEmpty(by)) {
                if (!TextUtils.isEmpty(order) && "降序".equals(order)) {
                    c = db.rawQuery("select * from network where url=? order by " + quoteColumn(by) + " desc ", new String[]{url});
                } else {
                    c = db.rawQuery("select * from network where url=?  order by  " + quoteColumn(by), new String[]{url});
                }
            } else {
                c = db.rawQuery("select * from network where url=?", new String[]{url});
            }
        }
        // On an empty cursor isAfterLast is already true, so the loop is skipped and an empty list
        // is returned.
        c.moveToFirst();
        while (!c.isAfterLast()) {
            model = cursorToModel(c);
            list.add(model);
            c.moveToNext();
        }
        c.close();
        return list;
    }

    public long getAverageRequestLength(String url) {
        Cursor c = null;
        long sum = 0;
        // Same sum and integer-divide scheme as getAverageResponseLength, over requestLength; it
        // returns 0 when the url has no rows.
        c = getReadableDatabase().rawQuery("select requestLength  from network where url=? ", new String[]{url});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            long responseLength = c.getLong(c.getColumnIndex("requestLength"));
            sum = sum + responseLength;
            c.moveToNext();
        }
        long avg = c.getCount() == 0 ? sum : sum / c.getCount();
        c.close();
        return avg;
    }


    /**
     * 对象转数据库参数
     */
    static ContentValues toContentValues(NetMonitorModel model) {
        // Each call assigns a new random UUID as kid, and a kid already on the model is not used.
        // Column names must match onCreate and cursorToModel.
        ContentValues values = new ContentValues();
        values.put("kid", UUID.randomUUID().toString());
        values.put("host", model.host);
        values.put("url", model.url);
        values.put("protocol", model.protocol);
        values.put("method", model.method);
        values.put("clientIp", model.clientIp);
        values.put("serverIp", model.serverIp);
        values.put("status", model.status);
        values.put("requestTime", model.requestTime);
        values.put("responseTime", model.responseTime);
        values.put("requestLength", model.requestLength);
        values.put("responseLength", model.responseLength);
        values.put("costTime", model.costTime);
        values.put("uploadstatus", model.uploadstatus);
        values.put("sequence", model.sequence);
        values.put("path", model.path);
        return values;
    }


    /**
     * 获取所有的url地址
     */
    public ArrayList<String> getUrls() {
        // distinct collapses repeated urls to one entry each, and the list is empty when the table
        // has no rows.
        Cursor c = null;
        ArrayList<String> urls = new ArrayList<>();
        c = getReadableDatabase().rawQuery("select distinct url from network", null);
        c.moveToFirst();
        while (!c.isAfterLast()) {
            String url = c.getString(c.getColumnIndex("url"));
            urls.add(url);
            c.moveToNext();
        }
        c.close();
        return urls;
    }


    /**
     * 平均消耗时间
     */
    public long getAverageCostTime(String url) {
        // Sums costTime for the url and divides by the row count, returning 0 when there are no
        // rows.
        Cursor c = null;
        long sum = 0;
        c = getReadableDatabase().rawQuery("select costTime  from network where url=? ", new String[]{url});
        c.moveToFirst();
        while (!c.isAfterLast()) {
            long responseLength = c.getLong(c.getColumnIndex("costTime"));
            sum = sum + responseLength;
            c.moveToNext();
        }
        long avg = c.getCount() == 0 ? sum : sum / c.getCount();
        c.close();
        return avg;
    }

    /**
     * Cursor 转 model
     */
    static NetMonitorModel cursorToModel(Cursor cursor) {
        // Reads the row at the cursor's current position by column name without moving the cursor.
        // The cursor must be positioned on a row and include all sixteen columns, as select *
        // does.
        NetMonitorModel model = new NetMonitorModel();
        model.kid = cursor.getString(cursor.getColumnIndex("kid"));
        model.host = cursor.getString(cursor.getColumnIndex("host"));
        model.url = cursor.getString(cursor.getColumnIndex("url"));
        model.protocol = cursor.getString(cursor.getColumnIndex("protocol"));
        model.method = cursor.getString(cursor.getColumnIndex("method"));
        model.clientIp = cursor.getString(cursor.getColumnIndex("clientIp"));
        model.serverIp = cursor.getString(cursor.getColumnIndex("serverIp"));
        model.status = cursor.getInt(cursor.getColumnIndex("status"));
        model.requestTime = cursor.getLong(cursor.getColumnIndex("requestTime"));
        model.responseTime = cursor.getLong(cursor.getColumnIndex("responseTime"));
        model.requestLength = cursor.getLong(cursor.getColumnIndex("requestLength"));
        model.responseLength = cursor.getLong(cursor.getColumnIndex("responseLength"));
        model.costTime = cursor.getLong(cursor.getColumnIndex("costTime"));
        model.uploadstatus = cursor.getInt(cursor.getColumnIndex("uploadstatus"));
        model.sequence = cursor.getString(cursor.getColumnIndex("sequence"));
        model.path = cursor.getString(cursor.getColumnIndex("path"));
        return model;
    }


    /**
     * 删除x天前的数据
     *
     * @param day 天数
     */
    public void deleteBefore(long day) {
        Cursor c = null;
        // day is a long, so the product is computed in long arithmetic. A day of 30 gives a cutoff
        // 2,592,000,000 ms before now, a value beyond int range.
        c = getWritableDatabase().rawQuery(" delete  from network where requestTime<=?", new String[]{String.valueOf(System.currentTimeMillis() - day * 24 * 3600 * 1000)});
        // rawQuery only prepares the statement; moving the cursor makes it run, which is what
        // performs the delete.
        c.moveToLast();
        c.close();
    }

}
