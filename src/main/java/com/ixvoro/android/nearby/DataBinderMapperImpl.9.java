package com.ixvoro.android.nearby;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixvoro.android.nearby.databinding.SmsLabelLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsPackageLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsPurchaseBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsSelectActivityBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsSentRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsTemplateItemBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsTemplateItemContentBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsTemplateItemSelectBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsTemplateManagerBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsTemplateManagerItemBindingImpl;
import com.ixvoro.android.nearby.databinding.SmsTradeItemBindingImpl;
import com.ixvoro.android.nearby.databinding.SplashBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticMenuDropBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticsBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticsCourierBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticsCourierDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticsCourierDetailListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticsCourierListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticsNewBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticsSendBindingImpl;
import com.ixvoro.android.nearby.databinding.StatisticsSendListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.TabItemMessageBindingImpl;
import com.ixvoro.android.nearby.databinding.TallyItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.TallyScanSettingBindingImpl;
import com.ixvoro.android.nearby.databinding.TemplateContainerLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.TemplateItemViewBindingImpl;
import com.ixvoro.android.nearby.databinding.ToolbarBindingImpl;
import com.ixvoro.android.nearby.databinding.TopNewsItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.UploadDetailBindingImpl;
import com.ixvoro.android.nearby.databinding.UploadListBindingImpl;
import com.ixvoro.android.nearby.databinding.UploadListItemBindingImpl;
import com.ixvoro.android.nearby.databinding.VersionExplainDialogBindingImpl;
import com.ixvoro.android.nearby.databinding.ViewAddBillBindingImpl;
import com.ixvoro.android.nearby.databinding.ViewAddReceiverBindingImpl;
import com.ixvoro.android.nearby.databinding.ViewInBoundSelectBindingImpl;
import com.ixvoro.android.nearby.databinding.ViewNotShowBindingImpl;
import com.ixvoro.android.nearby.databinding.ViewOutBoundSelectBindingImpl;
import com.ixvoro.android.nearby.databinding.ViewOutBoundSelectItemBindingImpl;
import com.ixvoro.android.nearby.databinding.ViewPickUpBillBindingImpl;
import com.ixvoro.android.nearby.databinding.VoiceLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.VoiceRecordBindingImpl;
import com.ixvoro.android.nearby.databinding.VoucherItemExchangeLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.VoucherItemLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.WalletBindingImpl;
import com.ixvoro.android.nearby.databinding.WebviewLayoutBindingImpl;
import com.ixvoro.android.nearby.databinding.WxShareDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids for this block run from 351 to 398 with no gaps. Any id here must stay within
   * 351–400, or (id - 1) / 50 stops being 7 and the id no longer reaches buildTailLayoutBinding.
   * For example, 401 gives block 8, which has no case in getDataBinder and so yields null.
   */
  private static final int LAYOUT_SMSLABELLAYOUT = 351;

  private static final int LAYOUT_SMSLISTITEM = 352;

  private static final int LAYOUT_SMSPACKAGELAYOUT = 353;

  private static final int LAYOUT_SMSPURCHASE = 354;

  private static final int LAYOUT_SMSSELECTACTIVITY = 355;

  private static final int LAYOUT_SMSSENTRECORD = 356;

  private static final int LAYOUT_SMSTEMPLATEITEM = 357;

  private static final int LAYOUT_SMSTEMPLATEITEMCONTENT = 358;

  private static final int LAYOUT_SMSTEMPLATEITEMSELECT = 359;

  private static final int LAYOUT_SMSTEMPLATEMANAGER = 360;

  private static final int LAYOUT_SMSTEMPLATEMANAGERITEM = 361;

  private static final int LAYOUT_SMSTRADEITEM = 362;

  private static final int LAYOUT_SPLASH = 363;

  private static final int LAYOUT_STATISTICLISTITEM = 364;

  private static final int LAYOUT_STATISTICMENUDROP = 365;

  private static final int LAYOUT_STATISTICS = 366;

  private static final int LAYOUT_STATISTICSCOURIER = 367;

  private static final int LAYOUT_STATISTICSCOURIERDETAIL = 368;

  private static final int LAYOUT_STATISTICSCOURIERDETAILLISTITEM = 369;

  private static final int LAYOUT_STATISTICSCOURIERLISTITEM = 370;

  private static final int LAYOUT_STATISTICSNEW = 371;

  private static final int LAYOUT_STATISTICSSEND = 372;

  private static final int LAYOUT_STATISTICSSENDLISTITEM = 373;

  private static final int LAYOUT_TABITEMMESSAGE = 374;

  private static final int LAYOUT_TALLYITEMLAYOUT = 375;

  private static final int LAYOUT_TALLYSCANSETTING = 376;

  private static final int LAYOUT_TEMPLATECONTAINERLAYOUT = 377;

  private static final int LAYOUT_TEMPLATEITEMVIEW = 378;

  private static final int LAYOUT_TOOLBAR = 379;

  private static final int LAYOUT_TOPNEWSITEMLAYOUT = 380;

  private static final int LAYOUT_UPLOADDETAIL = 381;

  private static final int LAYOUT_UPLOADLIST = 382;

  private static final int LAYOUT_UPLOADLISTITEM = 383;

  private static final int LAYOUT_VERSIONEXPLAINDIALOG = 384;

  private static final int LAYOUT_VIEWADDBILL = 385;

  private static final int LAYOUT_VIEWADDRECEIVER = 386;

  private static final int LAYOUT_VIEWINBOUNDSELECT = 387;

  private static final int LAYOUT_VIEWNOTSHOW = 388;

  private static final int LAYOUT_VIEWOUTBOUNDSELECT = 389;

  private static final int LAYOUT_VIEWOUTBOUNDSELECTITEM = 390;

  private static final int LAYOUT_VIEWPICKUPBILL = 391;

  private static final int LAYOUT_VOICELAYOUT = 392;

  private static final int LAYOUT_VOICERECORD = 393;

  private static final int LAYOUT_VOUCHERITEMEXCHANGELAYOUT = 394;

  private static final int LAYOUT_VOUCHERITEMLAYOUT = 395;

  private static final int LAYOUT_WALLET = 396;

  private static final int LAYOUT_WEBVIEWLAYOUT = 397;

  private static final int LAYOUT_WXSHAREDIALOG = 398;

  /**
   * Maps a resource layout id to a local id. The capacity of 398 only presizes the array to the
   * highest local id and does not limit its contents.
   */
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(398);

  /**
   * Builds bindings for local ids 351–398, which is block 7 of getDataBinder's dispatch. Each case
   * accepts only its one exact tag string and throws IllegalArgumentException otherwise, naming
   * the layout and the tag it received. A local id with no case here falls through to null.
   */
  private final ViewDataBinding buildTailLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    switch(layoutId) {
      case  LAYOUT_SMSLABELLAYOUT: {
        // The literal is the receiver of equals, so any tag value, including a non-String object,
        // just fails the match and leads to the throw below instead of a ClassCastException.
        if ("layout/sms_label_layout_0".equals(tag)) {
          return new SmsLabelLayoutBindingImpl(bindingComponent, view);
        }
        // A tag that does not match means the inflated view is not the layout this id was
        // registered for. Failing fast here keeps a binding from being built over the wrong view
        // tree.
        throw new IllegalArgumentException("The tag for sms_label_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSLISTITEM: {
        if ("layout/sms_list_item_0".equals(tag)) {
          return new SmsListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSPACKAGELAYOUT: {
        if ("layout/sms_package_layout_0".equals(tag)) {
          return new SmsPackageLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_package_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSPURCHASE: {
        if ("layout/sms_purchase_0".equals(tag)) {
          return new SmsPurchaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_purchase is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSSELECTACTIVITY: {
        if ("layout/sms_select_activity_0".equals(tag)) {
          return new SmsSelectActivityBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_select_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSSENTRECORD: {
        if ("layout/sms_sent_record_0".equals(tag)) {
          return new SmsSentRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_sent_record is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSTEMPLATEITEM: {
        if ("layout/sms_template_item_0".equals(tag)) {
          return new SmsTemplateItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_template_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSTEMPLATEITEMCONTENT: {
        if ("layout/sms_template_item_content_0".equals(tag)) {
          return new SmsTemplateItemContentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_template_item_content is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSTEMPLATEITEMSELECT: {
        if ("layout/sms_template_item_select_0".equals(tag)) {
          return new SmsTemplateItemSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_template_item_select is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSTEMPLATEMANAGER: {
        if ("layout/sms_template_manager_0".equals(tag)) {
          return new SmsTemplateManagerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_template_manager is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSTEMPLATEMANAGERITEM: {
        if ("layout/sms_template_manager_item_0".equals(tag)) {
          return new SmsTemplateManagerItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_template_manager_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSTRADEITEM: {
        if ("layout/sms_trade_item_0".equals(tag)) {
          return new SmsTradeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_trade_item is invalid. Received: " + tag);
      }
      case  LAYOUT_SPLASH: {
        if ("layout/splash_0".equals(tag)) {
          return new SplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for splash is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICLISTITEM: {
        if ("layout/statistic_list_item_0".equals(tag)) {
          return new StatisticListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistic_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICMENUDROP: {
        if ("layout/statistic_menu_drop_0".equals(tag)) {
          return new StatisticMenuDropBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistic_menu_drop is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICS: {
        if ("layout/statistics_0".equals(tag)) {
          return new StatisticsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSCOURIER: {
        if ("layout/statistics_courier_0".equals(tag)) {
          return new StatisticsCourierBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_courier is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSCOURIERDETAIL: {
        if ("layout/statistics_courier_detail_0".equals(tag)) {
          return new StatisticsCourierDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_courier_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSCOURIERDETAILLISTITEM: {
        if ("layout/statistics_courier_detail_list_item_0".equals(tag)) {
          return new StatisticsCourierDetailListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_courier_detail_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSCOURIERLISTITEM: {
        if ("layout/statistics_courier_list_item_0".equals(tag)) {
          return new StatisticsCourierListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_courier_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSNEW: {
        if ("layout/statistics_new_0".equals(tag)) {
          return new StatisticsNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_new is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSSEND: {
        if ("layout/statistics_send_0".equals(tag)) {
          return new StatisticsSendBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_send is invalid. Received: " + tag);
      }
      case  LAYOUT_STATISTICSSENDLISTITEM: {
        if ("layout/statistics_send_list_item_0".equals(tag)) {
          return new StatisticsSendListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for statistics_send_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_TABITEMMESSAGE: {
        if ("layout/tab_item_message_0".equals(tag)) {
          return new TabItemMessageBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_item_message is invalid. Received: " + tag);
      }
      case  LAYOUT_TALLYITEMLAYOUT: {
        if ("layout/tally_item_layout_0".equals(tag)) {
          return new TallyItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tally_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TALLYSCANSETTING: {
        if ("layout/tally_scan_setting_0".equals(tag)) {
          return new TallyScanSettingBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tally_scan_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATECONTAINERLAYOUT: {
        if ("layout/template_container_layout_0".equals(tag)) {
          return new TemplateContainerLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_container_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_TEMPLATEITEMVIEW: {
        if ("layout/template_item_view_0".equals(tag)) {
          return new TemplateItemViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for template_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBAR: {
        if ("layout/toolbar_0".equals(tag)) {
          return new ToolbarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_TOPNEWSITEMLAYOUT: {
        if ("layout/top_news_item_layout_0".equals(tag)) {
          return new TopNewsItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for top_news_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADDETAIL: {
        if ("layout/upload_detail_0".equals(tag)) {
          return new UploadDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upload_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADLIST: {
        if ("layout/upload_list_0".equals(tag)) {
          return new UploadListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upload_list is invalid. Received: " + tag);
      }
      case  LAYOUT_UPLOADLISTITEM: {
        if ("layout/upload_list_item_0".equals(tag)) {
          return new UploadListItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for upload_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VERSIONEXPLAINDIALOG: {
        if ("layout/version_explain_dialog_0".equals(tag)) {
          return new VersionExplainDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for version_explain_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDBILL: {
        if ("layout/view_add_bill_0".equals(tag)) {
          return new ViewAddBillBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWADDRECEIVER: {
        if ("layout/view_add_receiver_0".equals(tag)) {
          return new ViewAddReceiverBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_add_receiver is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINBOUNDSELECT: {
        if ("layout/view_in_bound_select_0".equals(tag)) {
          return new ViewInBoundSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_in_bound_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOTSHOW: {
        if ("layout/view_not_show_0".equals(tag)) {
          return new ViewNotShowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_not_show is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOUTBOUNDSELECT: {
        if ("layout/view_out_bound_select_0".equals(tag)) {
          return new ViewOutBoundSelectBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_out_bound_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWOUTBOUNDSELECTITEM: {
        if ("layout/view_out_bound_select_item_0".equals(tag)) {
          return new ViewOutBoundSelectItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_out_bound_select_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPICKUPBILL: {
        if ("layout/view_pick_up_bill_0".equals(tag)) {
          return new ViewPickUpBillBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_pick_up_bill is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICELAYOUT: {
        if ("layout/voice_layout_0".equals(tag)) {
          return new VoiceLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voice_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VOICERECORD: {
        if ("layout/voice_record_0".equals(tag)) {
          return new VoiceRecordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voice_record is invalid. Received: " + tag);
      }
      case  LAYOUT_VOUCHERITEMEXCHANGELAYOUT: {
        if ("layout/voucher_item_exchange_layout_0".equals(tag)) {
          return new VoucherItemExchangeLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voucher_item_exchange_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_VOUCHERITEMLAYOUT: {
        if ("layout/voucher_item_layout_0".equals(tag)) {
          return new VoucherItemLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for voucher_item_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WALLET: {
        if ("layout/wallet_0".equals(tag)) {
          return new WalletBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wallet is invalid. Received: " + tag);
      }
      case  LAYOUT_WEBVIEWLAYOUT: {
        if ("layout/webview_layout_0".equals(tag)) {
          return new WebviewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for webview_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_WXSHAREDIALOG: {
        if ("layout/wx_share_dialog_0".equals(tag)) {
          return new WxShareDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wx_share_dialog is invalid. Received: " + tag);
      }
    }
    // Reached only for a local id in block 7 with no case above.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new base-adapters mapper instance is created on each call, so callers get a fresh list and
    // a fresh dependency every time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns whatever the BrIdNames lookup yields for this id, with no fallback value and no
    // exception raised here.
    String tmpBrKey = BrIdNames.brKeyNames.get(localId);
    return tmpBrKey;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // The incoming layoutId is the resource id; every builder switches on the translated local id,
    // never on the resource id.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // SparseIntArray.get returns 0 for an absent key, so 0 means this mapper does not know the
    // layout id. Only positive local ids are dispatched. Unknown ids return null, so another
    // mapper can handle them.
    if(localizedLayoutId > 0) {
      // The tag must be read before dispatch because every builder picks its binding by comparing
      // this tag. A null tag is rejected here with a RuntimeException, so it never reaches those
      // comparisons.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 handled by separate methods
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          // Blocks 0–6 are handled by other methods of this class. Each receives the same local id
          // and tag as block 7 does.
          return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        case 1: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          return createLayoutBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          return createLayoutBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          return internalGetViewDataBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 7: {
          // The tail block holds ids 351–398 and is the only block whose builder is shown in this
          // class.
          return buildTailLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned when the layout id is unmapped or its block index has no case above. Callers get
    // null rather than an exception.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map lookup, and so does an unknown tag. Either way
    // 0 is the not-found result.
    if (tag == null) {
      return 0;
    }
    final Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
    // The Integer from the map is unboxed only after the null check, so a missing key returns 0
    // instead of throwing NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same resource-to-local translation as the single-view overload: 0 means unknown.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout a missing tag throws. In every
      // other case this method returns null, because no binding is built from the array.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  private static class LayoutIdHolder {
    /**
     * Keyed by view tag string and holding resource layout ids. It sits in a nested holder class
     * so the map is built only when the class is first used, on the first getLayoutId call, and
     * not when the mapper loads.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(398);
  }
}
