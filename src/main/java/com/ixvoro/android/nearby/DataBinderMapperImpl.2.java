package com.ixvoro.android.nearby;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvoro.android.nearby.databinding.AbnormalProcessLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.AboutBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityAddNewCourierBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityAddressAddBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityAddressMangerBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityApplyAccreditBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityApplyContractorBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityBatchOutBoundBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityBatchProblemBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityBrowserBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityChangeNoticeBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityCheckInventoryBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityCodeSettingBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityCoinStoreBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityContractorQuestionnaireBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityContractorResultBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityCourierDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityCouriersBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityDataImportBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityDealDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityDiscountCouponScanBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityDiscountCouponUseBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityDiscountCouponUseRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityExchangeRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityExpressBusinessBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityExtraInfoBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityFeedbackBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityFeedbackRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityFillRelatedInfoBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityFilterBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityForgetPasswordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityGetCourierFromQrcodeBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityGoodsEditShelfScanBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityHelpCenterBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityIdentityIdCardBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInBoundListBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInboundFunctionBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInboundScanBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityIntelligentPrintSettingBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityIntelligentScanBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInterceptImportBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInterceptListBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInterceptListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInvalidSignRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInviteRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityInviteShareBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityLocalTelNumSettingBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityMailSuccessBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityMapBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityMassNotifyBindingImpl;

/**
 * Maps layout ids to their generated ViewDataBinding implementations for this package. Each layout
 * has three parts that must agree: a LAYOUT_ constant, a case in createBindingForLayout and the
 * binding class that case constructs. A layout added without all three either returns null or
 * throws when it is bound.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The 398 passed to the constructor is only an initial capacity; SparseIntArray grows past it
   * when more keys are put, and the number does not limit how many entries it can hold. The field
   * is static and final, so one instance is shared by every DataBinderMapperImpl in the process.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(398);
  /**
   * Internal layout ids run densely from 1 to 50 and must stay distinct, because each one is a
   * case label in createBindingForLayout and a duplicate label will not compile. None of them is
   * 0, the value SparseIntArray.get returns for a missing key, so an absent entry cannot be taken
   * for a real id.
   */
  private static final int LAYOUT_ABNORMALPROCESSLAYOUT = 1;
  private static final int LAYOUT_ABOUT = 2;
  private static final int LAYOUT_ACTIVITYADDNEWCOURIER = 3;
  private static final int LAYOUT_ACTIVITYADDRESSADD = 4;
  private static final int LAYOUT_ACTIVITYADDRESSMANGER = 5;
  private static final int LAYOUT_ACTIVITYAPPLYACCREDIT = 6;
  private static final int LAYOUT_ACTIVITYAPPLYCONTRACTOR = 7;
  private static final int LAYOUT_ACTIVITYBATCHOUTBOUND = 8;
  private static final int LAYOUT_ACTIVITYBATCHPROBLEM = 9;
  private static final int LAYOUT_ACTIVITYBROWSER = 10;
  private static final int LAYOUT_ACTIVITYCHANGENOTICE = 11;
  private static final int LAYOUT_ACTIVITYCHECKINVENTORY = 12;
  private static final int LAYOUT_ACTIVITYCODESETTING = 13;
  private static final int LAYOUT_ACTIVITYCOINSTORE = 14;
  private static final int LAYOUT_ACTIVITYCONTRACTORQUESTIONNAIRE = 15;
  private static final int LAYOUT_ACTIVITYCONTRACTORRESULT = 16;
  private static final int LAYOUT_ACTIVITYCOURIERDETAIL = 17;
  private static final int LAYOUT_ACTIVITYCOURIERS = 18;
  private static final int LAYOUT_ACTIVITYDATAIMPORT = 19;
  private static final int LAYOUT_ACTIVITYDEALDETAIL = 20;
  private static final int LAYOUT_ACTIVITYDISCOUNTCOUPONSCAN = 21;
  private static final int LAYOUT_ACTIVITYDISCOUNTCOUPONUSE = 22;
  private static final int LAYOUT_ACTIVITYDISCOUNTCOUPONUSERECORD = 23;
  private static final int LAYOUT_ACTIVITYEXCHANGERECORD = 24;
  private static final int LAYOUT_ACTIVITYEXPRESSBUSINESS = 25;
  private static final int LAYOUT_ACTIVITYEXTRAINFO = 26;
  private static final int LAYOUT_ACTIVITYFEEDBACK = 27;
  private static final int LAYOUT_ACTIVITYFEEDBACKRECORD = 28;
  private static final int LAYOUT_ACTIVITYFILLRELATEDINFO = 29;
  private static final int LAYOUT_ACTIVITYFILTER = 30;
  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 31;
  private static final int LAYOUT_ACTIVITYGETCOURIERFROMQRCODE = 32;
  private static final int LAYOUT_ACTIVITYGOODSEDITSHELFSCAN = 33;
  private static final int LAYOUT_ACTIVITYHELPCENTER = 34;
  private static final int LAYOUT_ACTIVITYIDENTITYIDCARD = 35;
  private static final int LAYOUT_ACTIVITYINBOUNDLIST = 36;
  private static final int LAYOUT_ACTIVITYINBOUNDFUNCTION = 37;
  private static final int LAYOUT_ACTIVITYINBOUNDSCAN = 38;
  private static final int LAYOUT_ACTIVITYINTELLIGENTPRINTSETTING = 39;
  private static final int LAYOUT_ACTIVITYINTELLIGENTSCAN = 40;
  private static final int LAYOUT_ACTIVITYINTERCEPTIMPORT = 41;
  private static final int LAYOUT_ACTIVITYINTERCEPTLIST = 42;
  private static final int LAYOUT_ACTIVITYINTERCEPTLISTITEM = 43;
  private static final int LAYOUT_ACTIVITYINVALIDSIGNRECORD = 44;
  private static final int LAYOUT_ACTIVITYINVITERECORD = 45;
  private static final int LAYOUT_ACTIVITYINVITESHARE = 46;
  private static final int LAYOUT_ACTIVITYLOCALTELNUMSETTING = 47;
  private static final int LAYOUT_ACTIVITYMAILSUCCESS = 48;
  private static final int LAYOUT_ACTIVITYMAP = 49;
  /**
   * Highest internal id in use; a new layout's constant needs a value not already taken above,
   * plus a matching case in createBindingForLayout.
   */
  private static final int LAYOUT_ACTIVITYMASSNOTIFY = 50;

  /**
   * Builds the binding object for one inflated layout root. internalId picks the layout and tag
   * must match that layout's expected tag string exactly. For example, internalId 2 with tag
   * "layout/about_0" returns a new AboutBindingImpl, while internalId 2 with
   * "layout/activity_map_0" throws an IllegalArgumentException that names about. An id with no
   * case returns null instead of throwing.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case pairs one LAYOUT_ constant with one binding class and one tag string. Changing a
    // constant's value, or swapping the class or tag inside a case, sends that id to the wrong
    // binding without any compile error. Cases are self-contained blocks that return or throw, so
    // nothing falls through to the next case.
    switch(internalId) {
      case  LAYOUT_ABNORMALPROCESSLAYOUT: {
        // The literal is the receiver of equals, so a null tag does not throw NullPointerException
        // here; it fails the match and reaches the throw below, which prints "null" as the
        // received value. The match is exact, including the "_0" suffix, so any other suffix or a
        // different layout's tag is rejected.
        if ("layout/abnormal_process_layout_0".equals(tag)) {
          return new AbnormalProcessLayoutBindingImpl(component, view);
        }
        // Thrown instead of returning null so that a view whose tag does not belong to this layout
        // is reported rather than passed on. The message carries the received tag to show which
        // layout was actually found.
        throw new IllegalArgumentException("The tag for abnormal_process_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ABOUT: {
        // Same exact-match rule as the first case: only "layout/about_0" builds AboutBindingImpl,
        // and anything else, including null, throws.
        if ("layout/about_0".equals(tag)) {
          return new AboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for about is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDNEWCOURIER: {
        if ("layout/activity_add_new_courier_0".equals(tag)) {
          return new ActivityAddNewCourierBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_new_courier is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYADDRESSADD: {
        if ("layout/activity_address_add_0".equals(tag)) {
          return new ActivityAddressAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
      }
      // The tag and class both spell "manger"; the string must match the layout name exactly as
      // written, so correcting the spelling here alone would make every bind of this layout throw.
      case  LAYOUT_ACTIVITYADDRESSMANGER: {
        if ("layout/activity_address_manger_0".equals(tag)) {
          return new ActivityAddressMangerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_manger is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYACCREDIT: {
        if ("layout/activity_apply_accredit_0".equals(tag)) {
          return new ActivityApplyAccreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_accredit is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAPPLYCONTRACTOR: {
        if ("layout/activity_apply_contractor_0".equals(tag)) {
          return new ActivityApplyContractorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_apply_contractor is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHOUTBOUND: {
        if ("layout/activity_batch_out_bound_0".equals(tag)) {
          return new ActivityBatchOutBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_out_bound is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBATCHPROBLEM: {
        if ("layout/activity_batch_problem_0".equals(tag)) {
          return new ActivityBatchProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_batch_problem is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYBROWSER: {
        if ("layout/activity_browser_0".equals(tag)) {
          return new ActivityBrowserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_browser is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHANGENOTICE: {
        if ("layout/activity_change_notice_0".equals(tag)) {
          return new ActivityChangeNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_notice is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCHECKINVENTORY: {
        if ("layout/activity_check_inventory_0".equals(tag)) {
          return new ActivityCheckInventoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_check_inventory is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCODESETTING: {
        if ("layout/activity_code_setting_0".equals(tag)) {
          return new ActivityCodeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_code_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOINSTORE: {
        if ("layout/activity_coin_store_0".equals(tag)) {
          return new ActivityCoinStoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_coin_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTORQUESTIONNAIRE: {
        if ("layout/activity_contractor_questionnaire_0".equals(tag)) {
          return new ActivityContractorQuestionnaireBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contractor_questionnaire is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCONTRACTORRESULT: {
        if ("layout/activity_contractor_result_0".equals(tag)) {
          return new ActivityContractorResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_contractor_result is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURIERDETAIL: {
        if ("layout/activity_courier_detail_0".equals(tag)) {
          return new ActivityCourierDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_courier_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURIERS: {
        if ("layout/activity_couriers_0".equals(tag)) {
          return new ActivityCouriersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_couriers is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDATAIMPORT: {
        if ("layout/activity_data_import_0".equals(tag)) {
          return new ActivityDataImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_import is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEALDETAIL: {
        if ("layout/activity_deal_detail_0".equals(tag)) {
          return new ActivityDealDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_deal_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTCOUPONSCAN: {
        if ("layout/activity_discount_coupon_scan_0".equals(tag)) {
          return new ActivityDiscountCouponScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_coupon_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTCOUPONUSE: {
        if ("layout/activity_discount_coupon_use_0".equals(tag)) {
          return new ActivityDiscountCouponUseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_coupon_use is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDISCOUNTCOUPONUSERECORD: {
        if ("layout/activity_discount_coupon_use_record_0".equals(tag)) {
          return new ActivityDiscountCouponUseRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_coupon_use_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXCHANGERECORD: {
        if ("layout/activity_exchange_record_0".equals(tag)) {
          return new ActivityExchangeRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exchange_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXPRESSBUSINESS: {
        if ("layout/activity_express_business_0".equals(tag)) {
          return new ActivityExpressBusinessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_express_business is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRAINFO: {
        if ("layout/activity_extra_info_0".equals(tag)) {
          return new ActivityExtraInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extra_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACK: {
        if ("layout/activity_feedback_0".equals(tag)) {
          return new ActivityFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFEEDBACKRECORD: {
        if ("layout/activity_feedback_record_0".equals(tag)) {
          return new ActivityFeedbackRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILLRELATEDINFO: {
        if ("layout/activity_fill_related_info_0".equals(tag)) {
          return new ActivityFillRelatedInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_fill_related_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYFORGETPASSWORD: {
        if ("layout/activity_forget_password_0".equals(tag)) {
          return new ActivityForgetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGETCOURIERFROMQRCODE: {
        if ("layout/activity_get_courier_from_qrcode_0".equals(tag)) {
          return new ActivityGetCourierFromQrcodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_get_courier_from_qrcode is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGOODSEDITSHELFSCAN: {
        if ("layout/activity_goods_edit_shelf_scan_0".equals(tag)) {
          return new ActivityGoodsEditShelfScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_goods_edit_shelf_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHELPCENTER: {
        if ("layout/activity_help_center_0".equals(tag)) {
          return new ActivityHelpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYIDENTITYIDCARD: {
        if ("layout/activity_identity_id_card_0".equals(tag)) {
          return new ActivityIdentityIdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_id_card is invalid. Received: " + tag);
      }
      // The tag spells the layout "in_bound" with an underscore, while the next case spells it
      // "inbound". These are two separate layouts with two separate bindings, so neither tag is
      // accepted for the other.
      case  LAYOUT_ACTIVITYINBOUNDLIST: {
        if ("layout/activity_in_bound_list_0".equals(tag)) {
          return new ActivityInBoundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_in_bound_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINBOUNDFUNCTION: {
        if ("layout/activity_inbound_function_0".equals(tag)) {
          return new ActivityInboundFunctionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbound_function is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINBOUNDSCAN: {
        if ("layout/activity_inbound_scan_0".equals(tag)) {
          return new ActivityInboundScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_inbound_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTELLIGENTPRINTSETTING: {
        if ("layout/activity_intelligent_print_setting_0".equals(tag)) {
          return new ActivityIntelligentPrintSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligent_print_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTELLIGENTSCAN: {
        if ("layout/activity_intelligent_scan_0".equals(tag)) {
          return new ActivityIntelligentScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intelligent_scan is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERCEPTIMPORT: {
        if ("layout/activity_intercept_import_0".equals(tag)) {
          return new ActivityInterceptImportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intercept_import is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINTERCEPTLIST: {
        if ("layout/activity_intercept_list_0".equals(tag)) {
          return new ActivityInterceptListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intercept_list is invalid. Received: " + tag);
      }
      // The tag ends in "_list_item_0", which is longer than the tag of the list case above.
      // Because equals compares whole strings, the two never match each other's views even though
      // one name begins with the other.
      case  LAYOUT_ACTIVITYINTERCEPTLISTITEM: {
        if ("layout/activity_intercept_list_item_0".equals(tag)) {
          return new ActivityInterceptListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_intercept_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVALIDSIGNRECORD: {
        if ("layout/activity_invalid_sign_record_0".equals(tag)) {
          return new ActivityInvalidSignRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invalid_sign_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITERECORD: {
        if ("layout/activity_invite_record_0".equals(tag)) {
          return new ActivityInviteRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINVITESHARE: {
        if ("layout/activity_invite_share_0".equals(tag)) {
          return new ActivityInviteShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_invite_share is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLOCALTELNUMSETTING: {
        if ("layout/activity_local_tel_num_setting_0".equals(tag)) {
          return new ActivityLocalTelNumSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_tel_num_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAILSUCCESS: {
        if ("layout/activity_mail_success_0".equals(tag)) {
          return new ActivityMailSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mail_success is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMASSNOTIFY: {
        if ("layout/activity_mass_notify_0".equals(tag)) {
          return new ActivityMassNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mass_notify is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches none of the cases, because every case either returns or
    // throws. Callers therefore get null for an unknown id but an exception for a known id with
    // the wrong tag, and must handle both outcomes.
    return null;
  }

}
