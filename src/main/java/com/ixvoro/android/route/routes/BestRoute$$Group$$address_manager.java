/*
 * Registers the three address screens of the address_manager group into a caller-supplied route
 * table, keyed by mixed-case path, with each value a RouteMeta of type ACTIVITY.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.my.address.AddressMangerActivity;
import com.ixvoro.android.nearby.ui.my.address.add.AddressAddActivity;
import com.ixvoro.android.nearby.ui.my.address.select.SelectDelegationAddressActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$address_manager implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The map key keeps its capitals, while the path passed to RouteMeta.build is the same text
    // lowercased, e.g. /address_manager/AddressAddActivity becomes
    // /address_manager/addressaddactivity.
    atlas.put("/address_manager/AddressAddActivity", RouteMeta.build("/address_manager/addressaddactivity", "address_manager", AddressAddActivity.class, RouteType.ACTIVITY));
    atlas.put("/address_manager/AddressMangerActivity", RouteMeta.build("/address_manager/addressmangeractivity", "address_manager", AddressMangerActivity.class, RouteType.ACTIVITY));
    atlas.put("/address_manager/SelectDelegationAddressActivity", RouteMeta.build("/address_manager/selectdelegationaddressactivity", "address_manager", SelectDelegationAddressActivity.class, RouteType.ACTIVITY));
  }
}
