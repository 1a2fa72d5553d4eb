package com.ixvoro.android.bslog.core;

import android.util.Log;

/**
 * The log library's own console output: debug lines only in debug mode, info lines only in
 * verbose mode, errors always.
 */
public class BSLog {

    static volatile boolean debug;
    static volatile boolean verbose;

    public static void debug(String tag, String msg) {
        if (debug) {
            Log.d(tag, msg);
        }
    }

    public static void info(String tag, String msg) {
        if (verbose) {
            Log.i(tag, msg);
        }
    }

    public static void error(String tag, String msg, Exception e) {
        Log.e(tag, msg, e);
    }
}
