/*
 * Registers the login group's two screens, LoginActivity and PrivacyPolicyDetailActivity, in the
 * caller's path-to-RouteMeta map.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.login.LoginActivity;
import com.ixvoro.android.nearby.ui.login.PrivacyPolicyDetailActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument login equals this class's key in the root table, which is what ties the
    // two tables together.
    atlas.put("/login/LoginActivity", RouteMeta.build("/login/loginactivity", "login", LoginActivity.class, RouteType.ACTIVITY));
    atlas.put("/login/PrivacyPolicyDetailActivity", RouteMeta.build("/login/privacypolicydetailactivity", "login", PrivacyPolicyDetailActivity.class, RouteType.ACTIVITY));
  }
}
