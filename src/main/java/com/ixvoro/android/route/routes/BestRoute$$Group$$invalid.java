/*
 * Adds the one invalid-group route, for InvalidSignRecordActivity, to the caller's map under key
 * /invalid/InvalidSignRecordActivity with group name invalid.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.invalid.InvalidSignRecordActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$invalid implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/invalid/InvalidSignRecordActivity", RouteMeta.build("/invalid/invalidsignrecordactivity", "invalid", InvalidSignRecordActivity.class, RouteType.ACTIVITY));
  }
}
