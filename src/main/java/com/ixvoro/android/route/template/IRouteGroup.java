package com.ixvoro.android.route.template;

import com.ixvoro.android.route.model.RouteMeta;

import java.util.Map;

/** A generated table of one route group: puts each of its paths with its RouteMeta. */
public interface IRouteGroup {

    void loadInto(Map<String, RouteMeta> atlas);
}
