/*
 * Forwards named events and optional parameters to Firebase Analytics, fetching its instance for
 * the application context on every call; the one-argument form sends no parameters.
 */
package com.ixvoro.android.nearby.base.util;

import android.os.Bundle;

import com.ixvoro.android.nearby.base.AppContext;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * 分析工具类
 */
public class AnalyticsUtil {
    public static void logEvent(String name,Bundle params){
        FirebaseAnalytics.getInstance(AppContext.getContext()).logEvent(name,params);
    }

    public static void logEvent(String name){
        logEvent(name,null);
    }
}
