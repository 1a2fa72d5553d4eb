/*
 * Adds the forget group's two routes, for ResetPasswordActivity and InputVerifyCodeActivity, to
 * the caller's route map.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.forget.ResetPasswordActivity;
import com.ixvoro.android.nearby.ui.forget.verify.InputVerifyCodeActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$forget implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/forget/ResetPasswordActivity", RouteMeta.build("/forget/resetpasswordactivity", "forget", ResetPasswordActivity.class, RouteType.ACTIVITY));
    // The verify segment appears in both the key and the lowercased path, yet the group stays
    // forget, the same string as the key's first segment.
    atlas.put("/forget/verify/InputVerifyCodeActivity", RouteMeta.build("/forget/verify/inputverifycodeactivity", "forget", InputVerifyCodeActivity.class, RouteType.ACTIVITY));
  }
}
