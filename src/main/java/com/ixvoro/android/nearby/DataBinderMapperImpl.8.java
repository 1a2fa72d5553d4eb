package com.ixvoro.android.nearby;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.nearby.databinding.MsgFailureGoodsItemBindingImpl;
import com.ixvoro.android.nearby.databinding.MyBindingImpl;
import com.ixvoro.android.nearby.databinding.MyBtDeviceBindingImpl;
import com.ixvoro.android.nearby.databinding.MyNewsItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.MyPromoteBindingImpl;
import com.ixvoro.android.nearby.databinding.NewsEmptyBindingImpl;
import com.ixvoro.android.nearby.databinding.NoticeFragmentBindingImpl;
import com.ixvoro.android.nearby.databinding.NoticeItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.OfficialAccountQrdialogLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.OrderManagerItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.OutBoundBindingImpl;
import com.ixvoro.android.nearby.databinding.OutBoundItemBindingImpl;
import com.ixvoro.android.nearby.databinding.OutBoundListBindingImpl;
import com.ixvoro.android.nearby.databinding.OutBoundListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.PopItemChildViewBindingImpl;
import com.ixvoro.android.nearby.databinding.PopItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.PopupCopyBindingImpl;
import com.ixvoro.android.nearby.databinding.PopupCouponUseRecordFilterBindingImpl;
import com.ixvoro.android.nearby.databinding.PopupInvalidSignFilterBindingImpl;
import com.ixvoro.android.nearby.databinding.PopupManageFilterBindingImpl;
import com.ixvoro.android.nearby.databinding.PopupTagBindingImpl;
import com.ixvoro.android.nearby.databinding.PostOrderItemBindingImpl;
import com.ixvoro.android.nearby.databinding.PreviewPhotoDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.PrinterItemBindingImpl;
import com.ixvoro.android.nearby.databinding.ProblemConfirmDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.ProblemItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ProblemQueryItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ProblemSubItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.PurchaseSmsPromptLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.QrdialogLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.RankCoinItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.RejectItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ScanListItemInBoundBindingImpl;
import com.ixvoro.android.nearby.databinding.ScanListItemOutBoundBindingImpl;
import com.ixvoro.android.nearby.databinding.ScanSearchBindingImpl;
import com.ixvoro.android.nearby.databinding.SecuritySettingsBindingImpl;
import com.ixvoro.android.nearby.databinding.SelectDialogLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.SentRecordFilterLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.SentRecordItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.SgPurchaseBindingImpl;
import com.ixvoro.android.nearby.databinding.ShelfEditBindingImpl;
import com.ixvoro.android.nearby.databinding.ShelfListBindingImpl;
import com.ixvoro.android.nearby.databinding.ShelfListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.ShiftDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.ShiftItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.ShiftScanLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.SimpleIpItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.SingleChoiceDialogItemBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsBindingImpl;

/**
 * Lookup from layout id to generated binding for the layouts msg_failure_goods_item through sms.
 * The ids run consecutively from 301 to 350, with exactly one binding per id. When adding or
 * renaming a layout, keep the case number, the tag string and the binding class in step, because
 * nothing here cross-checks them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps a layout id and view tag to the matching generated binding, throwing when the tag does not match.
  private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Only layoutId and tag decide the result. The component is passed through unchanged to the
    // binding constructor, and the view is not inspected here. Ids outside 301 to 350, including
    // zero and negative values, match no case.
    switch(layoutId) {
      case  301: {
        // The literal is the receiver of equals, so a null tag does not raise NullPointerException
        // here; it fails the match and reaches the throw below. The comparison is exact and case
        // sensitive, and the tag must carry both the layout/ prefix and the _0 suffix.
        if ("layout/msg_failure_goods_item_0".equals(tag)) {
          // A new binding object is built on every call. Nothing here caches or reuses an instance
          // for the same view.
          return new MsgFailureGoodsItemBindingImpl(component, view);
        }
        // A known id with a wrong tag is a hard failure, unlike an unknown id, which returns null.
        // The message names the layout without prefix or suffix and appends the received tag as
        // text. A null tag prints as null, for example: The tag for msg_failure_goods_item is
        // invalid. Received: null.
        throw new IllegalArgumentException("The tag for msg_failure_goods_item is invalid. Received: " + tag);
      }
      case  302: {
        // Exact equality matters here. The tag layout/my_0 must not accept layout/my_bt_device_0
        // or layout/my_news_item_layout_0, which share the my_ start, so a prefix test would send
        // those views to the wrong binding.
        if ("layout/my_0".equals(tag)) {
          return new MyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my is invalid. Received: " + tag);
      }
      case  303: {
        if ("layout/my_bt_device_0".equals(tag)) {
          return new MyBtDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_bt_device is invalid. Received: " + tag);
      }
      case  304: {
        if ("layout/my_news_item_layout_0".equals(tag)) {
          return new MyNewsItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_news_item_layout is invalid. Received: " + tag);
      }
      case  305: {
        if ("layout/my_promote_0".equals(tag)) {
          return new MyPromoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_promote is invalid. Received: " + tag);
      }
      case  306: {
        if ("layout/news_empty_0".equals(tag)) {
          return new NewsEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for news_empty is invalid. Received: " + tag);
      }
      case  307: {
        if ("layout/notice_fragment_0".equals(tag)) {
          return new NoticeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_fragment is invalid. Received: " + tag);
      }
      case  308: {
        if ("layout/notice_item_layout_0".equals(tag)) {
          return new NoticeItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for notice_item_layout is invalid. Received: " + tag);
      }
      case  309: {
        if ("layout/official_account_qrdialog_layout_0".equals(tag)) {
          return new OfficialAccountQrdialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for official_account_qrdialog_layout is invalid. Received: " + tag);
      }
      case  310: {
        if ("layout/order_manager_item_layout_0".equals(tag)) {
          return new OrderManagerItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_manager_item_layout is invalid. Received: " + tag);
      }
      case  311: {
        if ("layout/out_bound_0".equals(tag)) {
          return new OutBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_bound is invalid. Received: " + tag);
      }
      // The tags out_bound, out_bound_item, out_bound_list and out_bound_list_item differ only in
      // their endings. Each case accepts its one full tag, and passing a sibling's tag under this
      // id throws instead of building a sibling binding.
      case  312: {
        if ("layout/out_bound_item_0".equals(tag)) {
          return new OutBoundItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_bound_item is invalid. Received: " + tag);
      }
      case  313: {
        if ("layout/out_bound_list_0".equals(tag)) {
          return new OutBoundListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_bound_list is invalid. Received: " + tag);
      }
      case  314: {
        if ("layout/out_bound_list_item_0".equals(tag)) {
          return new OutBoundListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_bound_list_item is invalid. Received: " + tag);
      }
      case  315: {
        if ("layout/pop_item_child_view_0".equals(tag)) {
          return new PopItemChildViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_item_child_view is invalid. Received: " + tag);
      }
      case  316: {
        if ("layout/pop_item_layout_0".equals(tag)) {
          return new PopItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_item_layout is invalid. Received: " + tag);
      }
      case  317: {
        if ("layout/popup_copy_0".equals(tag)) {
          return new PopupCopyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_copy is invalid. Received: " + tag);
      }
      case  318: {
        if ("layout/popup_coupon_use_record_filter_0".equals(tag)) {
          return new PopupCouponUseRecordFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_coupon_use_record_filter is invalid. Received: " + tag);
      }
      case  319: {
        if ("layout/popup_invalid_sign_filter_0".equals(tag)) {
          return new PopupInvalidSignFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_invalid_sign_filter is invalid. Received: " + tag);
      }
      case  320: {
        if ("layout/popup_manage_filter_0".equals(tag)) {
          return new PopupManageFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_manage_filter is invalid. Received: " + tag);
      }
      case  321: {
        if ("layout/popup_tag_0".equals(tag)) {
          return new PopupTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for popup_tag is invalid. Received: " + tag);
      }
      case  322: {
        if ("layout/post_order_item_0".equals(tag)) {
          return new PostOrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_order_item is invalid. Received: " + tag);
      }
      case  323: {
        if ("layout/preview_photo_dialog_0".equals(tag)) {
          return new PreviewPhotoDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for preview_photo_dialog is invalid. Received: " + tag);
      }
      case  324: {
        if ("layout/printer_item_0".equals(tag)) {
          return new PrinterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for printer_item is invalid. Received: " + tag);
      }
      case  325: {
        if ("layout/problem_confirm_dialog_0".equals(tag)) {
          return new ProblemConfirmDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_confirm_dialog is invalid. Received: " + tag);
      }
      case  326: {
        if ("layout/problem_item_layout_0".equals(tag)) {
          return new ProblemItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_item_layout is invalid. Received: " + tag);
      }
      case  327: {
        if ("layout/problem_query_item_layout_0".equals(tag)) {
          return new ProblemQueryItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_query_item_layout is invalid. Received: " + tag);
      }
      case  328: {
        if ("layout/problem_sub_item_layout_0".equals(tag)) {
          return new ProblemSubItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for problem_sub_item_layout is invalid. Received: " + tag);
      }
      case  329: {
        if ("layout/purchase_sms_prompt_layout_0".equals(tag)) {
          return new PurchaseSmsPromptLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for purchase_sms_prompt_layout is invalid. Received: " + tag);
      }
      case  330: {
        if ("layout/qrdialog_layout_0".equals(tag)) {
          return new QrdialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for qrdialog_layout is invalid. Received: " + tag);
      }
      case  331: {
        if ("layout/rank_coin_item_layout_0".equals(tag)) {
          return new RankCoinItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_coin_item_layout is invalid. Received: " + tag);
      }
      case  332: {
        if ("layout/reject_item_layout_0".equals(tag)) {
          return new RejectItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for reject_item_layout is invalid. Received: " + tag);
      }
      case  333: {
        if ("layout/scan_list_item_in_bound_0".equals(tag)) {
          return new ScanListItemInBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_list_item_in_bound is invalid. Received: " + tag);
      }
      case  334: {
        if ("layout/scan_list_item_out_bound_0".equals(tag)) {
          return new ScanListItemOutBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_list_item_out_bound is invalid. Received: " + tag);
      }
      case  335: {
        if ("layout/scan_search_0".equals(tag)) {
          return new ScanSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for scan_search is invalid. Received: " + tag);
      }
      case  336: {
        if ("layout/security_settings_0".equals(tag)) {
          return new SecuritySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for security_settings is invalid. Received: " + tag);
      }
      case  337: {
        if ("layout/select_dialog_layout_0".equals(tag)) {
          return new SelectDialogLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for select_dialog_layout is invalid. Received: " + tag);
      }
      case  338: {
        if ("layout/sent_record_filter_layout_0".equals(tag)) {
          return new SentRecordFilterLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sent_record_filter_layout is invalid. Received: " + tag);
      }
      case  339: {
        if ("layout/sent_record_item_layout_0".equals(tag)) {
          return new SentRecordItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sent_record_item_layout is invalid. Received: " + tag);
      }
      case  340: {
        if ("layout/sg_purchase_0".equals(tag)) {
          return new SgPurchaseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sg_purchase is invalid. Received: " + tag);
      }
      case  341: {
        if ("layout/shelf_edit_0".equals(tag)) {
          return new ShelfEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_edit is invalid. Received: " + tag);
      }
      // The tags shelf_list and shelf_list_item share a stem. Only the exact string for this id is
      // accepted here, and the item layout has its own case under 343.
      case  342: {
        if ("layout/shelf_list_0".equals(tag)) {
          return new ShelfListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list is invalid. Received: " + tag);
      }
      case  343: {
        if ("layout/shelf_list_item_0".equals(tag)) {
          return new ShelfListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_list_item is invalid. Received: " + tag);
      }
      case  344: {
        if ("layout/shift_dialog_0".equals(tag)) {
          return new ShiftDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shift_dialog is invalid. Received: " + tag);
      }
      case  345: {
        if ("layout/shift_item_layout_0".equals(tag)) {
          return new ShiftItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shift_item_layout is invalid. Received: " + tag);
      }
      case  346: {
        if ("layout/shift_scan_layout_0".equals(tag)) {
          return new ShiftScanLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shift_scan_layout is invalid. Received: " + tag);
      }
      case  347: {
        if ("layout/simple_ip_item_layout_0".equals(tag)) {
          return new SimpleIpItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for simple_ip_item_layout is invalid. Received: " + tag);
      }
      // The tags single_choice_dialog and single_choice_dialog_item share a stem, like the
      // shelf_list pair. Each id accepts only its own full tag.
      case  348: {
        if ("layout/single_choice_dialog_0".equals(tag)) {
          return new SingleChoiceDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_choice_dialog is invalid. Received: " + tag);
      }
      case  349: {
        if ("layout/single_choice_dialog_item_0".equals(tag)) {
          return new SingleChoiceDialogItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for single_choice_dialog_item is invalid. Received: " + tag);
      }
      // This is the highest id handled. A new case must not repeat an id already listed, since
      // duplicate case labels do not compile. It must also repeat the tag's layout name in its
      // error message so the failure text stays accurate.
      case  350: {
        if ("layout/sms_0".equals(tag)) {
          return new SmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 301 to 350, since every case either returns a binding or
    // throws. Returning null leaves the handling of an unrecognised id to the caller.
    return null;
  }

}
