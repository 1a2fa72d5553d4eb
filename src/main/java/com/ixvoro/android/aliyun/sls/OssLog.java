/*
 * Gates all logcat output behind one static switch that starts off, so nothing prints until
 * enableLog is called. Every debug and info variant funnels into debugWithTagAndFlag, which writes
 * at debug level under the given tag or the default one, then passes the message and flag to
 * recordFlag.
 */
package com.ixvoro.android.aliyun.sls;

import android.util.Log;

public class OssLog {
    private static boolean DEBUG = false;
    private static final String TAG = "OSS-Android-SDK";

    public static void disableLog() {
        DEBUG = false;
    }

    public static void enableLog() {
        DEBUG = true;
    }

    public static boolean isLogEnabled() {
        return DEBUG;
    }

    public static void debug(String message) {
        debugWithTag(TAG, message);
    }

    public static void info(String message) {
        infoWithTag(TAG, message);
    }

    public static void debugWithTagAndFlag(String tag, String message, boolean flag) {
        if(DEBUG) {
            Log.d(tag, message);
            recordFlag(message, flag);
        }
    }

    public static void debugWithTag(String tag, String message) {
        debugWithTagAndFlag(tag, message, true);
    }

    public static void infoWithFlag(String message, boolean flag) {
        debugWithTagAndFlag(TAG, message, flag);
    }

    /**
     * Despite its name this logs at debug level through the same path, not with Log.i.
     */
    public static void infoWithTag(String tag, String message) {
        debugWithTagAndFlag(tag, message, true);
    }

    public static void logException(Throwable e) {}

    private static void recordFlag(String message, boolean flag){}
}
