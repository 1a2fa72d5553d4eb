/*
 * Static helpers that turn login, logout, app and activity lifecycle events into named analytics
 * events for AnalyticsUtil.logEvent, each guarded by isEnabled.
 */
package com.ixvoro.android.nearby.base.logging;

import android.os.Bundle;

import com.ixvoro.android.nearby.base.util.AnalyticsUtil;

public class AnalyticsTracker {
    /**
     * 指标采集
     */
    public static void trackLogin(String eventName, boolean success) {
        // Logs one LoginEvent whose single boolean parameter is keyed by eventName; for example
        // trackLogin("sms", false) sends LoginEvent with sms=false.
        if (isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(eventName, success);
            AnalyticsUtil.logEvent("LoginEvent", bundle);
        }
    }

    public static void trackAppCreate() {
        if (isEnabled()) {
            AnalyticsUtil.logEvent("AppCreate");
        }
    }

    public static void trackLogout() {
        if (isEnabled()) {
            AnalyticsUtil.logEvent("Logout");
        }
    }

    /**
     * Each activity event carries the activity's name under the "name" parameter.
     */
    public static void trackActivityDestroy(String name) {
        if (isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putCharSequence("name", name);
            AnalyticsUtil.logEvent("ActivityDestory", bundle);
        }
    }

    public static void trackActivityResume(String name) {
        if (isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putCharSequence("name", name);
            AnalyticsUtil.logEvent("ActivityResume", bundle);
        }
    }

    public static void trackActivityCreate(String name) {
        if (isEnabled()) {
            Bundle bundle = new Bundle();
            bundle.putCharSequence("name", name);
            AnalyticsUtil.logEvent("ActivityCreate", bundle);
        }
    }

    /**
     * Returns true, so every track method in this class logs.
     */
    public static boolean isEnabled() {
        return true;
    }

}
