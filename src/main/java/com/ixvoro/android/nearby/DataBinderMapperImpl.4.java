package com.ixvoro.android.nearby;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.nearby.databinding.ActivityShareBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityShelfPrintBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityShowLocalTelNumBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySpPostOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityStarExtraBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySuggestionSuccessBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivitySurveyDianJiaBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityTallyScanBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityTaobaoPushSettingBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityTemplateChooseBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityTemplateEditLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityTemplateLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityTicketsBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityUnbindAccountBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityUnoutboundBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityUpdateExpalinBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityVerificateBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityVersionUpdateBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityVoiceRemindBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityVoucherLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityWaitRetreatListBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityWaitToNotifyBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityWaitToNotifyDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityWalletBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityWebUrlCopyBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityWithDrawBindingImpl;
import com.ixvoro.android.nearby.databinding.ActivityWriteInviteCodeBindingImpl;
import com.ixvoro.android.nearby.databinding.AlertCompleteDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.BannerFragmentLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.BarChartHorizontalBindingImpl;
import com.ixvoro.android.nearby.databinding.BillCoinItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.BluetoothDeviceItemBindingImpl;
import com.ixvoro.android.nearby.databinding.BottomNavigationBarBindingImpl;
import com.ixvoro.android.nearby.databinding.BscanBindingImpl;
import com.ixvoro.android.nearby.databinding.BtDeviceListBindingImpl;
import com.ixvoro.android.nearby.databinding.BtEofDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.BtEofDialogItemBindingImpl;
import com.ixvoro.android.nearby.databinding.BtSettingsBindingImpl;
import com.ixvoro.android.nearby.databinding.CancelSignItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.CodeItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ConfirmAccreditDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.ConfirmInboundDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.CoopCourierListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.CourierDialogItemBindingImpl;
import com.ixvoro.android.nearby.databinding.CrashPageBindingImpl;
import com.ixvoro.android.nearby.databinding.DelegationDialogItemBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogBatchExpediteBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogFourGWarningBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogInputShelfBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogInputTagBindingImpl;

/**
 * Maps a numeric layout id and the tag found on a view to the concrete ViewDataBinding for that
 * layout. The bindingComponent argument is passed unchanged to every binding constructor.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Layout ids 101 to 150: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // Each case pairs an id with one tag string and one binding class, and all three must agree.
    // For example, id 124 with tag "layout/activity_wallet_0" returns an
    // ActivityWalletBindingImpl. Id 124 with "layout/activity_with_draw_0" throws, even though
    // that tag is valid for id 126.
    switch(internalId) {
        // Ids run contiguously from 101 to 150, one per layout, ordered by layout name. Inserting
        // a layout between two entries means renumbering every later case along with the ids that
        // map to them.
        case  101: {
          // The literal is the receiver of equals, so a view with no tag fails the check and
          // reaches the throw below instead of raising a NullPointerException. A tag that names a
          // layout from another case is rejected too: the tag must match this case's string
          // exactly.
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(bindingComponent, view);
          }
          // Each case ends in either a return or a throw, so no case falls through into the next.
          // The message appends the received tag, and a missing tag prints as "null".
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  102: {
          // Matching the tag on top of the id keeps a view inflated from one layout from being
          // wrapped in another layout's binding class when an id is reused or out of step.
          if ("layout/activity_shelf_print_0".equals(tag)) {
            return new ActivityShelfPrintBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_shelf_print is invalid. Received: " + tag);
        }
        case  103: {
          if ("layout/activity_show_local_tel_num_0".equals(tag)) {
            return new ActivityShowLocalTelNumBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_show_local_tel_num is invalid. Received: " + tag);
        }
        case  104: {
          if ("layout/activity_sp_post_order_0".equals(tag)) {
            return new ActivitySpPostOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_sp_post_order is invalid. Received: " + tag);
        }
        case  105: {
          if ("layout/activity_star_extra_0".equals(tag)) {
            return new ActivityStarExtraBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_star_extra is invalid. Received: " + tag);
        }
        case  106: {
          if ("layout/activity_suggestion_success_0".equals(tag)) {
            return new ActivitySuggestionSuccessBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_suggestion_success is invalid. Received: " + tag);
        }
        case  107: {
          if ("layout/activity_survey_dian_jia_0".equals(tag)) {
            return new ActivitySurveyDianJiaBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_survey_dian_jia is invalid. Received: " + tag);
        }
        case  108: {
          if ("layout/activity_tally_scan_0".equals(tag)) {
            return new ActivityTallyScanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tally_scan is invalid. Received: " + tag);
        }
        case  109: {
          if ("layout/activity_taobao_push_setting_0".equals(tag)) {
            return new ActivityTaobaoPushSettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_taobao_push_setting is invalid. Received: " + tag);
        }
        case  110: {
          if ("layout/activity_template_choose_0".equals(tag)) {
            return new ActivityTemplateChooseBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_choose is invalid. Received: " + tag);
        }
        case  111: {
          if ("layout/activity_template_edit_layout_0".equals(tag)) {
            return new ActivityTemplateEditLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_edit_layout is invalid. Received: " + tag);
        }
        case  112: {
          if ("layout/activity_template_layout_0".equals(tag)) {
            return new ActivityTemplateLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_template_layout is invalid. Received: " + tag);
        }
        case  113: {
          if ("layout/activity_tickets_0".equals(tag)) {
            return new ActivityTicketsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_tickets is invalid. Received: " + tag);
        }
        case  114: {
          if ("layout/activity_unbind_account_0".equals(tag)) {
            return new ActivityUnbindAccountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unbind_account is invalid. Received: " + tag);
        }
        case  115: {
          if ("layout/activity_unoutbound_0".equals(tag)) {
            return new ActivityUnoutboundBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_unoutbound is invalid. Received: " + tag);
        }
        case  116: {
          if ("layout/activity_update_expalin_0".equals(tag)) {
            return new ActivityUpdateExpalinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_expalin is invalid. Received: " + tag);
        }
        case  117: {
          if ("layout/activity_verificate_0".equals(tag)) {
            return new ActivityVerificateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verificate is invalid. Received: " + tag);
        }
        case  118: {
          if ("layout/activity_version_update_0".equals(tag)) {
            return new ActivityVersionUpdateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_version_update is invalid. Received: " + tag);
        }
        case  119: {
          if ("layout/activity_voice_remind_0".equals(tag)) {
            return new ActivityVoiceRemindBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voice_remind is invalid. Received: " + tag);
        }
        case  120: {
          if ("layout/activity_voucher_layout_0".equals(tag)) {
            return new ActivityVoucherLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_voucher_layout is invalid. Received: " + tag);
        }
        case  121: {
          if ("layout/activity_wait_retreat_list_0".equals(tag)) {
            return new ActivityWaitRetreatListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_retreat_list is invalid. Received: " + tag);
        }
        case  122: {
          if ("layout/activity_wait_to_notify_0".equals(tag)) {
            return new ActivityWaitToNotifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_to_notify is invalid. Received: " + tag);
        }
        case  123: {
          if ("layout/activity_wait_to_notify_detail_0".equals(tag)) {
            return new ActivityWaitToNotifyDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wait_to_notify_detail is invalid. Received: " + tag);
        }
        case  124: {
          if ("layout/activity_wallet_0".equals(tag)) {
            return new ActivityWalletBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_wallet is invalid. Received: " + tag);
        }
        case  125: {
          if ("layout/activity_web_url_copy_0".equals(tag)) {
            return new ActivityWebUrlCopyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_web_url_copy is invalid. Received: " + tag);
        }
        case  126: {
          if ("layout/activity_with_draw_0".equals(tag)) {
            return new ActivityWithDrawBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_with_draw is invalid. Received: " + tag);
        }
        case  127: {
          if ("layout/activity_write_invite_code_0".equals(tag)) {
            return new ActivityWriteInviteCodeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_write_invite_code is invalid. Received: " + tag);
        }
        case  128: {
          // The layout names here switch from the activity_ prefix to dialogs, items and
          // fragments. The lookup rule stays the same: exact tag match or
          // IllegalArgumentException.
          if ("layout/alert_complete_dialog_0".equals(tag)) {
            return new AlertCompleteDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_complete_dialog is invalid. Received: " + tag);
        }
        case  129: {
          if ("layout/banner_fragment_layout_0".equals(tag)) {
            return new BannerFragmentLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for banner_fragment_layout is invalid. Received: " + tag);
        }
        case  130: {
          if ("layout/bar_chart_horizontal_0".equals(tag)) {
            return new BarChartHorizontalBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bar_chart_horizontal is invalid. Received: " + tag);
        }
        case  131: {
          if ("layout/bill_coin_item_layout_0".equals(tag)) {
            return new BillCoinItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bill_coin_item_layout is invalid. Received: " + tag);
        }
        case  132: {
          if ("layout/bluetooth_device_item_0".equals(tag)) {
            return new BluetoothDeviceItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bluetooth_device_item is invalid. Received: " + tag);
        }
        case  133: {
          if ("layout/bottom_navigation_bar_0".equals(tag)) {
            return new BottomNavigationBarBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bottom_navigation_bar is invalid. Received: " + tag);
        }
        case  134: {
          // The tag follows the same "layout/<name>_0" form as every other case, so bscan needs no
          // special handling even though its name is shorter.
          if ("layout/bscan_0".equals(tag)) {
            return new BscanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bscan is invalid. Received: " + tag);
        }
        case  135: {
          if ("layout/bt_device_list_0".equals(tag)) {
            return new BtDeviceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bt_device_list is invalid. Received: " + tag);
        }
        case  136: {
          if ("layout/bt_eof_dialog_0".equals(tag)) {
            return new BtEofDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bt_eof_dialog is invalid. Received: " + tag);
        }
        case  137: {
          if ("layout/bt_eof_dialog_item_0".equals(tag)) {
            return new BtEofDialogItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bt_eof_dialog_item is invalid. Received: " + tag);
        }
        case  138: {
          if ("layout/bt_settings_0".equals(tag)) {
            return new BtSettingsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bt_settings is invalid. Received: " + tag);
        }
        case  139: {
          if ("layout/cancel_sign_item_layout_0".equals(tag)) {
            return new CancelSignItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for cancel_sign_item_layout is invalid. Received: " + tag);
        }
        case  140: {
          if ("layout/code_item_layout_0".equals(tag)) {
            return new CodeItemLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for code_item_layout is invalid. Received: " + tag);
        }
        case  141: {
          if ("layout/confirm_accredit_dialog_0".equals(tag)) {
            return new ConfirmAccreditDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirm_accredit_dialog is invalid. Received: " + tag);
        }
        case  142: {
          if ("layout/confirm_inbound_dialog_0".equals(tag)) {
            return new ConfirmInboundDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for confirm_inbound_dialog is invalid. Received: " + tag);
        }
        case  143: {
          if ("layout/coop_courier_list_item_0".equals(tag)) {
            return new CoopCourierListItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coop_courier_list_item is invalid. Received: " + tag);
        }
        case  144: {
          if ("layout/courier_dialog_item_0".equals(tag)) {
            return new CourierDialogItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for courier_dialog_item is invalid. Received: " + tag);
        }
        case  145: {
          if ("layout/crash_page_0".equals(tag)) {
            return new CrashPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for crash_page is invalid. Received: " + tag);
        }
        case  146: {
          if ("layout/delegation_dialog_item_0".equals(tag)) {
            return new DelegationDialogItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for delegation_dialog_item is invalid. Received: " + tag);
        }
        case  147: {
          if ("layout/dialog_batch_expedite_0".equals(tag)) {
            return new DialogBatchExpediteBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_batch_expedite is invalid. Received: " + tag);
        }
        case  148: {
          if ("layout/dialog_four_g_warning_0".equals(tag)) {
            return new DialogFourGWarningBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_four_g_warning is invalid. Received: " + tag);
        }
        case  149: {
          if ("layout/dialog_input_shelf_0".equals(tag)) {
            return new DialogInputShelfBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_shelf is invalid. Received: " + tag);
        }
        case  150: {
          // This is the last id in this range. A layout added after dialog_input_tag needs id 151,
          // which is handled outside this method, so it would get null from here rather than a
          // binding.
          if ("layout/dialog_input_tag_0".equals(tag)) {
            return new DialogInputTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_tag is invalid. Received: " + tag);
        }
    }
    // Only ids outside 101 to 150 reach this line. For those the caller gets null rather than an
    // exception, so a null result here means "not handled in this range", not "bad tag".
    return null;
  }
}
