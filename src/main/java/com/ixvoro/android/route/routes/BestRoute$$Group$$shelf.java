/*
 * Adds the shelf group's edit and list screens to the caller's route table as ACTIVITY routes
 * under group shelf.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.shelf.ShelfEditActivity;
import com.ixvoro.android.nearby.ui.shelf.ShelfListActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$shelf implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key /shelf/ShelfEditActivity is lowercased to /shelf/shelfeditactivity for its RouteMeta
    // path.
    atlas.put("/shelf/ShelfEditActivity", RouteMeta.build("/shelf/shelfeditactivity", "shelf", ShelfEditActivity.class, RouteType.ACTIVITY));
    atlas.put("/shelf/ShelfListActivity", RouteMeta.build("/shelf/shelflistactivity", "shelf", ShelfListActivity.class, RouteType.ACTIVITY));
  }
}
