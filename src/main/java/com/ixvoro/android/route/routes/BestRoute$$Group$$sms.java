/*
 * Loads the sms group's twelve activity routes into the caller's path-to-RouteMeta map. Eight keys
 * sit flat under /sms/ and four under the notify, select and template sub-paths, while every
 * RouteMeta carries group sms, the string the root table uses for this class.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.sms.SmsActivity;
import com.ixvoro.android.nearby.ui.sms.SmsPackageActivity;
import com.ixvoro.android.nearby.ui.sms.SmsSentRecordActivity;
import com.ixvoro.android.nearby.ui.sms.SmsSentRecordSearchActivity;
import com.ixvoro.android.nearby.ui.sms.TradeDetailActivity;
import com.ixvoro.android.nearby.ui.sms.add.SmsTemplateAddActivity;
import com.ixvoro.android.nearby.ui.sms.edit.SmsTemplateChooseActivity;
import com.ixvoro.android.nearby.ui.sms.notify.MassNotifyActivity;
import com.ixvoro.android.nearby.ui.sms.purchase.SmsPurchaseActivity;
import com.ixvoro.android.nearby.ui.sms.select.SmsSelectActivity;
import com.ixvoro.android.nearby.ui.sms.template.SmsTemplateMangerActivity;
import com.ixvoro.android.nearby.ui.sms.template.SmsTemplateWebActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$sms implements IRouteGroup {
  /**
   * Twelve distinct keys, so an empty map gains twelve entries; calling again overwrites the same
   * keys instead of adding duplicates.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sms/SmsActivity", RouteMeta.build("/sms/smsactivity", "sms", SmsActivity.class, RouteType.ACTIVITY));
    atlas.put("/sms/SmsPackageActivity", RouteMeta.build("/sms/smspackageactivity", "sms", SmsPackageActivity.class, RouteType.ACTIVITY));
    // SmsPurchaseActivity lives in sms.purchase, but its key omits the purchase segment.
    atlas.put("/sms/SmsPurchaseActivity", RouteMeta.build("/sms/smspurchaseactivity", "sms", SmsPurchaseActivity.class, RouteType.ACTIVITY));
    atlas.put("/sms/SmsSentRecordActivity", RouteMeta.build("/sms/smssentrecordactivity", "sms", SmsSentRecordActivity.class, RouteType.ACTIVITY));
    atlas.put("/sms/SmsSentRecordSearchActivity", RouteMeta.build("/sms/smssentrecordsearchactivity", "sms", SmsSentRecordSearchActivity.class, RouteType.ACTIVITY));
    // SmsTemplateChooseActivity comes from sms.edit, and its key is flat under /sms/ with no edit
    // segment.
    atlas.put("/sms/SmsTemplateChooseActivity", RouteMeta.build("/sms/smstemplatechooseactivity", "sms", SmsTemplateChooseActivity.class, RouteType.ACTIVITY));
    // SmsTemplateMangerActivity is in sms.template, yet its key is flat, while
    // SmsTemplateWebActivity from the same package is keyed under /sms/template/.
    atlas.put("/sms/SmsTemplateMangerActivity", RouteMeta.build("/sms/smstemplatemangeractivity", "sms", SmsTemplateMangerActivity.class, RouteType.ACTIVITY));
    atlas.put("/sms/TradeDetailActivity", RouteMeta.build("/sms/tradedetailactivity", "sms", TradeDetailActivity.class, RouteType.ACTIVITY));
    atlas.put("/sms/notify/MassNotifyActivity", RouteMeta.build("/sms/notify/massnotifyactivity", "sms", MassNotifyActivity.class, RouteType.ACTIVITY));
    atlas.put("/sms/select/SmsSelectActivity", RouteMeta.build("/sms/select/smsselectactivity", "sms", SmsSelectActivity.class, RouteType.ACTIVITY));
    // SmsTemplateAddActivity is imported from sms.add, but its key places it under /sms/template/.
    atlas.put("/sms/template/SmsTemplateAddActivity", RouteMeta.build("/sms/template/smstemplateaddactivity", "sms", SmsTemplateAddActivity.class, RouteType.ACTIVITY));
    atlas.put("/sms/template/SmsTemplateWebActivity", RouteMeta.build("/sms/template/smstemplatewebactivity", "sms", SmsTemplateWebActivity.class, RouteType.ACTIVITY));
  }
}
