/*
 * Holds one process-wide NetStateMonitor; init must run before isAvailable, which otherwise
 * throws, and reports a network whenever the monitor's type is not -1.
 */
package com.ixvoro.android.netstate;

import android.content.Context;

import com.ixvoro.android.netstate.core.NetStateMonitor;

public class BestNetState {

    public static NetStateMonitor instance;

    /**
     * 网络状态初始化
     */
    public static void init(Context context, LogCallback callback) {
        instance = new NetStateMonitor(context, callback);
    }

    /**
     * 得到网络状态
     */
    public static boolean isAvailable() {
        if (instance == null) {
            throw new NullPointerException("BestNetState not init");
        }
        return instance.getNetType() != -1;
    }
}
