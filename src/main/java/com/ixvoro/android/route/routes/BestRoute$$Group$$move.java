/*
 * Adds one move-group route to the caller's table, keyed /move/MoveToLaiquActivity and lowercased
 * to /move/movetolaiquactivity for the RouteMeta path.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.move.MoveToLaiquActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$move implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/move/MoveToLaiquActivity", RouteMeta.build("/move/movetolaiquactivity", "move", MoveToLaiquActivity.class, RouteType.ACTIVITY));
  }
}
