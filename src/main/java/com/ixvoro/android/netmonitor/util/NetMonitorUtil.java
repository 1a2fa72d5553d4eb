/*
 * Static helpers: parse a yyyy-MM-dd date into epoch milliseconds, cut the path out of a URL, and
 * delete stored records older than a timestamp on a background thread.
 */
package com.ixvoro.android.netmonitor.util;

import android.util.Log;

import com.ixvoro.android.netmonitor.database.NetMonitorDatabase;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * 工具函数类
 *
 */
public class NetMonitorUtil {
    /**
     * 转换unix时间戳
     */
    public static long parseDateToMillis(String date) {
        // Stays 0 when the text does not parse, so callers get epoch zero instead of an exception.
        long millis = 0L;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            Date d = sdf.parse(date);
            millis = d.getTime();
        } catch (ParseException e) {
            Log.e("NetMonitorUtil", "getTime error", e);
        }
        return millis;
    }

    /**
     * 截取url中host之后、?之前的路径
     */
    public static String extractPath(String url, String host) {
        String path = "";
        String[] paths = url.split(Pattern.quote(host), 2);
        if (paths.length > 1) {
            path = paths[1];
            if (path.contains("?")) {
                path = path.substring(0, path.indexOf("?"));
            }
        }
        return path;
    }

    /**
     * 清老数据
     *
     * @param before 时间戳
     */
    public static void cleanOldRecords(final long before) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    NetMonitorDatabase nmd = NetMonitorDatabase.getInstance();
                    nmd.deleteBefore(before);
                } catch (Exception e) {
                    Log.e("NetMonitorUtil", "cleanDb error", e);
                }
            }
        }).start();
    }
}
