/*
 * Holds the process-wide Context. On init it starts BestNetState with a callback that ignores its
 * log lines, hands the context to NetMonitor as the Application, and starts LogUploader.
 * getContext fails until init has run.
 */
package com.ixvoro.android.nearby.base;

import android.app.Application;
import android.content.Context;

import com.ixvoro.android.nearby.base.logging.LogUploader;
import com.ixvoro.android.netmonitor.NetMonitor;
import com.ixvoro.android.netstate.BestNetState;
import com.ixvoro.android.netstate.LogCallback;

public class AppContext {
    private static Context context;
    public static volatile boolean enabled = true;

    public static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static void init(Context c) {
        context = c;
        BestNetState.init(c, new LogCallback() {
            @Override
            public void onLog(String s) {
            }
        });
        // c must be the Application object, or this cast throws ClassCastException.
        NetMonitor.setApplication((Application) c);
        LogUploader.init(c);
    }


    public static Context getContext() {
        if (context == null) {
            throw new NullPointerException("not invoke init(Context c) before getContext() ");
        }
        return context;
    }
}
