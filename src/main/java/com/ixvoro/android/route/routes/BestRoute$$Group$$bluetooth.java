/*
 * Adds the bluetooth group's three activity routes to a path-to-RouteMeta map that the caller
 * passes in and keeps.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.bluetooth.BTDeviceListActivity;
import com.ixvoro.android.nearby.ui.bluetooth.BTSettingsActivity;
import com.ixvoro.android.nearby.ui.bluetooth.MyBTDeviceActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$bluetooth implements IRouteGroup {
  /**
   * Only adds entries: the map is neither cleared nor returned, and a null map fails with
   * NullPointerException on the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/bluetooth/BTDeviceListActivity", RouteMeta.build("/bluetooth/btdevicelistactivity", "bluetooth", BTDeviceListActivity.class, RouteType.ACTIVITY));
    atlas.put("/bluetooth/BTSettingsActivity", RouteMeta.build("/bluetooth/btsettingsactivity", "bluetooth", BTSettingsActivity.class, RouteType.ACTIVITY));
    atlas.put("/bluetooth/MyBTDeviceActivity", RouteMeta.build("/bluetooth/mybtdeviceactivity", "bluetooth", MyBTDeviceActivity.class, RouteType.ACTIVITY));
  }
}
