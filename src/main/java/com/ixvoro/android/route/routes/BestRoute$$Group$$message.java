/*
 * Registers the message group's single route, pointing /message/MessageNoticeActivity at
 * MessageNoticeActivity as an ACTIVITY.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.message.MessageNoticeActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Its RouteMeta path is the lowercased /message/messagenoticeactivity.
    atlas.put("/message/MessageNoticeActivity", RouteMeta.build("/message/messagenoticeactivity", "message", MessageNoticeActivity.class, RouteType.ACTIVITY));
  }
}
