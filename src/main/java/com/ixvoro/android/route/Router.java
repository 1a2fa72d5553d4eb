package com.ixvoro.android.route;

import android.app.Application;
import android.util.Log;

import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;
import com.ixvoro.android.route.template.IRouteRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Opens screens by path: {@code Router.build("/group/Name")}, extras, then navigate. Paths are
 * looked up as written in the generated tables of package routes; a group's table is loaded when
 * one of its paths is first asked for.
 */
public final class Router {

    private static final String TAG = "Router";

    /** Named, not referenced, so that the router compiles before the tables do. */
    private static final String ROOT_TABLE = "com.ixvoro.android.route.routes.BestRoute$$Root$$app";

    static Application application;

    /** Group name to its table, until the table is loaded into {@link #routes}. */
    private static final Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();

    private static final Map<String, RouteMeta> routes = new HashMap<>();

    private Router() {
    }

    /** Loads the root table and starts tracking the live activities for RouteManager. */
    public static void init(Application app) {
        application = app;
        app.registerActivityLifecycleCallbacks(RouteManager.getInstance());
        try {
            loadRoot((IRouteRoot) Class.forName(ROOT_TABLE).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "No route table " + ROOT_TABLE, e);
        }
    }

    static synchronized void loadRoot(IRouteRoot root) {
        root.loadInto(groups);
    }

    public static RouteBuilder build(String path) {
        return new RouteBuilder(path);
    }

    public static RouteBuilder route(String path) {
        return build(path);
    }

    /** The route of a path, loading its group's table first; null when no table lists it. */
    static synchronized RouteMeta find(String path) {
        if (!routes.containsKey(path) && path != null && path.startsWith("/")) {
            int end = path.indexOf('/', 1);
            loadGroup(end < 0 ? path.substring(1) : path.substring(1, end));
        }
        return routes.get(path);
    }

    /** The route that opens the given screen class, or null when no table lists it. */
    static synchronized RouteMeta find(Class<?> destination) {
        for (String group : new ArrayList<>(groups.keySet())) {
            loadGroup(group);
        }
        for (RouteMeta meta : routes.values()) {
            if (meta.getDestination() == destination) {
                return meta;
            }
        }
        return null;
    }

    private static void loadGroup(String group) {
        Class<? extends IRouteGroup> table = groups.remove(group);
        if (table != null) {
            try {
                table.getDeclaredConstructor().newInstance().loadInto(routes);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot load route group " + group, e);
            }
        }
    }
}
