/*
 * Fills the caller's route table with the scan group's eight activity routes, keyed under /scan/
 * with data and intelligent sub-paths, and every RouteMeta is in group scan. Not every
 * scan-package screen is here: OutBoundScanActivity and QuickInboundScanActivity are routed by the
 * outbound and inbound groups.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.my.print.IntelligentPrintSettingActivity;
import com.ixvoro.android.nearby.ui.scan.ImageFileExplorerActivity;
import com.ixvoro.android.nearby.ui.scan.InboundScanActivity;
import com.ixvoro.android.nearby.ui.scan.ScanSearchActivity;
import com.ixvoro.android.nearby.ui.scan.ShiftScanActivity;
import com.ixvoro.android.nearby.ui.scan.data.DataImportActivity;
import com.ixvoro.android.nearby.ui.scan.intelligent.IntelligentScanActivity;
import com.ixvoro.android.nearby.ui.scan.tally.TallyScanActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$scan implements IRouteGroup {
  /**
   * Eight distinct keys are put; a repeated call overwrites them, so the map never holds two
   * entries for one key.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/scan/ImageFileExplorerActivity", RouteMeta.build("/scan/imagefileexploreractivity", "scan", ImageFileExplorerActivity.class, RouteType.ACTIVITY));
    atlas.put("/scan/InboundScanActivity", RouteMeta.build("/scan/inboundscanactivity", "scan", InboundScanActivity.class, RouteType.ACTIVITY));
    // IntelligentPrintSettingActivity comes from my.print but is routed under /scan/, apart from
    // the other print screens in the my group.
    atlas.put("/scan/IntelligentPrintSettingActivity", RouteMeta.build("/scan/intelligentprintsettingactivity", "scan", IntelligentPrintSettingActivity.class, RouteType.ACTIVITY));
    atlas.put("/scan/ScanSearchActivity", RouteMeta.build("/scan/scansearchactivity", "scan", ScanSearchActivity.class, RouteType.ACTIVITY));
    atlas.put("/scan/ShiftScanActivity", RouteMeta.build("/scan/shiftscanactivity", "scan", ShiftScanActivity.class, RouteType.ACTIVITY));
    // TallyScanActivity is in scan.tally, yet its key is flat, unlike the data and intelligent
    // entries below, which keep their sub-path.
    atlas.put("/scan/TallyScanActivity", RouteMeta.build("/scan/tallyscanactivity", "scan", TallyScanActivity.class, RouteType.ACTIVITY));
    atlas.put("/scan/data/DataImportActivity", RouteMeta.build("/scan/data/dataimportactivity", "scan", DataImportActivity.class, RouteType.ACTIVITY));
    atlas.put("/scan/intelligent/IntelligentScanActivity", RouteMeta.build("/scan/intelligent/intelligentscanactivity", "scan", IntelligentScanActivity.class, RouteType.ACTIVITY));
  }
}
