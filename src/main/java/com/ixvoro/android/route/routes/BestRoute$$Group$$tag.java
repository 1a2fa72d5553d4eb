/*
 * Adds the tag group's ReceiverTagActivity and ReceiverTagEditActivity screens to the caller's
 * route table, both under group tag.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.tag.ReceiverTagActivity;
import com.ixvoro.android.nearby.ui.tag.edit.ReceiverTagEditActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$tag implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/tag/ReceiverTagActivity", RouteMeta.build("/tag/receivertagactivity", "tag", ReceiverTagActivity.class, RouteType.ACTIVITY));
    // The edit segment in the key follows the class's tag.edit package, and its RouteMeta path is
    // /tag/edit/receivertageditactivity.
    atlas.put("/tag/edit/ReceiverTagEditActivity", RouteMeta.build("/tag/edit/receivertageditactivity", "tag", ReceiverTagEditActivity.class, RouteType.ACTIVITY));
  }
}
