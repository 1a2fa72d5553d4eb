package com.ixvoro.android.nearby;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.nearby.databinding.FragmentTaskLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentTopStoryBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentWebviewLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.GoodsDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.GoodsDetailEditBindingImpl;
import com.ixvoro.android.nearby.databinding.GoodsListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.GoodsManageBindingImpl;
import com.ixvoro.android.nearby.databinding.GoodsSearchBindingImpl;
import com.ixvoro.android.nearby.databinding.HeaderLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.HelpDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.HomeBindingImpl;
import com.ixvoro.android.nearby.databinding.HomeFragmentMaskLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.HomePageItemBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundBillCreateBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundBillDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundBillListBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundEditBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundFailListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundListBindingImpl;
import com.ixvoro.android.nearby.databinding.InBoundListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.InboundBillListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.InboundItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.InputCouponCodeBindingImpl;
import com.ixvoro.android.nearby.databinding.InputMoneyBindingImpl;
import com.ixvoro.android.nearby.databinding.InputReceiverInfoBindingImpl;
import com.ixvoro.android.nearby.databinding.IntelligentScanDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.IntelligentScanItemBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemAddTagLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemAddressBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemDelegationAddressBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemDiscountCouponRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemExchangeRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemFeedbackRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemGoodsDetailRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemInvalidSignBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemInvalidSignReasonBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemInviteBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemMapBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemMapGeoBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemMergeListBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemMergeListGroupBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemMergeListOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemMergeListOrderChildBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemNotifyStatusBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemSelectLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemSignBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemSimpleReceiverBindingImpl;
import com.ixvoro.android.nearby.databinding.ItemSingleChoiceBindingImpl;

/**
 * Covers layout ids 201 to 250 only. Each id maps to exactly one binding class and one expected
 * view tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the binding for layout ids 201 to 250 after checking the view's tag;
   * returns null for any other id.
   */
  private final ViewDataBinding internalGet(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Each case pairs an id with one tag string and one binding class, and the three must change
    // together. If a tag no longer matches the layout it sits under, every bind of that layout
    // throws.
    switch (layoutId) {
            // 201 is the lowest id handled here. Any id of 200 or less matches no case and gets
            // the null return at the end.
            case 201: {
                // The string literal is the receiver of equals, so a null tag gives false and
                // reaches the throw instead of a NullPointerException. The match is exact and
                // case-sensitive. A tag for the same layout with another prefix or a suffix other
                // than _0 is rejected.
                if ("layout/fragment_task_layout_0".equals(tag)) {
                    // A new binding object is built on every call, and nothing is cached or reused
                    // here.
                    return new FragmentTaskLayoutBindingImpl(component, view);
                }
                // A known id with a wrong tag is treated as an error, not a miss. It throws
                // instead of returning null, and the message carries the received tag, shown as
                // "null" when the view has none.
                throw new IllegalArgumentException("The tag for fragment_task_layout is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/fragment_top_story_0".equals(tag)) {
                    return new FragmentTopStoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_top_story is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/fragment_webview_layout_0".equals(tag)) {
                    return new FragmentWebviewLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview_layout is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/goods_detail_0".equals(tag)) {
                    return new GoodsDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for goods_detail is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/goods_detail_edit_0".equals(tag)) {
                    return new GoodsDetailEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for goods_detail_edit is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/goods_list_item_0".equals(tag)) {
                    return new GoodsListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for goods_list_item is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/goods_manage_0".equals(tag)) {
                    return new GoodsManageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for goods_manage is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/goods_search_0".equals(tag)) {
                    return new GoodsSearchBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for goods_search is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/header_layout_0".equals(tag)) {
                    return new HeaderLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_layout is invalid. Received: " + tag);
            }
            case 210: {
                if ("layout/help_dialog_0".equals(tag)) {
                    return new HelpDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for help_dialog is invalid. Received: " + tag);
            }
            // Only the exact home_0 tag is accepted. The tag of home_fragment_mask_layout shares
            // the "home" start but belongs to 212, so it throws here.
            case 211: {
                if ("layout/home_0".equals(tag)) {
                    return new HomeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/home_fragment_mask_layout_0".equals(tag)) {
                    return new HomeFragmentMaskLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_fragment_mask_layout is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/home_page_item_0".equals(tag)) {
                    return new HomePageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for home_page_item is invalid. Received: " + tag);
            }
            // in_bound (214) falls after home_page_item (213) and before in_bound_bill_create
            // (215). The ids follow the character order of the layout names, and a name sorts
            // before any longer name it is a prefix of.
            case 214: {
                if ("layout/in_bound_0".equals(tag)) {
                    return new InBoundBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/in_bound_bill_create_0".equals(tag)) {
                    return new InBoundBillCreateBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound_bill_create is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/in_bound_bill_detail_0".equals(tag)) {
                    return new InBoundBillDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound_bill_detail is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/in_bound_bill_list_0".equals(tag)) {
                    return new InBoundBillListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound_bill_list is invalid. Received: " + tag);
            }
            case 218: {
                if ("layout/in_bound_detail_0".equals(tag)) {
                    return new InBoundDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound_detail is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/in_bound_edit_0".equals(tag)) {
                    return new InBoundEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound_edit is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/in_bound_fail_list_item_0".equals(tag)) {
                    return new InBoundFailListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound_fail_list_item is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/in_bound_list_0".equals(tag)) {
                    return new InBoundListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound_list is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/in_bound_list_item_0".equals(tag)) {
                    return new InBoundListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for in_bound_list_item is invalid. Received: " + tag);
            }
            // inbound_bill_list_item (223) comes after in_bound_list_item (222) because '_' (0x5F)
            // sorts before 'b' (0x62). The two similar spellings are separate layouts with
            // separate tags and binding classes.
            case 223: {
                if ("layout/inbound_bill_list_item_0".equals(tag)) {
                    return new InboundBillListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for inbound_bill_list_item is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/inbound_item_layout_0".equals(tag)) {
                    return new InboundItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for inbound_item_layout is invalid. Received: " + tag);
            }
            // input_ names (225 to 227) follow the inbound_ names because "inp" sorts after "inb".
            // They precede intelligent_ (228, 229) because 'p' sorts before 't'.
            case 225: {
                if ("layout/input_coupon_code_0".equals(tag)) {
                    return new InputCouponCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for input_coupon_code is invalid. Received: " + tag);
            }
            case 226: {
                if ("layout/input_money_0".equals(tag)) {
                    return new InputMoneyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for input_money is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/input_receiver_info_0".equals(tag)) {
                    return new InputReceiverInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for input_receiver_info is invalid. Received: " + tag);
            }
            // Ids 230 through 250 are all item_ layouts, still in character order. For example,
            // item_invalid_sign (237) precedes item_invalid_sign_reason (238), and item_map (240)
            // precedes item_map_geo (241).
            case 228: {
                if ("layout/intelligent_scan_dialog_0".equals(tag)) {
                    return new IntelligentScanDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for intelligent_scan_dialog is invalid. Received: " + tag);
            }
            case 229: {
                if ("layout/intelligent_scan_item_0".equals(tag)) {
                    return new IntelligentScanItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for intelligent_scan_item is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/item_add_tag_layout_0".equals(tag)) {
                    return new ItemAddTagLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_add_tag_layout is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/item_address_0".equals(tag)) {
                    return new ItemAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_address is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/item_delegation_address_0".equals(tag)) {
                    return new ItemDelegationAddressBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_delegation_address is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/item_discount_coupon_record_0".equals(tag)) {
                    return new ItemDiscountCouponRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_discount_coupon_record is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/item_exchange_record_0".equals(tag)) {
                    return new ItemExchangeRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_exchange_record is invalid. Received: " + tag);
            }
            case 235: {
                if ("layout/item_feedback_record_0".equals(tag)) {
                    return new ItemFeedbackRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_feedback_record is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/item_goods_detail_record_0".equals(tag)) {
                    return new ItemGoodsDetailRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_goods_detail_record is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/item_invalid_sign_0".equals(tag)) {
                    return new ItemInvalidSignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invalid_sign is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/item_invalid_sign_reason_0".equals(tag)) {
                    return new ItemInvalidSignReasonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invalid_sign_reason is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/item_invite_0".equals(tag)) {
                    return new ItemInviteBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_invite is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/item_map_0".equals(tag)) {
                    return new ItemMapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_map is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/item_map_geo_0".equals(tag)) {
                    return new ItemMapGeoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_map_geo is invalid. Received: " + tag);
            }
            // The four item_merge_list layouts (242 to 245) each take their own tag. A view tagged
            // for one of them and looked up by another id throws; it is never built with a
            // sibling's binding class.
            case 242: {
                if ("layout/item_merge_list_0".equals(tag)) {
                    return new ItemMergeListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_merge_list is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/item_merge_list_group_0".equals(tag)) {
                    return new ItemMergeListGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_merge_list_group is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/item_merge_list_order_0".equals(tag)) {
                    return new ItemMergeListOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_merge_list_order is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/item_merge_list_order_child_0".equals(tag)) {
                    return new ItemMergeListOrderChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_merge_list_order_child is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/item_notify_status_0".equals(tag)) {
                    return new ItemNotifyStatusBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notify_status is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/item_select_layout_0".equals(tag)) {
                    return new ItemSelectLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_select_layout is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/item_sign_0".equals(tag)) {
                    return new ItemSignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_sign is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/item_simple_receiver_0".equals(tag)) {
                    return new ItemSimpleReceiverBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_simple_receiver is invalid. Received: " + tag);
            }
            // 250 is the top of this range. An id of 251 or more matches no case and gets the null
            // return below.
            case 250: {
                if ("layout/item_single_choice_0".equals(tag)) {
                    return new ItemSingleChoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 201 to 250, since every case ends in a return or a throw
        // and none falls through. So null here means the id is unknown to this mapper, never that
        // the tag was wrong.
        return null;
    }
}
