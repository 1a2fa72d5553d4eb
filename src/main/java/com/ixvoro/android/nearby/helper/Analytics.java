/*
 * Wraps MobclickAgent calls for session pause and resume, profile sign-in and sign-out, and event
 * logging, so callers never touch the SDK directly. Every method first asks isAnalyticsDisabled
 * and returns early when it is true, which gives one switch for all reporting. Methods without a
 * Context argument report through BaseApplication.applicationContext, so that field must be set
 * before they run. The trackXxx methods at the end only forward to the log methods.
 */
package com.ixvoro.android.nearby.helper;

import android.content.Context;

import com.ixvoro.android.nearby.application.BaseApplication;
import com.umeng.analytics.MobclickAgent;

/**
 * 数据分析辅助类。
 *
 */

public class Analytics {

    public static void pauseAnalytics(Context context) {
        if (isAnalyticsDisabled()) {
            return;
        }

        MobclickAgent.onPause(context);
    }

    public static void signOffProfile() {
        if (isAnalyticsDisabled()) {
            return;
        }

        MobclickAgent.onProfileSignOff();
    }

    public static void logEvent(String eventId) {
        if (isAnalyticsDisabled()) {
            return;
        }

        MobclickAgent.onEvent(BaseApplication.applicationContext, eventId);
    }

    public static void logEventDefault(String value) {
        if (isAnalyticsDisabled()) {
            return;
        }

        // Reports under a fixed event id with the argument as the event label; trackCourierCompany
        // forwards here.
        MobclickAgent.onEvent(BaseApplication.applicationContext, "event_id_008", value);
    }

    public static void logEventWithContext(Context context, String eventId) {
        if (isAnalyticsDisabled()) {
            return;
        }

        MobclickAgent.onEvent(context, eventId);
    }

    public static void signInProfile(String profileId) {
        if (isAnalyticsDisabled()) {
            return;
        }

        MobclickAgent.onProfileSignIn(profileId);
    }

    public static void logEventWithLabel(Context context, String eventId, String label) {
        if (isAnalyticsDisabled()) {
            return;
        }

        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void resumeAnalytics(Context context) {
        if (isAnalyticsDisabled()) {
            return;
        }

        MobclickAgent.onResume(context);
    }

    public static void logEventCode006(String label) {
        if (isAnalyticsDisabled()) {
            return;
        }

        MobclickAgent.onEvent(BaseApplication.applicationContext, "event_id_006", label);
    }

    public static void logEventValue(int drawable) {
        if (isAnalyticsDisabled()) {
            return;
        }

        // Passes a null attribute map and reports the int argument as the numeric value of a fixed
        // event id.
        MobclickAgent.onEventValue(BaseApplication.applicationContext, "event_id_001", null, drawable);
    }

    /**
     * Currently returns false, so none of the early returns above are taken.
     */
    public static boolean isAnalyticsDisabled() {
        return false;
    }

    /**
     * These overloads add no behaviour; both three-argument forms end in logEventWithLabel.
     */
    public static void trackEvent(Context context, String eventId) { logEventWithContext(context, eventId); }

    public static void trackEvent(Context context, String eventId, String label) { logEventWithLabel(context, eventId, label); }

    public static void trackEventWithLabel(Context context, String eventId, String label) { logEventWithLabel(context, eventId, label); }

    public static void trackCourierCompany(String companyName) { logEventDefault(companyName); }
}
