package com.ixvoro.android.route;

/**
 * A route on its way, as some callers hold what {@link Router#build(String)} gives: the
 * RouteBuilder members they call on it.
 */
public interface RouteRequest {

    RouteRequest withString(String key, Object value);

    RouteRequest withExtra(String key, Object value);

    RouteRequest putExtra(String key, Object value);

    void navigate();

    void start();
}
