/*
 * Registers the one chart-group route, for BarChartHorizontalActivity, in the caller's route
 * table.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.statistics.horizontal.BarChartHorizontalActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$chart implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers must use this key exactly as written, since its last segment is spelled differently
    // from the class name BarChartHorizontalActivity.
    atlas.put("/chart/BarChartHorizonalActivity", RouteMeta.build("/chart/barcharthorizonalactivity", "chart", BarChartHorizontalActivity.class, RouteType.ACTIVITY));
  }
}
