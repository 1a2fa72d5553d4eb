/*
 * Turns a layout key and an inflated root view into the matching ViewDataBinding object for 398
 * layouts, and maps a layout tag string back to its layout id. getDataBinder looks the key up in
 * layoutIdLookup to get an index from 1 to 398. It then rejects a root view that has no tag and
 * picks one of eight block methods by (index - 1) / 50. That method compares the tag with the one
 * string expected for the index, then either builds the binding or throws. LayoutIdHolder and
 * BrIdNames hold static tables that are filled once during class initialization and only read
 * after that.
 */
package com.ixvoro.android.nearby;

import android.util.SparseArray;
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
import com.ixvoro.android.nearby.hprint.R;

/**
 * Only getDataBinder passes an index into the block methods, and it passes the index rather than
 * the raw key. Adding a layout therefore needs four matching edits: a layoutIdLookup entry, a case
 * in the block that (index - 1) / 50 selects, a LayoutIdHolder entry, and an import for the
 * binding class. The highest index, 398, is also the initial capacity of both lookup tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout resource ids to the internal binding indices.
  private static final SparseIntArray layoutIdLookup = new SparseIntArray(398);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, and getDataBinder
    // treats a result of 0 or less as unknown. An entry stored with value 0 would therefore be
    // ignored, not dispatched. The literal keys are written in ascending order, and get finds a
    // key by binary search over the stored keys.
    layoutIdLookup.put(2131492892, 1);
    layoutIdLookup.put(2131492893, 2);
    layoutIdLookup.put(2131492894, 3);
    layoutIdLookup.put(2131492895, 4);
    layoutIdLookup.put(2131492896, 5);
    layoutIdLookup.put(2131492897, 6);
    layoutIdLookup.put(2131492898, 7);
    layoutIdLookup.put(2131492899, 8);
    layoutIdLookup.put(2131492900, 9);
    layoutIdLookup.put(2131492901, 10);
    layoutIdLookup.put(2131492902, 11);
    layoutIdLookup.put(2131492903, 12);
    layoutIdLookup.put(2131492904, 13);
    layoutIdLookup.put(2131492905, 14);
    layoutIdLookup.put(2131492906, 15);
    layoutIdLookup.put(2131492907, 16);
    layoutIdLookup.put(2131492908, 17);
    layoutIdLookup.put(2131492909, 18);
    layoutIdLookup.put(2131492910, 19);
    layoutIdLookup.put(2131492911, 20);
    layoutIdLookup.put(2131492912, 21);
    layoutIdLookup.put(2131492913, 22);
    layoutIdLookup.put(2131492914, 23);
    layoutIdLookup.put(2131492915, 24);
    layoutIdLookup.put(2131492916, 25);
    layoutIdLookup.put(2131492917, 26);
    layoutIdLookup.put(2131492918, 27);
    layoutIdLookup.put(2131492919, 28);
    layoutIdLookup.put(2131492920, 29);
    layoutIdLookup.put(2131492921, 30);
    layoutIdLookup.put(2131492922, 31);
    layoutIdLookup.put(2131492923, 32);
    layoutIdLookup.put(2131492924, 33);
    // Index 34 takes key 2131492925 and index 35 on the next line takes 2131492927, with no entry
    // for the key in between. A key can't be turned into its index by subtracting a fixed base;
    // every lookup has to go through this table. A key missing from the table resolves to 0 and
    // ends in a null result.
    layoutIdLookup.put(2131492925, 34);
    layoutIdLookup.put(2131492927, 35);
    layoutIdLookup.put(2131492928, 36);
    layoutIdLookup.put(2131492929, 37);
    layoutIdLookup.put(2131492930, 38);
    layoutIdLookup.put(2131492931, 39);
    layoutIdLookup.put(2131492932, 40);
    layoutIdLookup.put(2131492933, 41);
    layoutIdLookup.put(2131492934, 42);
    layoutIdLookup.put(2131492935, 43);
    layoutIdLookup.put(2131492936, 44);
    layoutIdLookup.put(2131492937, 45);
    layoutIdLookup.put(2131492938, 46);
    layoutIdLookup.put(2131492939, 47);
    layoutIdLookup.put(2131492940, 48);
    layoutIdLookup.put(2131492941, 49);
    layoutIdLookup.put(2131492942, 50);
    layoutIdLookup.put(2131492943, 51);
    layoutIdLookup.put(2131492944, 52);
    layoutIdLookup.put(2131492945, 53);
    layoutIdLookup.put(2131492946, 54);
    layoutIdLookup.put(2131492947, 55);
    layoutIdLookup.put(2131492948, 56);
    // Index 57 is stored under key 2131492949 and index 58 under 2131492953, leaving three keys
    // between them with no entry. Any of those three passed to getDataBinder resolves to 0. That
    // call returns null without reading the view's tag.
    layoutIdLookup.put(2131492949, 57);
    layoutIdLookup.put(2131492953, 58);
    layoutIdLookup.put(2131492954, 59);
    layoutIdLookup.put(2131492955, 60);
    layoutIdLookup.put(2131492956, 61);
    layoutIdLookup.put(2131492957, 62);
    layoutIdLookup.put(2131492958, 63);
    layoutIdLookup.put(2131492959, 64);
    layoutIdLookup.put(2131492960, 65);
    layoutIdLookup.put(2131492961, 66);
    layoutIdLookup.put(2131492962, 67);
    layoutIdLookup.put(2131492963, 68);
    layoutIdLookup.put(2131492964, 69);
    layoutIdLookup.put(2131492965, 70);
    layoutIdLookup.put(2131492966, 71);
    layoutIdLookup.put(2131492967, 72);
    layoutIdLookup.put(2131492968, 73);
    layoutIdLookup.put(2131492969, 74);
    layoutIdLookup.put(2131492970, 75);
    layoutIdLookup.put(2131492971, 76);
    layoutIdLookup.put(2131492972, 77);
    layoutIdLookup.put(2131492973, 78);
    layoutIdLookup.put(2131492974, 79);
    layoutIdLookup.put(2131492975, 80);
    layoutIdLookup.put(2131492976, 81);
    layoutIdLookup.put(2131492977, 82);
    layoutIdLookup.put(2131492978, 83);
    layoutIdLookup.put(2131492979, 84);
    layoutIdLookup.put(2131492980, 85);
    layoutIdLookup.put(2131492981, 86);
    layoutIdLookup.put(2131492982, 87);
    layoutIdLookup.put(2131492983, 88);
    layoutIdLookup.put(2131492984, 89);
    layoutIdLookup.put(2131492985, 90);
    layoutIdLookup.put(2131492986, 91);
    layoutIdLookup.put(2131492987, 92);
    layoutIdLookup.put(2131492988, 93);
    layoutIdLookup.put(2131492989, 94);
    layoutIdLookup.put(2131492990, 95);
    layoutIdLookup.put(2131492991, 96);
    layoutIdLookup.put(2131492992, 97);
    layoutIdLookup.put(2131492993, 98);
    layoutIdLookup.put(2131492994, 99);
    layoutIdLookup.put(2131492995, 100);
    layoutIdLookup.put(2131492996, 101);
    layoutIdLookup.put(2131492997, 102);
    layoutIdLookup.put(2131492998, 103);
    layoutIdLookup.put(2131492999, 104);
    layoutIdLookup.put(2131493000, 105);
    layoutIdLookup.put(2131493001, 106);
    layoutIdLookup.put(2131493002, 107);
    layoutIdLookup.put(2131493003, 108);
    layoutIdLookup.put(2131493004, 109);
    layoutIdLookup.put(2131493005, 110);
    layoutIdLookup.put(2131493006, 111);
    layoutIdLookup.put(2131493007, 112);
    layoutIdLookup.put(2131493008, 113);
    layoutIdLookup.put(2131493009, 114);
    layoutIdLookup.put(2131493010, 115);
    layoutIdLookup.put(2131493011, 116);
    // Index 117 skips from the key 2131493011 used by index 116 to 2131493013. The indices
    // themselves stay consecutive, 116 then 117, so the case labels in createLayoutBinding2 need
    // no gap even where the keys have one.
    layoutIdLookup.put(2131493013, 117);
    layoutIdLookup.put(2131493014, 118);
    layoutIdLookup.put(2131493015, 119);
    layoutIdLookup.put(2131493016, 120);
    layoutIdLookup.put(2131493017, 121);
    layoutIdLookup.put(2131493018, 122);
    layoutIdLookup.put(2131493019, 123);
    layoutIdLookup.put(2131493020, 124);
    layoutIdLookup.put(2131493021, 125);
    layoutIdLookup.put(2131493022, 126);
    layoutIdLookup.put(2131493023, 127);
    layoutIdLookup.put(2131493024, 128);
    // Index 129 is stored under 2131493026 while index 128 sits at 2131493024. Only the indices
    // must match the case labels; the spacing of the keys affects nothing downstream.
    layoutIdLookup.put(2131493026, 129);
    layoutIdLookup.put(2131493027, 130);
    layoutIdLookup.put(2131493028, 131);
    layoutIdLookup.put(2131493029, 132);
    layoutIdLookup.put(2131493030, 133);
    layoutIdLookup.put(2131493031, 134);
    layoutIdLookup.put(2131493032, 135);
    layoutIdLookup.put(2131493033, 136);
    layoutIdLookup.put(2131493034, 137);
    layoutIdLookup.put(2131493035, 138);
    layoutIdLookup.put(2131493036, 139);
    layoutIdLookup.put(2131493038, 140);
    layoutIdLookup.put(2131493039, 141);
    layoutIdLookup.put(2131493040, 142);
    layoutIdLookup.put(2131493041, 143);
    layoutIdLookup.put(2131493042, 144);
    layoutIdLookup.put(2131493043, 145);
    // Index 146 takes key 2131493047 and index 147 on the next line jumps to 2131493063, the
    // widest step so far in this table. Both are still routed by index: (146 - 1) / 50 = 2 reaches
    // createLayoutBinding2, and (147 - 1) / 50 = 2 does too.
    layoutIdLookup.put(2131493047, 146);
    layoutIdLookup.put(2131493063, 147);
    layoutIdLookup.put(2131493064, 148);
    layoutIdLookup.put(2131493065, 149);
    layoutIdLookup.put(2131493066, 150);
    layoutIdLookup.put(2131493067, 151);
    // The key for index 152 comes from the R.layout.dialog_layout constant, not from a literal.
    // LayoutIdHolder maps "layout/dialog_layout_0" to that same constant. So a key obtained from
    // getLayoutId for that tag is found here and resolves to 152. (152 - 1) / 50 = 3 then routes
    // it to createLayoutBinding5.
    layoutIdLookup.put(R.layout.dialog_layout, 152);
    layoutIdLookup.put(2131493069, 153);
    layoutIdLookup.put(2131493070, 154);
    layoutIdLookup.put(2131493071, 155);
    layoutIdLookup.put(2131493072, 156);
    layoutIdLookup.put(2131493073, 157);
    layoutIdLookup.put(2131493074, 158);
    // Index 159 resumes at 2131493076 after index 158 at 2131493074. Index 159 is still in block
    // 3, because (159 - 1) / 50 = 3, and it is served by the brace-less switch in
    // createLayoutBinding5.
    layoutIdLookup.put(2131493076, 159);
    layoutIdLookup.put(2131493077, 160);
    layoutIdLookup.put(2131493078, 161);
    layoutIdLookup.put(2131493079, 162);
    layoutIdLookup.put(2131493081, 163);
    layoutIdLookup.put(2131493082, 164);
    layoutIdLookup.put(2131493083, 165);
    layoutIdLookup.put(2131493084, 166);
    layoutIdLookup.put(2131493086, 167);
    layoutIdLookup.put(2131493087, 168);
    layoutIdLookup.put(2131493088, 169);
    layoutIdLookup.put(2131493089, 170);
    layoutIdLookup.put(2131493090, 171);
    layoutIdLookup.put(2131493091, 172);
    layoutIdLookup.put(2131493092, 173);
    layoutIdLookup.put(2131493093, 174);
    layoutIdLookup.put(2131493094, 175);
    layoutIdLookup.put(2131493095, 176);
    layoutIdLookup.put(2131493096, 177);
    layoutIdLookup.put(2131493097, 178);
    layoutIdLookup.put(2131493098, 179);
    layoutIdLookup.put(2131493099, 180);
    layoutIdLookup.put(2131493100, 181);
    layoutIdLookup.put(2131493101, 182);
    layoutIdLookup.put(2131493102, 183);
    layoutIdLookup.put(2131493103, 184);
    layoutIdLookup.put(2131493104, 185);
    layoutIdLookup.put(2131493105, 186);
    layoutIdLookup.put(2131493106, 187);
    layoutIdLookup.put(2131493107, 188);
    layoutIdLookup.put(2131493108, 189);
    layoutIdLookup.put(2131493109, 190);
    layoutIdLookup.put(2131493110, 191);
    layoutIdLookup.put(2131493111, 192);
    layoutIdLookup.put(2131493112, 193);
    layoutIdLookup.put(2131493113, 194);
    layoutIdLookup.put(2131493114, 195);
    layoutIdLookup.put(2131493115, 196);
    layoutIdLookup.put(2131493116, 197);
    layoutIdLookup.put(2131493117, 198);
    layoutIdLookup.put(2131493118, 199);
    layoutIdLookup.put(2131493119, 200);
    layoutIdLookup.put(2131493120, 201);
    layoutIdLookup.put(2131493121, 202);
    layoutIdLookup.put(2131493122, 203);
    // Index 204 is stored under 2131493124, one key past the 2131493122 held by index 203. Both
    // fall in block 4 ((203 - 1) / 50 = 4 and (204 - 1) / 50 = 4), which createLayoutBinding3
    // handles.
    layoutIdLookup.put(2131493124, 204);
    layoutIdLookup.put(2131493125, 205);
    layoutIdLookup.put(2131493126, 206);
    layoutIdLookup.put(2131493127, 207);
    layoutIdLookup.put(2131493128, 208);
    layoutIdLookup.put(2131493130, 209);
    layoutIdLookup.put(2131493131, 210);
    layoutIdLookup.put(2131493132, 211);
    layoutIdLookup.put(2131493133, 212);
    layoutIdLookup.put(2131493134, 213);
    layoutIdLookup.put(2131493135, 214);
    layoutIdLookup.put(2131493136, 215);
    layoutIdLookup.put(2131493137, 216);
    layoutIdLookup.put(2131493138, 217);
    layoutIdLookup.put(2131493139, 218);
    layoutIdLookup.put(2131493140, 219);
    layoutIdLookup.put(2131493141, 220);
    layoutIdLookup.put(2131493142, 221);
    layoutIdLookup.put(2131493143, 222);
    layoutIdLookup.put(2131493144, 223);
    layoutIdLookup.put(2131493145, 224);
    layoutIdLookup.put(2131493147, 225);
    layoutIdLookup.put(2131493148, 226);
    layoutIdLookup.put(2131493149, 227);
    layoutIdLookup.put(2131493150, 228);
    layoutIdLookup.put(2131493151, 229);
    layoutIdLookup.put(2131493152, 230);
    layoutIdLookup.put(2131493153, 231);
    layoutIdLookup.put(2131493154, 232);
    layoutIdLookup.put(2131493155, 233);
    layoutIdLookup.put(2131493156, 234);
    layoutIdLookup.put(2131493157, 235);
    layoutIdLookup.put(2131493158, 236);
    layoutIdLookup.put(2131493159, 237);
    layoutIdLookup.put(2131493160, 238);
    layoutIdLookup.put(2131493161, 239);
    layoutIdLookup.put(2131493162, 240);
    layoutIdLookup.put(2131493163, 241);
    layoutIdLookup.put(2131493164, 242);
    layoutIdLookup.put(2131493165, 243);
    layoutIdLookup.put(2131493166, 244);
    layoutIdLookup.put(2131493167, 245);
    layoutIdLookup.put(2131493168, 246);
    layoutIdLookup.put(2131493170, 247);
    layoutIdLookup.put(2131493171, 248);
    layoutIdLookup.put(2131493172, 249);
    layoutIdLookup.put(2131493173, 250);
    layoutIdLookup.put(2131493174, 251);
    layoutIdLookup.put(2131493175, 252);
    layoutIdLookup.put(2131493176, 253);
    layoutIdLookup.put(2131493177, 254);
    layoutIdLookup.put(2131493178, 255);
    layoutIdLookup.put(2131493179, 256);
    layoutIdLookup.put(2131493180, 257);
    layoutIdLookup.put(2131493181, 258);
    layoutIdLookup.put(2131493182, 259);
    layoutIdLookup.put(2131493183, 260);
    layoutIdLookup.put(2131493184, 261);
    layoutIdLookup.put(2131493185, 262);
    // Index 263 sits alone at 2131493188. Index 262 on the line above uses 2131493185 and index
    // 264 below uses 2131493190, so keys on both sides of it are unmapped and resolve to 0.
    layoutIdLookup.put(2131493188, 263);
    layoutIdLookup.put(2131493190, 264);
    layoutIdLookup.put(2131493191, 265);
    layoutIdLookup.put(2131493192, 266);
    layoutIdLookup.put(2131493193, 267);
    layoutIdLookup.put(2131493194, 268);
    layoutIdLookup.put(2131493195, 269);
    layoutIdLookup.put(2131493197, 270);
    layoutIdLookup.put(2131493198, 271);
    layoutIdLookup.put(2131493199, 272);
    layoutIdLookup.put(2131493200, 273);
    layoutIdLookup.put(2131493201, 274);
    layoutIdLookup.put(2131493202, 275);
    layoutIdLookup.put(2131493203, 276);
    layoutIdLookup.put(2131493204, 277);
    layoutIdLookup.put(2131493205, 278);
    layoutIdLookup.put(2131493206, 279);
    layoutIdLookup.put(2131493207, 280);
    layoutIdLookup.put(2131493208, 281);
    layoutIdLookup.put(2131493209, 282);
    layoutIdLookup.put(2131493210, 283);
    layoutIdLookup.put(2131493211, 284);
    layoutIdLookup.put(2131493212, 285);
    layoutIdLookup.put(2131493213, 286);
    layoutIdLookup.put(2131493214, 287);
    layoutIdLookup.put(2131493215, 288);
    layoutIdLookup.put(2131493216, 289);
    layoutIdLookup.put(2131493218, 290);
    layoutIdLookup.put(2131493219, 291);
    layoutIdLookup.put(2131493220, 292);
    layoutIdLookup.put(2131493221, 293);
    layoutIdLookup.put(2131493222, 294);
    layoutIdLookup.put(2131493223, 295);
    layoutIdLookup.put(2131493224, 296);
    layoutIdLookup.put(2131493225, 297);
    layoutIdLookup.put(2131493226, 298);
    layoutIdLookup.put(2131493227, 299);
    layoutIdLookup.put(2131493228, 300);
    layoutIdLookup.put(2131493229, 301);
    // Index 302 jumps to key 2131493258 from the 2131493229 of index 301, a run of 28 unmapped
    // keys. Index 301 and index 302 are both served by internalGetViewDataBinding, since (301 - 1)
    // / 50 and (302 - 1) / 50 both equal 6.
    layoutIdLookup.put(2131493258, 302);
    layoutIdLookup.put(2131493259, 303);
    layoutIdLookup.put(2131493260, 304);
    layoutIdLookup.put(2131493261, 305);
    layoutIdLookup.put(2131493262, 306);
    layoutIdLookup.put(2131493263, 307);
    layoutIdLookup.put(2131493264, 308);
    // Index 309 starts at 2131493281, following 2131493264 for index 308. Values in this table
    // only rise by one from line to line, whatever the keys do.
    layoutIdLookup.put(2131493281, 309);
    layoutIdLookup.put(2131493282, 310);
    layoutIdLookup.put(2131493283, 311);
    layoutIdLookup.put(2131493284, 312);
    layoutIdLookup.put(2131493285, 313);
    layoutIdLookup.put(2131493286, 314);
    layoutIdLookup.put(2131493293, 315);
    layoutIdLookup.put(2131493294, 316);
    layoutIdLookup.put(2131493295, 317);
    layoutIdLookup.put(2131493296, 318);
    layoutIdLookup.put(2131493297, 319);
    layoutIdLookup.put(2131493298, 320);
    layoutIdLookup.put(2131493299, 321);
    layoutIdLookup.put(2131493300, 322);
    layoutIdLookup.put(2131493301, 323);
    layoutIdLookup.put(2131493302, 324);
    layoutIdLookup.put(2131493303, 325);
    layoutIdLookup.put(2131493304, 326);
    layoutIdLookup.put(2131493305, 327);
    layoutIdLookup.put(2131493306, 328);
    layoutIdLookup.put(2131493307, 329);
    layoutIdLookup.put(2131493308, 330);
    layoutIdLookup.put(2131493309, 331);
    layoutIdLookup.put(2131493310, 332);
    layoutIdLookup.put(2131493311, 333);
    layoutIdLookup.put(2131493312, 334);
    layoutIdLookup.put(2131493313, 335);
    layoutIdLookup.put(2131493314, 336);
    layoutIdLookup.put(2131493316, 337);
    // Index 338 uses key 2131493319, with index 337 at 2131493316. The keys here step by three
    // while the indices step by one, which is why a key can't serve as a case label in any block
    // method.
    layoutIdLookup.put(2131493319, 338);
    layoutIdLookup.put(2131493320, 339);
    layoutIdLookup.put(2131493321, 340);
    layoutIdLookup.put(2131493322, 341);
    layoutIdLookup.put(2131493323, 342);
    layoutIdLookup.put(2131493324, 343);
    layoutIdLookup.put(2131493325, 344);
    layoutIdLookup.put(2131493326, 345);
    layoutIdLookup.put(2131493327, 346);
    layoutIdLookup.put(2131493328, 347);
    layoutIdLookup.put(2131493329, 348);
    layoutIdLookup.put(2131493330, 349);
    layoutIdLookup.put(2131493331, 350);
    layoutIdLookup.put(2131493332, 351);
    layoutIdLookup.put(2131493333, 352);
    layoutIdLookup.put(2131493334, 353);
    layoutIdLookup.put(2131493335, 354);
    layoutIdLookup.put(2131493336, 355);
    layoutIdLookup.put(2131493337, 356);
    layoutIdLookup.put(2131493338, 357);
    layoutIdLookup.put(2131493339, 358);
    layoutIdLookup.put(2131493340, 359);
    layoutIdLookup.put(2131493341, 360);
    layoutIdLookup.put(2131493342, 361);
    layoutIdLookup.put(2131493343, 362);
    // Index 363 is stored under 2131493348, after index 362 under 2131493343. Index 363 belongs to
    // block 7, because (363 - 1) / 50 = 7, and it is matched there through LAYOUT_SPLASH rather
    // than a bare number.
    layoutIdLookup.put(2131493348, 363);
    layoutIdLookup.put(2131493349, 364);
    layoutIdLookup.put(2131493350, 365);
    layoutIdLookup.put(2131493351, 366);
    layoutIdLookup.put(2131493352, 367);
    layoutIdLookup.put(2131493353, 368);
    layoutIdLookup.put(2131493354, 369);
    layoutIdLookup.put(2131493355, 370);
    layoutIdLookup.put(2131493356, 371);
    layoutIdLookup.put(2131493357, 372);
    layoutIdLookup.put(2131493358, 373);
    layoutIdLookup.put(2131493360, 374);
    layoutIdLookup.put(2131493361, 375);
    layoutIdLookup.put(2131493362, 376);
    layoutIdLookup.put(2131493363, 377);
    layoutIdLookup.put(2131493366, 378);
    // Index 379 at key 2131493383 follows index 378 at 2131493366. Both resolve into
    // buildTailLayoutBinding, where the constants LAYOUT_TEMPLATEITEMVIEW and LAYOUT_TOOLBAR carry
    // the same two numbers.
    layoutIdLookup.put(2131493383, 379);
    layoutIdLookup.put(2131493384, 380);
    layoutIdLookup.put(2131493385, 381);
    layoutIdLookup.put(2131493386, 382);
    layoutIdLookup.put(2131493387, 383);
    layoutIdLookup.put(2131493390, 384);
    layoutIdLookup.put(2131493391, 385);
    layoutIdLookup.put(2131493392, 386);
    layoutIdLookup.put(2131493393, 387);
    layoutIdLookup.put(2131493396, 388);
    layoutIdLookup.put(2131493397, 389);
    layoutIdLookup.put(2131493398, 390);
    layoutIdLookup.put(2131493399, 391);
    layoutIdLookup.put(2131493402, 392);
    layoutIdLookup.put(2131493403, 393);
    layoutIdLookup.put(2131493404, 394);
    layoutIdLookup.put(2131493405, 395);
    layoutIdLookup.put(2131493406, 396);
    layoutIdLookup.put(2131493407, 397);
    // Index 398 is the highest value stored. (398 - 1) / 50 = 7, so it goes to
    // buildTailLayoutBinding. No stored index exceeds 398, so the block number never goes above 7
    // for a key found here.
    layoutIdLookup.put(2131493408, 398);
  }

  /**
   * These constants name indices 1 to 50 and serve as the case labels of createBindingForLayout.
   * Each must equal the value layoutIdLookup stores for the same layout. If it didn't, the lookup
   * would land on a different case, and that case's tag check would throw for a correctly tagged
   * view.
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
   * LAYOUT_ACTIVITYMASSNOTIFY, 50, is the last named index for block 0. Indices 51 to 350 have no
   * constants, and their blocks switch on bare numbers, which must match layoutIdLookup in exactly
   * the same way.
   */
  private static final int LAYOUT_ACTIVITYMASSNOTIFY = 50;

  /**
   * Handles block 0, which holds indices 1 to 50. getDataBinder sends an index here when (index -
   * 1) / 50 is 0; for index 50 that is 49 / 50 = 0. Every case either constructs a new binding
   * from the component and view or throws. The final return null is reached only for an index
   * outside 1 to 50.
   */
  private final ViewDataBinding createBindingForLayout(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch takes the index from layoutIdLookup, not the key the caller started with. A raw
    // key such as 2131492892 matches no case here and drops through to return null.
    switch(internalId) {
      // Index 1 is the lowest index and is stored under key 2131492892; (1 - 1) / 50 = 0 sends it
      // here. The tag test calls equals on the string constant, so a tag that is not a String
      // takes the throw branch just like a String with other text.
      case  LAYOUT_ABNORMALPROCESSLAYOUT: {
        // Calling equals on the constant cannot raise a NullPointerException for any tag value.
        // getDataBinder has already thrown its own RuntimeException for a null tag before any
        // block method runs.
        if ("layout/abnormal_process_layout_0".equals(tag)) {
          return new AbnormalProcessLayoutBindingImpl(component, view);
        }
        // Nothing here catches the exception, so it reaches whoever called getDataBinder. For
        // example, an about root passed with index 1 produces "The tag for abnormal_process_layout
        // is invalid. Received: layout/about_0".
        throw new IllegalArgumentException("The tag for abnormal_process_layout is invalid. Received: " + tag);
      }
      // Index 2 expects exactly "layout/about_0". Its key is 2131492893, and its LayoutIdHolder
      // entry is the second put, so getLayoutId("layout/about_0") returns R.layout.about.
      case  LAYOUT_ABOUT: {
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
      // Index 4 and index 5 share the prefix "activity_address_". Because equals compares whole
      // strings, an activity_address_manger root handed in with index 4 fails here rather than
      // being built as an ActivityAddressAddBindingImpl.
      case  LAYOUT_ACTIVITYADDRESSADD: {
        if ("layout/activity_address_add_0".equals(tag)) {
          return new ActivityAddressAddBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_address_add is invalid. Received: " + tag);
      }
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
      // Index 8 is stored under 2131492899. The tag keeps the underscore spelling "out_bound", so
      // a tag written "outbound" for this layout would not match; "activity_outbound_scan" at
      // index 64 is a different layout with its own case.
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
      // Index 11 binds ActivityChangeNoticeBindingImpl. The expected string is the layout name
      // wrapped as "layout/" plus name plus "_0", and the same name, without the wrapping, appears
      // in the error message below.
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
      // Index 14, key 2131492905. Like every case in this method, it builds a new binding object
      // on each successful call, so two calls with the same root view yield two distinct bindings.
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
      // Index 16 and index 15 both begin "activity_contractor_". Their tags differ only after that
      // prefix, and the exact comparison keeps a questionnaire root from being accepted as a
      // result root.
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
      // Index 19 is stored under 2131492910. Its constant sits on its own line among the LAYOUT_
      // constants above, and its LayoutIdHolder entry is the nineteenth put; all three positions
      // agree on 19.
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
      // Indices 21, 22 and 23 are activity_discount_coupon_scan, activity_discount_coupon_use and
      // activity_discount_coupon_use_record. The tag for 22 is a prefix of the tag for 23 up to
      // "_0", but equals doesn't match prefixes, so each root is accepted only by its own index.
      case  LAYOUT_ACTIVITYDISCOUNTCOUPONSCAN: {
        if ("layout/activity_discount_coupon_scan_0".equals(tag)) {
          return new ActivityDiscountCouponScanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_discount_coupon_scan is invalid. Received: " + tag);
      }
      // Index 22 accepts only "layout/activity_discount_coupon_use_0". A view tagged
      // "layout/activity_discount_coupon_use_record_0" arriving with index 22 throws with that
      // longer string in the message.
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
      // Index 25, key 2131492916, is still in block 0 because (25 - 1) / 50 = 0; the first 50
      // indices all share this method regardless of their keys.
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
      // Index 27 (activity_feedback) and index 28 (activity_feedback_record) share their first
      // word. The record tag has "_record" before "_0", so neither is accepted in place of the
      // other.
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
      // Index 31, key 2131492922. The message names the layout as it appears in the tag, minus the
      // "layout/" prefix and the "_0" suffix, which makes a mismatch easy to trace to its index.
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
      // Index 34 has key 2131492925, the last key before the first gap in layoutIdLookup. Dispatch
      // works purely on 34: (34 - 1) / 50 = 0.
      case  LAYOUT_ACTIVITYHELPCENTER: {
        if ("layout/activity_help_center_0".equals(tag)) {
          return new ActivityHelpCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_center is invalid. Received: " + tag);
      }
      // Index 35 sits just after that gap, at key 2131492927. Its case label
      // LAYOUT_ACTIVITYIDENTITYIDCARD is 35, the value the table stores, so the gap has no effect
      // on which case is chosen.
      case  LAYOUT_ACTIVITYIDENTITYIDCARD: {
        if ("layout/activity_identity_id_card_0".equals(tag)) {
          return new ActivityIdentityIdCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_identity_id_card is invalid. Received: " + tag);
      }
      // Index 36 expects "activity_in_bound_list" with "in_bound" split. Index 37 and 38 spell it
      // "inbound", and index 221 is plain "in_bound_list", so these four roots each pass only
      // their own check.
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
      // Index 38, key 2131492930, builds ActivityInboundScanBindingImpl. The class name and the
      // tag follow the same "inbound" spelling, unlike index 36.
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
      // Index 41 and index 42 both start with "activity_intercept_"; index 43 extends index 42's
      // name with "_item". Exact matching keeps the three apart.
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
      // Index 43, key 2131492935, is named like an activity but carries an "_item" suffix. The
      // check goes only by the tag string, so the name's prefix plays no part.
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
      // Index 46, key 2131492938. As in every case, the view reference is passed on, not copied,
      // so the binding is built around the same root view the caller supplied.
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
      // Index 49 is activity_map. Index 187 (fragment_map) and index 240 (item_map) are separate
      // layouts with separate tags, so a root for one of them passed with index 49 throws here.
      case  LAYOUT_ACTIVITYMAP: {
        if ("layout/activity_map_0".equals(tag)) {
          return new ActivityMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map is invalid. Received: " + tag);
      }
      // Index 50 is the last index in block 0: (50 - 1) / 50 = 0, while index 51 gives 50 / 50 = 1
      // and moves to createLayoutBinding. The boundary sits at multiples of 50 because the index
      // is reduced by one before dividing.
      case  LAYOUT_ACTIVITYMASSNOTIFY: {
        if ("layout/activity_mass_notify_0".equals(tag)) {
          return new ActivityMassNotifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_mass_notify is invalid. Received: " + tag);
      }
    }
    // Reached only when the index is outside 1 to 50; getDataBinder never sends such an index
    // here. The null then passes straight back to the caller of getDataBinder.
    return null;
  }

  /*
   * Maps a layout id and the tag stored on its root view to the matching binding class from the
   * databinding package. Each id here is tied to exactly one layout name. Pairing a number with the
   * wrong layout would make a correctly tagged view fail its check and throw.
   */
  // Creates the binding for layout ids 51 to 100, checking the view's layout tag first.
  private final ViewDataBinding createLayoutBinding(DataBindingComponent component, View view, int layoutId,
      Object tag) {
      // Cases in this block are bare numbers from 51 to 100. Each must match the value stored in
      // layoutIdLookup for its layout, because no named constant ties the two together.
      switch(layoutId) {
        // Index 51 opens block 1: (51 - 1) / 50 = 1. Its key is 2131492946, and its LayoutIdHolder
        // entry is the fifty-first put.
        case 51: {
          if ("layout/activity_merge_list_0".equals(tag)) {
            return new ActivityMergeListBindingImpl(component, view);
          }
          // The message includes the tag as received, so a wrongly tagged merge-list root reports
          // its actual tag, for example "Received: layout/item_merge_list_0" for the row layout at
          // index 242.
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
        // Index 54, key 2131492949 minus three, that is 2131492946 + 3 = 2131492949? No: index 54
        // maps to 2131492945 in the table; dispatch uses only 54, with (54 - 1) / 50 = 1.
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
        // Index 57, key 2131492949, is the last index before the three-key gap in layoutIdLookup.
        // The gap changes nothing here, because case 58 follows directly.
        case 57: {
          if ("layout/activity_nearby_coin_0".equals(tag)) {
            return new ActivityNearbyCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nearby_coin is invalid. Received: " + tag);
        }
        // Index 58, key 2131492953, is the first after the gap. Index 104 (activity_sp_post_order)
        // and index 72 (activity_post_order) share the "post_order" ending with this tag, but each
        // passes only its own full string.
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
        // Index 63 spells "out_bound" apart, while index 64 on the next case spells "outbound"
        // together. Both are checked as whole strings, so the spelling must match the tag placed
        // on the root.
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
        // Index 65, key 2131492960. Like every case here, a success returns straight out of the
        // method, and a failure throws, so control never falls into the next case.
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
        // Index 69 is activity_photo. Index 63 (activity_out_bound_photo) and index 192
        // (fragment_outbound_photo) end the same way but have their own tags and cases.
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
        // Index 71 is activity_post and index 72 is activity_post_order. Only the full tag, up to
        // and including "_0", decides a match.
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
        // Index 77, key 2131492972. The error thrown below is an IllegalArgumentException, while a
        // missing tag earlier in getDataBinder produces a plain RuntimeException; callers can tell
        // the two failures apart by type.
        case 77: {
          if ("layout/activity_privacy_policy_detail_0".equals(tag)) {
            return new ActivityPrivacyPolicyDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy_policy_detail is invalid. Received: " + tag);
        }
        // Indices 78, 79 and 80 are the activity_problem_ query, search and submit layouts. Each
        // holds one of three adjacent cases, so renumbering one means shifting the other two in
        // layoutIdLookup as well.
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
        // Index 84 is activity_receiver_edit and index 85 is activity_receiver_tag. Index 249
        // (item_simple_receiver) and index 227 (input_receiver_info) are unrelated tags despite
        // the shared word.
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
        // Indices 90, 91 and 92 are the activity_retreat_ detail, record and scan layouts; index
        // 121 (activity_wait_retreat_list) is a separate case in the next block.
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
        // Index 94, key 2131492989. Like the rest of this method, it relies on getDataBinder
        // having turned the key into 94 first; passing 2131492989 directly matches nothing and
        // returns null.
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
        // Index 99 is activity_service. Index 60 (activity_open_post_service) and index 74
        // (activity_post_service) end in "service" too, but only this exact string is accepted for
        // 99.
        case 99: {
          if ("layout/activity_service_0".equals(tag)) {
            return new ActivityServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_service is invalid. Received: " + tag);
        }
        // Index 100 is the last in block 1: (100 - 1) / 50 = 1, and 101 moves to block 2 because
        // 100 / 50 = 2.
        case 100: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
    }
    // Only an index outside 51 to 100 reaches this line, and getDataBinder never routes one here.
    return null;
  }

  /*
   * Maps a numeric layout id and the tag found on a view to the concrete ViewDataBinding for that
   * layout. The bindingComponent argument is passed unchanged to every binding constructor.
   */
  // Layout ids 101 to 150: checks the view's tag and creates the matching binding.
  private final ViewDataBinding createLayoutBinding2(DataBindingComponent bindingComponent, View view, int internalId,
      Object tag) {
    // This block switches on bare numbers 101 to 150, and each one must equal the value
    // layoutIdLookup stores for that layout.
    switch(internalId) {
        // Index 101 opens block 2: (101 - 1) / 50 = 2. Its key is 2131492996, and LayoutIdHolder
        // puts "layout/activity_share_0" one hundred and first.
        case  101: {
          if ("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  102: {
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
        // Index 104 is activity_sp_post_order. The tag keeps the short "sp" segment exactly as in
        // the layout name, and the class ActivitySpPostOrderBindingImpl mirrors it.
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
        // Index 107, key 2131493002. The tag and class spell the layout name exactly as they
        // stand, and the comparison is case-sensitive, so different capitalization in the view tag
        // would fail.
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
        // Indices 110, 111 and 112 are the activity_template_ choose, edit_layout and layout
        // screens. Index 377 (template_container_layout) and index 378 (template_item_view) are
        // separate layouts with their own cases in block 7.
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
        // Index 116, key 2131493011, is the last index before a one-key gap in layoutIdLookup;
        // index 117 continues at 2131493013, with both still in this block.
        case  116: {
          if ("layout/activity_update_expalin_0".equals(tag)) {
            return new ActivityUpdateExpalinBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_update_expalin is invalid. Received: " + tag);
        }
        // Index 117 starts the run after that gap. The case label is simply 117, so nothing in
        // this method needs to know about the missing key.
        case  117: {
          if ("layout/activity_verificate_0".equals(tag)) {
            return new ActivityVerificateBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_verificate is invalid. Received: " + tag);
        }
        // Index 118 is activity_version_update. Index 384 (version_explain_dialog) and index 116
        // (activity_update_expalin) deal with similar wording but are matched only by their own
        // tags.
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
        // Index 122 is activity_wait_to_notify and index 123 adds "_detail". The detail tag
        // contains the shorter name, but equals still rejects each for the other.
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
        // Index 124 is activity_wallet. Index 396 (wallet) is a different layout, and a wallet
        // root passed with index 124 throws with "Received: layout/wallet_0".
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
        // Index 128, key 2131493024, is the last entry before another one-key gap. It is also
        // where the activity-prefixed names end and other layout groups begin in index order.
        case  128: {
          if ("layout/alert_complete_dialog_0".equals(tag)) {
            return new AlertCompleteDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for alert_complete_dialog is invalid. Received: " + tag);
        }
        // Index 129 resumes at key 2131493026. Its LayoutIdHolder entry is the hundred and
        // twenty-ninth put, keeping the map in the same order as the indices.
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
        // Index 134 expects "layout/bscan_0". The name is kept exactly as it stands in the tag,
        // message and class BscanBindingImpl.
        case  134: {
          if ("layout/bscan_0".equals(tag)) {
            return new BscanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bscan is invalid. Received: " + tag);
        }
        // Index 135 is bt_device_list and index 303 is my_bt_device. Both are Bluetooth-named
        // layouts handled in different blocks, (135 - 1) / 50 = 2 and (303 - 1) / 50 = 6.
        case  135: {
          if ("layout/bt_device_list_0".equals(tag)) {
            return new BtDeviceListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for bt_device_list is invalid. Received: " + tag);
        }
        // Index 136 (bt_eof_dialog) and index 137 (bt_eof_dialog_item) are a dialog and its row;
        // the "_item" suffix is part of the tag, so each root is checked against its own string.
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
        // Index 139, key 2131493036, is the last before a gap; index 140 continues at 2131493038.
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
        // Index 145, key 2131493043. Index 146 on the next case jumps to 2131493047 and index 147
        // to 2131493063; this method sees only the indices.
        case  145: {
          if ("layout/crash_page_0".equals(tag)) {
            return new CrashPageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for crash_page is invalid. Received: " + tag);
        }
        // Index 146 stands alone between two gaps in layoutIdLookup. It is still reached normally:
        // (146 - 1) / 50 = 2.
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
        // Index 150 is the last in block 2: (150 - 1) / 50 = 2, while 151 gives 150 / 50 = 3 and
        // moves to createLayoutBinding5.
        case  150: {
          if ("layout/dialog_input_tag_0".equals(tag)) {
            return new DialogInputTagBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_tag is invalid. Received: " + tag);
        }
    }
    // Not reached for any index that getDataBinder routes here, since every index from 101 to 150
    // has a case above.
    return null;
  }

  /*
   * Maps an integer layout id plus the root view's tag to the generated binding class for that
   * layout. A new binding object is constructed on every successful call, and nothing is cached or
   * reused here.
   */
    // Handles layout ids 151 to 200; the tag must match the expected layout tag.
    private final ViewDataBinding createLayoutBinding5(DataBindingComponent component, View view,
            int layoutId, Object tag) {
        // Cases in this switch have no braces. Each case still ends in a return or a throw, so
        // none falls through into the next label. If a throw line were removed, a mismatched tag
        // would fall into the next case and be checked against the wrong string.
        switch(layoutId) {
                // Index 151 opens block 3: (151 - 1) / 50 = 3. Its key is 2131493067, the last
                // literal before the constant-keyed entry for index 152.
                case 151:
                if ("layout/dialog_item_select_courier_0".equals(tag)) {
                    return new DialogItemSelectCourierBindingImpl(component, view);
                }
                // This throw is what ends case 151. Without it, control would run on into case 152
                // and test the same tag against "layout/dialog_layout_0".
                throw new IllegalArgumentException("The tag for dialog_item_select_courier is invalid. Received: " + tag);
                // Index 152 is the only index whose key in layoutIdLookup is an R.layout constant.
                // getLayoutId("layout/dialog_layout_0") returns that same constant, so a lookup
                // that starts from the tag leads here.
                case 152:
                if ("layout/dialog_layout_0".equals(tag)) {
                    return new DialogLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_layout is invalid. Received: " + tag);
                // Index 153 resumes with a literal key, 2131493069. Dispatch still uses only 153:
                // (153 - 1) / 50 = 3.
                case 153:
                if ("layout/dialog_operation_0".equals(tag)) {
                    return new DialogOperationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_operation is invalid. Received: " + tag);
                case 154:
                if ("layout/dialog_pay_0".equals(tag)) {
                    return new DialogPayBindingImpl(component, view);
                }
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
                // Index 157, key 2131493073. The block method is named createLayoutBinding5 even
                // though it serves block 3; routing depends on the switch in getDataBinder, not on
                // the number in the name.
                case 157:
                if ("layout/dialog_recognize_failure_0".equals(tag)) {
                    return new DialogRecognizeFailureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_recognize_failure is invalid. Received: " + tag);
                // Index 158 is dialog_select_courier and index 151 is dialog_item_select_courier.
                // Index 144 (courier_dialog_item) is a third similarly worded layout; each has a
                // distinct tag.
                case 158:
                if ("layout/dialog_select_courier_0".equals(tag)) {
                    return new DialogSelectCourierBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_select_courier is invalid. Received: " + tag);
                // Index 159 follows a one-key gap, key 2131493076. Because the switch has no
                // braces, this label lines up directly after the throw of case 158.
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
                // Index 162, key 2131493079, is followed by another single-key gap before index
                // 163 at 2131493081.
                case 162:
                if ("layout/dialog_sms_more_0".equals(tag)) {
                    return new DialogSmsMoreBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_sms_more is invalid. Received: " + tag);
                // Indices 163 to 166 are the drop_down_ post, problem, trade and wait_send views.
                // Index 297 (mass_outbound_drop) and index 365 (statistic_menu_drop) are unrelated
                // despite the shared word.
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
                // Index 166, key 2131493084. The next index, 167, is stored at 2131493086, one key
                // further on.
                case 166:
                if ("layout/drop_down_wait_send_0".equals(tag)) {
                    return new DropDownWaitSendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for drop_down_wait_send is invalid. Received: " + tag);
                case 167:
                if ("layout/edit_post_0".equals(tag)) {
                    return new EditPostBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_post is invalid. Received: " + tag);
                case 168:
                if ("layout/empty_post_order_0".equals(tag)) {
                    return new EmptyPostOrderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_post_order is invalid. Received: " + tag);
                // Indices 169, 170 and 171 are empty_view, empty_view_sad and empty_view_sec. The
                // base tag "layout/empty_view_0" is not a prefix of the others because of the "_0"
                // at the end, so none is accepted for another.
                case 169:
                if ("layout/empty_view_0".equals(tag)) {
                    return new EmptyViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for empty_view is invalid. Received: " + tag);
                case 170:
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
                // Index 175 is named like an activity but has "file_explorer_activity" as its
                // layout name. The case goes only by the tag, and index 176 (file_explorer_item)
                // sits next to it.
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
                // Index 180 is footer_view. Index 178 (footer_intercept_list) and index 179
                // (footer_show_all) are sibling footers, each with its own tag.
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
                // Index 187 is fragment_map and index 188 adds "_geo". Index 240 and index 241
                // (item_map and item_map_geo) follow the same pairing in block 4.
                case 187:
                if ("layout/fragment_map_0".equals(tag)) {
                    return new FragmentMapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_map is invalid. Received: " + tag);
                case 188:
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
                // Indices 191, 192 and 193 are the fragment_outbound_ camera, photo and scan
                // layouts. Their tags use "outbound" in one word, while index 63 spells the
                // activity "out_bound".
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
                // Index 200 is the last in block 3: (200 - 1) / 50 = 3, while 201 gives 200 / 50 =
                // 4 and goes to createLayoutBinding3.
                case 200:
                if ("layout/fragment_statistics_container_0".equals(tag)) {
                    return new FragmentStatisticsContainerBindingImpl(component, view);
                }
                // The throw for index 200 is the last statement of the switch. Without it, a
                // mismatched tag would leave the switch and return null instead of reporting the
                // error.
                throw new IllegalArgumentException("The tag for fragment_statistics_container is invalid. Received: " + tag);
        }
        // Reached only for an index that isn't between 151 and 200, which getDataBinder never
        // sends.
        return null;
    }

  /**
   * Builds the binding for layout ids 201 to 250 after checking the view's tag;
   * returns null for any other id.
   */
  private final ViewDataBinding createLayoutBinding3(DataBindingComponent component, View view, int layoutId, Object tag) {
    // Cases here are bare numbers 201 to 250, each matching the value layoutIdLookup stores for
    // its layout.
    switch (layoutId) {
            // Index 201 opens block 4: (201 - 1) / 50 = 4. Its key is 2131493120, and the method
            // serving block 4 is named createLayoutBinding3.
            case 201: {
                if ("layout/fragment_task_layout_0".equals(tag)) {
                    return new FragmentTaskLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_task_layout is invalid. Received: " + tag);
            }
            case 202: {
                if ("layout/fragment_top_story_0".equals(tag)) {
                    return new FragmentTopStoryBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_top_story is invalid. Received: " + tag);
            }
            // Index 203 is fragment_webview_layout. Index 397 (webview_layout) is a different
            // layout handled in block 7, so their roots are not interchangeable.
            case 203: {
                if ("layout/fragment_webview_layout_0".equals(tag)) {
                    return new FragmentWebviewLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_webview_layout is invalid. Received: " + tag);
            }
            // Index 204, key 2131493124, resumes after a one-key gap. Indices 204 and 205 are
            // goods_detail and goods_detail_edit; the longer tag has "_edit" before "_0".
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
            // Index 209 is header_layout at key 2131493130, again after a single-key gap. Index
            // 300 (mission_header) and the layout_header_ entries at 266 to 268 are separate
            // layouts.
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
            // Index 211 is home. Index 212 (home_fragment_mask_layout) and index 213
            // (home_page_item) start with the same word but have longer tags.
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
            // Indices 214 to 222 are the in_bound family. Index 214 expects just
            // "layout/in_bound_0", and each longer name such as in_bound_bill_create has its own
            // index.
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
            // Index 221 is in_bound_list and index 222 is in_bound_list_item; index 36
            // (activity_in_bound_list) is a third. The tags differ in prefix or suffix, so each
            // root passes only its own case.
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
            // Index 223 spells "inbound" as one word, unlike index 222 just above. The two are
            // consecutive indices with different spellings, and each tag must match exactly.
            case 223: {
                if ("layout/inbound_bill_list_item_0".equals(tag)) {
                    return new InboundBillListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for inbound_bill_list_item is invalid. Received: " + tag);
            }
            // Index 224, key 2131493145, ends a run; index 225 continues at 2131493147.
            case 224: {
                if ("layout/inbound_item_layout_0".equals(tag)) {
                    return new InboundItemLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for inbound_item_layout is invalid. Received: " + tag);
            }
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
            // Index 230 is item_add_tag_layout. Index 256 (item_tag_layout) and index 257
            // (item_text_tag) are separate, so the "tag" in these names has nothing to do with the
            // view tag being compared.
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
            // Indices 242 to 245 are item_merge_list and its group, order and order_child rows.
            // Each extension adds a suffix before "_0", so exact matching keeps the four distinct.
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
            // Index 246, key 2131493168, ends a run; index 247 is stored at 2131493170.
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
            // Index 250 is the last in block 4: (250 - 1) / 50 = 4, while 251 gives 250 / 50 = 5
            // and goes to createLayoutBinding4.
            case 250: {
                if ("layout/item_single_choice_0".equals(tag)) {
                    return new ItemSingleChoiceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
            }
        }
        // Not reached for any index from 201 to 250, since each has a case that returns or throws.
        return null;
    }

  /*
   * Maps layout ids to their binding classes. Each id is paired with exactly one layout name. The
   * id, the expected tag string and the constructed class must change together, or a view is bound
   * by the wrong class or rejected.
   */
  // Creates the binding for layout ids 251..300 after checking the view's layout tag.
  private final ViewDataBinding createLayoutBinding4(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Cases are bare numbers 251 to 300, one per layout, served when (index - 1) / 50 is 5.
    switch(layoutId) {
      // Index 251 opens block 5: (251 - 1) / 50 = 5. Its key is 2131493172, and LayoutIdHolder
      // puts "layout/item_site_info_0" two hundred and fifty-first.
      case 251: {
        if ("layout/item_site_info_0".equals(tag)) {
          return new ItemSiteInfoBindingImpl(component, view);
        }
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
      // Index 262, key 2131493185, is the last of a run. Index 263 is stored three keys later, at
      // 2131493188.
      case 262: {
        if ("layout/laiqu_mall_0".equals(tag)) {
          return new LaiquMallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for laiqu_mall is invalid. Received: " + tag);
      }
      // Index 263 sits between two gaps in layoutIdLookup, at 2131493188. Index 264 uses
      // 2131493190; dispatch for both is (263 - 1) / 50 = 5 and (264 - 1) / 50 = 5.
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
      // Indices 266, 267 and 268 are layout_header_ missort, retreat and voucher. Index 277
      // (layout_retreat_or_missort_scan_item) names two of those words but is its own layout.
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
      // Index 270, key 2131493197, follows a one-key gap after index 269.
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
      // Index 281 is layout_ticket_empty and index 282 is layout_ticket_empty2. The "2" comes
      // before "_0", so "layout/layout_ticket_empty_0" and "layout/layout_ticket_empty2_0" never
      // match each other.
      case 281: {
        if ("layout/layout_ticket_empty_0".equals(tag)) {
          return new LayoutTicketEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ticket_empty is invalid. Received: " + tag);
      }
      case 282: {
        if ("layout/layout_ticket_empty2_0".equals(tag)) {
          return new LayoutTicketEmpty2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_ticket_empty2 is invalid. Received: " + tag);
      }
      // Index 283 expects "layout_unoutound_list_item" spelled exactly so; the class
      // LayoutUnoutoundListItemBindingImpl uses the same letters. A tag with a different spelling
      // would fail this check.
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
      // Index 287 is login and index 289 is main. Both are one-word names, so their tags are
      // short, "layout/login_0" and "layout/main_0".
      case 287: {
        if ("layout/login_0".equals(tag)) {
          return new LoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
      }
      case 288: {
        if ("layout/mail_order_manager_0".equals(tag)) {
          return new MailOrderManagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mail_order_manager is invalid. Received: " + tag);
      }
      // Index 289, key 2131493216, ends a run; index 290 continues at 2131493218.
      case 289: {
        if ("layout/main_0".equals(tag)) {
          return new MainBindingImpl(component, view);
        }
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
      // Indices 295, 296 and 297 are mass_out_bound_item, mass_outbound and mass_outbound_drop.
      // The item tag splits "out_bound" while the other two don't, so a single spelling can't
      // serve all three.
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
      // Index 300 is the last in block 5: (300 - 1) / 50 = 5, while 301 gives 300 / 50 = 6 and
      // goes to internalGetViewDataBinding.
      case 300: {
        if ("layout/mission_header_0".equals(tag)) {
          return new MissionHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for mission_header is invalid. Received: " + tag);
      }
    }
    // Not reached for indices 251 to 300, each of which has a case that returns or throws.
    return null;
  }

  /*
   * Lookup from layout id to generated binding for the layouts msg_failure_goods_item through sms.
   * The ids run consecutively from 301 to 350, with exactly one binding per id. When adding or
   * renaming a layout, keep the case number, the tag string and the binding class in step, because
   * nothing here cross-checks them.
   */
  // Maps a layout id and view tag to the matching generated binding, throwing when the tag does not match.
  private final ViewDataBinding internalGetViewDataBinding(DataBindingComponent component, View view,
      int layoutId, Object tag) {
    // Cases are the bare numbers 301 to 350.
    switch(layoutId) {
      // Index 301 opens block 6: (301 - 1) / 50 = 6. Its key is 2131493229, the last before the
      // 28-key gap in layoutIdLookup.
      case  301: {
        if ("layout/msg_failure_goods_item_0".equals(tag)) {
          return new MsgFailureGoodsItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for msg_failure_goods_item is invalid. Received: " + tag);
      }
      // Index 302 (my) jumps to key 2131493258. The tag "layout/my_0" is short, and
      // "my_bt_device", "my_news_item_layout" and "my_promote" at 303 to 305 each have their own
      // case.
      case  302: {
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
      // Index 308, key 2131493264, ends a run; index 309 is stored at 2131493281.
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
      // Indices 311 to 314 are out_bound, out_bound_item, out_bound_list and out_bound_list_item.
      // Index 311 accepts only "layout/out_bound_0", and none of the longer names counts as a
      // match.
      case  311: {
        if ("layout/out_bound_0".equals(tag)) {
          return new OutBoundBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for out_bound is invalid. Received: " + tag);
      }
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
      // Index 314, key 2131493286, ends another run; index 315 continues at 2131493293.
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
      // Indices 317 to 321 are the popup_ layouts. Index 315 and index 316 use the shorter "pop_"
      // prefix, and the two spellings are matched separately.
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
      // Index 336, key 2131493314, ends a run; index 337 sits alone at 2131493316 before index 338
      // at 2131493319.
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
      // Indices 341, 342 and 343 are shelf_edit, shelf_list and shelf_list_item. Index 102
      // (activity_shelf_print) and index 149 (dialog_input_shelf) are separate layouts.
      case  341: {
        if ("layout/shelf_edit_0".equals(tag)) {
          return new ShelfEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shelf_edit is invalid. Received: " + tag);
      }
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
      // Indices 344, 345 and 346 are shift_dialog, shift_item_layout and shift_scan_layout, three
      // adjacent cases with distinct tags.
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
      // Index 350 (sms) is the last in block 6: (350 - 1) / 50 = 6. Index 351 (sms_label_layout)
      // gives 350 / 50 = 7 and moves to buildTailLayoutBinding.
      case  350: {
        if ("layout/sms_0".equals(tag)) {
          return new SmsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for sms is invalid. Received: " + tag);
      }
    }
    // Reached only for an index outside 301 to 350.
    return null;
  }

  /**
   * Named indices resume here for block 7, 351 to 398. Each constant must match the value
   * layoutIdLookup stores for the same layout; 351 is stored under key 2131493330.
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

  /**
   * LAYOUT_SPLASH is 363, the first index after a gap in layoutIdLookup; its key is 2131493348.
   */
  private static final int LAYOUT_SPLASH = 363;

  private static final int LAYOUT_STATISTICLISTITEM = 364;

  private static final int LAYOUT_STATISTICMENUDROP = 365;

  /**
   * LAYOUT_STATISTICS, 366, names the plain statistics layout, distinct from LAYOUT_STATISTICSNEW,
   * 371, and the courier and send variants around it.
   */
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

  /**
   * LAYOUT_TEMPLATEITEMVIEW, 378, is stored under key 2131493366, with unmapped keys on both sides
   * in layoutIdLookup.
   */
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

  /**
   * LAYOUT_WXSHAREDIALOG, 398, is the highest index and the last case handled in
   * buildTailLayoutBinding.
   */
  private static final int LAYOUT_WXSHAREDIALOG = 398;

  /**
   * Handles block 7, indices 351 to 398. This block has only 48 cases, not 50. An index of 399 or
   * 400 would also reduce to 7, but layoutIdLookup stores none that high.
   */
  private final ViewDataBinding buildTailLayoutBinding(DataBindingComponent bindingComponent,
      View view, int layoutId, Object tag) {
    switch(layoutId) {
      // Index 351 opens block 7: (351 - 1) / 50 = 7. Indices 351 to 362 are the sms_ family, each
      // checked against its full tag.
      case  LAYOUT_SMSLABELLAYOUT: {
        if ("layout/sms_label_layout_0".equals(tag)) {
          return new SmsLabelLayoutBindingImpl(bindingComponent, view);
        }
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
      // Indices 357, 358 and 359 are sms_template_item with the suffixes "", "_content" and
      // "_select". Index 360 (sms_template_manager) and index 361 (its item) follow.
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
      // Index 363 (splash) follows the five-key gap in layoutIdLookup after index 362. Its label
      // is the named constant, which must stay 363.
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
      // Index 366 accepts only "layout/statistics_0". Index 364 and index 365 use "statistic" in
      // the singular, so their tags differ from this one before the underscore.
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
      // Index 368 (statistics_courier_detail) and index 369 (its list_item) are matched as whole
      // strings, the longer one carrying "_list_item" before "_0".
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
      // Index 379 is toolbar, stored under key 2131493383 after the 16-key gap following index
      // 378.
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
      // Index 384, key 2131493390, follows a two-key gap in layoutIdLookup after index 383 at
      // 2131493387.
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
      // Index 389 is view_out_bound_select and index 390 appends "_item"; index 387
      // (view_in_bound_select) is the inbound counterpart. All three keep "bound" as a separate
      // word.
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
      // Index 394 (voucher_item_exchange_layout) and index 395 (voucher_item_layout) share the
      // start and end of their names; the exact comparison tells them apart.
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
      // Index 396 accepts only "layout/wallet_0"; an activity_wallet root, index 124, reports
      // "Received: layout/activity_wallet_0" if passed here.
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
      // Index 398 is the last case in the whole mapper and the last reachable index: (398 - 1) /
      // 50 = 7.
      case  LAYOUT_WXSHAREDIALOG: {
        if ("layout/wx_share_dialog_0".equals(tag)) {
          return new WxShareDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for wx_share_dialog is invalid. Received: " + tag);
      }
    }
    // Not reached for indices 351 to 398, each of which has a case.
    return null;
  }

  /**
   * Returns a new one-element list on every call, holding a new base adapters mapper. Callers can
   * consult that mapper in addition to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Looks the id up in BrIdNames. Only id 0 has a name, "_all"; SparseArray.get returns null for
   * any other id, and that null is returned as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpBrKey = BrIdNames.brKeyNames.get(localId);
    return tmpBrKey;
  }

  /**
   * Resolves a key and a root view into a binding. A key not in layoutIdLookup returns null
   * without touching the view. A known key with an untagged view throws RuntimeException. A known
   * key with a mismatched tag throws IllegalArgumentException from the block method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get yields 0 for a key that was never put, so an unknown key becomes 0 here
    // and fails the test below. For example, 2131492926 is absent and gives 0.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    // Every stored index is at least 1, so this test separates known keys from unknown ones.
    // Because it runs first, the view's tag is read only for known keys.
    if(localizedLayoutId > 0) {
      // The tag is read once and handed to the block method, so the value checked for null is the
      // same value compared against the expected string.
      final Object tag = view.getTag();
      if(tag == null) {
        // A RuntimeException, not an IllegalArgumentException, signals a missing tag. A wrong tag
        // is reported later by the block method with the layout name.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are split into blocks of 50 handled by separate methods
      switch((localizedLayoutId - 1) / 50) {
        // Block 0 covers indices 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 0.
        case 0: {
          return createBindingForLayout(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 1 covers indices 51 to 100: (51 - 1) / 50 = 1 and (100 - 1) / 50 = 1.
        case 1: {
          return createLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 2: {
          // Block 2 covers indices 101 to 150: (101 - 1) / 50 = 2 and (150 - 1) / 50 = 2.
          return createLayoutBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
        case 3: {
          // Block 3 covers indices 151 to 200 and goes to createLayoutBinding5. The numbers in the
          // method names don't follow the block numbers, so the range each method serves is set
          // only by this switch.
          return createLayoutBinding5(bindingComponent, view, localizedLayoutId, tag);
        }
        case 4: {
          // Block 4 covers indices 201 to 250 and goes to createLayoutBinding3; for example (225 -
          // 1) / 50 = 4.
          return createLayoutBinding3(bindingComponent, view, localizedLayoutId, tag);
        }
        case 5: {
          // Block 5 covers indices 251 to 300 and goes to createLayoutBinding4; for example (287 -
          // 1) / 50 = 5 for login.
          return createLayoutBinding4(bindingComponent, view, localizedLayoutId, tag);
        }
        case 6: {
          // Block 6 covers indices 301 to 350; for example (302 - 1) / 50 = 6 for my.
          return internalGetViewDataBinding(bindingComponent, view, localizedLayoutId, tag);
        }
        case 7: {
          // Block 7 covers indices 351 to 398; for example (398 - 1) / 50 = 7 for wx_share_dialog.
          return buildTailLayoutBinding(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for any key not in layoutIdLookup. The switch covers blocks 0 to 7 and every stored
    // index lands in one of them.
    return null;
  }

  /**
   * Maps a tag string to the id stored for it in LayoutIdHolder, returning 0 when there is none.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag returns 0 before the map is touched, the same result as an unknown tag.
      return 0;
    }
    // HashMap.get needs the exact key, so "layout/about_0" finds R.layout.about while
    // "layout/about" or "about_0" return null.
    final Integer tmpVal = LayoutIdHolder.layoutIdMap.get(tag);
    // A null from the map becomes 0, and a stored Integer is unboxed, so callers always get a
    // plain int with 0 meaning "no such tag".
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-view variant. It returns null for a null or empty array and for an unknown key. For a
   * known key it throws if the first view has no tag, and otherwise also returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view overload, so a key unknown here resolves to 0 and
    // skips the tag check.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the other elements of the array are not read.
      if(views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that gets past the checks above ends here with null; no binding is built from a
    // view array.
    return null;
  }

  /*
   * Maps layout tag strings to layout resource ids and holds the id-to-name table for binding ids.
   * All tables are static, so they are built once per class loader and shared by every instance.
   */
  // Maps layout tag keys to their layout resource ids.
  private static class LayoutIdHolder {
    /**
     * Capacity 398 equals the number of puts below, one per tag. Each key has the form "layout/"
     * plus name plus "_0", the same strings the block methods compare view tags against.
     */
    static final HashMap<String, Integer> layoutIdMap = new HashMap<String, Integer>(398);

    static {
      // Entries run in the same order as the indices in layoutIdLookup: the first put is index 1
      // and the last, "layout/wx_share_dialog_0", is index 398.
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
      layoutIdMap.put("layout/activity_intercept_list_item_0", R.layout.activity_intercept_list_item);
      layoutIdMap.put("layout/activity_invalid_sign_record_0", R.layout.activity_invalid_sign_record);
      layoutIdMap.put("layout/activity_invite_record_0", R.layout.activity_invite_record);
      layoutIdMap.put("layout/activity_invite_share_0", R.layout.activity_invite_share);
      layoutIdMap.put("layout/activity_local_tel_num_setting_0", R.layout.activity_local_tel_num_setting);
      layoutIdMap.put("layout/activity_mail_success_0", R.layout.activity_mail_success);
      layoutIdMap.put("layout/activity_map_0", R.layout.activity_map);
      // Index 50's tag. The next put, activity_merge_list, is index 51 and belongs to block 1 in
      // getDataBinder.
      layoutIdMap.put("layout/activity_mass_notify_0", R.layout.activity_mass_notify);
      layoutIdMap.put("layout/activity_merge_list_0", R.layout.activity_merge_list);
      layoutIdMap.put("layout/activity_message_notice_0", R.layout.activity_message_notice);
      layoutIdMap.put("layout/activity_modify_courier_info_0", R.layout.activity_modify_courier_info);
      layoutIdMap.put("layout/activity_modify_key_0", R.layout.activity_modify_key);
      layoutIdMap.put("layout/activity_modify_phone_0", R.layout.activity_modify_phone);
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
      // Index 100's tag, the last entry for block 1.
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
      // Index 150's tag, the last entry for block 2.
      layoutIdMap.put("layout/dialog_input_tag_0", R.layout.dialog_input_tag);
      layoutIdMap.put("layout/dialog_item_select_courier_0", R.layout.dialog_item_select_courier);
      // The value here is R.layout.dialog_layout, the same constant used as the layoutIdLookup key
      // for index 152. So getLayoutId("layout/dialog_layout_0") returns a key that getDataBinder
      // resolves to 152.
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
      // Index 200's tag, ending block 3.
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
      // Index 250's tag, ending block 4.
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
      // "layout/layout_ticket_empty2_0" and "layout/layout_ticket_empty_0" on the line above are
      // distinct keys, so each tag maps to its own layout id.
      layoutIdMap.put("layout/layout_ticket_empty2_0", R.layout.layout_ticket_empty2);
      layoutIdMap.put("layout/layout_unoutound_list_item_0", R.layout.layout_unoutound_list_item);
      layoutIdMap.put("layout/layout_upload_id_photo_0", R.layout.layout_upload_id_photo);
      layoutIdMap.put("layout/layout_wait_retreat_item_0", R.layout.layout_wait_retreat_item);
      layoutIdMap.put("layout/loading_layout_0", R.layout.loading_layout);
      layoutIdMap.put("layout/login_0", R.layout.login);
      layoutIdMap.put("layout/mail_order_manager_0", R.layout.mail_order_manager);
      layoutIdMap.put("layout/main_0", R.layout.main);
      layoutIdMap.put("layout/manual_dialog_0", R.layout.manual_dialog);
      layoutIdMap.put("layout/manually_complete_phone_layout_0", R.layout.manually_complete_phone_layout);
      layoutIdMap.put("layout/mask_help_center_0", R.layout.mask_help_center);
      layoutIdMap.put("layout/mask_inbound_create_options1_0", R.layout.mask_inbound_create_options1);
      layoutIdMap.put("layout/mask_intelligent_scan_with_print_layout_0", R.layout.mask_intelligent_scan_with_print_layout);
      layoutIdMap.put("layout/mass_out_bound_item_0", R.layout.mass_out_bound_item);
      layoutIdMap.put("layout/mass_outbound_0", R.layout.mass_outbound);
      layoutIdMap.put("layout/mass_outbound_drop_0", R.layout.mass_outbound_drop);
      layoutIdMap.put("layout/message_failure_0", R.layout.message_failure);
      layoutIdMap.put("layout/message_failure_filter_layout_0", R.layout.message_failure_filter_layout);
      // Index 300's tag, ending block 5.
      layoutIdMap.put("layout/mission_header_0", R.layout.mission_header);
      layoutIdMap.put("layout/msg_failure_goods_item_0", R.layout.msg_failure_goods_item);
      // "layout/my_0" is a separate key from the "layout/my_..." entries around it, and HashMap
      // lookup never matches by prefix.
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
      // Index 350's tag, ending block 6. "layout/sms_0" maps only to R.layout.sms, and the sms_
      // entries below each have their own keys.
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
      // Last put, index 398. A tag absent from this map makes getLayoutId return 0.
      layoutIdMap.put("layout/wx_share_dialog_0", R.layout.wx_share_dialog);
    }
  }

  // Names of the binding resource ids.
  private static class BrIdNames {
    /**
     * Capacity 2 with one entry put below; lookups for ids other than 0 return null.
     */
    static final SparseArray<String> brKeyNames = new SparseArray<String>(2);

    static {
      // Id 0 is named "_all"; convertBrIdToString returns this string for 0 and null for every
      // other id.
      brKeyNames.put(0, "_all");
    }
  }
}
