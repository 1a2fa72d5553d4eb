/*
 * Adds the register group's six sign-up screens to the caller's route map, with keys at /register/
 * and under the send and user sub-paths, all carrying group register.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.register.RegisterSuccessActivity;
import com.ixvoro.android.nearby.ui.register.ViewProtocolActivity;
import com.ixvoro.android.nearby.ui.register.send.RegisterCaptchaActivity;
import com.ixvoro.android.nearby.ui.register.user.MapActivity;
import com.ixvoro.android.nearby.ui.register.user.UserRegisterActivity;
import com.ixvoro.android.nearby.ui.register.user.star.extra.StarExtraInfoActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$register implements IRouteGroup {
  /**
   * Six distinct keys, so an empty map ends with six entries; keys already present are replaced.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/register/RegisterSuccessActivity", RouteMeta.build("/register/registersuccessactivity", "register", RegisterSuccessActivity.class, RouteType.ACTIVITY));
    atlas.put("/register/ViewProtocolActivity", RouteMeta.build("/register/viewprotocolactivity", "register", ViewProtocolActivity.class, RouteType.ACTIVITY));
    atlas.put("/register/send/RegisterCaptchaActivity", RouteMeta.build("/register/send/registercaptchaactivity", "register", RegisterCaptchaActivity.class, RouteType.ACTIVITY));
    // MapActivity's key keeps the user segment from its register.user package.
    atlas.put("/register/user/MapActivity", RouteMeta.build("/register/user/mapactivity", "register", MapActivity.class, RouteType.ACTIVITY));
    atlas.put("/register/user/UserRegisterActivity", RouteMeta.build("/register/user/userregisteractivity", "register", UserRegisterActivity.class, RouteType.ACTIVITY));
    // This key's last segment reads InputVerifyCodeActivity, yet it resolves to
    // StarExtraInfoActivity; it is unrelated to the forget group's InputVerifyCodeActivity, and
    // callers must use the key exactly as written.
    atlas.put("/register/user/star/extra/InputVerifyCodeActivity", RouteMeta.build("/register/user/star/extra/inputverifycodeactivity", "register", StarExtraInfoActivity.class, RouteType.ACTIVITY));
  }
}
