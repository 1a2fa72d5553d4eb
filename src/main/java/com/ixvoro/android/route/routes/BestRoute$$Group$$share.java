/*
 * Registers the one share-group route, /share/WXShareActivity, as an ACTIVITY whose RouteMeta path
 * is /share/wxshareactivity.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.share.WXShareActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$share implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/share/WXShareActivity", RouteMeta.build("/share/wxshareactivity", "share", WXShareActivity.class, RouteType.ACTIVITY));
  }
}
