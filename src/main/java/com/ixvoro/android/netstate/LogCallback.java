/*
 * Receives log text; BestNetState.init passes it to NetStateMonitor.
 */
package com.ixvoro.android.netstate;

public interface LogCallback {
  void onLog(String message);
}
