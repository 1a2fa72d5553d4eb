package com.ixvoro.android.nearby;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.nearby.databinding.DialogItemSelectCourierBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogOperationBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogPayBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogPrivacyPolicyConfirmationBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogPushBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogRecognizeFailureBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogSelectCourierBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogSelectTypeWheelBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogSignBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogSiteLockedBindingImpl;
import com.ixvoro.android.nearby.databinding.DialogSmsMoreBindingImpl;
import com.ixvoro.android.nearby.databinding.DropDownPostViewBindingImpl;
import com.ixvoro.android.nearby.databinding.DropDownProblemViewBindingImpl;
import com.ixvoro.android.nearby.databinding.DropDownTradeViewBindingImpl;
import com.ixvoro.android.nearby.databinding.DropDownWaitSendBindingImpl;
import com.ixvoro.android.nearby.databinding.EditPostBindingImpl;
import com.ixvoro.android.nearby.databinding.EmptyPostOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.EmptyViewBindingImpl;
import com.ixvoro.android.nearby.databinding.EmptyViewSadBindingImpl;
import com.ixvoro.android.nearby.databinding.EmptyViewSecBindingImpl;
import com.ixvoro.android.nearby.databinding.ErrorViewBindingImpl;
import com.ixvoro.android.nearby.databinding.ExpressDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.ExpressItemSentRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.FileExplorerActivityBindingImpl;
import com.ixvoro.android.nearby.databinding.FileExplorerItemBindingImpl;
import com.ixvoro.android.nearby.databinding.FilterItemBindingImpl;
import com.ixvoro.android.nearby.databinding.FooterInterceptListBindingImpl;
import com.ixvoro.android.nearby.databinding.FooterShowAllBindingImpl;
import com.ixvoro.android.nearby.databinding.FooterViewBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentBillLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentCancelSignBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentDealDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentDianJiaUserBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentIdCodeVerifyBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentIdPhotoVerifyBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentMapBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentMapGeoBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentMyNewsBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentNewUserBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentOutboundCameraBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentOutboundPhotoBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentOutboundScanBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentPostBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentPostOrderBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentProblemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentRankLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentRejectLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentStarUserBindingImpl;
import com.ixvoro.android.nearby.databinding.FragmentStatisticsContainerBindingImpl;

/**
 * Maps an integer layout id plus the root view's tag to the generated binding class for that
 * layout. A new binding object is constructed on every successful call, and nothing is cached or
 * reused here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Handles layout ids 151 to 200; the tag must match the expected layout tag.
    private final ViewDataBinding createBindingForLayout(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        // The ids run consecutively from 151 to 200 with exactly one layout per id. A layout added
        // here needs both a new case number and a tag string that match the layout exactly, or
        // lookups for it fall through to null.
        switch(layoutId) {
                // Lowest id handled. Id 150 and below skip every case and return null.
                case 151:
                // The tag check is an exact, case-sensitive String.equals with the literal on the
                // left. A null tag therefore never matches and never raises a
                // NullPointerException. It ends in the IllegalArgumentException below, whose
                // message reads "Received: null".
                if ("layout/dialog_item_select_courier_0".equals(tag)) {
                    return new DialogItemSelectCourierBindingImpl(component, view);
                }
                // No case uses break. Each case either returns or throws, and that is what keeps
                // control from falling into the next case's check. If a throw is removed, id 151
                // with a wrong tag would go on to test case 152's tag, and could build a
                // DialogLayoutBindingImpl for the wrong view.
                throw new IllegalArgumentException("The tag for dialog_item_select_courier is invalid. Received: " + tag);
                case 152:
                if ("layout/dialog_layout_0".equals(tag)) {
                    return new DialogLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
                case 153:
                if ("layout/dialog_operation_0".equals(tag)) {
                    return new DialogOperationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_operation is invalid. Received: " + tag);
                case 154:
                // Worked example: id 154 with tag "layout/dialog_pay_0" returns a
                // DialogPayBindingImpl. Id 154 with tag "layout/dialog_push_0" throws "The tag for
                // dialog_pay is invalid. Received: layout/dialog_push_0", even though that tag is
                // valid for id 156.
                if ("layout/dialog_pay_0".equals(tag)) {
                    return new DialogPayBindingImpl(component, view);
                }
                // The message names the layout expected for this id and echoes the tag actually
                // found. A mismatch between the id and the inflated view can then be traced from
                // the exception alone.
                throw new IllegalArgumentException("The tag for dialog_pay is invalid. Received: " + tag);
                case 155:
                if ("layout/dialog_privacy_policy_confirmation_0".equals(tag)) {
                    return new DialogPrivacyPolicyConfirmationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_privacy_policy_confirmation is invalid. Received: " + tag);
                case 156:
                if ("layout/dialog_push_0".equals(tag)) {
                    return new DialogPushBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_push is invalid. Received: " + tag);
                case 157:
                if ("layout/dialog_recognize_failure_0".equals(tag)) {
                    return new DialogRecognizeFailureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_recognize_failure is invalid. Received: " + tag);
                case 158:
                if ("layout/dialog_select_courier_0".equals(tag)) {
                    return new DialogSelectCourierBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_courier is invalid. Received: " + tag);
                case 159:
                if ("layout/dialog_select_type_wheel_0".equals(tag)) {
                    return new DialogSelectTypeWheelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_type_wheel is invalid. Received: " + tag);
                case 160:
                if ("layout/dialog_sign_0".equals(tag)) {
                    return new DialogSignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sign is invalid. Received: " + tag);
                case 161:
                if ("layout/dialog_site_locked_0".equals(tag)) {
                    return new DialogSiteLockedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_site_locked is invalid. Received: " + tag);
                case 162:
                if ("layout/dialog_sms_more_0".equals(tag)) {
                    return new DialogSmsMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sms_more is invalid. Received: " + tag);
                case 163:
                if ("layout/drop_down_post_view_0".equals(tag)) {
                    return new DropDownPostViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for drop_down_post_view is invalid. Received: " + tag);
                case 164:
                if ("layout/drop_down_problem_view_0".equals(tag)) {
                    return new DropDownProblemViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for drop_down_problem_view is invalid. Received: " + tag);
                case 165:
                if ("layout/drop_down_trade_view_0".equals(tag)) {
                    return new DropDownTradeViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for drop_down_trade_view is invalid. Received: " + tag);
                case 166:
                if ("layout/drop_down_wait_send_0".equals(tag)) {
                    return new DropDownWaitSendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for drop_down_wait_send is invalid. Received: " + tag);
                case 167:
                // Every tag follows the same pattern: "layout/" plus the layout name plus "_0". A
                // tag that differs only in that suffix still fails the equals check and throws.
                if ("layout/edit_post_0".equals(tag)) {
                    return new EditPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_post is invalid. Received: " + tag);
                case 168:
                if ("layout/empty_post_order_0".equals(tag)) {
                    return new EmptyPostOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_post_order is invalid. Received: " + tag);
                case 169:
                // The whole string must match, so a prefix is not enough.
                // "layout/empty_view_sad_0" does not satisfy this check for id 169. It only
                // matches at id 170, and the same holds for empty_view_sec at 171.
                if ("layout/empty_view_0".equals(tag)) {
                    return new EmptyViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
                case 170:
                // Ids 169, 170 and 171 have similar names but stay distinct. Swapping their tag
                // strings would make each valid view throw under its own id.
                if ("layout/empty_view_sad_0".equals(tag)) {
                    return new EmptyViewSadBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_view_sad is invalid. Received: " + tag);
                case 171:
                if ("layout/empty_view_sec_0".equals(tag)) {
                    return new EmptyViewSecBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_view_sec is invalid. Received: " + tag);
                case 172:
                if ("layout/error_view_0".equals(tag)) {
                    return new ErrorViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for error_view is invalid. Received: " + tag);
                case 173:
                if ("layout/express_dialog_0".equals(tag)) {
                    return new ExpressDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for express_dialog is invalid. Received: " + tag);
                case 174:
                if ("layout/express_item_sent_record_0".equals(tag)) {
                    return new ExpressItemSentRecordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for express_item_sent_record is invalid. Received: " + tag);
                case 175:
                if ("layout/file_explorer_activity_0".equals(tag)) {
                    return new FileExplorerActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for file_explorer_activity is invalid. Received: " + tag);
                case 176:
                if ("layout/file_explorer_item_0".equals(tag)) {
                    return new FileExplorerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for file_explorer_item is invalid. Received: " + tag);
                case 177:
                if ("layout/filter_item_0".equals(tag)) {
                    return new FilterItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for filter_item is invalid. Received: " + tag);
                case 178:
                if ("layout/footer_intercept_list_0".equals(tag)) {
                    return new FooterInterceptListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for footer_intercept_list is invalid. Received: " + tag);
                case 179:
                if ("layout/footer_show_all_0".equals(tag)) {
                    return new FooterShowAllBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for footer_show_all is invalid. Received: " + tag);
                case 180:
                if ("layout/footer_view_0".equals(tag)) {
                    return new FooterViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for footer_view is invalid. Received: " + tag);
                case 181:
                if ("layout/fragment_bill_layout_0".equals(tag)) {
                    return new FragmentBillLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_bill_layout is invalid. Received: " + tag);
                case 182:
                if ("layout/fragment_cancel_sign_0".equals(tag)) {
                    return new FragmentCancelSignBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_cancel_sign is invalid. Received: " + tag);
                case 183:
                if ("layout/fragment_deal_detail_0".equals(tag)) {
                    return new FragmentDealDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_deal_detail is invalid. Received: " + tag);
                case 184:
                if ("layout/fragment_dian_jia_user_0".equals(tag)) {
                    return new FragmentDianJiaUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_dian_jia_user is invalid. Received: " + tag);
                case 185:
                if ("layout/fragment_id_code_verify_0".equals(tag)) {
                    return new FragmentIdCodeVerifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_id_code_verify is invalid. Received: " + tag);
                case 186:
                if ("layout/fragment_id_photo_verify_0".equals(tag)) {
                    return new FragmentIdPhotoVerifyBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_id_photo_verify is invalid. Received: " + tag);
                case 187:
                if ("layout/fragment_map_0".equals(tag)) {
                    return new FragmentMapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
                case 188:
                // fragment_map (187) and fragment_map_geo (188) share a prefix. Each tag is tied
                // to its own id only, so passing 187 with the geo tag throws.
                if ("layout/fragment_map_geo_0".equals(tag)) {
                    return new FragmentMapGeoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_map_geo is invalid. Received: " + tag);
                case 189:
                if ("layout/fragment_my_news_0".equals(tag)) {
                    return new FragmentMyNewsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_my_news is invalid. Received: " + tag);
                case 190:
                if ("layout/fragment_new_user_0".equals(tag)) {
                    return new FragmentNewUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_new_user is invalid. Received: " + tag);
                case 191:
                if ("layout/fragment_outbound_camera_0".equals(tag)) {
                    return new FragmentOutboundCameraBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_outbound_camera is invalid. Received: " + tag);
                case 192:
                if ("layout/fragment_outbound_photo_0".equals(tag)) {
                    return new FragmentOutboundPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_outbound_photo is invalid. Received: " + tag);
                case 193:
                if ("layout/fragment_outbound_scan_0".equals(tag)) {
                    return new FragmentOutboundScanBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_outbound_scan is invalid. Received: " + tag);
                case 194:
                if ("layout/fragment_post_0".equals(tag)) {
                    return new FragmentPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_post is invalid. Received: " + tag);
                case 195:
                // fragment_post (194) and fragment_post_order (195) are separate layouts with
                // separate binding classes. Each id accepts only its own tag.
                if ("layout/fragment_post_order_0".equals(tag)) {
                    return new FragmentPostOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_post_order is invalid. Received: " + tag);
                case 196:
                if ("layout/fragment_problem_layout_0".equals(tag)) {
                    return new FragmentProblemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_problem_layout is invalid. Received: " + tag);
                case 197:
                if ("layout/fragment_rank_layout_0".equals(tag)) {
                    return new FragmentRankLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_rank_layout is invalid. Received: " + tag);
                case 198:
                if ("layout/fragment_reject_layout_0".equals(tag)) {
                    return new FragmentRejectLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_reject_layout is invalid. Received: " + tag);
                case 199:
                if ("layout/fragment_star_user_0".equals(tag)) {
                    return new FragmentStarUserBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_star_user is invalid. Received: " + tag);
                // Highest id handled. Id 201 and above skip every case and return null.
                case 200:
                if ("layout/fragment_statistics_container_0".equals(tag)) {
                    return new FragmentStatisticsContainerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_statistics_container is invalid. Received: " + tag);
        }
        // Any layoutId outside 151 to 200 reaches this line and returns null rather than throwing.
        // A caller must treat null as "not handled here", while a known id with a bad tag always
        // throws.
        return null;
    }
}
