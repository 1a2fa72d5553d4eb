package com.ixvoro.android.route.model;

import com.ixvoro.android.route.enums.RouteType;

/** One entry of a route table: the screen class that a path opens. */
public class RouteMeta {

    private final Class<?> destination;

    private RouteMeta(Class<?> destination) {
        this.destination = destination;
    }

    /**
     * @param path  the path in lower case; lookups go by the table's key, which keeps its case
     * @param group the first segment of the key, under which the root table lists the group
     * @param type  always {@link RouteType#ACTIVITY}: every destination is an activity
     */
    public static RouteMeta build(String path, String group, Class<?> destination, RouteType type) {
        return new RouteMeta(destination);
    }

    public Class<?> getDestination() {
        return destination;
    }
}
