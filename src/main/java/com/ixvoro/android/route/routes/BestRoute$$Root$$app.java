/*
 * Builds the top-level index that maps each route group name to the class holding that group's
 * routes. Only class objects are stored, so no group's loadInto runs here, and no route entries
 * are added by this method. Each key is the same string that its group passes to RouteMeta.build
 * and that opens each of its paths.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.route.template.IRouteGroup;
import com.ixvoro.android.route.template.IRouteRoot;

import java.util.Map;

public class BestRoute$$Root$$app implements IRouteRoot {
  /**
   * Thirty-five distinct names are put; calling again replaces the same keys, and a null map
   * throws NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A new group class needs a line here whose key equals its RouteMeta group name, so that this
    // index and the group's own entries agree.
    routes.put("address_manager", BestRoute$$Group$$address_manager.class);
    routes.put("bluetooth", BestRoute$$Group$$bluetooth.class);
    routes.put("browser", BestRoute$$Group$$browser.class);
    routes.put("chart", BestRoute$$Group$$chart.class);
    routes.put("checkbound", BestRoute$$Group$$checkbound.class);
    routes.put("coin", BestRoute$$Group$$coin.class);
    routes.put("crash", BestRoute$$Group$$crash.class);
    routes.put("forget", BestRoute$$Group$$forget.class);
    routes.put("inbound", BestRoute$$Group$$inbound.class);
    routes.put("intercept", BestRoute$$Group$$intercept.class);
    routes.put("invalid", BestRoute$$Group$$invalid.class);
    routes.put("login", BestRoute$$Group$$login.class);
    routes.put("main", BestRoute$$Group$$main.class);
    routes.put("manage", BestRoute$$Group$$manage.class);
    routes.put("message", BestRoute$$Group$$message.class);
    routes.put("move", BestRoute$$Group$$move.class);
    routes.put("my", BestRoute$$Group$$my.class);
    routes.put("notice", BestRoute$$Group$$notice.class);
    routes.put("outbound", BestRoute$$Group$$outbound.class);
    routes.put("photo", BestRoute$$Group$$photo.class);
    routes.put("post", BestRoute$$Group$$post.class);
    routes.put("problem", BestRoute$$Group$$problem.class);
    routes.put("register", BestRoute$$Group$$register.class);
    routes.put("retreat", BestRoute$$Group$$retreat.class);
    routes.put("scan", BestRoute$$Group$$scan.class);
    routes.put("setting", BestRoute$$Group$$setting.class);
    routes.put("share", BestRoute$$Group$$share.class);
    routes.put("shelf", BestRoute$$Group$$shelf.class);
    routes.put("sms", BestRoute$$Group$$sms.class);
    routes.put("splash", BestRoute$$Group$$splash.class);
    routes.put("statistic", BestRoute$$Group$$statistic.class);
    routes.put("tag", BestRoute$$Group$$tag.class);
    routes.put("toprocess", BestRoute$$Group$$toprocess.class);
    // The ui key matches the group that routes SearchSiteInfoActivity, even though that class's
    // package is my.courier.add.
    routes.put("ui", BestRoute$$Group$$ui.class);
    routes.put("wallet", BestRoute$$Group$$wallet.class);
  }
}
