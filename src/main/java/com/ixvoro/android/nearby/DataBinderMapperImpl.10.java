package com.ixvoro.android.nearby;

import android.util.SparseArray;
import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;
import com.ixvoro.android.nearby.hprint.R;
import java.util.HashMap;

/**
 * Maps layout tag strings to layout resource ids and holds the id-to-name table for binding ids.
 * All tables are static, so they are built once per class loader and shared by every instance.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This is created when DataBinderMapperImpl itself is initialised, earlier than either holder
   * class. It is shared by every instance because it is static. The 398 only pre-sizes the backing
   * arrays to the same count as layoutIdMap; it adds no entries. SparseIntArray keeps its keys
   * sorted and finds them by binary search, and get on an absent key returns 0 unless another
   * default is passed.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(398);

  // Maps layout tag keys to their layout resource ids.
  private static class LayoutIdHolder {
    /**
     * The holder is a separate nested class so this map is built only when LayoutIdHolder is first
     * used, not when DataBinderMapperImpl loads; the JVM runs the static block once, and no thread
     * can read the field until all 398 puts have finished. The initial capacity of 398 equals the
     * number of put calls in the block. HashMap rounds 398 up to 512 buckets, and with the default
     * load factor of 0.75 its threshold is 384. The 385th put therefore doubles the table to 1024
     * while the block runs. If layouts are added or removed, change this figure and the
     * SparseIntArray size together so they stay in step with the entry count.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(398);

    static {
      // Every key is "layout/" plus the layout file name plus "_0", and it must match exactly,
      // including case. For example, abnormal_process_layout becomes
      // "layout/abnormal_process_layout_0". A name missing from the map makes get return null, and
      // unboxing that null into an int throws NullPointerException. Each key appears once. A
      // repeated key would replace the earlier id and leave the map one entry short of 398.
      // Entries are kept in name order only to make them easier to read and search by eye; HashMap
      // does not keep insertion order, so an entry works wherever it is placed.
      layoutIdMap.put("layout/abnormal_process_layout_0", R.layout.abnormal_process_layout);
      layoutIdMap.put("layout/about_0", R.layout.about);
      layoutIdMap.put("layout/activity_add_new_courier_0", R.layout.activity_add_new_courier);
      layoutIdMap.put("layout/activity_address_add_0", R.layout.activity_address_add);
      layoutIdMap.put("layout/activity_address_manger_0", R.layout.activity_address_manger);
      layoutIdMap.put("layout/activity_apply_accredit_0", R.layout.activity_apply_accredit);
      layoutIdMap.put("layout/activity_apply_contractor_0", R.layout.activity_apply_contractor);
      layoutIdMap.put("layout/activity_batch_out_bound_0", R.layout.activity_batch_out_bound);
      layoutIdMap.put("layout/activity_batch_problem_0", R.layout.activity_batch_problem);
      layoutIdMap.put("layout/activity_browser_0", R.layout.activity_browser);
      layoutIdMap.put("layout/activity_change_notice_0", R.layout.activity_change_notice);
      layoutIdMap.put("layout/activity_check_inventory_0", R.layout.activity_check_inventory);
      layoutIdMap.put("layout/activity_code_setting_0", R.layout.activity_code_setting);
      layoutIdMap.put("layout/activity_coin_store_0", R.layout.activity_coin_store);
      layoutIdMap.put("layout/activity_contractor_questionnaire_0", R.layout.activity_contractor_questionnaire);
      layoutIdMap.put("layout/activity_contractor_result_0", R.layout.activity_contractor_result);
      layoutIdMap.put("layout/activity_courier_detail_0", R.layout.activity_courier_detail);
      layoutIdMap.put("layout/activity_couriers_0", R.layout.activity_couriers);
      layoutIdMap.put("layout/activity_data_import_0", R.layout.activity_data_import);
      layoutIdMap.put("layout/activity_deal_detail_0", R.layout.activity_deal_detail);
      layoutIdMap.put("layout/activity_discount_coupon_scan_0", R.layout.activity_discount_coupon_scan);
      layoutIdMap.put("layout/activity_discount_coupon_use_0", R.layout.activity_discount_coupon_use);
      layoutIdMap.put("layout/activity_discount_coupon_use_record_0", R.layout.activity_discount_coupon_use_record);
      layoutIdMap.put("layout/activity_exchange_record_0", R.layout.activity_exchange_record);
      layoutIdMap.put("layout/activity_express_business_0", R.layout.activity_express_business);
      layoutIdMap.put("layout/activity_extra_info_0", R.layout.activity_extra_info);
      layoutIdMap.put("layout/activity_feedback_0", R.layout.activity_feedback);
      layoutIdMap.put("layout/activity_feedback_record_0", R.layout.activity_feedback_record);
      layoutIdMap.put("layout/activity_fill_related_info_0", R.layout.activity_fill_related_info);
      layoutIdMap.put("layout/activity_filter_0", R.layout.activity_filter);
      layoutIdMap.put("layout/activity_forget_password_0", R.layout.activity_forget_password);
      layoutIdMap.put("layout/activity_get_courier_from_qrcode_0", R.layout.activity_get_courier_from_qrcode);
      layoutIdMap.put("layout/activity_goods_edit_shelf_scan_0", R.layout.activity_goods_edit_shelf_scan);
      layoutIdMap.put("layout/activity_help_center_0", R.layout.activity_help_center);
      layoutIdMap.put("layout/activity_identity_id_card_0", R.layout.activity_identity_id_card);
      layoutIdMap.put("layout/activity_in_bound_list_0", R.layout.activity_in_bound_list);
      layoutIdMap.put("layout/activity_inbound_function_0", R.layout.activity_inbound_function);
      layoutIdMap.put("layout/activity_inbound_scan_0", R.layout.activity_inbound_scan);
      layoutIdMap.put("layout/activity_intelligent_print_setting_0", R.layout.activity_intelligent_print_setting);
      layoutIdMap.put("layout/activity_intelligent_scan_0", R.layout.activity_intelligent_scan);
      layoutIdMap.put("layout/activity_intercept_import_0", R.layout.activity_intercept_import);
      layoutIdMap.put("layout/activity_intercept_list_0", R.layout.activity_intercept_list);
      // This name already ends in "_item" and is still given the "_0" suffix. The suffix never
      // replaces part of the name.
      layoutIdMap.put("layout/activity_intercept_list_item_0", R.layout.activity_intercept_list_item);
      layoutIdMap.put("layout/activity_invalid_sign_record_0", R.layout.activity_invalid_sign_record);
      layoutIdMap.put("layout/activity_invite_record_0", R.layout.activity_invite_record);
      layoutIdMap.put("layout/activity_invite_share_0", R.layout.activity_invite_share);
      layoutIdMap.put("layout/activity_local_tel_num_setting_0", R.layout.activity_local_tel_num_setting);
      layoutIdMap.put("layout/activity_mail_success_0", R.layout.activity_mail_success);
      layoutIdMap.put("layout/activity_map_0", R.layout.activity_map);
      layoutIdMap.put("layout/activity_mass_notify_0", R.layout.activity_mass_notify);
      layoutIdMap.put("layout/activity_merge_list_0", R.layout.activity_merge_list);
      layoutIdMap.put("layout/activity_message_notice_0", R.layout.activity_message_notice);
      layoutIdMap.put("layout/activity_modify_courier_info_0", R.layout.activity_modify_courier_info);
      layoutIdMap.put("layout/activity_modify_key_0", R.layout.activity_modify_key);
      layoutIdMap.put("layout/activity_modify_phone_0", R.layout.activity_modify_phone);
      // The spelling here matches the resource name exactly. Changing either the key or the
      // R.layout field alone breaks the pairing.
      layoutIdMap.put("layout/activity_move_to_laiqu_0", R.layout.activity_move_to_laiqu);
      layoutIdMap.put("layout/activity_nearby_coin_0", R.layout.activity_nearby_coin);
      layoutIdMap.put("layout/activity_new_post_order_0", R.layout.activity_new_post_order);
      layoutIdMap.put("layout/activity_new_user_register_0", R.layout.activity_new_user_register);
      layoutIdMap.put("layout/activity_open_post_service_0", R.layout.activity_open_post_service);
      layoutIdMap.put("layout/activity_operation_page_0", R.layout.activity_operation_page);
      layoutIdMap.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      layoutIdMap.put("layout/activity_out_bound_photo_0", R.layout.activity_out_bound_photo);
      layoutIdMap.put("layout/activity_outbound_scan_0", R.layout.activity_outbound_scan);
      layoutIdMap.put("layout/activity_pay_password_0", R.layout.activity_pay_password);
      layoutIdMap.put("layout/activity_peer_business_0", R.layout.activity_peer_business);
      layoutIdMap.put("layout/activity_personal_detail_0", R.layout.activity_personal_detail);
      layoutIdMap.put("layout/activity_phone_register_0", R.layout.activity_phone_register);
      layoutIdMap.put("layout/activity_photo_0", R.layout.activity_photo);
      layoutIdMap.put("layout/activity_pick_push_setting_0", R.layout.activity_pick_push_setting);
      layoutIdMap.put("layout/activity_post_0", R.layout.activity_post);
      layoutIdMap.put("layout/activity_post_order_0", R.layout.activity_post_order);
      layoutIdMap.put("layout/activity_post_qr_0", R.layout.activity_post_qr);
      layoutIdMap.put("layout/activity_post_service_0", R.layout.activity_post_service);
      layoutIdMap.put("layout/activity_print_record_0", R.layout.activity_print_record);
      layoutIdMap.put("layout/activity_printer_manager_0", R.layout.activity_printer_manager);
      layoutIdMap.put("layout/activity_privacy_policy_detail_0", R.layout.activity_privacy_policy_detail);
      layoutIdMap.put("layout/activity_problem_query_0", R.layout.activity_problem_query);
      layoutIdMap.put("layout/activity_problem_search_0", R.layout.activity_problem_search);
      layoutIdMap.put("layout/activity_problem_submit_0", R.layout.activity_problem_submit);
      layoutIdMap.put("layout/activity_protocol_0", R.layout.activity_protocol);
      layoutIdMap.put("layout/activity_questionnaire_layout_0", R.layout.activity_questionnaire_layout);
      layoutIdMap.put("layout/activity_quick_inbound_0", R.layout.activity_quick_inbound);
      layoutIdMap.put("layout/activity_receiver_edit_0", R.layout.activity_receiver_edit);
      layoutIdMap.put("layout/activity_receiver_tag_0", R.layout.activity_receiver_tag);
      layoutIdMap.put("layout/activity_record_search_0", R.layout.activity_record_search);
      layoutIdMap.put("layout/activity_register_successful_0", R.layout.activity_register_successful);
      layoutIdMap.put("layout/activity_replace_post_0", R.layout.activity_replace_post);
      layoutIdMap.put("layout/activity_reset_password_0", R.layout.activity_reset_password);
      layoutIdMap.put("layout/activity_retreat_detail_0", R.layout.activity_retreat_detail);
      layoutIdMap.put("layout/activity_retreat_record_0", R.layout.activity_retreat_record);
      layoutIdMap.put("layout/activity_retreat_scan_0", R.layout.activity_retreat_scan);
      layoutIdMap.put("layout/activity_search_order_0", R.layout.activity_search_order);
      layoutIdMap.put("layout/activity_search_site_info_0", R.layout.activity_search_site_info);
      layoutIdMap.put("layout/activity_select_delegation_address_0", R.layout.activity_select_delegation_address);
      layoutIdMap.put("layout/activity_select_template_0", R.layout.activity_select_template);
      layoutIdMap.put("layout/activity_send_filter_0", R.layout.activity_send_filter);
      layoutIdMap.put("layout/activity_sender_real_verify_0", R.layout.activity_sender_real_verify);
      layoutIdMap.put("layout/activity_service_0", R.layout.activity_service);
      layoutIdMap.put("layout/activity_setting_0", R.layout.activity_setting);
      layoutIdMap.put("layout/activity_share_0", R.layout.activity_share);
      layoutIdMap.put("layout/activity_shelf_print_0", R.layout.activity_shelf_print);
      layoutIdMap.put("layout/activity_show_local_tel_num_0", R.layout.activity_show_local_tel_num);
      layoutIdMap.put("layout/activity_sp_post_order_0", R.layout.activity_sp_post_order);
      layoutIdMap.put("layout/activity_star_extra_0", R.layout.activity_star_extra);
      layoutIdMap.put("layout/activity_suggestion_success_0", R.layout.activity_suggestion_success);
      layoutIdMap.put("layout/activity_survey_dian_jia_0", R.layout.activity_survey_dian_jia);
      layoutIdMap.put("layout/activity_tally_scan_0", R.layout.activity_tally_scan);
      layoutIdMap.put("layout/activity_taobao_push_setting_0", R.layout.activity_taobao_push_setting);
      layoutIdMap.put("layout/activity_template_choose_0", R.layout.activity_template_choose);
      layoutIdMap.put("layout/activity_template_edit_layout_0", R.layout.activity_template_edit_layout);
      layoutIdMap.put("layout/activity_template_layout_0", R.layout.activity_template_layout);
      layoutIdMap.put("layout/activity_tickets_0", R.layout.activity_tickets);
      layoutIdMap.put("layout/activity_unbind_account_0", R.layout.activity_unbind_account);
      layoutIdMap.put("layout/activity_unoutbound_0", R.layout.activity_unoutbound);
      // The key text matches the file name character for character, spelling included. Correcting
      // one side alone would make the lookup return null.
      layoutIdMap.put("layout/activity_update_expalin_0", R.layout.activity_update_expalin);
      layoutIdMap.put("layout/activity_verificate_0", R.layout.activity_verificate);
      layoutIdMap.put("layout/activity_version_update_0", R.layout.activity_version_update);
      layoutIdMap.put("layout/activity_voice_remind_0", R.layout.activity_voice_remind);
      layoutIdMap.put("layout/activity_voucher_layout_0", R.layout.activity_voucher_layout);
      layoutIdMap.put("layout/activity_wait_retreat_list_0", R.layout.activity_wait_retreat_list);
      layoutIdMap.put("layout/activity_wait_to_notify_0", R.layout.activity_wait_to_notify);
      layoutIdMap.put("layout/activity_wait_to_notify_detail_0", R.layout.activity_wait_to_notify_detail);
      layoutIdMap.put("layout/activity_wallet_0", R.layout.activity_wallet);
      layoutIdMap.put("layout/activity_web_url_copy_0", R.layout.activity_web_url_copy);
      layoutIdMap.put("layout/activity_with_draw_0", R.layout.activity_with_draw);
      layoutIdMap.put("layout/activity_write_invite_code_0", R.layout.activity_write_invite_code);
      layoutIdMap.put("layout/alert_complete_dialog_0", R.layout.alert_complete_dialog);
      layoutIdMap.put("layout/banner_fragment_layout_0", R.layout.banner_fragment_layout);
      layoutIdMap.put("layout/bar_chart_horizontal_0", R.layout.bar_chart_horizontal);
      layoutIdMap.put("layout/bill_coin_item_layout_0", R.layout.bill_coin_item_layout);
      layoutIdMap.put("layout/bluetooth_device_item_0", R.layout.bluetooth_device_item);
      layoutIdMap.put("layout/bottom_navigation_bar_0", R.layout.bottom_navigation_bar);
      // The key is "layout/bscan_0", matching the file name as it stands.
      layoutIdMap.put("layout/bscan_0", R.layout.bscan);
      layoutIdMap.put("layout/bt_device_list_0", R.layout.bt_device_list);
      layoutIdMap.put("layout/bt_eof_dialog_0", R.layout.bt_eof_dialog);
      layoutIdMap.put("layout/bt_eof_dialog_item_0", R.layout.bt_eof_dialog_item);
      layoutIdMap.put("layout/bt_settings_0", R.layout.bt_settings);
      layoutIdMap.put("layout/cancel_sign_item_layout_0", R.layout.cancel_sign_item_layout);
      layoutIdMap.put("layout/code_item_layout_0", R.layout.code_item_layout);
      layoutIdMap.put("layout/confirm_accredit_dialog_0", R.layout.confirm_accredit_dialog);
      layoutIdMap.put("layout/confirm_inbound_dialog_0", R.layout.confirm_inbound_dialog);
      layoutIdMap.put("layout/coop_courier_list_item_0", R.layout.coop_courier_list_item);
      layoutIdMap.put("layout/courier_dialog_item_0", R.layout.courier_dialog_item);
      layoutIdMap.put("layout/crash_page_0", R.layout.crash_page);
      layoutIdMap.put("layout/delegation_dialog_item_0", R.layout.delegation_dialog_item);
      layoutIdMap.put("layout/dialog_batch_expedite_0", R.layout.dialog_batch_expedite);
      layoutIdMap.put("layout/dialog_four_g_warning_0", R.layout.dialog_four_g_warning);
      layoutIdMap.put("layout/dialog_input_shelf_0", R.layout.dialog_input_shelf);
      layoutIdMap.put("layout/dialog_input_tag_0", R.layout.dialog_input_tag);
      layoutIdMap.put("layout/dialog_item_select_courier_0", R.layout.dialog_item_select_courier);
      layoutIdMap.put("layout/dialog_layout_0", R.layout.dialog_layout);
      layoutIdMap.put("layout/dialog_operation_0", R.layout.dialog_operation);
      layoutIdMap.put("layout/dialog_pay_0", R.layout.dialog_pay);
      layoutIdMap.put("layout/dialog_privacy_policy_confirmation_0", R.layout.dialog_privacy_policy_confirmation);
      layoutIdMap.put("layout/dialog_push_0", R.layout.dialog_push);
      layoutIdMap.put("layout/dialog_recognize_failure_0", R.layout.dialog_recognize_failure);
      layoutIdMap.put("layout/dialog_select_courier_0", R.layout.dialog_select_courier);
      layoutIdMap.put("layout/dialog_select_type_wheel_0", R.layout.dialog_select_type_wheel);
      layoutIdMap.put("layout/dialog_sign_0", R.layout.dialog_sign);
      layoutIdMap.put("layout/dialog_site_locked_0", R.layout.dialog_site_locked);
      layoutIdMap.put("layout/dialog_sms_more_0", R.layout.dialog_sms_more);
      layoutIdMap.put("layout/drop_down_post_view_0", R.layout.drop_down_post_view);
      layoutIdMap.put("layout/drop_down_problem_view_0", R.layout.drop_down_problem_view);
      layoutIdMap.put("layout/drop_down_trade_view_0", R.layout.drop_down_trade_view);
      layoutIdMap.put("layout/drop_down_wait_send_0", R.layout.drop_down_wait_send);
      layoutIdMap.put("layout/edit_post_0", R.layout.edit_post);
      layoutIdMap.put("layout/empty_post_order_0", R.layout.empty_post_order);
      layoutIdMap.put("layout/empty_view_0", R.layout.empty_view);
      layoutIdMap.put("layout/empty_view_sad_0", R.layout.empty_view_sad);
      layoutIdMap.put("layout/empty_view_sec_0", R.layout.empty_view_sec);
      layoutIdMap.put("layout/error_view_0", R.layout.error_view);
      layoutIdMap.put("layout/express_dialog_0", R.layout.express_dialog);
      layoutIdMap.put("layout/express_item_sent_record_0", R.layout.express_item_sent_record);
      layoutIdMap.put("layout/file_explorer_activity_0", R.layout.file_explorer_activity);
      layoutIdMap.put("layout/file_explorer_item_0", R.layout.file_explorer_item);
      layoutIdMap.put("layout/filter_item_0", R.layout.filter_item);
      layoutIdMap.put("layout/footer_intercept_list_0", R.layout.footer_intercept_list);
      layoutIdMap.put("layout/footer_show_all_0", R.layout.footer_show_all);
      layoutIdMap.put("layout/footer_view_0", R.layout.footer_view);
      layoutIdMap.put("layout/fragment_bill_layout_0", R.layout.fragment_bill_layout);
      layoutIdMap.put("layout/fragment_cancel_sign_0", R.layout.fragment_cancel_sign);
      layoutIdMap.put("layout/fragment_deal_detail_0", R.layout.fragment_deal_detail);
      layoutIdMap.put("layout/fragment_dian_jia_user_0", R.layout.fragment_dian_jia_user);
      layoutIdMap.put("layout/fragment_id_code_verify_0", R.layout.fragment_id_code_verify);
      layoutIdMap.put("layout/fragment_id_photo_verify_0", R.layout.fragment_id_photo_verify);
      layoutIdMap.put("layout/fragment_map_0", R.layout.fragment_map);
      layoutIdMap.put("layout/fragment_map_geo_0", R.layout.fragment_map_geo);
      layoutIdMap.put("layout/fragment_my_news_0", R.layout.fragment_my_news);
      layoutIdMap.put("layout/fragment_new_user_0", R.layout.fragment_new_user);
      layoutIdMap.put("layout/fragment_outbound_camera_0", R.layout.fragment_outbound_camera);
      layoutIdMap.put("layout/fragment_outbound_photo_0", R.layout.fragment_outbound_photo);
      layoutIdMap.put("layout/fragment_outbound_scan_0", R.layout.fragment_outbound_scan);
      layoutIdMap.put("layout/fragment_post_0", R.layout.fragment_post);
      layoutIdMap.put("layout/fragment_post_order_0", R.layout.fragment_post_order);
      layoutIdMap.put("layout/fragment_problem_layout_0", R.layout.fragment_problem_layout);
      layoutIdMap.put("layout/fragment_rank_layout_0", R.layout.fragment_rank_layout);
      layoutIdMap.put("layout/fragment_reject_layout_0", R.layout.fragment_reject_layout);
      layoutIdMap.put("layout/fragment_star_user_0", R.layout.fragment_star_user);
      layoutIdMap.put("layout/fragment_statistics_container_0", R.layout.fragment_statistics_container);
      layoutIdMap.put("layout/fragment_task_layout_0", R.layout.fragment_task_layout);
      layoutIdMap.put("layout/fragment_top_story_0", R.layout.fragment_top_story);
      layoutIdMap.put("layout/fragment_webview_layout_0", R.layout.fragment_webview_layout);
      layoutIdMap.put("layout/goods_detail_0", R.layout.goods_detail);
      layoutIdMap.put("layout/goods_detail_edit_0", R.layout.goods_detail_edit);
      layoutIdMap.put("layout/goods_list_item_0", R.layout.goods_list_item);
      layoutIdMap.put("layout/goods_manage_0", R.layout.goods_manage);
      layoutIdMap.put("layout/goods_search_0", R.layout.goods_search);
      layoutIdMap.put("layout/header_layout_0", R.layout.header_layout);
      layoutIdMap.put("layout/help_dialog_0", R.layout.help_dialog);
      // Short names follow the same rule: the layout home has the key "layout/home_0". The key
      // must match the file name exactly; a longer or prefixed form would not be found.
      layoutIdMap.put("layout/home_0", R.layout.home);
      layoutIdMap.put("layout/home_fragment_mask_layout_0", R.layout.home_fragment_mask_layout);
      layoutIdMap.put("layout/home_page_item_0", R.layout.home_page_item);
      layoutIdMap.put("layout/in_bound_0", R.layout.in_bound);
      layoutIdMap.put("layout/in_bound_bill_create_0", R.layout.in_bound_bill_create);
      layoutIdMap.put("layout/in_bound_bill_detail_0", R.layout.in_bound_bill_detail);
      layoutIdMap.put("layout/in_bound_bill_list_0", R.layout.in_bound_bill_list);
      layoutIdMap.put("layout/in_bound_detail_0", R.layout.in_bound_detail);
      layoutIdMap.put("layout/in_bound_edit_0", R.layout.in_bound_edit);
      layoutIdMap.put("layout/in_bound_fail_list_item_0", R.layout.in_bound_fail_list_item);
      layoutIdMap.put("layout/in_bound_list_0", R.layout.in_bound_list);
      layoutIdMap.put("layout/in_bound_list_item_0", R.layout.in_bound_list_item);
      layoutIdMap.put("layout/inbound_bill_list_item_0", R.layout.inbound_bill_list_item);
      layoutIdMap.put("layout/inbound_item_layout_0", R.layout.inbound_item_layout);
      layoutIdMap.put("layout/input_coupon_code_0", R.layout.input_coupon_code);
      layoutIdMap.put("layout/input_money_0", R.layout.input_money);
      layoutIdMap.put("layout/input_receiver_info_0", R.layout.input_receiver_info);
      layoutIdMap.put("layout/intelligent_scan_dialog_0", R.layout.intelligent_scan_dialog);
      layoutIdMap.put("layout/intelligent_scan_item_0", R.layout.intelligent_scan_item);
      layoutIdMap.put("layout/item_add_tag_layout_0", R.layout.item_add_tag_layout);
      layoutIdMap.put("layout/item_address_0", R.layout.item_address);
      layoutIdMap.put("layout/item_delegation_address_0", R.layout.item_delegation_address);
      layoutIdMap.put("layout/item_discount_coupon_record_0", R.layout.item_discount_coupon_record);
      layoutIdMap.put("layout/item_exchange_record_0", R.layout.item_exchange_record);
      layoutIdMap.put("layout/item_feedback_record_0", R.layout.item_feedback_record);
      layoutIdMap.put("layout/item_goods_detail_record_0", R.layout.item_goods_detail_record);
      layoutIdMap.put("layout/item_invalid_sign_0", R.layout.item_invalid_sign);
      layoutIdMap.put("layout/item_invalid_sign_reason_0", R.layout.item_invalid_sign_reason);
      layoutIdMap.put("layout/item_invite_0", R.layout.item_invite);
      layoutIdMap.put("layout/item_map_0", R.layout.item_map);
      layoutIdMap.put("layout/item_map_geo_0", R.layout.item_map_geo);
      layoutIdMap.put("layout/item_merge_list_0", R.layout.item_merge_list);
      layoutIdMap.put("layout/item_merge_list_group_0", R.layout.item_merge_list_group);
      layoutIdMap.put("layout/item_merge_list_order_0", R.layout.item_merge_list_order);
      layoutIdMap.put("layout/item_merge_list_order_child_0", R.layout.item_merge_list_order_child);
      layoutIdMap.put("layout/item_notify_status_0", R.layout.item_notify_status);
      layoutIdMap.put("layout/item_select_layout_0", R.layout.item_select_layout);
      layoutIdMap.put("layout/item_sign_0", R.layout.item_sign);
      layoutIdMap.put("layout/item_simple_receiver_0", R.layout.item_simple_receiver);
      layoutIdMap.put("layout/item_single_choice_0", R.layout.item_single_choice);
      layoutIdMap.put("layout/item_site_info_0", R.layout.item_site_info);
      layoutIdMap.put("layout/item_sms_more_order_0", R.layout.item_sms_more_order);
      layoutIdMap.put("layout/item_stats_send_filter_0", R.layout.item_stats_send_filter);
      layoutIdMap.put("layout/item_store_commodity_0", R.layout.item_store_commodity);
      layoutIdMap.put("layout/item_sub_tab_0", R.layout.item_sub_tab);
      layoutIdMap.put("layout/item_tag_layout_0", R.layout.item_tag_layout);
      layoutIdMap.put("layout/item_text_tag_0", R.layout.item_text_tag);
      layoutIdMap.put("layout/item_ticket_0", R.layout.item_ticket);
      layoutIdMap.put("layout/item_update_info_0", R.layout.item_update_info);
      layoutIdMap.put("layout/item_use_coupon_order_0", R.layout.item_use_coupon_order);
      layoutIdMap.put("layout/item_wait_notify_0", R.layout.item_wait_notify);
      layoutIdMap.put("layout/laiqu_mall_0", R.layout.laiqu_mall);
      layoutIdMap.put("layout/layout_coupon_empty_0", R.layout.layout_coupon_empty);
      layoutIdMap.put("layout/layout_exchange_dialog_0", R.layout.layout_exchange_dialog);
      layoutIdMap.put("layout/layout_good_detail_header_0", R.layout.layout_good_detail_header);
      layoutIdMap.put("layout/layout_header_missort_0", R.layout.layout_header_missort);
      layoutIdMap.put("layout/layout_header_retreat_0", R.layout.layout_header_retreat);
      layoutIdMap.put("layout/layout_header_voucher_0", R.layout.layout_header_voucher);
      layoutIdMap.put("layout/layout_inventory_check_item_0", R.layout.layout_inventory_check_item);
      layoutIdMap.put("layout/layout_message_failure_empty_0", R.layout.layout_message_failure_empty);
      layoutIdMap.put("layout/layout_missort_record_item_0", R.layout.layout_missort_record_item);
      layoutIdMap.put("layout/layout_notice_setting_0", R.layout.layout_notice_setting);
      layoutIdMap.put("layout/layout_record_empty_0", R.layout.layout_record_empty);
      layoutIdMap.put("layout/layout_refresh_notice_0", R.layout.layout_refresh_notice);
      layoutIdMap.put("layout/layout_retreat_detail_group_item_0", R.layout.layout_retreat_detail_group_item);
      layoutIdMap.put("layout/layout_retreat_detail_material_flow_item_0", R.layout.layout_retreat_detail_material_flow_item);
      layoutIdMap.put("layout/layout_retreat_or_missort_scan_item_0", R.layout.layout_retreat_or_missort_scan_item);
      layoutIdMap.put("layout/layout_retreat_record_item_0", R.layout.layout_retreat_record_item);
      layoutIdMap.put("layout/layout_swipe_refresh_list_0", R.layout.layout_swipe_refresh_list);
      layoutIdMap.put("layout/layout_task_item_0", R.layout.layout_task_item);
      layoutIdMap.put("layout/layout_ticket_empty_0", R.layout.layout_ticket_empty);
      // When a name already ends in a digit, the suffix is still appended after it:
      // layout_ticket_empty2 becomes "layout/layout_ticket_empty2_0". The final "_0" belongs to
      // the key format and is not part of the file name.
      layoutIdMap.put("layout/layout_ticket_empty2_0", R.layout.layout_ticket_empty2);
      layoutIdMap.put("layout/layout_unoutound_list_item_0", R.layout.layout_unoutound_list_item);
      layoutIdMap.put("layout/layout_upload_id_photo_0", R.layout.layout_upload_id_photo);
      layoutIdMap.put("layout/layout_wait_retreat_item_0", R.layout.layout_wait_retreat_item);
      layoutIdMap.put("layout/loading_layout_0", R.layout.loading_layout);
      layoutIdMap.put("layout/login_0", R.layout.login);
      layoutIdMap.put("layout/mail_order_manager_0", R.layout.mail_order_manager);
      // The layout main has the key "layout/main_0", spelled as the file name stands.
      layoutIdMap.put("layout/main_0", R.layout.main);
      layoutIdMap.put("layout/manual_dialog_0", R.layout.manual_dialog);
      layoutIdMap.put("layout/manually_complete_phone_layout_0", R.layout.manually_complete_phone_layout);
      layoutIdMap.put("layout/mask_help_center_0", R.layout.mask_help_center);
      // As with other names that end in a digit, the "1" belongs to the file name
      // mask_inbound_create_options1, and "_0" is added after it.
      layoutIdMap.put("layout/mask_inbound_create_options1_0", R.layout.mask_inbound_create_options1);
      layoutIdMap.put("layout/mask_intelligent_scan_with_print_layout_0", R.layout.mask_intelligent_scan_with_print_layout);
      layoutIdMap.put("layout/mass_out_bound_item_0", R.layout.mass_out_bound_item);
      layoutIdMap.put("layout/mass_outbound_0", R.layout.mass_outbound);
      layoutIdMap.put("layout/mass_outbound_drop_0", R.layout.mass_outbound_drop);
      layoutIdMap.put("layout/message_failure_0", R.layout.message_failure);
      layoutIdMap.put("layout/message_failure_filter_layout_0", R.layout.message_failure_filter_layout);
      layoutIdMap.put("layout/mission_header_0", R.layout.mission_header);
      layoutIdMap.put("layout/msg_failure_goods_item_0", R.layout.msg_failure_goods_item);
      // The layout my has the key "layout/my_0"; the key string and the R.layout field must name
      // the same file.
      layoutIdMap.put("layout/my_0", R.layout.my);
      layoutIdMap.put("layout/my_bt_device_0", R.layout.my_bt_device);
      layoutIdMap.put("layout/my_news_item_layout_0", R.layout.my_news_item_layout);
      layoutIdMap.put("layout/my_promote_0", R.layout.my_promote);
      layoutIdMap.put("layout/news_empty_0", R.layout.news_empty);
      layoutIdMap.put("layout/notice_fragment_0", R.layout.notice_fragment);
      layoutIdMap.put("layout/notice_item_layout_0", R.layout.notice_item_layout);
      layoutIdMap.put("layout/official_account_qrdialog_layout_0", R.layout.official_account_qrdialog_layout);
      layoutIdMap.put("layout/order_manager_item_layout_0", R.layout.order_manager_item_layout);
      layoutIdMap.put("layout/out_bound_0", R.layout.out_bound);
      layoutIdMap.put("layout/out_bound_item_0", R.layout.out_bound_item);
      layoutIdMap.put("layout/out_bound_list_0", R.layout.out_bound_list);
      layoutIdMap.put("layout/out_bound_list_item_0", R.layout.out_bound_list_item);
      layoutIdMap.put("layout/pop_item_child_view_0", R.layout.pop_item_child_view);
      layoutIdMap.put("layout/pop_item_layout_0", R.layout.pop_item_layout);
      layoutIdMap.put("layout/popup_copy_0", R.layout.popup_copy);
      layoutIdMap.put("layout/popup_coupon_use_record_filter_0", R.layout.popup_coupon_use_record_filter);
      layoutIdMap.put("layout/popup_invalid_sign_filter_0", R.layout.popup_invalid_sign_filter);
      layoutIdMap.put("layout/popup_manage_filter_0", R.layout.popup_manage_filter);
      layoutIdMap.put("layout/popup_tag_0", R.layout.popup_tag);
      layoutIdMap.put("layout/post_order_item_0", R.layout.post_order_item);
      layoutIdMap.put("layout/preview_photo_dialog_0", R.layout.preview_photo_dialog);
      layoutIdMap.put("layout/printer_item_0", R.layout.printer_item);
      layoutIdMap.put("layout/problem_confirm_dialog_0", R.layout.problem_confirm_dialog);
      layoutIdMap.put("layout/problem_item_layout_0", R.layout.problem_item_layout);
      layoutIdMap.put("layout/problem_query_item_layout_0", R.layout.problem_query_item_layout);
      layoutIdMap.put("layout/problem_sub_item_layout_0", R.layout.problem_sub_item_layout);
      layoutIdMap.put("layout/purchase_sms_prompt_layout_0", R.layout.purchase_sms_prompt_layout);
      layoutIdMap.put("layout/qrdialog_layout_0", R.layout.qrdialog_layout);
      layoutIdMap.put("layout/rank_coin_item_layout_0", R.layout.rank_coin_item_layout);
      layoutIdMap.put("layout/reject_item_layout_0", R.layout.reject_item_layout);
      layoutIdMap.put("layout/scan_list_item_in_bound_0", R.layout.scan_list_item_in_bound);
      layoutIdMap.put("layout/scan_list_item_out_bound_0", R.layout.scan_list_item_out_bound);
      layoutIdMap.put("layout/scan_search_0", R.layout.scan_search);
      layoutIdMap.put("layout/security_settings_0", R.layout.security_settings);
      layoutIdMap.put("layout/select_dialog_layout_0", R.layout.select_dialog_layout);
      layoutIdMap.put("layout/sent_record_filter_layout_0", R.layout.sent_record_filter_layout);
      layoutIdMap.put("layout/sent_record_item_layout_0", R.layout.sent_record_item_layout);
      layoutIdMap.put("layout/sg_purchase_0", R.layout.sg_purchase);
      layoutIdMap.put("layout/shelf_edit_0", R.layout.shelf_edit);
      layoutIdMap.put("layout/shelf_list_0", R.layout.shelf_list);
      layoutIdMap.put("layout/shelf_list_item_0", R.layout.shelf_list_item);
      layoutIdMap.put("layout/shift_dialog_0", R.layout.shift_dialog);
      layoutIdMap.put("layout/shift_item_layout_0", R.layout.shift_item_layout);
      layoutIdMap.put("layout/shift_scan_layout_0", R.layout.shift_scan_layout);
      layoutIdMap.put("layout/simple_ip_item_layout_0", R.layout.simple_ip_item_layout);
      layoutIdMap.put("layout/single_choice_dialog_0", R.layout.single_choice_dialog);
      layoutIdMap.put("layout/single_choice_dialog_item_0", R.layout.single_choice_dialog_item);
      layoutIdMap.put("layout/sms_0", R.layout.sms);
      layoutIdMap.put("layout/sms_label_layout_0", R.layout.sms_label_layout);
      layoutIdMap.put("layout/sms_list_item_0", R.layout.sms_list_item);
      layoutIdMap.put("layout/sms_package_layout_0", R.layout.sms_package_layout);
      layoutIdMap.put("layout/sms_purchase_0", R.layout.sms_purchase);
      layoutIdMap.put("layout/sms_select_activity_0", R.layout.sms_select_activity);
      layoutIdMap.put("layout/sms_sent_record_0", R.layout.sms_sent_record);
      layoutIdMap.put("layout/sms_template_item_0", R.layout.sms_template_item);
      layoutIdMap.put("layout/sms_template_item_content_0", R.layout.sms_template_item_content);
      layoutIdMap.put("layout/sms_template_item_select_0", R.layout.sms_template_item_select);
      layoutIdMap.put("layout/sms_template_manager_0", R.layout.sms_template_manager);
      layoutIdMap.put("layout/sms_template_manager_item_0", R.layout.sms_template_manager_item);
      layoutIdMap.put("layout/sms_trade_item_0", R.layout.sms_trade_item);
      layoutIdMap.put("layout/splash_0", R.layout.splash);
      layoutIdMap.put("layout/statistic_list_item_0", R.layout.statistic_list_item);
      layoutIdMap.put("layout/statistic_menu_drop_0", R.layout.statistic_menu_drop);
      layoutIdMap.put("layout/statistics_0", R.layout.statistics);
      layoutIdMap.put("layout/statistics_courier_0", R.layout.statistics_courier);
      layoutIdMap.put("layout/statistics_courier_detail_0", R.layout.statistics_courier_detail);
      layoutIdMap.put("layout/statistics_courier_detail_list_item_0", R.layout.statistics_courier_detail_list_item);
      layoutIdMap.put("layout/statistics_courier_list_item_0", R.layout.statistics_courier_list_item);
      layoutIdMap.put("layout/statistics_new_0", R.layout.statistics_new);
      layoutIdMap.put("layout/statistics_send_0", R.layout.statistics_send);
      layoutIdMap.put("layout/statistics_send_list_item_0", R.layout.statistics_send_list_item);
      layoutIdMap.put("layout/tab_item_message_0", R.layout.tab_item_message);
      layoutIdMap.put("layout/tally_item_layout_0", R.layout.tally_item_layout);
      layoutIdMap.put("layout/tally_scan_setting_0", R.layout.tally_scan_setting);
      layoutIdMap.put("layout/template_container_layout_0", R.layout.template_container_layout);
      layoutIdMap.put("layout/template_item_view_0", R.layout.template_item_view);
      layoutIdMap.put("layout/toolbar_0", R.layout.toolbar);
      layoutIdMap.put("layout/top_news_item_layout_0", R.layout.top_news_item_layout);
      layoutIdMap.put("layout/upload_detail_0", R.layout.upload_detail);
      layoutIdMap.put("layout/upload_list_0", R.layout.upload_list);
      layoutIdMap.put("layout/upload_list_item_0", R.layout.upload_list_item);
      layoutIdMap.put("layout/version_explain_dialog_0", R.layout.version_explain_dialog);
      layoutIdMap.put("layout/view_add_bill_0", R.layout.view_add_bill);
      layoutIdMap.put("layout/view_add_receiver_0", R.layout.view_add_receiver);
      layoutIdMap.put("layout/view_in_bound_select_0", R.layout.view_in_bound_select);
      layoutIdMap.put("layout/view_not_show_0", R.layout.view_not_show);
      layoutIdMap.put("layout/view_out_bound_select_0", R.layout.view_out_bound_select);
      layoutIdMap.put("layout/view_out_bound_select_item_0", R.layout.view_out_bound_select_item);
      layoutIdMap.put("layout/view_pick_up_bill_0", R.layout.view_pick_up_bill);
      layoutIdMap.put("layout/voice_layout_0", R.layout.voice_layout);
      layoutIdMap.put("layout/voice_record_0", R.layout.voice_record);
      layoutIdMap.put("layout/voucher_item_exchange_layout_0", R.layout.voucher_item_exchange_layout);
      layoutIdMap.put("layout/voucher_item_layout_0", R.layout.voucher_item_layout);
      layoutIdMap.put("layout/wallet_0", R.layout.wallet);
      layoutIdMap.put("layout/webview_layout_0", R.layout.webview_layout);
      // This is the last of the 398 entries, counted from abnormal_process_layout onward. Adding
      // or removing a line changes that total and, with it, the expected capacity of both lookup
      // tables.
      layoutIdMap.put("layout/wx_share_dialog_0", R.layout.wx_share_dialog);
    }
  }

  // Names of the binding resource ids.
  private static class BrIdNames {
    /**
     * The capacity of 2 is only a sizing hint for one entry; SparseArray grows if more are put.
     * get on any id not stored here returns null, so a caller must handle a missing name.
     */
    static final SparseArray<String> brKeyNames = new SparseArray<String>(2);

    static {
      // In the data binding library, binding id 0 is "_all", the id used to signal that every
      // bindable property changed. This entry must stay at key 0 for names to line up with that
      // id.
      brKeyNames.put(0, "_all");
    }
  }
}
