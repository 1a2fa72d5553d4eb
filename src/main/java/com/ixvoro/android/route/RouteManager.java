package com.ixvoro.android.route;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ixvoro.android.route.model.RouteMeta;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, oldest first, fed by the lifecycle callbacks that Router.init registers:
 * an activity is in from its creation until its destruction.
 */
public final class RouteManager implements Application.ActivityLifecycleCallbacks {

    private static final RouteManager INSTANCE = new RouteManager();

    private final List<Activity> activities = new ArrayList<>();

    private RouteManager() {
    }

    public static RouteManager getInstance() {
        return INSTANCE;
    }

    /** The newest live activity of exactly this class, or null when none is alive. */
    public synchronized Activity findActivity(Class<? extends Activity> type) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass() == type) {
                return activities.get(i);
            }
        }
        return null;
    }

    public Activity getActivity(Class<? extends Activity> type) {
        return findActivity(type);
    }

    /** The route registered for this screen class, or null when the route tables lack it. */
    public RouteMeta findRoute(Class<? extends Activity> type) {
        return Router.find(type);
    }

    /** Finishes every live activity, which leaves the app. */
    public synchronized void clear() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /** The newest live activity, the one that routes start from; null when none is alive. */
    synchronized Activity top() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
