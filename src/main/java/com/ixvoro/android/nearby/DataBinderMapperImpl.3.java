package com.ixvoro.android.nearby;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.nearby.databinding.ActivityMergeListBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityMessageNoticeBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityModifyCourierInfoBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityModifyKeyBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityModifyPhoneBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityMoveToLaiquBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityNearbyCoinBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityNewPostOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityNewUserRegisterBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityOpenPostServiceBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityOperationPageBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityOrderDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityOutBoundPhotoBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityOutboundScanBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPayPasswordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPeerBusinessBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPersonalDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPhoneRegisterBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPhotoBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPickPushSettingBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPostBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPostOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPostQrBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPostServiceBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPrintRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPrinterManagerBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityPrivacyPolicyDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityProblemQueryBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityProblemSearchBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityProblemSubmitBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityProtocolBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityQuestionnaireLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityQuickInboundBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityReceiverEditBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityReceiverTagBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityRecordSearchBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityRegisterSuccessfulBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityReplacePostBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityResetPasswordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityRetreatDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityRetreatRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityRetreatScanBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySearchOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySearchSiteInfoBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySelectDelegationAddressBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySelectTemplateBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySendFilterBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySenderRealVerifyBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityServiceBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySettingBindingImpl;

/**
 * Maps a layout id and the tag stored on its root view to the matching binding class from the
 * databinding package. Each id here is tied to exactly one layout name. Pairing a number with the
 * wrong layout would make a correctly tagged view fail its check and throw.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 51 to 100, checking the view's layout tag first.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
      // Each case either returns or throws, so control never falls through to the next case.
      // Within 51 to 100 the numbers are contiguous. They follow the alphabetical order of the
      // layout names, from activity_merge_list to activity_setting. Each case body is a braced
      // block, so anything declared in it stays local to that case.
      switch(layoutId) {
        case 51: {
          // The string literal is the receiver of equals, so a null tag just compares false and
          // reaches the throw rather than causing a NullPointerException. The match is exact,
          // including the "layout/" prefix and the "_0" suffix. A non-String tag, or this layout's
          // name with any other suffix, is rejected.
          if ("layout/activity_merge_list_0".equals(tag)) {
            // The component and view are passed through unchanged. Every successful call builds a
            // new binding object, and nothing is cached here.
            return new ActivityMergeListBindingImpl(component, view);
          }
          // The tag is checked before the constructor runs, so a view with the wrong tag never
          // reaches the binding class. The message names the expected layout and echoes what was
          // found. An untagged view, for example, reports "Received: null".
          throw new IllegalArgumentException("The tag for activity_merge_list is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/activity_message_notice_0".equals(tag)) {
            return new ActivityMessageNoticeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_message_notice is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/activity_modify_courier_info_0".equals(tag)) {
            return new ActivityModifyCourierInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_courier_info is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/activity_modify_key_0".equals(tag)) {
            return new ActivityModifyKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_key is invalid. Received: " + tag);
        }
        case 55: {
          if ("layout/activity_modify_phone_0".equals(tag)) {
            return new ActivityModifyPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_phone is invalid. Received: " + tag);
        }
        case 56: {
          if ("layout/activity_move_to_laiqu_0".equals(tag)) {
            return new ActivityMoveToLaiquBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_move_to_laiqu is invalid. Received: " + tag);
        }
        case 57: {
          if ("layout/activity_nearby_coin_0".equals(tag)) {
            return new ActivityNearbyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby_coin is invalid. Received: " + tag);
        }
        case 58: {
          if ("layout/activity_new_post_order_0".equals(tag)) {
            return new ActivityNewPostOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_post_order is invalid. Received: " + tag);
        }
        case 59: {
          if ("layout/activity_new_user_register_0".equals(tag)) {
            return new ActivityNewUserRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_new_user_register is invalid. Received: " + tag);
        }
        case 60: {
          if ("layout/activity_open_post_service_0".equals(tag)) {
            return new ActivityOpenPostServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_open_post_service is invalid. Received: " + tag);
        }
        case 61: {
          if ("layout/activity_operation_page_0".equals(tag)) {
            return new ActivityOperationPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_operation_page is invalid. Received: " + tag);
        }
        case 62: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        // Here the tag is activity_out_bound_photo, while case 64 uses activity_outbound_scan.
        // Each tag must be spelled exactly as the layout name is written, so "out_bound" and
        // "outbound" are not interchangeable.
        case 63: {
          if ("layout/activity_out_bound_photo_0".equals(tag)) {
            return new ActivityOutBoundPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_out_bound_photo is invalid. Received: " + tag);
        }
        case 64: {
          if ("layout/activity_outbound_scan_0".equals(tag)) {
            return new ActivityOutboundScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_outbound_scan is invalid. Received: " + tag);
        }
        case 65: {
          if ("layout/activity_pay_password_0".equals(tag)) {
            return new ActivityPayPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_password is invalid. Received: " + tag);
        }
        case 66: {
          if ("layout/activity_peer_business_0".equals(tag)) {
            return new ActivityPeerBusinessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_peer_business is invalid. Received: " + tag);
        }
        case 67: {
          if ("layout/activity_personal_detail_0".equals(tag)) {
            return new ActivityPersonalDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_detail is invalid. Received: " + tag);
        }
        case 68: {
          if ("layout/activity_phone_register_0".equals(tag)) {
            return new ActivityPhoneRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_phone_register is invalid. Received: " + tag);
        }
        case 69: {
          if ("layout/activity_photo_0".equals(tag)) {
            return new ActivityPhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
        }
        case 70: {
          if ("layout/activity_pick_push_setting_0".equals(tag)) {
            return new ActivityPickPushSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pick_push_setting is invalid. Received: " + tag);
        }
        // The exact equals check keeps activity_post distinct from activity_post_order,
        // activity_post_qr and activity_post_service. A tag that merely starts with
        // "layout/activity_post" does not match this case.
        case 71: {
          if ("layout/activity_post_0".equals(tag)) {
            return new ActivityPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post is invalid. Received: " + tag);
        }
        case 72: {
          if ("layout/activity_post_order_0".equals(tag)) {
            return new ActivityPostOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_order is invalid. Received: " + tag);
        }
        case 73: {
          if ("layout/activity_post_qr_0".equals(tag)) {
            return new ActivityPostQrBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_qr is invalid. Received: " + tag);
        }
        case 74: {
          if ("layout/activity_post_service_0".equals(tag)) {
            return new ActivityPostServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_post_service is invalid. Received: " + tag);
        }
        case 75: {
          if ("layout/activity_print_record_0".equals(tag)) {
            return new ActivityPrintRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_print_record is invalid. Received: " + tag);
        }
        case 76: {
          if ("layout/activity_printer_manager_0".equals(tag)) {
            return new ActivityPrinterManagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_printer_manager is invalid. Received: " + tag);
        }
        case 77: {
          if ("layout/activity_privacy_policy_detail_0".equals(tag)) {
            return new ActivityPrivacyPolicyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy_detail is invalid. Received: " + tag);
        }
        case 78: {
          if ("layout/activity_problem_query_0".equals(tag)) {
            return new ActivityProblemQueryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_query is invalid. Received: " + tag);
        }
        case 79: {
          if ("layout/activity_problem_search_0".equals(tag)) {
            return new ActivityProblemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_search is invalid. Received: " + tag);
        }
        case 80: {
          if ("layout/activity_problem_submit_0".equals(tag)) {
            return new ActivityProblemSubmitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_problem_submit is invalid. Received: " + tag);
        }
        case 81: {
          if ("layout/activity_protocol_0".equals(tag)) {
            return new ActivityProtocolBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_protocol is invalid. Received: " + tag);
        }
        case 82: {
          if ("layout/activity_questionnaire_layout_0".equals(tag)) {
            return new ActivityQuestionnaireLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_questionnaire_layout is invalid. Received: " + tag);
        }
        case 83: {
          if ("layout/activity_quick_inbound_0".equals(tag)) {
            return new ActivityQuickInboundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_quick_inbound is invalid. Received: " + tag);
        }
        case 84: {
          if ("layout/activity_receiver_edit_0".equals(tag)) {
            return new ActivityReceiverEditBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receiver_edit is invalid. Received: " + tag);
        }
        case 85: {
          if ("layout/activity_receiver_tag_0".equals(tag)) {
            return new ActivityReceiverTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_receiver_tag is invalid. Received: " + tag);
        }
        case 86: {
          if ("layout/activity_record_search_0".equals(tag)) {
            return new ActivityRecordSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record_search is invalid. Received: " + tag);
        }
        case 87: {
          if ("layout/activity_register_successful_0".equals(tag)) {
            return new ActivityRegisterSuccessfulBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_successful is invalid. Received: " + tag);
        }
        case 88: {
          if ("layout/activity_replace_post_0".equals(tag)) {
            return new ActivityReplacePostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_replace_post is invalid. Received: " + tag);
        }
        case 89: {
          if ("layout/activity_reset_password_0".equals(tag)) {
            return new ActivityResetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_reset_password is invalid. Received: " + tag);
        }
        case 90: {
          if ("layout/activity_retreat_detail_0".equals(tag)) {
            return new ActivityRetreatDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retreat_detail is invalid. Received: " + tag);
        }
        case 91: {
          if ("layout/activity_retreat_record_0".equals(tag)) {
            return new ActivityRetreatRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retreat_record is invalid. Received: " + tag);
        }
        case 92: {
          if ("layout/activity_retreat_scan_0".equals(tag)) {
            return new ActivityRetreatScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_retreat_scan is invalid. Received: " + tag);
        }
        case 93: {
          if ("layout/activity_search_order_0".equals(tag)) {
            return new ActivitySearchOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_order is invalid. Received: " + tag);
        }
        case 94: {
          if ("layout/activity_search_site_info_0".equals(tag)) {
            return new ActivitySearchSiteInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_site_info is invalid. Received: " + tag);
        }
        case 95: {
          if ("layout/activity_select_delegation_address_0".equals(tag)) {
            return new ActivitySelectDelegationAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_delegation_address is invalid. Received: " + tag);
        }
        case 96: {
          if ("layout/activity_select_template_0".equals(tag)) {
            return new ActivitySelectTemplateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_template is invalid. Received: " + tag);
        }
        case 97: {
          if ("layout/activity_send_filter_0".equals(tag)) {
            return new ActivitySendFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_send_filter is invalid. Received: " + tag);
        }
        case 98: {
          if ("layout/activity_sender_real_verify_0".equals(tag)) {
            return new ActivitySenderRealVerifyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sender_real_verify is invalid. Received: " + tag);
        }
        case 99: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        // This is the highest id handled here. An id above 100 gets no binding from this switch.
        // It falls through to the null return below, not to an exception.
        case 100: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
    }
    // This is the only path that returns null, and it is reached only for ids outside 51 to 100,
    // such as 0, a negative value or 101. An id in range with a bad tag throws instead. Callers
    // therefore have to handle null separately from the IllegalArgumentException.
    return null;
  }

}
