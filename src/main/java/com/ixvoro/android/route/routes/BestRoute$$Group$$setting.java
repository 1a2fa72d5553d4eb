/*
 * Registers the setting group's eight screens in the caller's route map, all keyed flat under
 * /setting/ and carried in group setting. The classes come from setting, its localtelnum and
 * surveydianjia sub-packages, and my.person.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.my.person.IdentityIdCardActivity;
import com.ixvoro.android.nearby.ui.setting.ExpressBusinessSetting;
import com.ixvoro.android.nearby.ui.setting.PeerBusinessSettingActivity;
import com.ixvoro.android.nearby.ui.setting.SettingActivity;
import com.ixvoro.android.nearby.ui.setting.TaobaoPushSettingActivity;
import com.ixvoro.android.nearby.ui.setting.localtelnum.LocalTelNumSettingActivity;
import com.ixvoro.android.nearby.ui.setting.localtelnum.ShowLocalTelNumActivity;
import com.ixvoro.android.nearby.ui.setting.surveydianjia.SurveyDianJiaActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$setting implements IRouteGroup {
  /**
   * Eight distinct keys go in; re-running the method replaces them, and a null map throws
   * NullPointerException at the first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // ExpressBusinessSetting lacks the Activity suffix in both the class and the key, so the
    // lowercased path ends in expressbusinesssetting.
    atlas.put("/setting/ExpressBusinessSetting", RouteMeta.build("/setting/expressbusinesssetting", "setting", ExpressBusinessSetting.class, RouteType.ACTIVITY));
    // IdentityIdCardActivity is imported from my.person, yet this route files it under /setting/
    // rather than with the person screens of the my group.
    atlas.put("/setting/IdentityIdCardActivity", RouteMeta.build("/setting/identityidcardactivity", "setting", IdentityIdCardActivity.class, RouteType.ACTIVITY));
    atlas.put("/setting/LocalTelNumSettingActivity", RouteMeta.build("/setting/localtelnumsettingactivity", "setting", LocalTelNumSettingActivity.class, RouteType.ACTIVITY));
    atlas.put("/setting/PeerBusinessSettingActivity", RouteMeta.build("/setting/peerbusinesssettingactivity", "setting", PeerBusinessSettingActivity.class, RouteType.ACTIVITY));
    atlas.put("/setting/SettingActivity", RouteMeta.build("/setting/settingactivity", "setting", SettingActivity.class, RouteType.ACTIVITY));
    atlas.put("/setting/ShowLocalTelNumActivity", RouteMeta.build("/setting/showlocaltelnumactivity", "setting", ShowLocalTelNumActivity.class, RouteType.ACTIVITY));
    // The surveydianjia sub-package is dropped from the key, which sits directly under /setting/.
    atlas.put("/setting/SurveyDianJiaActivity", RouteMeta.build("/setting/surveydianjiaactivity", "setting", SurveyDianJiaActivity.class, RouteType.ACTIVITY));
    atlas.put("/setting/TaobaoPushSettingActivity", RouteMeta.build("/setting/taobaopushsettingactivity", "setting", TaobaoPushSettingActivity.class, RouteType.ACTIVITY));
  }
}
