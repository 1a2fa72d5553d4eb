/*
 * Loads the inbound group's twelve activity routes into the caller's path-keyed map. Keys span the
 * top level and the bill, list, quick and tally sub-paths, but each RouteMeta carries group
 * inbound, matching the root table's entry for this class. QuickInboundScanActivity is imported
 * from the scan package yet routed here, so its route belongs to inbound, not scan.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.inbound.InBoundActivity;
import com.ixvoro.android.nearby.ui.inbound.bill.InBoundBillListActivity;
import com.ixvoro.android.nearby.ui.inbound.bill.create.InBoundBillCreateActivity;
import com.ixvoro.android.nearby.ui.inbound.bill.detail.InBoundBillDetailActivity;
import com.ixvoro.android.nearby.ui.inbound.bill.upload.UploadListActivity;
import com.ixvoro.android.nearby.ui.inbound.bill.upload.detail.UploadDetailActivity;
import com.ixvoro.android.nearby.ui.inbound.detail.InBoundDetailActivity;
import com.ixvoro.android.nearby.ui.inbound.edit.InBoundEditActivity;
import com.ixvoro.android.nearby.ui.inbound.list.ChangeNoticeActivity;
import com.ixvoro.android.nearby.ui.inbound.list.InBoundListActivity;
import com.ixvoro.android.nearby.ui.inbound.tally.TallySettingActivity;
import com.ixvoro.android.nearby.ui.scan.QuickInboundScanActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$inbound implements IRouteGroup {
  /**
   * Twelve puts with twelve distinct keys, so an empty map gains exactly twelve entries; a null
   * map throws NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/inbound/InBoundActivity", RouteMeta.build("/inbound/inboundactivity", "inbound", InBoundActivity.class, RouteType.ACTIVITY));
    atlas.put("/inbound/InBoundDetailActivity", RouteMeta.build("/inbound/inbounddetailactivity", "inbound", InBoundDetailActivity.class, RouteType.ACTIVITY));
    atlas.put("/inbound/InBoundEditActivity", RouteMeta.build("/inbound/inboundeditactivity", "inbound", InBoundEditActivity.class, RouteType.ACTIVITY));
    atlas.put("/inbound/InBoundListActivity", RouteMeta.build("/inbound/inboundlistactivity", "inbound", InBoundListActivity.class, RouteType.ACTIVITY));
    atlas.put("/inbound/bill/InBoundBillCreateActivity", RouteMeta.build("/inbound/bill/inboundbillcreateactivity", "inbound", InBoundBillCreateActivity.class, RouteType.ACTIVITY));
    atlas.put("/inbound/bill/InBoundBillDetailActivity", RouteMeta.build("/inbound/bill/inboundbilldetailactivity", "inbound", InBoundBillDetailActivity.class, RouteType.ACTIVITY));
    atlas.put("/inbound/bill/InBoundBillListActivity", RouteMeta.build("/inbound/bill/inboundbilllistactivity", "inbound", InBoundBillListActivity.class, RouteType.ACTIVITY));
    // UploadDetailActivity lives in the bill.upload.detail package, but its key is flattened to
    // /inbound/bill/, so this path does not mirror the package.
    atlas.put("/inbound/bill/UploadDetailActivity", RouteMeta.build("/inbound/bill/uploaddetailactivity", "inbound", UploadDetailActivity.class, RouteType.ACTIVITY));
    atlas.put("/inbound/bill/UploadListActivity", RouteMeta.build("/inbound/bill/uploadlistactivity", "inbound", UploadListActivity.class, RouteType.ACTIVITY));
    // This key is already all lowercase, so the map key and the RouteMeta path are the identical
    // string.
    atlas.put("/inbound/list/change_notice_activity", RouteMeta.build("/inbound/list/change_notice_activity", "inbound", ChangeNoticeActivity.class, RouteType.ACTIVITY));
    // The key ends in intell rather than a class name; callers must use this short form to reach
    // QuickInboundScanActivity.
    atlas.put("/inbound/quick/intell", RouteMeta.build("/inbound/quick/intell", "inbound", QuickInboundScanActivity.class, RouteType.ACTIVITY));
    atlas.put("/inbound/tally/TallySettingActivity", RouteMeta.build("/inbound/tally/tallysettingactivity", "inbound", TallySettingActivity.class, RouteType.ACTIVITY));
  }
}
