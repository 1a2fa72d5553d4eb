/*
 * Registers the my group, the largest table here with thirty-one activity routes, into the
 * caller's path-to-RouteMeta map. Screens come from the my package and its courier, person, print,
 * questionnaire, update and feedbackrecord sub-packages, plus the help and setting packages. Keys
 * use either a flat /my/ prefix or sub-paths such as courier, person, print and setting, but every
 * RouteMeta carries the group name my, the same string under which the root table files this
 * class.
 */
package com.ixvoro.android.route.routes;

import com.ixvoro.android.nearby.ui.help.HelpCenterActivity;
import com.ixvoro.android.nearby.ui.help.HelpCenterSearchActivity;
import com.ixvoro.android.nearby.ui.my.AboutActivity;
import com.ixvoro.android.nearby.ui.my.ApplyContractorActivity;
import com.ixvoro.android.nearby.ui.my.ContractorQuestionnairActivity;
import com.ixvoro.android.nearby.ui.my.ContractorResultActivity;
import com.ixvoro.android.nearby.ui.my.FeedBackActivity;
import com.ixvoro.android.nearby.ui.my.FeedBackSuccessActivity;
import com.ixvoro.android.nearby.ui.my.PostServiceActivity;
import com.ixvoro.android.nearby.ui.my.PromoteActivity;
import com.ixvoro.android.nearby.ui.my.ScanGunBuyActivity;
import com.ixvoro.android.nearby.ui.my.ServiceActivity;
import com.ixvoro.android.nearby.ui.my.VersionExplainActivity;
import com.ixvoro.android.nearby.ui.my.WebUrlCopyActivity;
import com.ixvoro.android.nearby.ui.my.courier.CouriersActivity;
import com.ixvoro.android.nearby.ui.my.courier.add.AddNewCourierActivity;
import com.ixvoro.android.nearby.ui.my.courier.add.GetCourierFromQRCodeActivity;
import com.ixvoro.android.nearby.ui.my.courier.detail.ApplyAccreditActivity;
import com.ixvoro.android.nearby.ui.my.courier.detail.CourierDetailActivity;
import com.ixvoro.android.nearby.ui.my.courier.modify.ModifyCourierInfoActivity;
import com.ixvoro.android.nearby.ui.my.feedbackrecord.FeedbackRecordActivity;
import com.ixvoro.android.nearby.ui.my.person.BindNewPhoneActivity;
import com.ixvoro.android.nearby.ui.my.person.ModifyPhoneActivity;
import com.ixvoro.android.nearby.ui.my.person.PersonalDetailActivity;
import com.ixvoro.android.nearby.ui.my.print.SelectPrintTemplateActivity;
import com.ixvoro.android.nearby.ui.my.print.ShelfPrintActivity;
import com.ixvoro.android.nearby.ui.my.questionnaire.QuestionnaireActivity;
import com.ixvoro.android.nearby.ui.my.update.VersionUpdateActivity;
import com.ixvoro.android.nearby.ui.setting.InboundFunctionSettingActivity;
import com.ixvoro.android.nearby.ui.setting.PickUpCodeSettingActivity;
import com.ixvoro.android.nearby.ui.setting.ShelfCodeSettingActivity;
import com.ixvoro.android.route.enums.RouteType;
import com.ixvoro.android.route.model.RouteMeta;
import com.ixvoro.android.route.template.IRouteGroup;

import java.util.Map;

public class BestRoute$$Group$$my implements IRouteGroup {
  /**
   * Thirty-one distinct keys go in, so an empty map ends with thirty-one entries; keys already
   * present are overwritten, never duplicated, and a null map throws NullPointerException at the
   * first put.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each RouteMeta path is the key lowercased, e.g. /my/AboutActivity becomes /my/aboutactivity,
    // while the map itself is indexed by the mixed-case key.
    atlas.put("/my/AboutActivity", RouteMeta.build("/my/aboutactivity", "my", AboutActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/ApplyContractorActivity", RouteMeta.build("/my/applycontractoractivity", "my", ApplyContractorActivity.class, RouteType.ACTIVITY));
    // Questionnair is spelled this way in both the key and the class, and is distinct from
    // QuestionnaireActivity under /my/questionnaire/.
    atlas.put("/my/ContractorQuestionnairActivity", RouteMeta.build("/my/contractorquestionnairactivity", "my", ContractorQuestionnairActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/ContractorResultActivity", RouteMeta.build("/my/contractorresultactivity", "my", ContractorResultActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/FeedBackActivity", RouteMeta.build("/my/feedbackactivity", "my", FeedBackActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/FeedBackSuccessActivity", RouteMeta.build("/my/feedbacksuccessactivity", "my", FeedBackSuccessActivity.class, RouteType.ACTIVITY));
    // FeedbackRecordActivity is imported from my.feedbackrecord, but its key sits directly under
    // /my/, with a lowercase b unlike FeedBackActivity above.
    atlas.put("/my/FeedbackRecordActivity", RouteMeta.build("/my/feedbackrecordactivity", "my", FeedbackRecordActivity.class, RouteType.ACTIVITY));
    // HelpCenterActivity and the search screen below come from the help package, yet both are
    // filed under the my group.
    atlas.put("/my/HelpCenterActivity", RouteMeta.build("/my/helpcenteractivity", "my", HelpCenterActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/HelpCenterSearchActivity", RouteMeta.build("/my/helpcentersearchactivity", "my", HelpCenterSearchActivity.class, RouteType.ACTIVITY));
    // This is the my package's PostServiceActivity; a different class with the same simple name is
    // routed by the post group under /post/service/.
    atlas.put("/my/PostServiceActivity", RouteMeta.build("/my/postserviceactivity", "my", PostServiceActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/PromoteActivity", RouteMeta.build("/my/promoteactivity", "my", PromoteActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/ScanGunBuyActivity", RouteMeta.build("/my/scangunbuyactivity", "my", ScanGunBuyActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/ServiceActivity", RouteMeta.build("/my/serviceactivity", "my", ServiceActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/VersionExplainActivity", RouteMeta.build("/my/versionexplainactivity", "my", VersionExplainActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/WebUrlCopyActivity", RouteMeta.build("/my/weburlcopyactivity", "my", WebUrlCopyActivity.class, RouteType.ACTIVITY));
    // ApplyAccreditActivity is in courier.detail, but its key stops at /my/courier/, while
    // CourierDetailActivity below keeps the detail segment.
    atlas.put("/my/courier/ApplyAccreditActivity", RouteMeta.build("/my/courier/applyaccreditactivity", "my", ApplyAccreditActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/courier/CouriersActivity", RouteMeta.build("/my/courier/couriersactivity", "my", CouriersActivity.class, RouteType.ACTIVITY));
    // GetCourierFromQRCodeActivity sits in courier.add, yet its key omits the add segment that
    // AddNewCourierActivity's key includes.
    atlas.put("/my/courier/GetCourierFromQRCodeActivity", RouteMeta.build("/my/courier/getcourierfromqrcodeactivity", "my", GetCourierFromQRCodeActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/courier/add/AddNewCourierActivity", RouteMeta.build("/my/courier/add/addnewcourieractivity", "my", AddNewCourierActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/courier/detail/CourierDetailActivity", RouteMeta.build("/my/courier/detail/courierdetailactivity", "my", CourierDetailActivity.class, RouteType.ACTIVITY));
    // Keys nest up to four segments deep here, e.g. /my/courier/modify/ModifyCourierInfoActivity,
    // and the whole key is lowercased for the RouteMeta path.
    atlas.put("/my/courier/modify/ModifyCourierInfoActivity", RouteMeta.build("/my/courier/modify/modifycourierinfoactivity", "my", ModifyCourierInfoActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/person/BindNewPhoneActivity", RouteMeta.build("/my/person/bindnewphoneactivity", "my", BindNewPhoneActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/person/ModifyPhoneActivity", RouteMeta.build("/my/person/modifyphoneactivity", "my", ModifyPhoneActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/person/PersonalDetailActivity", RouteMeta.build("/my/person/personaldetailactivity", "my", PersonalDetailActivity.class, RouteType.ACTIVITY));
    // These print screens differ from IntelligentPrintSettingActivity, which shares their my.print
    // package but is routed under /scan/ by the scan group.
    atlas.put("/my/print/SelectPrintTemplateActivity", RouteMeta.build("/my/print/selectprinttemplateactivity", "my", SelectPrintTemplateActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/print/ShelfPrintActivity", RouteMeta.build("/my/print/shelfprintactivity", "my", ShelfPrintActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/questionnaire/QuestionnaireActivity", RouteMeta.build("/my/questionnaire/questionnaireactivity", "my", QuestionnaireActivity.class, RouteType.ACTIVITY));
    // The three setting screens come from the setting package, yet unlike those in the setting
    // group they are keyed under /my/setting/ and carry group my.
    atlas.put("/my/setting/InboundFunctionSettingActivity", RouteMeta.build("/my/setting/inboundfunctionsettingactivity", "my", InboundFunctionSettingActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/setting/PickUpCodeSettingActivity", RouteMeta.build("/my/setting/pickupcodesettingactivity", "my", PickUpCodeSettingActivity.class, RouteType.ACTIVITY));
    atlas.put("/my/setting/ShelfCodeSettingActivity", RouteMeta.build("/my/setting/shelfcodesettingactivity", "my", ShelfCodeSettingActivity.class, RouteType.ACTIVITY));
    // The update segment is kept in the key and lowercased with the rest for the RouteMeta path,
    // /my/update/versionupdateactivity.
    atlas.put("/my/update/VersionUpdateActivity", RouteMeta.build("/my/update/versionupdateactivity", "my", VersionUpdateActivity.class, RouteType.ACTIVITY));
  }
}
