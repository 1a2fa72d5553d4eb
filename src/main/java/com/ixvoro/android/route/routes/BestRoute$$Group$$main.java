/*
 * Registers only the main screen route, /main/MainActivity, under group main in the
 * caller-supplied route table.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.main.MainActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/MainActivity", RouteMeta.build("/main/mainactivity", "main", MainActivity.class, RouteType.ACTIVITY));
  }
}
