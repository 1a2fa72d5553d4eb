/*
 * Registers the splash group's only route, sending /splash/OperationPageActivity to
 * OperationPageActivity as an ACTIVITY under group splash.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.splash.OperationPageActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/splash/OperationPageActivity", RouteMeta.build("/splash/operationpageactivity", "splash", OperationPageActivity.class, RouteType.ACTIVITY));
  }
}
