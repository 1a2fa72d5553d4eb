/*
 * Registers the notice group's single route, for AdditionalRecordActivity, into the caller's map,
 * keyed /notice/AdditionalRecordActivity with group notice.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.notice.AdditionalRecordActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$notice implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/notice/AdditionalRecordActivity", RouteMeta.build("/notice/additionalrecordactivity", "notice", AdditionalRecordActivity.class, RouteType.ACTIVITY));
  }
}
