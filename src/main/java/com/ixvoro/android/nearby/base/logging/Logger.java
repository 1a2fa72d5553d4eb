/*
 * Logging facade whose four level methods all have empty bodies, so nothing is printed, although
 * callers still build the message arguments before each call.
 */
package com.ixvoro.android.nearby.base.logging;

import androidx.annotation.NonNull;

/**
 * 应用内置日志类，目前各方法均为空实现，不输出日志
 */
public class Logger {

    public static void verbose(@NonNull String tag, @NonNull String msg,Object... args) {

    }

    public static void debug(@NonNull String tag, @NonNull String msg,Object... args) {

    }

    public static void info(@NonNull String tag, @NonNull String msg,Object... args) {

    }

    public static void error(@NonNull String tag, @NonNull String msg,Object... args) {

    }
}
