/*
 * Registers the intercept group's import and list screens in the caller's route table, both as
 * ACTIVITY routes.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.intercept.InterceptImportActivity;
import com.ixvoro.android.nearby.ui.intercept.InterceptListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$intercept implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Lowercasing turns /intercept/InterceptImportActivity into /intercept/interceptimportactivity
    // for the RouteMeta path, while the map key keeps the capitals.
    atlas.put("/intercept/InterceptImportActivity", RouteMeta.build("/intercept/interceptimportactivity", "intercept", InterceptImportActivity.class, RouteType.ACTIVITY));
    atlas.put("/intercept/InterceptListActivity", RouteMeta.build("/intercept/interceptlistactivity", "intercept", InterceptListActivity.class, RouteType.ACTIVITY));
  }
}
