/*
 * Registers one route under group ui for SearchSiteInfoActivity, whose key mirrors its
 * my.courier.add package path beneath /ui/ and starts its last segment in lowercase.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.my.courier.add.SearchSiteInfoActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$ui implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ui/my/courier/add/searchSiteInfoActivity", RouteMeta.build("/ui/my/courier/add/searchsiteinfoactivity", "ui", SearchSiteInfoActivity.class, RouteType.ACTIVITY));
  }
}
