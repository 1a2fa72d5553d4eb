/*
 * Holds the crash log file path, built once at class load from the external storage root.
 */
package com.ixvoro.android.nearby.base.logging;

import android.os.Environment;

public class CrashLogConfig {
   public static String crashLogPath = Environment.getExternalStorageDirectory().getPath() + "/xinghuo/crash/crash.log";
}
