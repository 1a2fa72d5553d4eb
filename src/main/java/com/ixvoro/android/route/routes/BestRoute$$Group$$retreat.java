/*
 * Registers the retreat group's five activity routes in the caller's route table, with every key
 * flat under /retreat/ and every RouteMeta in group retreat.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.retreat.WaitRetreatListActivity;
import com.ixvoro.android.nearby.ui.retreat.detail.RetreatDetailActivity;
import com.ixvoro.android.nearby.ui.retreat.record.PrintRecordActivity;
import com.ixvoro.android.nearby.ui.retreat.record.RetreatRecordActivity;
import com.ixvoro.android.nearby.ui.retreat.scan.RetreatScanActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$retreat implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // PrintRecordActivity and RetreatRecordActivity share the retreat.record package, but neither
    // key keeps the record segment.
    atlas.put("/retreat/PrintRecordActivity", RouteMeta.build("/retreat/printrecordactivity", "retreat", PrintRecordActivity.class, RouteType.ACTIVITY));
    atlas.put("/retreat/RetreatDetailActivity", RouteMeta.build("/retreat/retreatdetailactivity", "retreat", RetreatDetailActivity.class, RouteType.ACTIVITY));
    atlas.put("/retreat/RetreatRecordActivity", RouteMeta.build("/retreat/retreatrecordactivity", "retreat", RetreatRecordActivity.class, RouteType.ACTIVITY));
    // RetreatScanActivity is in retreat.scan, not the top-level scan package, and is routed here
    // rather than by the scan group.
    atlas.put("/retreat/RetreatScanActivity", RouteMeta.build("/retreat/retreatscanactivity", "retreat", RetreatScanActivity.class, RouteType.ACTIVITY));
    // Lowercasing gives /retreat/waitretreatlistactivity as this entry's RouteMeta path.
    atlas.put("/retreat/WaitRetreatListActivity", RouteMeta.build("/retreat/waitretreatlistactivity", "retreat", WaitRetreatListActivity.class, RouteType.ACTIVITY));
  }
}
