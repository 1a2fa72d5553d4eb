package com.ixvoro.android.route.enums;

/** Kind of screen behind a route; the route tables register activities only. */
public enum RouteType {
    ACTIVITY
}
