package com.ixvoro.android.nearby;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.nearby.databinding.ItemSiteInfoBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemSmsMoreOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemStatsSendFilterBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemStoreCommodityBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemSubTabBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemTagLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemTextTagBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemTicketBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemUpdateInfoBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemUseCouponOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemWaitNotifyBindingImpl;
import com.ixvoro.android.nearby.databinding.LaiquMallBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutCouponEmptyBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutExchangeDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutGoodDetailHeaderBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutHeaderMissortBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutHeaderRetreatBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutHeaderVoucherBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutInventoryCheckItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutMessageFailureEmptyBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutMissortRecordItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutNoticeSettingBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutRecordEmptyBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutRefreshNoticeBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutRetreatDetailGroupItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutRetreatDetailMaterialFlowItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutRetreatOrMissortScanItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutRetreatRecordItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutSwipeRefreshListBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutTaskItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutTicketEmpty2BindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutTicketEmptyBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutUnoutoundListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutUploadIdPhotoBindingImpl;
import com.ixvoro.android.nearby.databinding.LayoutWaitRetreatItemBindingImpl;
import com.ixvoro.android.nearby.databinding.LoadingLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.LoginBindingImpl;
import com.ixvoro.android.nearby.databinding.MailOrderManagerBindingImpl;
import com.ixvoro.android.nearby.databinding.MainBindingImpl;
import com.ixvoro.android.nearby.databinding.ManualDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.ManuallyCompletePhoneLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.MaskHelpCenterBindingImpl;
import com.ixvoro.android.nearby.databinding.MaskInboundCreateOptions1BindingImpl;
import com.ixvoro.android.nearby.databinding.MaskIntelligentScanWithPrintLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.MassOutBoundItemBindingImpl;
import com.ixvoro.android.nearby.databinding.MassOutboundBindingImpl;
import com.ixvoro.android.nearby.databinding.MassOutboundDropBindingImpl;
import com.ixvoro.android.nearby.databinding.MessageFailureBindingImpl;
import com.ixvoro.android.nearby.databinding.MessageFailureFilterLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.MissionHeaderBindingImpl;

/**
 * Maps layout ids to their binding classes. Each id is paired with exactly one layout name. The
 * id, the expected tag string and the constructed class must change together, or a view is bound
 * by the wrong class or rejected.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Creates the binding for layout ids 251..300 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Any layoutId outside 251..300 matches no case and falls through to the final return of null.
    // No exception is thrown for it here.
    switch(layoutId) {
      case 251: {
        // The literal is the receiver of equals, so a null tag is simply unequal and reaches the
        // throw below instead of causing a NullPointerException. The comparison is exact and
        // case-sensitive. Only the "_0" form of the tag is accepted, so a root view tagged with
        // any other suffix for the same layout is rejected.
        if ("layout/item_site_info_0".equals(tag)) {
          return new ItemSiteInfoBindingImpl(component, view);
        }
        // A view whose tag does not match its layout id fails here instead of being bound by an
        // unrelated class. The received value is appended as is, so a null tag shows up as "null"
        // in the message.
        throw new IllegalArgumentException("The tag for item_site_info is invalid. Received: " + tag);
      }
      case 252: {
        if ("layout/item_sms_more_order_0".equals(tag)) {
          return new ItemSmsMoreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sms_more_order is invalid. Received: " + tag);
      }
      case 253: {
        if ("layout/item_stats_send_filter_0".equals(tag)) {
          return new ItemStatsSendFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_stats_send_filter is invalid. Received: " + tag);
      }
      case 254: {
        if ("layout/item_store_commodity_0".equals(tag)) {
          return new ItemStoreCommodityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_store_commodity is invalid. Received: " + tag);
      }
      case 255: {
        if ("layout/item_sub_tab_0".equals(tag)) {
          return new ItemSubTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_sub_tab is invalid. Received: " + tag);
      }
      case 256: {
        if ("layout/item_tag_layout_0".equals(tag)) {
          return new ItemTagLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tag_layout is invalid. Received: " + tag);
      }
      case 257: {
        if ("layout/item_text_tag_0".equals(tag)) {
          return new ItemTextTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_text_tag is invalid. Received: " + tag);
      }
      case 258: {
        if ("layout/item_ticket_0".equals(tag)) {
          return new ItemTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket is invalid. Received: " + tag);
      }
      case 259: {
        if ("layout/item_update_info_0".equals(tag)) {
          return new ItemUpdateInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_update_info is invalid. Received: " + tag);
      }
      case 260: {
        if ("layout/item_use_coupon_order_0".equals(tag)) {
          return new ItemUseCouponOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_use_coupon_order is invalid. Received: " + tag);
      }
      case 261: {
        if ("layout/item_wait_notify_0".equals(tag)) {
          return new ItemWaitNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_wait_notify is invalid. Received: " + tag);
      }
      case 262: {
        if ("layout/laiqu_mall_0".equals(tag)) {
          return new LaiquMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for laiqu_mall is invalid. Received: " + tag);
      }
      case 263: {
        if ("layout/layout_coupon_empty_0".equals(tag)) {
          return new LayoutCouponEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_coupon_empty is invalid. Received: " + tag);
      }
      case 264: {
        if ("layout/layout_exchange_dialog_0".equals(tag)) {
          return new LayoutExchangeDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exchange_dialog is invalid. Received: " + tag);
      }
      case 265: {
        if ("layout/layout_good_detail_header_0".equals(tag)) {
          return new LayoutGoodDetailHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_good_detail_header is invalid. Received: " + tag);
      }
      case 266: {
        if ("layout/layout_header_missort_0".equals(tag)) {
          return new LayoutHeaderMissortBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_missort is invalid. Received: " + tag);
      }
      case 267: {
        if ("layout/layout_header_retreat_0".equals(tag)) {
          return new LayoutHeaderRetreatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_retreat is invalid. Received: " + tag);
      }
      case 268: {
        if ("layout/layout_header_voucher_0".equals(tag)) {
          return new LayoutHeaderVoucherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_header_voucher is invalid. Received: " + tag);
      }
      case 269: {
        if ("layout/layout_inventory_check_item_0".equals(tag)) {
          return new LayoutInventoryCheckItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_inventory_check_item is invalid. Received: " + tag);
      }
      case 270: {
        if ("layout/layout_message_failure_empty_0".equals(tag)) {
          return new LayoutMessageFailureEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_message_failure_empty is invalid. Received: " + tag);
      }
      case 271: {
        if ("layout/layout_missort_record_item_0".equals(tag)) {
          return new LayoutMissortRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_missort_record_item is invalid. Received: " + tag);
      }
      case 272: {
        if ("layout/layout_notice_setting_0".equals(tag)) {
          return new LayoutNoticeSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_notice_setting is invalid. Received: " + tag);
      }
      case 273: {
        if ("layout/layout_record_empty_0".equals(tag)) {
          return new LayoutRecordEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_record_empty is invalid. Received: " + tag);
      }
      case 274: {
        if ("layout/layout_refresh_notice_0".equals(tag)) {
          return new LayoutRefreshNoticeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_refresh_notice is invalid. Received: " + tag);
      }
      case 275: {
        if ("layout/layout_retreat_detail_group_item_0".equals(tag)) {
          return new LayoutRetreatDetailGroupItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_retreat_detail_group_item is invalid. Received: " + tag);
      }
      case 276: {
        if ("layout/layout_retreat_detail_material_flow_item_0".equals(tag)) {
          return new LayoutRetreatDetailMaterialFlowItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_retreat_detail_material_flow_item is invalid. Received: " + tag);
      }
      case 277: {
        if ("layout/layout_retreat_or_missort_scan_item_0".equals(tag)) {
          return new LayoutRetreatOrMissortScanItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_retreat_or_missort_scan_item is invalid. Received: " + tag);
      }
      case 278: {
        if ("layout/layout_retreat_record_item_0".equals(tag)) {
          return new LayoutRetreatRecordItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_retreat_record_item is invalid. Received: " + tag);
      }
      case 279: {
        if ("layout/layout_swipe_refresh_list_0".equals(tag)) {
          return new LayoutSwipeRefreshListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_swipe_refresh_list is invalid. Received: " + tag);
      }
      case 280: {
        if ("layout/layout_task_item_0".equals(tag)) {
          return new LayoutTaskItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_task_item is invalid. Received: " + tag);
      }
      case 281: {
        if ("layout/layout_ticket_empty_0".equals(tag)) {
          return new LayoutTicketEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ticket_empty is invalid. Received: " + tag);
      }
      // layout_ticket_empty takes the lower id because it is a prefix of layout_ticket_empty2, and
      // a prefix sorts first. The import list orders the two classes the other way round; only the
      // id order matters here.
      case 282: {
        if ("layout/layout_ticket_empty2_0".equals(tag)) {
          // Each remaining case repeats the same rule: an exact tag match builds that layout's
          // binding, and anything else, including null, throws IllegalArgumentException naming the
          // layout.
          return new LayoutTicketEmpty2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ticket_empty2 is invalid. Received: " + tag);
      }
      case 283: {
        if ("layout/layout_unoutound_list_item_0".equals(tag)) {
          return new LayoutUnoutoundListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_unoutound_list_item is invalid. Received: " + tag);
      }
      case 284: {
        if ("layout/layout_upload_id_photo_0".equals(tag)) {
          return new LayoutUploadIdPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_upload_id_photo is invalid. Received: " + tag);
      }
      case 285: {
        if ("layout/layout_wait_retreat_item_0".equals(tag)) {
          return new LayoutWaitRetreatItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_wait_retreat_item is invalid. Received: " + tag);
      }
      case 286: {
        if ("layout/loading_layout_0".equals(tag)) {
          return new LoadingLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
      }
      case 287: {
        // The tag keeps the "_0" suffix after the trailing digit of the name, giving
        // layout_ticket_empty2_0. This is distinct from the layout_ticket_empty_0 tag checked for
        // 281.
        if ("layout/login_0".equals(tag)) {
          // The name is matched as spelled, unoutound, both in the tag and in the class name.
          // Changing the spelling in only one place makes this case throw for every view.
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/mail_order_manager_0".equals(tag)) {
          // main has the shortest tag in the range. Equality is exact, so a tag such as
          // "layout/main_0x" does not match.
          return new MailOrderManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_order_manager is invalid. Received: " + tag);
      }
      case 289: {
        if ("layout/main_0".equals(tag)) {
          // mass_out_bound_item gets a lower id than mass_outbound because '_' (0x5F) sorts before
          // 'o' (0x6F) at the ninth character. Swapping these two ids without swapping their tags
          // makes both cases throw.
          return new MainBindingImpl(component, view);
        }
        // mass_outbound_drop follows mass_outbound because the shorter name is its prefix. That
        // gives ids 296 and 297 in that order.
        throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
      }
      case 290: {
        if ("layout/manual_dialog_0".equals(tag)) {
          return new ManualDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manual_dialog is invalid. Received: " + tag);
      }
      case 291: {
        if ("layout/manually_complete_phone_layout_0".equals(tag)) {
          return new ManuallyCompletePhoneLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for manually_complete_phone_layout is invalid. Received: " + tag);
      }
      case 292: {
        if ("layout/mask_help_center_0".equals(tag)) {
          return new MaskHelpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mask_help_center is invalid. Received: " + tag);
      }
      case 293: {
        if ("layout/mask_inbound_create_options1_0".equals(tag)) {
          return new MaskInboundCreateOptions1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mask_inbound_create_options1 is invalid. Received: " + tag);
      }
      case 294: {
        if ("layout/mask_intelligent_scan_with_print_layout_0".equals(tag)) {
          return new MaskIntelligentScanWithPrintLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mask_intelligent_scan_with_print_layout is invalid. Received: " + tag);
      }
      case 295: {
        if ("layout/mass_out_bound_item_0".equals(tag)) {
          return new MassOutBoundItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mass_out_bound_item is invalid. Received: " + tag);
      }
      case 296: {
        if ("layout/mass_outbound_0".equals(tag)) {
          return new MassOutboundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mass_outbound is invalid. Received: " + tag);
      }
      case 297: {
        if ("layout/mass_outbound_drop_0".equals(tag)) {
          return new MassOutboundDropBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mass_outbound_drop is invalid. Received: " + tag);
      }
      case 298: {
        if ("layout/message_failure_0".equals(tag)) {
          return new MessageFailureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_failure is invalid. Received: " + tag);
      }
      case 299: {
        if ("layout/message_failure_filter_layout_0".equals(tag)) {
          return new MessageFailureFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for message_failure_filter_layout is invalid. Received: " + tag);
      }
      case 300: {
        if ("layout/mission_header_0".equals(tag)) {
          return new MissionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mission_header is invalid. Received: " + tag);
      }
    }
    // Reached only when layoutId is outside 251..300. A caller that gets null here has no binding
    // and must not treat it as a valid ViewDataBinding.
    return null;
  }

}
