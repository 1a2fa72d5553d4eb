package com.ixvoro.android.route.template;

import java.util.Map;

/**
 * The generated root table: puts each group name, the first segment of its paths, with the
 * group table that Router loads when a path of that group is first asked for.
 */
public interface IRouteRoot {

    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
