package com.ixvoro.android.route;

/** Another name for {@link Router#build(String)}. */
public final class RouteUtil {

    private RouteUtil() {
    }

    public static RouteBuilder build(String path) {
        return Router.build(path);
    }
}
