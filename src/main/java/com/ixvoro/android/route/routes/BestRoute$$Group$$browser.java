/*
 * Supplies the browser group's only route to the caller's route table; the group string passed to
 * build matches the key's first path segment.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.browser.BrowserActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$browser implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/browser/BrowserActivity", RouteMeta.build("/browser/browseractivity", "browser", BrowserActivity.class, RouteType.ACTIVITY));
  }
}
