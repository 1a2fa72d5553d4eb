/*
 * Adds the outbound group's five activity routes to the caller's route table, all keyed flat under
 * /outbound/ with group outbound.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.outbound.MassOutboundActivity;
import com.ixvoro.android.nearby.ui.outbound.OutBoundManualActivity;
import com.ixvoro.android.nearby.ui.outbound.SelectPicActivity;
import com.ixvoro.android.nearby.ui.outbound.list.OutBoundListActivity;
import com.ixvoro.android.nearby.ui.scan.OutBoundScanActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$outbound implements IRouteGroup {
  /**
   * Five distinct keys, so the map grows by at most five; a key already present is overwritten in
   * place.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/outbound/MassOutboundActivity", RouteMeta.build("/outbound/massoutboundactivity", "outbound", MassOutboundActivity.class, RouteType.ACTIVITY));
    // OutBoundListActivity is in the outbound.list package, but the key drops the list segment.
    atlas.put("/outbound/OutBoundListActivity", RouteMeta.build("/outbound/outboundlistactivity", "outbound", OutBoundListActivity.class, RouteType.ACTIVITY));
    atlas.put("/outbound/OutBoundManualActivity", RouteMeta.build("/outbound/outboundmanualactivity", "outbound", OutBoundManualActivity.class, RouteType.ACTIVITY));
    // OutBoundScanActivity comes from the scan package yet is reached through /outbound/, not
    // through the scan group.
    atlas.put("/outbound/OutBoundScanActivity", RouteMeta.build("/outbound/outboundscanactivity", "outbound", OutBoundScanActivity.class, RouteType.ACTIVITY));
    atlas.put("/outbound/SelectPicActivity", RouteMeta.build("/outbound/selectpicactivity", "outbound", SelectPicActivity.class, RouteType.ACTIVITY));
  }
}
