/*
 * Reads the type of the device's connected network through the system ConnectivityManager, and
 * hands each reading to an optional log callback.
 */
package com.ixvoro.android.netstate.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ixvoro.android.netstate.LogCallback;

/**
 * Reads the device's network state for BestNetState.
 */
public class NetStateMonitor {

    private final Context context;
    private final LogCallback callback;

    public NetStateMonitor(Context context, LogCallback callback) {
        // Prefers the application context, and falls back to the given context when that is null.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.callback = callback;
    }

    /**
     * The type of the connected network (ConnectivityManager.TYPE_WIFI, TYPE_MOBILE...), or -1
     * when no network is connected.
     */
    @SuppressWarnings("deprecation")
    public int getNetType() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing service, no active network or one not yet connected all give -1.
        int type = info != null && info.isConnected() ? info.getType() : -1;
        // The callback may be null, in which case nothing is logged.
        if (callback != null) {
            callback.onLog("net type " + type);
        }
        return type;
    }
}
