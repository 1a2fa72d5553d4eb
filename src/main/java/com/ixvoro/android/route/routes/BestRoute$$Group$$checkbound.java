/*
 * Puts the two checkbound screens into the caller's path-to-RouteMeta map, each tagged as an
 * ACTIVITY under group checkbound.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.checkbound.CheckInventoryActivity;
import com.ixvoro.android.nearby.ui.checkbound.UnoutboundAcitivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$checkbound implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/checkbound/CheckInventoryActivity", RouteMeta.build("/checkbound/checkinventoryactivity", "checkbound", CheckInventoryActivity.class, RouteType.ACTIVITY));
    // The lowercased path, /checkbound/unoutboundacitivity, keeps the key's letters exactly and
    // only folds their case.
    atlas.put("/checkbound/UnoutboundAcitivity", RouteMeta.build("/checkbound/unoutboundacitivity", "checkbound", UnoutboundAcitivity.class, RouteType.ACTIVITY));
  }
}
