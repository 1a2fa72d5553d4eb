// Stand-in for Umeng's common SDK (com.umeng.commonsdk): initialisation is logged, no server.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static boolean logEnabled;

    /**
     * Nothing is sent, so the push secret is not used; with logging on, the call is logged.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        if (logEnabled) {
            Log.i("UMConfigure", "init device type " + deviceType + " for " + context.getPackageName());
        }
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
