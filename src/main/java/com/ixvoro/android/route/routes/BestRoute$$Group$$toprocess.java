/*
 * Registers the toprocess group's two screens, WaitDetailActivity and WaitToNotifyActivity, in the
 * caller's route map, each as an ACTIVITY under group toprocess.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.toprocess.WaitDetailActivity;
import com.ixvoro.android.nearby.ui.toprocess.WaitToNotifyActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$toprocess implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/toprocess/WaitDetailActivity", RouteMeta.build("/toprocess/waitdetailactivity", "toprocess", WaitDetailActivity.class, RouteType.ACTIVITY));
    // Lowercasing the key gives /toprocess/waittonotifyactivity as the RouteMeta path.
    atlas.put("/toprocess/WaitToNotifyActivity", RouteMeta.build("/toprocess/waittonotifyactivity", "toprocess", WaitToNotifyActivity.class, RouteType.ACTIVITY));
  }
}
