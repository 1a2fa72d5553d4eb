/*
 * Lazily creates one settings object over shared preferences and reads the cleanup options from
 * it: whether old records are cleaned automatically (default true) and how many days they are kept
 * (default 30).
 */
package com.ixvoro.android.netmonitor.settings;

import android.content.SharedPreferences;

import com.ixvoro.android.netmonitor.NetMonitor;

public class CleanConfig {
    private static volatile CleanConfig instance;
    private SharedPreferences preferences = null;

    public CleanConfig() {
        // Needs NetMonitor.setApplication to have run first, because the preferences are opened
        // through getApplication; mode 0 is MODE_PRIVATE.
        preferences = NetMonitor.getApplication().getSharedPreferences("sp_name", 0);
    }

    public static CleanConfig getInstance() {
        if (instance == null) {
            synchronized (CleanConfig.class) {
                if (instance == null) {
                    instance = new CleanConfig();
                }
            }
        }
        return instance;
    }

    public long getCleanDay() {
        return preferences.getLong("key_clean_day", 30);
    }

    public boolean isAutoClean() {
        return preferences.getBoolean("key_is_auto_clean", true);
    }
}
