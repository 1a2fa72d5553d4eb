/*
 * Holds the Application for the monitor's other classes and, when it is set, deletes old records
 * if automatic cleaning is enabled.
 */
package com.ixvoro.android.netmonitor;

import android.app.Application;

import com.ixvoro.android.netmonitor.settings.CleanConfig;
import com.ixvoro.android.netmonitor.util.NetMonitorUtil;

public final class NetMonitor {
    /**
     * Application 上下文
     */
    private static Application application;

    /**
     * @param app Application 上下文
     */
    public static void setApplication(Application app) {
        NetMonitor.application = app;
        // CleanConfig reads shared preferences through getApplication, so the field must be
        // assigned before this check runs.
        if (CleanConfig.getInstance().isAutoClean()) {
            NetMonitorUtil.cleanOldRecords(CleanConfig.getInstance().getCleanDay());
        }
    }

    /**
     * @return Application 上下文
     */
    public static Application getApplication() {
        return application;
    }
}
