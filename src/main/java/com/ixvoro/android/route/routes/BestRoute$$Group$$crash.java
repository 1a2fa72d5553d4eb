/*
 * Registers the lone crash-group route, tying /crash/CrashActivity to CrashActivity as an ACTIVITY
 * in the caller's route table.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.crash.CrashActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$crash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/crash/CrashActivity", RouteMeta.build("/crash/crashactivity", "crash", CrashActivity.class, RouteType.ACTIVITY));
  }
}
