/*
 * Wraps the app's backend HTTP endpoints in callback-style methods. Almost every method serializes
 * its request model to a JSON body with toJsonBody and asks createService for a fresh NearbyApi
 * service. It then passes the matching call, together with an observer from createCallback or
 * createParamCallback, to RetrofitClient. The observer keeps the last value it receives and hands
 * it to onSuccess on completion; failures go through handleError, which turns the throwable into a
 * code and message pair, logs it under the request path string, and ends the session for listed
 * codes. Each subscription's Disposable goes into one shared set that only clearDisposables
 * empties. lightStore is the exception: it runs synchronously and reports failures inside the
 * model it returns, while closeInstorageOrder can fail locally without sending any request.
 */
package com.ixvoro.android.nearby.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;
import com.ixvoro.android.nearby.base.greendao.entity.PhotoReqModel;
import com.ixvoro.android.nearby.base.greendao.entity.ShiftBillCodeEntity;
import com.ixvoro.android.nearby.base.logging.LogUploader;
import com.ixvoro.android.nearby.base.logging.Logger;
import com.ixvoro.android.nearby.base.model.BizResponse;
import com.ixvoro.android.nearby.base.model.Rejection;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.base.net.ApiUrls;
import com.ixvoro.android.nearby.base.net.RetrofitClient;
import com.ixvoro.android.nearby.base.util.JsonUtil;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.config.ErrorCodes;
import com.ixvoro.android.nearby.helper.GeTuiPushHelper;
import com.ixvoro.android.nearby.model.request.AbnormalReqModel;
import com.ixvoro.android.nearby.model.request.AddNewCourierReqModel;
import com.ixvoro.android.nearby.model.request.AddReceiverTagReqModel;
import com.ixvoro.android.nearby.model.request.AddressAnalyzeReqModel;
import com.ixvoro.android.nearby.model.request.AddressManagerReqModel;
import com.ixvoro.android.nearby.model.request.AliVirtualNumberReqModel;
import com.ixvoro.android.nearby.model.request.ApplyAccreditReqModel;
import com.ixvoro.android.nearby.model.request.ApplyContractorReqModel;
import com.ixvoro.android.nearby.model.request.ApplyInvalidSignReqModel;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.model.request.BatchNoticeReqModel;
import com.ixvoro.android.nearby.model.request.BatchProblemReqModel;
import com.ixvoro.android.nearby.model.request.BatchReadOrDelReqModel;
import com.ixvoro.android.nearby.model.request.BatchRejectReqModel;
import com.ixvoro.android.nearby.model.request.BetweenDateReqModel;
import com.ixvoro.android.nearby.model.request.BillProblemReqModel;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.request.BillSearchReqModel;
import com.ixvoro.android.nearby.model.request.BindPayReqModel;
import com.ixvoro.android.nearby.model.request.BindSpCodeReqModel;
import com.ixvoro.android.nearby.model.request.CancelSignRequestModel;
import com.ixvoro.android.nearby.model.request.CheckHadOtherExpressByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.CheckHasIdInfoReqModel;
import com.ixvoro.android.nearby.model.request.CheckoutInventoryReqModel;
import com.ixvoro.android.nearby.model.request.CompleteInfoReqModel;
import com.ixvoro.android.nearby.model.request.CouponDetailReqModel;
import com.ixvoro.android.nearby.model.request.CouponRecordReqModel;
import com.ixvoro.android.nearby.model.request.CouponVerifyReqModel;
import com.ixvoro.android.nearby.model.request.CourierOperateDetailsReqModel;
import com.ixvoro.android.nearby.model.request.CourierOperateReqModel;
import com.ixvoro.android.nearby.model.request.CreateLabelReqModel;
import com.ixvoro.android.nearby.model.request.CreateMailOrderReqModel;
import com.ixvoro.android.nearby.model.request.DataImportReqModel;
import com.ixvoro.android.nearby.model.request.DelegationFilterReqModel;
import com.ixvoro.android.nearby.model.request.DeleteCourierReqModel;
import com.ixvoro.android.nearby.model.request.DeleteReceiverTagReqModel;
import com.ixvoro.android.nearby.model.request.DianJiaReqModel;
import com.ixvoro.android.nearby.model.request.EditInventoryInfoReqModel;
import com.ixvoro.android.nearby.model.request.EnableMailOrderServiceReqModel;
import com.ixvoro.android.nearby.model.request.ExchangeRecordReqModel;
import com.ixvoro.android.nearby.model.request.ExchangeTicketReqModel;
import com.ixvoro.android.nearby.model.request.FeedbackRecordReqModel;
import com.ixvoro.android.nearby.model.request.FixCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.GetBindCouriersReqModel;
import com.ixvoro.android.nearby.model.request.GetCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.model.request.GetLastCourierReqModel;
import com.ixvoro.android.nearby.model.request.GetMailOrderPriceReqModel;
import com.ixvoro.android.nearby.model.request.GetOldCourierByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.GetRateReqModel;
import com.ixvoro.android.nearby.model.request.GetSiteReqModel;
import com.ixvoro.android.nearby.model.request.GoodsDetailReqModel;
import com.ixvoro.android.nearby.model.request.GoodsListReqModel;
import com.ixvoro.android.nearby.model.request.HandleLabelReqModel;
import com.ixvoro.android.nearby.model.request.InBoundBillCloseReqModel;
import com.ixvoro.android.nearby.model.request.InBoundBillCreateReqModel;
import com.ixvoro.android.nearby.model.request.InBoundBillReqModel;
import com.ixvoro.android.nearby.model.request.InBoundReqModel;
import com.ixvoro.android.nearby.model.request.InterceptWaybillDeleteReqModel;
import com.ixvoro.android.nearby.model.request.InterceptWaybillGetReqModel;
import com.ixvoro.android.nearby.model.request.InterceptWaybillImportReqModel;
import com.ixvoro.android.nearby.model.request.InvalidSingListReqModel;
import com.ixvoro.android.nearby.model.request.InventoryReqModel;
import com.ixvoro.android.nearby.model.request.IsMobileExistReqModel;
import com.ixvoro.android.nearby.model.request.ListMailOrdersReqModel;
import com.ixvoro.android.nearby.model.request.LoginReqModel;
import com.ixvoro.android.nearby.model.request.MailOrderPrintReqModel;
import com.ixvoro.android.nearby.model.request.ManualNoticeSearchDtoReqModel;
import com.ixvoro.android.nearby.model.request.ManualNoticeSendDtoReqModel;
import com.ixvoro.android.nearby.model.request.MassOutBoundGetListReqModel;
import com.ixvoro.android.nearby.model.request.MassOutBoundReqModel;
import com.ixvoro.android.nearby.model.request.MergeExpediteReqModel;
import com.ixvoro.android.nearby.model.request.MergeExpediteTemplateReqModel;
import com.ixvoro.android.nearby.model.request.MergeListReqModel;
import com.ixvoro.android.nearby.model.request.MergeMoveBoundReqModel;
import com.ixvoro.android.nearby.model.request.MergePickUpReqModel;
import com.ixvoro.android.nearby.model.request.MessageTemplateReqModel;
import com.ixvoro.android.nearby.model.request.MessgaeFailureReqModel;
import com.ixvoro.android.nearby.model.request.ModifyBindCodeReqModel;
import com.ixvoro.android.nearby.model.request.ModifyPersonInfoReqModel;
import com.ixvoro.android.nearby.model.request.ModifyPhoneReqModel;
import com.ixvoro.android.nearby.model.request.ModifyPostServiceReqModel;
import com.ixvoro.android.nearby.model.request.MonthOperateReqModel;
import com.ixvoro.android.nearby.model.request.MsgFailureSmsReqModel;
import com.ixvoro.android.nearby.model.request.MsgTemplateReqModel;
import com.ixvoro.android.nearby.model.request.NewsReqModel;
import com.ixvoro.android.nearby.model.request.NoticeReqModel;
import com.ixvoro.android.nearby.model.request.OpenMailOrderReqModel;
import com.ixvoro.android.nearby.model.request.OperationDetailReqModel;
import com.ixvoro.android.nearby.model.request.OutInventoryCountReqModel;
import com.ixvoro.android.nearby.model.request.PayPasswordReqModel;
import com.ixvoro.android.nearby.model.request.PhoneSmsDtoReqModel;
import com.ixvoro.android.nearby.model.request.PhotoKeyReqModel;
import com.ixvoro.android.nearby.model.request.PickupGoodsReqModel;
import com.ixvoro.android.nearby.model.request.PickupListReqModel;
import com.ixvoro.android.nearby.model.request.PostOrderReqModel;
import com.ixvoro.android.nearby.model.request.PrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.request.ProblemQueryReqModel;
import com.ixvoro.android.nearby.model.request.Q9CourierReqModel;
import com.ixvoro.android.nearby.model.request.QueryBelongSiteModel;
import com.ixvoro.android.nearby.model.request.QueryLabelByPhoneReqModel;
import com.ixvoro.android.nearby.model.request.QueryWayBillResModel;
import com.ixvoro.android.nearby.model.request.QueryWaybillReqModel;
import com.ixvoro.android.nearby.model.request.ReceiverLabelReqModel;
import com.ixvoro.android.nearby.model.request.RechargeReqModel;
import com.ixvoro.android.nearby.model.request.RegisterReqModel;
import com.ixvoro.android.nearby.model.request.RejectGoodsReqModel;
import com.ixvoro.android.nearby.model.request.RejectOrderReqModel;
import com.ixvoro.android.nearby.model.request.ResetPasswordReqModel;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintReqModel;
import com.ixvoro.android.nearby.model.request.SMSPreViewReqModel;
import com.ixvoro.android.nearby.model.request.SaveCourierReqModel;
import com.ixvoro.android.nearby.model.request.ScanPickupReqModel;
import com.ixvoro.android.nearby.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.nearby.model.request.SendSmsReqModel;
import com.ixvoro.android.nearby.model.request.SendStatsReqModel;
import com.ixvoro.android.nearby.model.request.SendVerifyReqModel;
import com.ixvoro.android.nearby.model.request.ServiceSiteRegisterVoReqModel;
import com.ixvoro.android.nearby.model.request.SetDefaultTemplateReqModel;
import com.ixvoro.android.nearby.model.request.SiteCourierByExpressReqModel;
import com.ixvoro.android.nearby.model.request.SmsPurchaseReqModel;
import com.ixvoro.android.nearby.model.request.SmsRecordListReqModel;
import com.ixvoro.android.nearby.model.request.SmsTemplateAddReqModel;
import com.ixvoro.android.nearby.model.request.SmsTemplateDelReqModel;
import com.ixvoro.android.nearby.model.request.SmsTemplateEditReqModel;
import com.ixvoro.android.nearby.model.request.SmsTradeListReqMode;
import com.ixvoro.android.nearby.model.request.SuggestionReqModel;
import com.ixvoro.android.nearby.model.request.SurveyDianJiaReqModel;
import com.ixvoro.android.nearby.model.request.SurveyReqModel;
import com.ixvoro.android.nearby.model.request.TallyGoodsSubmitReqModel;
import com.ixvoro.android.nearby.model.request.TicketsReqModel;
import com.ixvoro.android.nearby.model.request.TwinkleMissionPageDtoReqModel;
import com.ixvoro.android.nearby.model.request.TwinkleTradeReqModel;
import com.ixvoro.android.nearby.model.request.UnbindPayReqModel;
import com.ixvoro.android.nearby.model.request.UnoutboundListReqModel;
import com.ixvoro.android.nearby.model.request.UpdateShelfReqModel;
import com.ixvoro.android.nearby.model.request.UsableCouponReqModel;
import com.ixvoro.android.nearby.model.request.ValidateCodeReqModel;
import com.ixvoro.android.nearby.model.request.ValidateTwinkleUserReqModel;
import com.ixvoro.android.nearby.model.request.VerifyIdByPhotoReqModel;
import com.ixvoro.android.nearby.model.request.VerifyIdByTextReqModel;
import com.ixvoro.android.nearby.model.request.VerifyIdCardReqModel;
import com.ixvoro.android.nearby.model.request.VoicePurchaseReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatSingleReqModel;
import com.ixvoro.android.nearby.model.request.WayBillDataImportReqModel;
import com.ixvoro.android.nearby.model.request.WaybillPhoneRequestModel;
import com.ixvoro.android.nearby.model.request.WaybillReceiverRequestModel;
import com.ixvoro.android.nearby.model.request.WithdrawReqModel;
import com.ixvoro.android.nearby.model.request.WriteInviteCodeReqModel;
import com.ixvoro.android.nearby.model.response.AbnormalResModel;
import com.ixvoro.android.nearby.model.response.AddressAnalyzeResModel;
import com.ixvoro.android.nearby.model.response.AddressResModel;
import com.ixvoro.android.nearby.model.response.BatchNoticeNumResModel;
import com.ixvoro.android.nearby.model.response.BatchProblemItemResModel;
import com.ixvoro.android.nearby.model.response.BelongSiteResponse;
import com.ixvoro.android.nearby.model.response.BetweenDateResModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.BindVoResModel;
import com.ixvoro.android.nearby.model.response.CheckInStorageResModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.ContractorStatusResModel;
import com.ixvoro.android.nearby.model.response.CouponDetailResModel;
import com.ixvoro.android.nearby.model.response.CouponRecordResModel;
import com.ixvoro.android.nearby.model.response.CourierOperateDetailsResModel;
import com.ixvoro.android.nearby.model.response.CourierOperateResModel;
import com.ixvoro.android.nearby.model.response.CourierVoResModel;
import com.ixvoro.android.nearby.model.response.DataImportResModel;
import com.ixvoro.android.nearby.model.response.DelegationFilterResModel;
import com.ixvoro.android.nearby.model.response.DetailedStatsResModel;
import com.ixvoro.android.nearby.model.response.DianJiaInfoResModel;
import com.ixvoro.android.nearby.model.response.ExchangeRecordResModel;
import com.ixvoro.android.nearby.model.response.FeedbackRecordResModel;
import com.ixvoro.android.nearby.model.response.GetBindCourierResModel;
import com.ixvoro.android.nearby.model.response.GetWalletInfoResModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailEditResModel;
import com.ixvoro.android.nearby.model.response.GoodsDetailResModel;
import com.ixvoro.android.nearby.model.response.GoodsListResModel;
import com.ixvoro.android.nearby.model.response.GoodsMngVoResModel;
import com.ixvoro.android.nearby.model.response.HadOhterExpressResModel;
import com.ixvoro.android.nearby.model.response.HomePageCouponResModel;
import com.ixvoro.android.nearby.model.response.InBoundBillResModel;
import com.ixvoro.android.nearby.model.response.InBoundResModel;
import com.ixvoro.android.nearby.model.response.InstorageInfoVoResModel;
import com.ixvoro.android.nearby.model.response.InterceptWaybillImportResModel;
import com.ixvoro.android.nearby.model.response.InvalidSignReasonResModel;
import com.ixvoro.android.nearby.model.response.InvalidSignResModel;
import com.ixvoro.android.nearby.model.response.InventoryAmountResModel;
import com.ixvoro.android.nearby.model.response.InventoryOutboundResModel;
import com.ixvoro.android.nearby.model.response.InviteRecordResModel;
import com.ixvoro.android.nearby.model.response.ListMailOrdersResModel;
import com.ixvoro.android.nearby.model.response.LoginResModel;
import com.ixvoro.android.nearby.model.response.MailOrderPrintResModel;
import com.ixvoro.android.nearby.model.response.MailOrderServiceSiteStatisticsResModel;
import com.ixvoro.android.nearby.model.response.ManualNoticeSearchDtoResModel;
import com.ixvoro.android.nearby.model.response.MassOutBoundGetListResModel;
import com.ixvoro.android.nearby.model.response.MassOutBoundResModel;
import com.ixvoro.android.nearby.model.response.MergeListResModel;
import com.ixvoro.android.nearby.model.response.MessageFailureResModel;
import com.ixvoro.android.nearby.model.response.MessageTemplateResModel;
import com.ixvoro.android.nearby.model.response.MineInfoResModel;
import com.ixvoro.android.nearby.model.response.MissortRecordResModel;
import com.ixvoro.android.nearby.model.response.MonthOperateResModel;
import com.ixvoro.android.nearby.model.response.NewsResModel;
import com.ixvoro.android.nearby.model.response.NoticeResModel;
import com.ixvoro.android.nearby.model.response.NoticeUnreadCountResModel;
import com.ixvoro.android.nearby.model.response.OperationDetailResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.PhoneSmsDtoResModel;
import com.ixvoro.android.nearby.model.response.PickupGoodsResModel;
import com.ixvoro.android.nearby.model.response.PickupListResModel;
import com.ixvoro.android.nearby.model.response.PostOrderTraceResModel;
import com.ixvoro.android.nearby.model.response.ProblemQueryResModel;
import com.ixvoro.android.nearby.model.response.PromoteInfoResModel;
import com.ixvoro.android.nearby.model.response.PubKeyResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.model.response.QueryLabelByPhoneResModel;
import com.ixvoro.android.nearby.model.response.ReceiverByTagResModel;
import com.ixvoro.android.nearby.model.response.ReceiverLabelResModel;
import com.ixvoro.android.nearby.model.response.RechargeResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderReasonResModel;
import com.ixvoro.android.nearby.model.response.RejectOrderResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortScanResModel;
import com.ixvoro.android.nearby.model.response.RetreatRecordResModel;
import com.ixvoro.android.nearby.model.response.ScanPickupResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.model.response.SendDelayTimeResModel;
import com.ixvoro.android.nearby.model.response.SiteVo;
import com.ixvoro.android.nearby.model.response.SiteVoResModel;
import com.ixvoro.android.nearby.model.response.SmsBasicResModel;
import com.ixvoro.android.nearby.model.response.SmsDailyCountResModel;
import com.ixvoro.android.nearby.model.response.SmsPurchaseResModel;
import com.ixvoro.android.nearby.model.response.SmsRecordListResModel;
import com.ixvoro.android.nearby.model.response.SmsTradeListResModel;
import com.ixvoro.android.nearby.model.response.StoreTicketResModel;
import com.ixvoro.android.nearby.model.response.TallyGoodsSubmitResModel;
import com.ixvoro.android.nearby.model.response.TicketsResModel;
import com.ixvoro.android.nearby.model.response.TodayOperateResModel;
import com.ixvoro.android.nearby.model.response.TotalStatsResModel;
import com.ixvoro.android.nearby.model.response.TraceInfoResModel;
import com.ixvoro.android.nearby.model.response.TwinkleCoinBillResponse;
import com.ixvoro.android.nearby.model.response.TwinkleCoinRankingResponse;
import com.ixvoro.android.nearby.model.response.TwinkleMissionPageDtoResModel;
import com.ixvoro.android.nearby.model.response.UnoutboundListResModel;
import com.ixvoro.android.nearby.model.response.UserExchangeBucketV2Response;
import com.ixvoro.android.nearby.model.response.ValidateTwinkleUserResModel;
import com.ixvoro.android.nearby.model.response.WaitRetreatResModel;
import com.ixvoro.android.nearby.model.response.WaybillReceiverResponseModel;
import com.ixvoro.android.nearby.model.response.WithdrawResModel;
import com.ixvoro.android.nearby.model.response.WriteInviteResModel;
import com.ixvoro.android.route.Router;
import com.fasterxml.jackson.core.JsonProcessingException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownServiceException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.HttpException;
import retrofit2.Response;

public class NearbyApi2 {
    /**
     * Holds the Disposable of each subscription started through createCallback or
     * createParamCallback. Entries are added in onSubscribe and removed only by clearDisposables,
     * not when a request finishes, so the set keeps growing with each call until the owner clears
     * it.
     */
    private HashSet<Disposable> disposables = new HashSet<>();

    /**
     * Builds the Retrofit service for NearbyApi against ApiUrls.getBaseUrl(). Because the base URL
     * is read again on every call, each request method uses whatever base URL is current at the
     * moment it runs.
     */
    private NearbyApi createService() {
        return RetrofitClient.createService(NearbyApi.class, ApiUrls.getBaseUrl());
    }

    /**
     * Posts the whole list of shift bill entities as one JSON array. The path string given to
     * createCallback does not choose the endpoint; it is only the url label that handleError logs
     * when this request fails.
     */
    public void moveStorage(List<ShiftBillCodeEntity> bill, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().moveStorage(toJsonBody(bill)), createCallback(callback, "/express/waybill/movestorage"));
    }

    /**
     * Sends no request body, so the service call alone decides what is fetched. The
     * CheckInStorageResModel emitted before completion is what onSuccess receives.
     */
    public void isOpenArrive(Callback2<CheckInStorageResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().isOpenArrive(), createCallback(callback, "/user/serviceSite/isOpenArrive"));
    }

    /**
     * Built the same way as isOpenArrive and returns the same result type, but uses its own
     * service call and its own failure log label, so the two stay separate in uploaded error logs.
     */
    public void isOpenDispatch(Callback2<CheckInStorageResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().isOpenDispatch(), createCallback(callback, "/user/serviceSite/isOpenDispatch"));
    }

    /**
     * The service method here is getPriceStatistics. The same SendStatsReqModel type is also
     * posted by getMailOrderStatisticsDetail, which calls a different endpoint and returns
     * DetailedStatsResModel instead.
     */
    public void getServicePriceStatistics(SendStatsReqModel model, Callback2<TotalStatsResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getPriceStatistics(toJsonBody(model)), createCallback(callback, "/user/serviceSite/serviceSite/price/statistics"));
    }

    /**
     * Makes the same arrangeDelayMessage call with the same log label as arrangeMessage. Both
     * wrappers reach one endpoint, so a change to that endpoint's contract affects callers of
     * either method.
     */
    public void getArrangeMsg(BillReceiverReqModel model, Callback2<BillReceiverResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().arrangeDelayMessage(toJsonBody(model)), createCallback(callback, "/messageDelay/arrangeMsg"));
    }

    /**
     * Uses the same request and response models as getArrangeMsg but calls getWaybillMessage. The
     * two differ only in which backend call fills the BillReceiverResModel.
     */
    public void getWaybillMsg(BillReceiverReqModel model, Callback2<BillReceiverResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getWaybillMessage(toJsonBody(model)), createCallback(callback, "/express/waybill/waybillMsg"));
    }

    /**
     * Synchronous in-storage call; any failure is reported through {@code internalErrorMsg}.
     */
    public InBoundResModel lightStore(InBoundReqModel reqModel) {
        // Creates the Retrofit Call directly instead of an observable, so execute() below blocks
        // the calling thread until the response arrives. On the Android main thread, the
        // platform's network-on-main-thread exception lands in the final catch and comes back as a
        // failure message.
        Call<BizResponse<InBoundResModel>> call = createService().lightStoreWaybill(toJsonBody(reqModel));

        // Starts as an empty model so every failure path can write internalErrorMsg onto it and
        // the method never returns null. Only a successful business response replaces this
        // placeholder with the server's result.
        InBoundResModel resModel = new InBoundResModel();
        try {
            // execute() returns normally for any HTTP status. Only network and conversion problems
            // throw, so non-200 statuses are handled by the branches below rather than by the
            // catch blocks.
            Response<BizResponse<InBoundResModel>> rsp = call.execute();
            // Retrofit gives a null body for non-2xx responses. The body is therefore read before
            // the status check but is only used inside the 200 branch.
            BizResponse<InBoundResModel> body = rsp.body();
            // Only exactly 200 counts as a valid response. Other 2xx codes such as 204 fall to the
            // else branch and produce the generic message with the code appended.
            if (rsp.code() == HttpURLConnection.HTTP_OK) {
                if (body != null) {
                    // A status of 1 is the business success marker. Any other value is a business
                    // failure and is reported through the server's errorMsg, or through a generic
                    // text when errorMsg is missing.
                    if (body.status == 1) {
                        if (body.result != null) {
                            // From here the returned object is the server's own result model, and
                            // the placeholder created above is discarded.
                            resModel = body.result;
                        } else {
                            // A success status that carries no result is still reported as a
                            // failure. Callers that check internalErrorMsg therefore never treat
                            // an empty placeholder as real data.
                            resModel.internalErrorMsg = "\u670d\u52a1\u5f02\u5e38\uff0c\u8fd4\u56de\u6570\u636e\u65e0\u6548";
                        }
                    } else {
                        // If errorMsg is null or empty here, a generic message with the status is
                        // used, so the returned model never looks like a success.
                        resModel.internalErrorMsg = TextUtils.isEmpty(body.errorMsg)
                                ? "\u670d\u52a1\u5f02\u5e38\uff0c" + body.status : body.errorMsg;
                    }
                } else {
                    // Covers a 200 response whose body is null. It is reported with a fixed
                    // message and the placeholder model is returned.
                    resModel.internalErrorMsg = "\u670d\u52a1\u5f02\u5e38\uff0c\u672a\u8fd4\u56de\u6570\u636e";
                }
            } else {
                // Non-200 statuses append the numeric code to a fixed prefix, so a 500 response
                // yields that prefix immediately followed by 500.
                resModel.internalErrorMsg = "\u670d\u52a1\u5f02\u5e38\uff0c" + rsp.code();
            }
        } catch (SocketException e) {
            // Handles connection-level failures. The exception message is appended right after the
            // fixed text with no separator, and a null message is appended as the text null.
            resModel.internalErrorMsg = "\u7f51\u7edc\u5f02\u5e38" + e.getMessage();
        } catch (SocketTimeoutException e) {
            // SocketTimeoutException does not extend SocketException, so timeouts reach this
            // branch rather than the connection branch above, whatever order the two catches
            // appear in.
            resModel.internalErrorMsg = "\u8bf7\u6c42\u8d85\u65f6" + e.getMessage();
        } catch (Exception e) {
            // Catches everything else, including converter failures while parsing the body and
            // runtime exceptions. The exception message is appended to the fixed text.
            resModel.internalErrorMsg = "\u672a\u77e5\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5" + e.getMessage();
        }

        // Only failed calls set a message, so only they are logged. The event uses the same keys
        // and event type as handleError, so synchronous and asynchronous failures look alike in
        // uploaded logs.
        if (!TextUtils.isEmpty(resModel.internalErrorMsg)) {
            HashMap<String, Object> data = new HashMap<>();
            // No error code exists on this synchronous path, so errorInfo carries no code. Only
            // errorMsg and the url label describe the failure.
            data.put("errorInfo", "");
            data.put("errorMsg", resModel.internalErrorMsg);
            data.put("url", "/express/waybill/lightStore");
            LogUploader.logTypedEvent(data, "http_exception");
        }
        return resModel;
    }

    /**
     * The list emitted for the request model reaches onSuccess unchanged. If the source completes
     * without emitting, onSuccess receives null rather than an empty list.
     */
    public void checkByMobile(CheckHadOtherExpressByPhoneReqModel model, Callback2<List<HadOhterExpressResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().checkOtherExpressByMobile(toJsonBody(model)), createCallback(callback, "/express/waybill/checkByMobile"));

    }

    /**
     * Result contract used by createCallback. onSuccess gets the last value emitted before
     * completion, or null if nothing was emitted. onError2 gets the code and message from
     * handleError; the code is empty for transport and parsing failures.
     */
    public interface Callback2<T> {
        void onSuccess(T t);

        void onError2(String errorCode, String errorMsg);
    }

    /**
     * Like Callback2, but onSuccess2 also receives the extra arguments given to the request
     * method, so a caller can match each result to context it passed in. onError3 does not receive
     * those arguments.
     */
    public interface ParamCallback<T> {
        void onSuccess2(T t, Object... param);

        void onError3(String errorCode, String errorMsg);
    }

    /**
     * The varargs param are captured by createParamCallback and handed back unchanged on success.
     * Calling optionalPickup(model, cb, 3) ends in cb.onSuccess2(result, 3), with the same array
     * passed through.
     */
    public void optionalPickup(ScanPickupReqModel model, ParamCallback<ScanPickupResModel> callback, Object... param) {
        RetrofitClient.subscribeBizResponse(createService().optionalPickup(toJsonBody(model)), createParamCallback("/express/waybill/optionalPickup", callback, param));
    }

    /**
     * Works like optionalPickup. The caller's extra arguments come back only on success, so an
     * error handler has to keep its own context if it needs one.
     */
    public void confirmPickup(ScanSelectPickupReqModel model, ParamCallback<ScanSelectPickupResModel> callback, Object... param) {
        RetrofitClient.subscribeBizResponse(createService().confirmPickup(toJsonBody(model)), createParamCallback("/express/waybill/confirmPickup", callback, param));
    }

    /**
     * The local database entity is passed straight to toJsonBody without being mapped to a request
     * model, so the JSON body follows whatever JsonUtil makes of that entity's fields.
     */
    public void savePhotoKey(PhotoReqModel photoReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().savePhotoKey(toJsonBody(photoReqModel)), createCallback(callback, "/express/waybill/savePhotoKey"));

    }

    /**
     * Calls the service method listPhonePickups. The emitted list of PickupListResModel entries is
     * delivered as it is.
     */
    public void phonePickup(PickupListReqModel model, Callback2<List<PickupListResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listPhonePickups(toJsonBody(model)), createCallback(callback, "/express/waybill/phonePickup"));
    }

    /**
     * Shares no models with phonePickup. This one posts PickupGoodsReqModel and delivers the list
     * of PickupGoodsResModel emitted for it.
     */
    public void normalPickup(PickupGoodsReqModel model, Callback2<List<PickupGoodsResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().normalPickup(toJsonBody(model)), createCallback(callback, "/express/waybill/normalPickup"));

    }

    /**
     * paySms and payVoice both deliver SmsPurchaseResModel; only the request model type and the
     * service call differ.
     */
    public void paySms(SmsPurchaseReqModel model, Callback2<SmsPurchaseResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().paySms(toJsonBody(model)), createCallback(callback, "/wallet/paySms"));
    }

    /**
     * Voice counterpart of paySms. It has its own endpoint and log label but the same result type.
     */
    public void payVoice(VoicePurchaseReqModel model, Callback2<SmsPurchaseResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().payVoice(toJsonBody(model)), createCallback(callback, "/wallet/payVoice"));
    }

    /**
     * Makes the same getFailMessage call with the same log label as getMessageFailureList, so the
     * two wrappers are interchangeable for callers.
     */
    public void getFailMsg(MessgaeFailureReqModel messgaeFailureReqModel, Callback2<MessageFailureResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getFailMessage(toJsonBody(messgaeFailureReqModel)), createCallback(callback, "/express/waybill/failMsg"));
    }

    /**
     * Makes the same sendFailMessage call with the same label as sendFailureSms. The untyped
     * result only tells the caller that the call completed.
     */
    public void sendFailMsg(MsgFailureSmsReqModel model, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().sendFailMessage(toJsonBody(model)), createCallback(callback, "/express/waybill/send/failMsg"));
    }

    /**
     * Makes the same listWaybills service call and uses the same log label as getGoodsList.
     */
    public void listGoods(GoodsListReqModel model, Callback2<GoodsListResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listWaybills(toJsonBody(model)), createCallback(callback, "/express/waybill/list"));
    }

    /**
     * Makes the same getWaybillDetailWithLog call and uses the same label as getGoodsDetail.
     */
    public void getGoodsDetailWithLog(GoodsDetailReqModel model, Callback2<GoodsDetailResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getWaybillDetailWithLog(toJsonBody(model)), createCallback(callback, "/express/waybill/detailWithLog"));
    }

    /**
     * Search results arrive in the same GoodsListResModel that listGoods delivers, but they come
     * from the separate searchWaybills service call.
     */
    public void searchBills(BillSearchReqModel model, Callback2<GoodsListResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().searchWaybills(toJsonBody(model)), createCallback(callback, "/express/waybill/search"));
    }

    /**
     * 异常退回
     *
     * @param model
     * @param callback
     */
    public void abnormalPickup(RejectGoodsReqModel model, Callback2<BillStatusResModel> callback) {
        // The service method is named getAbnormalPickupState, but here it is posted with the
        // rejection request. The BillStatusResModel it emits is what onSuccess receives.
        RetrofitClient.subscribeBizResponse(createService().getAbnormalPickupState(toJsonBody(model)), createCallback(callback, "/express/waybill/abnormalPickup"));
    }

    /**
     * 批量异常退回
     *
     * @param model
     * @param callback
     */
    public void batchAbnormalPickup(BatchRejectReqModel model, Callback2<List<BatchProblemItemResModel>> callback) {
        // Batch variant of abnormalPickup. It delivers a list of BatchProblemItemResModel, the
        // same item type that batchCreateProblem returns.
        RetrofitClient.subscribeBizResponse(createService().batchAbnormalPickup(toJsonBody(model)), createCallback(callback, "/express/waybill/abnormalPickup/batch"));
    }

    /**
     * Calls retrySmsSend. With a Callback2 of Object, the caller learns only that the call
     * completed, plus whatever untyped value was emitted.
     */
    public void retrySendSms(SendSmsReqModel model, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().retrySmsSend(toJsonBody(model)), createCallback(callback, "/sms/send/retry"));
    }

    /**
     * The body is built from a response model type, GoodsDetailEditResModel, which is serialized
     * back to JSON as it is.
     */
    public void editGoods(GoodsDetailEditResModel model, Callback2<BillStatusResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().editWaybill(toJsonBody(model)), createCallback(callback, "/express/waybill/edit"));
    }

    /**
     * Delivers a list of MonthOperateResModel entries from the getMonthCount service call.
     */
    public void monthOperateCounts(MonthOperateReqModel model, Callback2<List<MonthOperateResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().getMonthCount(toJsonBody(model)), createCallback(callback, "/express/statistics/monthOperateCounts"));
    }

    /**
     * Calls getTodayOperateCounts with a courier request model. Compare getTodayOperateIndex,
     * which takes no body and returns TodayOperateResModel.
     */
    public void todayOperateCounts(CourierOperateReqModel model, Callback2<CourierOperateResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getTodayOperateCounts(toJsonBody(model)), createCallback(callback, "/express/statistics/todayOperateCounts"));
    }

    /**
     * Calls getCourierStatistics. Its log label names the courier statistics path rather than the
     * wrapper's name.
     */
    public void courierOperateDetails(CourierOperateDetailsReqModel model, Callback2<CourierOperateDetailsResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getCourierStatistics(toJsonBody(model)), createCallback(callback, "/express/statistics/courier"));
    }


    /**
     * Calls countBetweenDate with the date range carried in BetweenDateReqModel, and delivers a
     * single BetweenDateResModel.
     */
    public void countBetweenDate(BetweenDateReqModel model, Callback2<BetweenDateResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().countBetweenDate(toJsonBody(model)), createCallback(callback, "/express/statistics/countBetweenDate"));
    }

    /**
     * Delivers a Boolean from the server. checkTradePassword posts the same PayPasswordReqModel to
     * a different endpoint.
     */
    public void saveTradePassword(PayPasswordReqModel model, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().saveTradePassword(toJsonBody(model)), createCallback(callback, "/user/common/saveTradePwd"));
    }

    public void bindWeiXin(BindPayReqModel model, Callback2<BindVoResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().bindWeixinChannel(toJsonBody(model)), createCallback(callback, "/wallet/channel/weiXinBind"));
    }

    /**
     * Calls unbindWalletChannel and delivers the server's Boolean.
     */
    public void unbindPay(UnbindPayReqModel model, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().unbindWalletChannel(toJsonBody(model)), createCallback(callback, "/wallet/channel/unBind"));
    }

    /**
     * Posts the withdraw request and delivers WithdrawResModel. Nothing here updates any cached
     * wallet state.
     */
    public void withdraw(WithdrawReqModel model, Callback2<WithdrawResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().withdraw(toJsonBody(model)), createCallback(callback, "/wallet/withdraw"));
    }

    /**
     * Posts GetRateReqModel to the config endpoint and delivers the value as a String.
     */
    public void getConfig(GetRateReqModel model, Callback2<String> callback) {
        RetrofitClient.subscribeBizResponse(createService().getConfig(toJsonBody(model)), createCallback(callback, "/config/get"));
    }

    /**
     * Posts the recharge request and delivers RechargeResModel for the caller to act on.
     */
    public void recharge(RechargeReqModel model, Callback2<RechargeResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().recharge(toJsonBody(model)), createCallback(callback, "/wallet/recharge"));
    }

    /**
     * 账户手机号
     *
     * @param model
     * @param callback
     */
    public void updateMobile(ModifyPhoneReqModel model, Callback2<Object> callback) {
        // Calls updateSiteMobile. Nothing in this method updates the SiteInfo held by SiteManager.
        RetrofitClient.subscribeBizResponse(createService().updateSiteMobile(toJsonBody(model)), createCallback(callback, "/user/serviceSite/updateMobile"));
    }


    /**
     * Cancels one sign. batchCancelSign posts a list of the same request model and gets a Boolean
     * back instead.
     */
    public void cancelSign(CancelSignRequestModel model, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().cancelSign(toJsonBody(model)), createCallback(callback, "/express/waybill/cancelSign"));
    }


    public void surveyDianJia(SurveyDianJiaReqModel model, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().surveyDianjiaSite(toJsonBody(model)), createCallback(callback, "/user/serviceSite/dianjia/survey"));
    }

    /**
     * Delivers the same WaybillReceiverResponseModel list type as listReceiverSuffix, but through
     * the listReceiverPhones service call.
     */
    public void listReceiverPhones(WaybillReceiverRequestModel model, Callback2<List<WaybillReceiverResponseModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listReceiverPhones(toJsonBody(model)), createCallback(callback, "/express/waybill/receiverPhone"));
    }


    /**
     * Calls listReceiversByLabelName and delivers a single ReceiverByTagResModel for the label
     * named in the request.
     */
    public void listByLabelName(ReceiverLabelReqModel receiverLabelReqModel, Callback2<ReceiverByTagResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listReceiversByLabelName(toJsonBody(receiverLabelReqModel)), createCallback(callback, "/waybill/receiverLabel/listByLabelName"));
    }

    /**
     * Uses the deleteReceiverLabel call. deleteLabelType below uses a different request model and
     * a different endpoint.
     */
    public void deleteReceiverLabel(DeleteReceiverTagReqModel deleteReceiverTagReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().deleteReceiverLabel(toJsonBody(deleteReceiverTagReqModel)), createCallback(callback, "/waybill/receiverLabel/deleteReceiverLabel"));
    }

    /**
     * Calls saveReceiverLabel. createLabel uses its own request model and its own endpoint for a
     * related receiver label path.
     */
    public void saveReceiverLabel(AddReceiverTagReqModel addReceiverTagReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().saveReceiverLabel(toJsonBody(addReceiverTagReqModel)), createCallback(callback, "/waybill/receiverLabel/saveReceiverLabel"));
    }

    /**
     * Delivers a list of MessageTemplateResModel. getMessageTemplate returns a single template
     * from a different endpoint.
     */
    public void listMessageTemplates(MessageTemplateReqModel model, Callback2<List<MessageTemplateResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listMessageTemplates(toJsonBody(model)), createCallback(callback, "/messageTemplateUser/list"));
    }


    /**
     * Calls setDefaultMessageTemplate. The untyped result only signals completion.
     */
    public void setDefaultTemplate(SetDefaultTemplateReqModel model, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().setDefaultMessageTemplate(toJsonBody(model)), createCallback(callback, "/messageTemplateUser/setDefault"));
    }

    /**
     * Calls sendBatchNotice. getBatchNoticeNum reads a related count with no request body.
     */
    public void batchNotice(BatchNoticeReqModel batchNoticeReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().sendBatchNotice(toJsonBody(batchNoticeReqModel)), createCallback(callback, "/express/waybill/batchNotice"));
    }

    /**
     * Sends no body and delivers BatchNoticeNumResModel.
     */
    public void getBatchNoticeNum(Callback2<BatchNoticeNumResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getBatchNoticeNum(), createCallback(callback, "/express/waybill/getBatchNoticeNum"));
    }

    /**
     * Delivers updated SiteInfo, the same type that getSiteDetail and completeSiteInfo deliver.
     * Storing it anywhere is left to the caller.
     */
    public void updateSiteInfo(ModifyPersonInfoReqModel modifyPersonInfoReqModel, Callback2<SiteInfo> callback) {
        RetrofitClient.subscribeBizResponse(createService().updateSiteInfo(toJsonBody(modifyPersonInfoReqModel)), createCallback(callback, "/user/serviceSite/updateInfo"));
    }

    /**
     * Calls listLabelsByPhone and delivers a list of QueryLabelByPhoneResModel.
     */
    public void listLabelsByPhone(QueryLabelByPhoneReqModel queryLabelByPhoneReqModel, Callback2<List<QueryLabelByPhoneResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listLabelsByPhone(toJsonBody(queryLabelByPhoneReqModel)), createCallback(callback, "/waybill/receiverLabel/listLabelsByPhone"));
    }

    /**
     * Posts a body but shares its log label with getBelongSite, which sends no body and returns
     * BelongSiteResponse, so failure logs of the two carry the same url.
     */
    public void getBelongSiteVo(QueryBelongSiteModel queryBelongSiteModel, Callback2<SiteVo> callback) {
        RetrofitClient.subscribeBizResponse(createService().queryBelongSite(toJsonBody(queryBelongSiteModel)), createCallback(callback, "/user/serviceSite/belongSite"));
    }

    /**
     * Calls saveSuggestion. listSuggestions reads the records through another endpoint.
     */
    public void saveSuggestion(SuggestionReqModel suggestionReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().saveSuggestion(toJsonBody(suggestionReqModel)), createCallback(callback, "/user/serviceSite/saveSuggestion"));
    }

    /**
     * Posts a FeedbackRecordReqModel and delivers one FeedbackRecordResModel page.
     */
    public void listSuggestions(FeedbackRecordReqModel suggestionReqModel, Callback2<FeedbackRecordResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listSuggestions(toJsonBody(suggestionReqModel)), createCallback(callback, "/suggestion/listSuggestion"));
    }

    /**
     * Calls bindSpCode. The untyped result only signals completion.
     */
    public void bindSpCode(BindSpCodeReqModel bindSpCodeReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().bindSpCode(toJsonBody(bindSpCodeReqModel)), createCallback(callback, "/user/serviceSite/bindSpCode"));
    }

    /**
     * Calls getWaitAndRetention and delivers a single MassOutBoundGetListResModel rather than a
     * list.
     */
    public void listWaitAndRetention(MassOutBoundGetListReqModel massOutBoundGetListReqModel, Callback2<MassOutBoundGetListResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getWaitAndRetention(toJsonBody(massOutBoundGetListReqModel)), createCallback(callback, "express/waybill/listWaitAndRetention"));
    }

    /**
     * Delivers one MassOutBoundResModel per emitted entry in a list.
     */
    public void batchPickup(MassOutBoundReqModel massOutBoundReqModel, Callback2<List<MassOutBoundResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().batchPickup(toJsonBody(massOutBoundReqModel)), createCallback(callback, "/express/waybill/batchPickup"));
    }

    /**
     * Takes a plain map of string settings, which is serialized as a JSON object, so the keys and
     * values go to the server without any request model in between.
     */
    public void updateConfig(Map<String, String> reqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().updateSiteConfig(toJsonBody(reqModel)), createCallback(callback, "/user/serviceSite/updateConfig"));
    }

    /**
     * Calls queryMovestorageDetail and delivers QueryWayBillResModel, a type that lives in the
     * request package.
     */
    public void getMovestorageDetail(QueryWaybillReqModel queryBelongSiteModel, Callback2<QueryWayBillResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().queryMovestorageDetail(toJsonBody(queryBelongSiteModel)), createCallback(callback, "/express/waybill/movestorageDetail"));
    }

    /**
     * Delivers the current shelf number as a String. fixCurrentShelfNum posts a separate request
     * model and returns Boolean.
     */
    public void getCurrentShelfNum(GetCurrentShelfNumReqModel getCurrentShelfNum, Callback2<String> callback) {
        RetrofitClient.subscribeBizResponse(createService().getCurrentShelfNum(toJsonBody(getCurrentShelfNum)), createCallback(callback, "/shelf/getCurrentShelfNum"));
    }

    /**
     * Calls listSmsRecords and delivers one SmsRecordListResModel.
     */
    public void listSmsRecords(SmsRecordListReqModel smsRecordListReqModel, Callback2<SmsRecordListResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listSmsRecords(toJsonBody(smsRecordListReqModel)), createCallback(callback, "/sms/record/list"));
    }

    /**
     * Calls openMailService. modifyMailOrderService and enableMailOrderService use other request
     * models on neighbouring endpoints.
     */
    public void openMailOrderService(OpenMailOrderReqModel openMailOrderReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().openMailService(toJsonBody(openMailOrderReqModel)), createCallback(callback, "/mailOrder/service/open"));
    }


    /**
     * Calls modifyMailService. The untyped result only signals completion.
     */
    public void modifyMailOrderService(ModifyPostServiceReqModel modifyPostServiceReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().modifyMailService(toJsonBody(modifyPostServiceReqModel)), createCallback(callback, "/mailOrder/service/modify"));
    }


    /**
     * Calls modifyMailOrderBindCode. The untyped result only signals completion.
     */
    public void modifyBindCode(ModifyBindCodeReqModel queryBelongSiteModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().modifyMailOrderBindCode(toJsonBody(queryBelongSiteModel)), createCallback(callback, "/mailOrder/bindcode/modify"));
    }

    /**
     * Calls enableMailServer. The untyped result only signals completion.
     */
    public void enableMailOrderService(EnableMailOrderServiceReqModel queryBelongSiteModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().enableMailServer(toJsonBody(queryBelongSiteModel)), createCallback(callback, "/mailOrder/service/enable"));
    }

    /**
     * Calls rejectMailOrder and delivers RejectOrderResModel. listRejectReasonsByType supplies the
     * reasons as a separate list.
     */
    public void rejectMailOrder(RejectOrderReqModel queryBelongSiteModel, Callback2<RejectOrderResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().rejectMailOrder(toJsonBody(queryBelongSiteModel)), createCallback(callback, "/mailOrder/reject"));
    }

    /**
     * Delivers ListMailOrdersResModel. Its nested MailOrderVo is the type that createMailOrder
     * returns and modifyMailOrder posts back.
     */
    public void listMailOrders(ListMailOrdersReqModel queryBelongSiteModel, Callback2<ListMailOrdersResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listMailOrders(toJsonBody(queryBelongSiteModel)), createCallback(callback, "/mailOrder/listMailOrders"));
    }

    /**
     * Calls printMailOrder and delivers MailOrderPrintResModel. printCallback reports results
     * afterwards through another endpoint.
     */
    public void printMailOrder(MailOrderPrintReqModel queryBelongSiteModel, Callback2<MailOrderPrintResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().printMailOrder(toJsonBody(queryBelongSiteModel)), createCallback(callback, "/mailOrder/print"));
    }

    /**
     * Posts the list of print callback entries together in one body.
     */
    public void printCallback(List<PrintCallbackReqModel> list, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().printMailOrderCallback(toJsonBody(list)), createCallback(callback, "/mailOrder/print/callback"));
    }

    /**
     * Calls createProblem for one bill. batchCreateProblem handles several bills and returns
     * per-item results.
     */
    public void createBillProblem(BillProblemReqModel queryBelongSiteModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().createProblem(toJsonBody(queryBelongSiteModel)), createCallback(callback, "/waybill/problem/create"));
    }

    /**
     * Delivers a list of BatchProblemItemResModel, the same item type as batchAbnormalPickup.
     */
    public void batchCreateProblem(BatchProblemReqModel batchNoticeReqModel, Callback2<List<BatchProblemItemResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().batchCreateProblems(toJsonBody(batchNoticeReqModel)), createCallback(callback, "/waybill/problem/batchCreate"));
    }

    /**
     * Makes the same listProblemCouriers call with the same label as getCouriers.
     */
    public void getProblemCourier(Q9CourierReqModel batchNoticeReqModel, Callback2<List<Q9CourierResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listProblemCouriers(toJsonBody(batchNoticeReqModel)), createCallback(callback, "/waybill/problem/getCourier"));
    }


    /**
     * Shares its request and response models with getValidOperationDetail but calls
     * getBootPageDetail.
     */
    public void getBootPageDetail(OperationDetailReqModel model, Callback2<List<OperationDetailResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().getBootPageDetail(toJsonBody(model)), createCallback(callback, "/operation/bootPage/detail"));
    }

    /**
     * Passes the full URL to downloadFile and also uses it as the failure log label. The observer
     * goes through RetrofitClient.loadStream instead of subscribeBizResponse, so the delivered
     * value is an InputStream.
     */
    public void downloadStream(String url, String path, Callback2<InputStream> callback) {
        RetrofitClient.loadStream(createService().downloadFile(url), createCallback(callback, url));
    }

    /**
     * Calls listAllProblems and delivers one ProblemQueryResModel.
     */
    public void listAllProblems(ProblemQueryReqModel problemQueryReqModel, Callback2<ProblemQueryResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listAllProblems(toJsonBody(problemQueryReqModel)), createCallback(callback, "/waybill/problem/listAll"));
    }

    /**
     * Sends no body and delivers the server's Boolean.
     */
    public void markProblemReplyRead(Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().markProblemReplyRead(), createCallback(callback, "/waybill/problem/reply/read"));
    }

    /**
     * Calls listSmsTrades with an SmsTradeListReqMode request and delivers SmsTradeListResModel.
     */
    public void listSmsTrades(SmsTradeListReqMode reqMode, Callback2<SmsTradeListResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listSmsTrades(toJsonBody(reqMode)), createCallback(callback, "/sms/trade/list"));
    }

    /**
     * Sends no body and delivers ContractorStatusResModel.
     */
    public void getContractorStatus(Callback2<ContractorStatusResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getContractorStatus(), createCallback(callback, "/contractor/manager/status"));
    }

    /**
     * Calls applyContractorNew. The untyped result only signals completion.
     */
    public void applyNewContractor(ApplyContractorReqModel applyContractorReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().applyContractorNew(toJsonBody(applyContractorReqModel)), createCallback(callback, "/contractor/manager/old/applyNew"));
    }

    /**
     * Calls completeContractorInfo. The untyped result only signals completion.
     */
    public void completeContractorInfo(CompleteInfoReqModel completeInfoReq, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().completeContractorInfo(toJsonBody(completeInfoReq)), createCallback(callback, "/contractor/manager/information/complete"));
    }

    /**
     * Calls addMessageTemplate. deleteSmsTemplate and editSmsTemplate use their own request
     * models.
     */
    public void addSmsTemplate(SmsTemplateAddReqModel reqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().addMessageTemplate(toJsonBody(reqModel)), createCallback(callback, "messageTemplate/user/add"));
    }

    /**
     * Calls deleteMessageTemplate. The untyped result only signals completion.
     */
    public void deleteSmsTemplate(SmsTemplateDelReqModel reqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().deleteMessageTemplate(toJsonBody(reqModel)), createCallback(callback, "messageTemplate/user/delete"));
    }

    /**
     * Calls editMessageTemplate. The untyped result only signals completion.
     */
    public void editSmsTemplate(SmsTemplateEditReqModel reqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().editMessageTemplate(toJsonBody(reqModel)), createCallback(callback, "/messageTemplate/edit"));
    }

    /**
     * Calls scanProblemMessage and delivers AbnormalResModel.
     */
    public void scanAbnormalMsg(AbnormalReqModel reqModel, Callback2<AbnormalResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().scanProblemMessage(toJsonBody(reqModel)), createCallback(callback, "/waybill/problem/scanMsg"));
    }

    /**
     * Posts the whole list as one JSON array and receives a single Boolean for the batch.
     */
    public void batchCancelSign(List<CancelSignRequestModel> reqModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().batchCancelSign(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/batch/cancelSign"));
    }

    /**
     * Calls surveyCloseTime and delivers the server's Boolean.
     */
    public void surveyCloseTime(SurveyReqModel model, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().surveyCloseTime(toJsonBody(model)), createCallback(callback, "/user/serviceSite/closeTime/survey"));
    }

    /**
     * Makes the same listBindCouriers call with the same label as getBindCouriers.
     */
    public void listBindCouriers(GetBindCouriersReqModel model, Callback2<GetBindCourierResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listBindCouriers(toJsonBody(model)), createCallback(callback, "/user/serviceSite/courier/list"));
    }

    /**
     * Makes the same deleteCourier call with the same label as deleteBindCourier.
     */
    public void deleteCourier(DeleteCourierReqModel model, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().deleteCourier(toJsonBody(model)), createCallback(callback, "/user/serviceSite/deleteCourier"));
    }

    /**
     * Calls addCourier and delivers the server's Boolean.
     */
    public void addCourier(AddNewCourierReqModel model, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().addCourier(toJsonBody(model)), createCallback(callback, "/user/serviceSite/addCourier"));
    }

    /**
     * Makes the same getCourierDetail call with the same label as getCourier, and delivers a
     * Courier entity.
     */
    public void getCourierDetail(GetOldCourierByPhoneReqModel model, Callback2<Courier> callback) {
        RetrofitClient.subscribeBizResponse(createService().getCourierDetail(toJsonBody(model)), createCallback(callback, "/user/serviceSite/courier/detail"));
    }

    /**
     * Calls listSiteInfo and delivers SiteVoResModel.
     */
    public void listSiteInfo(GetSiteReqModel model, Callback2<SiteVoResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listSiteInfo(toJsonBody(model)), createCallback(callback, "/site/listInfo"));
    }

    /**
     * Passes the site code as a plain argument to the service call instead of as a JSON body.
     */
    public void listGoodsMng(String sendSiteCode, Callback2<List<GoodsMngVoResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listGoods(sendSiteCode), createCallback(callback, "/goodsMng/list"));
    }

    /**
     * Converts the waybill number to its decimal String before the call, so 1024 becomes "1024".
     * getRealPhone makes the same call.
     */
    public void getRealTelephone(long waybillNo, Callback2<String> callback) {
        RetrofitClient.subscribeBizResponse(createService().getRealTelephone(String.valueOf(waybillNo)), createCallback(callback, "/express/waybill//getRealTelephone"));
    }

    /**
     * Makes the same phoneCallBack call with the same label as uploadSmsStatus.
     */
    public void phoneCallBack(PhoneSmsDtoReqModel PhoneSmsDtoReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().phoneCallBack(toJsonBody(PhoneSmsDtoReqModel)), createCallback(callback, "/express/waybill/phone/callBack"));
    }

    /**
     * Calls getVirtualNumber and delivers the number as a String.
     */
    public void getVirtualNumber(AliVirtualNumberReqModel aliNumberReqModel, Callback2<String> callback) {
        RetrofitClient.subscribeBizResponse(createService().getVirtualNumber(toJsonBody(aliNumberReqModel)), createCallback(callback, "/call/getVirtualNumber"));
    }

    /**
     * Calls verifyNewSite and delivers the server's Boolean.
     */
    public void verifyIdCard(VerifyIdCardReqModel verifyIdCard, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().verifyNewSite(toJsonBody(verifyIdCard)), createCallback(callback, "/user/serviceSite/verify/new"));
    }

    /**
     * Calls createReceiverLabel. The untyped result only signals completion.
     */
    public void createLabel(CreateLabelReqModel createLabelReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().createReceiverLabel(toJsonBody(createLabelReqModel)), createCallback(callback, "/waybill/receiverLabel/createNewLabel"));
    }

    /**
     * Shares HandleLabelReqModel with modifyLabelType but calls deleteReceiverLabelType.
     */
    public void deleteLabelType(HandleLabelReqModel createLabelReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().deleteReceiverLabelType(toJsonBody(createLabelReqModel)), createCallback(callback, "/waybill/receiverLabel/deleteLabelType"));
    }

    /**
     * Calls uploadOssKey to send the photo key. The untyped result only signals completion.
     */
    public void uploadPhotoKey(PhotoKeyReqModel createLabelReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().uploadOssKey(toJsonBody(createLabelReqModel)), createCallback(callback, "/ossKey/uploadKey"));
    }

    /**
     * Posts SMSPreViewReqModel to getInstorageInfo and delivers InstorageInfoVoResModel.
     */
    public void getInstorageInfo(SMSPreViewReqModel reqModelModel, Callback2<InstorageInfoVoResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getInstorageInfo(toJsonBody(reqModelModel)), createCallback(callback, "/express/instorageOrder/getInstorageInfoNew"));
    }

    /**
     * Calls listMultipleWaybills and delivers one MergeListResModel.
     */
    public void listMergedWaybills(MergeListReqModel reqModel, Callback2<MergeListResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listMultipleWaybills(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/multiple/list"));
    }

    /**
     * Calls moveStorageMultiple. moveStorage takes a list of entities instead of this request
     * model.
     */
    public void moveStorageMerged(MergeMoveBoundReqModel reqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().moveStorageMultiple(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/multiple/movestorage"));
    }

    /**
     * Makes the same batchOperateWaybills call with the same label as batchHandle.
     */
    public void batchOperation(BatchHandleReqModel reqModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().batchOperateWaybills(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/batch/operation"));
    }

    /**
     * Makes the same getMessageTemplate call with the same label as getMsgTemplate.
     */
    public void getMessageTemplate(MsgTemplateReqModel reqModel, Callback2<MessageTemplateResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getMessageTemplate(toJsonBody(reqModel)), createCallback(callback, "/messageTemplateUser/getTemplate"));
    }

    /**
     * Calls sendMultipleReminder. The untyped result only signals completion.
     */
    public void reminderMerged(MergeExpediteReqModel reqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().sendMultipleReminder(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/multiple/reminder"));
    }

    /**
     * Calls multiplePickup. The untyped result only signals completion.
     */
    public void pickupMerged(MergePickUpReqModel reqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().multiplePickup(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/multiple/pickup"));
    }

    /**
     * Calls getMultipleSmsTemplate and delivers one MessageTemplateResModel.
     */
    public void getMergedSmsTemplate(MergeExpediteTemplateReqModel reqModel, Callback2<MessageTemplateResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getMultipleSmsTemplate(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/multiple/smsTemplate"));

    }

    /**
     * Calls listNoticesForApp and delivers NoticeResModel.
     */
    public void listNoticesForApp(NoticeReqModel reqModelModel, Callback2<NoticeResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listNoticesForApp(toJsonBody(reqModelModel)), createCallback(callback, "/notices/listForApp"));
    }

    /**
     * Calls getLastProblemCourier and delivers a single CourierVoResModel.
     */
    public void getLastCourier(GetLastCourierReqModel reqModel, Callback2<CourierVoResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getLastProblemCourier(toJsonBody(reqModel)), createCallback(callback, "/waybill/problem/getLastCourier"));
    }

    /**
     * Calls getUnreadNoticeCount and delivers NoticeUnreadCountResModel.
     */
    public void getUnreadNoticeGroup(Callback2<NoticeUnreadCountResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getUnreadNoticeCount(), createCallback(callback, "/notices/unreadGroup"));
    }

    /**
     * Passes the String straight to the service call; no JSON body is built.
     */
    public void listCodeInfoByTypeAndLength(String reqModel, Callback2<List<CodeInfoResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listCodeInfoByTypeAndLength(reqModel), createCallback(callback, "/codeInfo/listByTypeCodeAndLength"));
    }

    /**
     * Sends no body and delivers a list of MessageTemplateResModel.
     */
    public void listInstorageMessageTemplates(Callback2<List<MessageTemplateResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listInstorageMessageTemplates(), createCallback(callback, "/messageTemplateUser/instorage/list"));
    }

    /**
     * Calls listInvalidSignReasons and delivers the list of reasons.
     */
    public void listInvalidSignErrorMsgs(Callback2<List<InvalidSignReasonResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listInvalidSignReasons(), createCallback(callback, "/waybillInvalid/errorMsg/list"));
    }

    /**
     * Sends no body and delivers SiteInfo. Nothing here stores it in SiteManager.
     */
    public void getSiteDetail(Callback2<SiteInfo> callback) {
        RetrofitClient.subscribeBizResponse(createService().getSiteDetail(), createCallback(callback, "/user/serviceSite/detail"));
    }

    /**
     * Calls listServiceSiteTypes but logs under the same label as listAreas, so a failure entry
     * does not tell the two apart.
     */
    public void listAreaCodes(Callback2<List<CodeInfoResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listServiceSiteTypes(), createCallback(callback, "/codeInfo/listAreas"));
    }

    /**
     * Calls listProviders and delivers a list of CodeInfoResModel.
     */
    public void listProviders(Callback2<List<CodeInfoResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listProviders(), createCallback(callback, "/codeInfo/listProviders"));
    }

    /**
     * Delivers Rejection models from the base package rather than a CodeInfoResModel list.
     */
    public void getAbnormalPickupReasons(Callback2<List<Rejection>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listAbnormalPickupReasons(), createCallback(callback, "/express/waybill/abnormalPickup/reason"));
    }

    /**
     * Calls listProvinces and delivers ProCityAreaModel entries.
     */
    public void listProvinces(Callback2<List<ProCityAreaModel>> callback) {

        RetrofitClient.subscribeBizResponse(createService().listProvinces(), createCallback(callback, "/canton/listProvinces"));
    }

    /**
     * Calls listExpressCompanies and delivers a list of CodeInfoResModel.
     */
    public void listExpressCompanies(Callback2<List<CodeInfoResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listExpressCompanies(), createCallback(callback, "/codeInfo/listExpressCompany"));
    }

    /**
     * Calls listNewShelfNumTypes and delivers a list of CodeInfoResModel.
     */
    public void listNewShelfNumTypes(Callback2<List<CodeInfoResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listNewShelfNumTypes(), createCallback(callback, "/codeInfo/listNewShelfNumType"));
    }

    /**
     * Calls listAreas and shares its log label with listAreaCodes.
     */
    public void listAreas(Callback2<List<CodeInfoResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listAreas(), createCallback(callback, "/codeInfo/listAreas"));
    }

    /**
     * Calls getSendMsgDelayTime and delivers SendDelayTimeResModel.
     */
    public void getSendMsgDelayTime(Callback2<SendDelayTimeResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getSendMsgDelayTime(), createCallback(callback, "/user/serviceSite/getSendMsgDelayTime"));
    }

    /**
     * Calls listQ9Couriers and delivers a list of Courier entities.
     */
    public void getQ9Couriers(Callback2<List<Courier>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listQ9Couriers(), createCallback(callback, "/user/serviceSite/getQ9Couriers"));
    }

    /**
     * Makes the same getExpressShelves call with the same label as getShelfList.
     */
    public void getExpressShelves(Callback2<List<String>> callback) {
        RetrofitClient.subscribeBizResponse(createService().getExpressShelves(), createCallback(callback, "/shelf/getExpressShelves"));
    }


    /**
     * Builds a single multipart part named file, with the file's own name and a wildcard media
     * type. OkHttp reads the file when the body is written, not at this point.
     */
    public void parseImage(File file, Callback2<AddressAnalyzeResModel> callback) {
        RequestBody fileBody = RequestBody.create(MediaType.parse("*/*"), file);
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file",
                file.getName(), fileBody);

        // The multipart part is the only payload; no JSON body accompanies it.
        RetrofitClient.subscribeBizResponse(createService().parseImage(filePart), createCallback(callback, "/image/parseImage"));
    }

    public void uploadImage(File file, Callback2<String> callback) {
        // The part name carries the file name so the multipart header reads: name="file"; filename="<name>"
        Map<String, RequestBody> parts = new HashMap<>();
        // The media type is image/jpg whatever the file's real format is.
        parts.put("file\"; filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/jpg"), file));
        RetrofitClient.subscribeBizResponse(createService().uploadImage(parts), createCallback(callback, "/image/upload"));
    }

    /**
     * Each map key, not the File's own name, becomes the filename in its part header, so {"a.log":
     * f} uploads f as a.log. An empty map still sends the call, with no parts.
     */
    public void uploadAppLogs(Map<String, File> files, Callback2<Object> callback) {
        // Each part name carries its file name so the multipart header reads: name="file"; filename="<name>"
        HashMap<String, RequestBody> parts = new HashMap<>();
        for (Map.Entry<String, File> entry : files.entrySet()) {
            parts.put("file\"; filename=\"" + entry.getKey(),
                    RequestBody.create(MediaType.parse("*/*"), entry.getValue()));
        }
        // All parts go out in one request, and a failure reports one error for the whole upload.
        RetrofitClient.subscribeBizResponse(createService().uploadAppLog(parts), createCallback(callback, "/upload/appLog"));
    }

    /**
     * Calls parseAddressFromString and delivers AddressAnalyzeResModel, the same type that
     * parseImage returns.
     */
    public void stringToAddress(AddressAnalyzeReqModel reqModelModel, Callback2<AddressAnalyzeResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().parseAddressFromString(toJsonBody(reqModelModel)), createCallback(callback, "/mailOrder/stringToAddress"));
    }

    /**
     * Delivers the nested MailOrderVo, the same type that modifyMailOrder later posts back.
     */
    public void createMailOrder(CreateMailOrderReqModel reqModelModel, Callback2<ListMailOrdersResModel.MailOrderVo> callback) {
        RetrofitClient.subscribeBizResponse(createService().createMailOrder(toJsonBody(reqModelModel)), createCallback(callback, "/mailOrder/app/createOrder"));
    }

    /**
     * Delivers the price as a Double.
     */
    public void getMailOrderPrice(GetMailOrderPriceReqModel reqModelModel, Callback2<Double> callback) {
        RetrofitClient.subscribeBizResponse(createService().getMailOrderPrice(toJsonBody(reqModelModel)), createCallback(callback, "/mailOrder/price"));
    }

    /**
     * Calls queryDelegationSiteNames and delivers a list of DelegationFilterResModel.
     */
    public void queryDelegationSiteNames(DelegationFilterReqModel reqModelModel, Callback2<List<DelegationFilterResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().queryDelegationSiteNames(toJsonBody(reqModelModel)), createCallback(callback, "/delegation/queryDelegationSiteNames"));
    }

    /**
     * Calls arrangeWaybillMessage and delivers TallyGoodsSubmitResModel.
     */
    public void waybillArrange(TallyGoodsSubmitReqModel reqModelModel, Callback2<TallyGoodsSubmitResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().arrangeWaybillMessage(toJsonBody(reqModelModel)), createCallback(callback, "/messageDelay/waybillArrange"));
    }

    /**
     * Calls listSpecialBills and delivers a list of InterceptWaybillImportResModel.
     */
    public void listInterceptWaybills(InterceptWaybillGetReqModel reqModelModel, Callback2<List<InterceptWaybillImportResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listSpecialBills(toJsonBody(reqModelModel)), createCallback(callback, "/user/serviceSiteSpecialBill/list"));
    }

    /**
     * Calls createSpecialBills and delivers the same list type as listInterceptWaybills.
     */
    public void createInterceptWaybills(InterceptWaybillImportReqModel reqModelModel, Callback2<List<InterceptWaybillImportResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().createSpecialBills(toJsonBody(reqModelModel)), createCallback(callback, "/user/serviceSiteSpecialBill/create"));
    }

    /**
     * Calls deleteSpecialBills and delivers the server's Boolean.
     */
    public void deleteInterceptWaybill(InterceptWaybillDeleteReqModel reqModelModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().deleteSpecialBills(toJsonBody(reqModelModel)), createCallback(callback, "/user/serviceSiteSpecialBill/delete"));
    }

    /**
     * Delivers the count as a String rather than a number.
     */
    public void getMailOrderBillCodeCount(Callback2<String> callback) {
        RetrofitClient.subscribeBizResponse(createService().getMailOrderBillcodeCount(), createCallback(callback, "/mailOrder/billcode/count"));
    }

    /**
     * Calls checkMailOrderSender and delivers the server's Boolean.
     */
    public void checkSenderIdInfo(CheckHasIdInfoReqModel reqModelModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().checkMailOrderSender(toJsonBody(reqModelModel)), createCallback(callback, "/mailOrder/sender/check"));
    }

    /**
     * Calls checkSenderIdCardText and delivers the server's Boolean.
     */
    public void verifySenderIdByText(VerifyIdByTextReqModel reqModelModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().checkSenderIdCardText(toJsonBody(reqModelModel)), createCallback(callback, "/mailOrder/sender/IDCard/text"));
    }

    /**
     * Calls checkSenderIdCardPhoto and delivers the server's Boolean.
     */
    public void verifySenderIdByPhoto(VerifyIdByPhotoReqModel reqModelModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().checkSenderIdCardPhoto(toJsonBody(reqModelModel)), createCallback(callback, "/mailOrder/sender/IDCard/photo"));
    }

    /**
     * Calls getMailOrderSiteStatistics with no body.
     */
    public void getMailOrderStatistics(Callback2<MailOrderServiceSiteStatisticsResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getMailOrderSiteStatistics(), createCallback(callback, "/mailOrder/serviceSite/statisticData"));
    }

    /**
     * Calls getMailOrderStatistics with a SendStatsReqModel body.
     */
    public void getMailOrderStatisticsDetail(SendStatsReqModel reqModel, Callback2<DetailedStatsResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getMailOrderStatistics(toJsonBody(reqModel)), createCallback(callback, "/user/serviceSite/serviceSite/mailOrder/statistics"));
    }

    /**
     * Sends no body and delivers the server's Boolean.
     */
    public void isRealName(Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().isRealName(), createCallback(callback, "/mailOrder/serviceSite/isRealName"));
    }

    /**
     * Calls listUnoutboundStorage and delivers UnoutboundListResModel.
     */
    public void listUnoutbound(UnoutboundListReqModel reqModel, Callback2<UnoutboundListResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listUnoutboundStorage(toJsonBody(reqModel)), createCallback(callback, "/storage/check/list"));
    }

    /**
     * Calls checkoutStorage and delivers a list of InventoryOutboundResModel.
     */
    public void checkoutInventory(CheckoutInventoryReqModel reqModel, Callback2<List<InventoryOutboundResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().checkoutStorage(toJsonBody(reqModel)), createCallback(callback, "/storage/checkout"));
    }

    /**
     * Calls buildExpressShelves with UpdateShelfReqModel. The untyped result only signals
     * completion.
     */
    public void buildExpressShelves(UpdateShelfReqModel reqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().buildExpressShelves(toJsonBody(reqModel)), createCallback(callback, "/shelf/buildExpressShelves"));
    }

    /**
     * Sends no body. checkPermitRollback calls the related permitRollback endpoint on the same
     * checkout path.
     */
    public void rollbackCheckout(Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().rollbackCheckout(), createCallback(callback, "/storage/checkout/rollback"));
    }

    /**
     * Makes the same listExchangeCoupons call with the same label as listTickets and queryTickets.
     */
    public void listCouponTickets(TicketsReqModel reqModel, Callback2<PageListResModel<TicketsResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listExchangeCoupons(toJsonBody(reqModel)), createCallback(callback, "/user/exchangeBucket/coupon"));
    }

    /**
     * Delivers a PageListResModel of ExchangeRecordResModel.
     */
    public void listExchangeRecords(ExchangeRecordReqModel reqModel, Callback2<PageListResModel<ExchangeRecordResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listExchangeRecords(toJsonBody(reqModel)), createCallback(callback, "/user/exchangeBucket/exchangeRecord"));
    }

    /**
     * Calls exchangeBucket and delivers the server's Boolean.
     */
    public void exchangeTicket(ExchangeTicketReqModel reqModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().exchangeBucket(toJsonBody(reqModel)), createCallback(callback, "/user/exchangeBucket/exchange"));
    }

    /**
     * Calls tradeList and delivers TwinkleCoinBillResponse.
     */
    public void getTwinkleTradeList(TwinkleTradeReqModel reqModel, Callback2<TwinkleCoinBillResponse> callback) {
        RetrofitClient.subscribeBizResponse(createService().tradeList(toJsonBody(reqModel)), createCallback(callback, "/user/twinkleCoin/tradeList"));
    }

    /**
     * Calls validateTwinkleUser and delivers ValidateTwinkleUserResModel.
     */
    public void validateTwinkleUser(ValidateTwinkleUserReqModel reqModel, Callback2<ValidateTwinkleUserResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().validateTwinkleUser(toJsonBody(reqModel)), createCallback(callback, "/user/serviceSite/validateTwinkleUser"));
    }

    /**
     * Calls listUserExchangeBucketV2Response and delivers UserExchangeBucketV2Response.
     */
    public void listValidCoupons(UsableCouponReqModel reqModel, Callback2<UserExchangeBucketV2Response> callback) {
        RetrofitClient.subscribeBizResponse(createService().listUserExchangeBucketV2Response(toJsonBody(reqModel)), createCallback(callback, "/user/exchangeBucket/V2/listValidCoupon"));
    }

    /**
     * Calls listNotifications and delivers NewsResModel.
     */
    public void listAllNotifications(NewsReqModel reqModel, Callback2<NewsResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listNotifications(toJsonBody(reqModel)), createCallback(callback, "/user/notification/listAll"));
    }

    /**
     * Shares BatchReadOrDelReqModel with deleteNotificationsBatch but calls readNotifications.
     */
    public void markNotificationsRead(BatchReadOrDelReqModel reqModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().readNotifications(toJsonBody(reqModel)), createCallback(callback, "/user/notification/readBatch"));
    }

    /**
     * Calls deleteNotifications and delivers the server's Boolean.
     */
    public void deleteNotificationsBatch(BatchReadOrDelReqModel reqModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().deleteNotifications(toJsonBody(reqModel)), createCallback(callback, "/user/notification/deleteBatch"));
    }

    /**
     * Calls isRollbackPermitted and delivers the server's Boolean.
     */
    public void checkPermitRollback(Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().isRollbackPermitted(), createCallback(callback, "/storage/checkout/permitRollback"));
    }

    /**
     * Makes the same traceMailOrder call with the same label as getMailOrderTrace.
     */
    public void getPostOrderTrace(PostOrderReqModel postOrderReqModel, Callback2<PostOrderTraceResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().traceMailOrder(toJsonBody(postOrderReqModel)), createCallback(callback, "/mailOrder/traceOne"));
    }

    /**
     * Calls importDispatchList and delivers a list of DataImportResModel.
     */
    public void importDispList(DataImportReqModel reqModel, Callback2<List<DataImportResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().importDispatchList(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/dispList/import"));
    }

    /**
     * Calls authorizeDispatch and delivers the server's Boolean.
     */
    public void applyDispAuthorization(ApplyAccreditReqModel reqModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().authorizeDispatch(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/dispAuthorization"));
    }

    /**
     * Calls batchGetWaybillMessages and delivers the same DataImportResModel list as
     * importDispList.
     */
    public void importWaybillMsg(WayBillDataImportReqModel reqModel, Callback2<List<DataImportResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().batchGetWaybillMessages(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/batchWaybillMsg"));
    }

    /**
     * Calls listInvalidSigns and delivers a PageListResModel of InvalidSignResModel.
     */
    public void listInvalidSigns(InvalidSingListReqModel reqModel, Callback2<PageListResModel<InvalidSignResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listInvalidSigns(toJsonBody(reqModel)), createCallback(callback, "/waybillInvalid/list"));
    }

    /**
     * Shares ApplyInvalidSignReqModel with rePushInvalidSign but calls operateAllInvalidSigns.
     */
    public void updateInvalidSignAll(ApplyInvalidSignReqModel reqModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().operateAllInvalidSigns(toJsonBody(reqModel)), createCallback(callback, "/waybillInvalid/update/allOperat"));
    }

    /**
     * Calls rePushInvalidSign and delivers the server's Boolean.
     */
    public void rePushInvalidSign(ApplyInvalidSignReqModel reqModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().rePushInvalidSign(toJsonBody(reqModel)), createCallback(callback, "/waybillInvalid/update/rePush"));
    }

    /**
     * Calls getTwinkleDetail with no body and delivers MineInfoResModel.
     */
    public void getTwinkleDetail(Callback2<MineInfoResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getTwinkleDetail(), createCallback(callback, "/integral/twinkle/detail"));
    }

    /**
     * Calls getInviteRecords with no body and delivers InviteRecordResModel.
     */
    public void getInviteRecords(Callback2<InviteRecordResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().getInviteRecords(), createCallback(callback, "/integral/invites"));
    }

    /**
     * Calls bindIntegral and delivers WriteInviteResModel.
     */
    public void bindInviteCode(WriteInviteCodeReqModel writeInviteCodeReqModel, Callback2<WriteInviteResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().bindIntegral(toJsonBody(writeInviteCodeReqModel)), createCallback(callback, "/integral/binding"));
    }

    /**
     * Calls listRetreatRecords and delivers a PageListResModel of RetreatRecordResModel.
     */
    public void getRetreatRecords(WaitRetreatReqModel waitRetreatReqModel, Callback2<PageListResModel<RetreatRecordResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listRetreatRecords(toJsonBody(waitRetreatReqModel)), createCallback(callback, "/express/waybill/back/record"));
    }

    /**
     * Calls listReceiverSuffixes and delivers the same list type as listReceiverPhones.
     */
    public void listReceiverSuffix(WaybillPhoneRequestModel waybillPhoneRequestModel, Callback2<List<WaybillReceiverResponseModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().listReceiverSuffixes(toJsonBody(waybillPhoneRequestModel)), createCallback(callback, "/express/waybill/receiverSuffix"));
    }

    /**
     * Shares HandleLabelReqModel with deleteLabelType but calls modifyReceiverLabelType.
     */
    public void modifyLabelType(HandleLabelReqModel createLabelReqModel, Callback2<Object> callback) {
        RetrofitClient.subscribeBizResponse(createService().modifyReceiverLabelType(toJsonBody(createLabelReqModel)), createCallback(callback, "/waybill/receiverLabel/modifyLabelType"));
    }

    /**
     * Makes the same simpleRegister call with the same label as registerServiceSite.
     */
    public void simpleRegister(ServiceSiteRegisterVoReqModel reqModelModel, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().simpleRegister(toJsonBody(reqModelModel)), createCallback(callback, "/user/serviceSite/simpleRegister"));
    }

    /**
     * Posts RegisterReqModel and delivers SiteInfo.
     */
    public void completeSiteInfo(RegisterReqModel reqModelModel, Callback2<SiteInfo> callback) {
        RetrofitClient.subscribeBizResponse(createService().completeSiteInfo(toJsonBody(reqModelModel)), createCallback(callback, "/user/serviceSite/completeInfo"));
    }

    /**
     * Delivers the database entity type InventoryEntity as emitted. Nothing here writes it to the
     * database.
     */
    public void getWaybillInventoryMsg(InventoryReqModel reqModel, Callback2<InventoryEntity> callback) {
        RetrofitClient.subscribeBizResponse(createService().getStorageWaybillMessage(toJsonBody(reqModel)), createCallback(callback, "/storage/waybillMsg"));
    }

    /**
     * Calls listManualNotices and delivers ManualNoticeSearchDtoResModel.
     */
    public void listManualNotices(ManualNoticeSearchDtoReqModel model, Callback2<ManualNoticeSearchDtoResModel> callback) {
        RetrofitClient.subscribeBizResponse(createService().listManualNotices(toJsonBody(model)), createCallback(callback, "/messageDelay/manualNotice/list"));

    }

    /**
     * Calls sendManualNotice and delivers the server's Boolean.
     */
    public void sendManualNotice(ManualNoticeSendDtoReqModel model, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().sendManualNotice(toJsonBody(model)), createCallback(callback, "/messageDelay/manualNotice/send"));
    }

    /**
     * Calls addDelegation and delivers the server's Boolean.
     */
    public void addDelegation(AddressManagerReqModel model, Callback2<Boolean> callback) {
        RetrofitClient.subscribeBizResponse(createService().addDelegation(toJsonBody(model)), createCallback(callback, "/delegation/add"));
    }

    public void updateDelegationState(AddressManagerReqModel model, Callback2<Boolean> callback) {
        // The service call is queryDelegationState. The request model is the same one that
        // addDelegation and editDelegation post.
        RetrofitClient.subscribeBizResponse(createService().queryDelegationState(toJsonBody(model)), createCallback(callback, "/delegation/state"));
    }

    /**
     * Passes the Boolean straight through as the service argument, null included.
     */
    public void listDelegations(Boolean model, Callback2<List<AddressResModel>> callback) {
        RetrofitClient.subscribeBizResponse(createService().getDelegationList(model), createCallback(callback, "/delegation/list"));
    }

    public void editDelegation(AddressManagerReqModel model, Callback2<Boolean> callback) {
        // Calls editDelegation and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().editDelegation(toJsonBody(model)), createCallback(callback, "/delegation/edit"));
    }

    public void getTwinkleCoinRanking(Callback2<TwinkleCoinRankingResponse> callback) {
        // Calls getTwinkleCoinRanking with no body.
        RetrofitClient.subscribeBizResponse(createService().getTwinkleCoinRanking(), createCallback(callback, "/user/twinkleCoin/ranking"));
    }

    public void editCourier(SaveCourierReqModel model, Callback2<Courier> callback) {
        // Calls editCourier and delivers the Courier entity that was emitted.
        RetrofitClient.subscribeBizResponse(createService().editCourier(toJsonBody(model)), createCallback(callback, "/user/serviceSiteCourier/editCourier"));
    }

    public void getCouponDetail(CouponDetailReqModel model, Callback2<CouponDetailResModel> callback) {
        // Calls getCouponDetail and delivers CouponDetailResModel.
        RetrofitClient.subscribeBizResponse(createService().getCouponDetail(toJsonBody(model)), createCallback(callback, "/coupon/detail"));
    }

    public void verifyCoupon(CouponVerifyReqModel model, Callback2<Boolean> callback) {
        // Calls verifyCoupon and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().verifyCoupon(toJsonBody(model)), createCallback(callback, "/coupon/verify"));
    }

    public void listCouponRecords(CouponRecordReqModel model, Callback2<List<CouponRecordResModel>> callback) {
        // Calls listCouponRecords and delivers a list of CouponRecordResModel.
        RetrofitClient.subscribeBizResponse(createService().listCouponRecords(toJsonBody(model)), createCallback(callback, "/coupon/list"));
    }

    public void receiveCoins(Callback2<Boolean> callback) {
        // Calls receiveCoins with no body and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().receiveCoins(), createCallback(callback, "/integral/receiveCoins"));
    }

    public void getBackOrWrongInfo(WaitRetreatSingleReqModel model, Callback2<RetreatOrMissortScanResModel> callback) {
        // Calls getRetreatOrMissortInfo and delivers RetreatOrMissortScanResModel.
        RetrofitClient.subscribeBizResponse(createService().getRetreatOrMissortInfo(toJsonBody(model)), createCallback(callback, "/express/waybill/backOrWrong/Info"));
    }

    public void getWrongRecords(WaitRetreatReqModel model, Callback2<PageListResModel<MissortRecordResModel>> callback) {
        // Shares WaitRetreatReqModel with getRetreatRecords but calls listMissortRecords.
        RetrofitClient.subscribeBizResponse(createService().listMissortRecords(toJsonBody(model)), createCallback(callback, "/express/waybill/wrong/record"));
    }

    public void printBackOrWrong(RetreatOrMissortPrintReqModel model, Callback2<RetreatOrMissortPrintResModel> callback) {
        // Calls printRetreatOrMissort and delivers RetreatOrMissortPrintResModel.
        // printBackOrWrongCallback reports results afterwards.
        RetrofitClient.subscribeBizResponse(createService().printRetreatOrMissort(toJsonBody(model)), createCallback(callback, "/express/waybill/backOrWrong/print"));
    }

    public void printBackOrWrongCallback(RetreatOrMissortPrintCallbackReqModel model, Callback2<Boolean> callback) {
        // Calls printRetreatOrMissortCallBack and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().printRetreatOrMissortCallBack(toJsonBody(model)), createCallback(callback, "/express/waybill/backOrWrong/printCallBack"));
    }

    public void listStatisticsCouriers(SiteCourierByExpressReqModel model, Callback2<List<Courier>> callback) {
        // Calls listStatisticsCouriers and delivers a list of Courier entities.
        RetrofitClient.subscribeBizResponse(createService().listStatisticsCouriers(toJsonBody(model)), createCallback(callback, "/user/serviceSite/statistics/courier/list"));
    }

    public void modifyMailOrder(ListMailOrdersResModel.MailOrderVo model, Callback2<Object> callback) {
        // Posts the MailOrderVo model back as it is.
        RetrofitClient.subscribeBizResponse(createService().modifyMailOrder(toJsonBody(model)), createCallback(callback, "/mailOrder/modify"));
    }

    public void getStorageAmount(OutInventoryCountReqModel model, Callback2<InventoryAmountResModel> callback) {
        // Calls getInventoryAmount and delivers InventoryAmountResModel.
        RetrofitClient.subscribeBizResponse(createService().getInventoryAmount(toJsonBody(model)), createCallback(callback, "/storage/amount"));
    }

    public void editInventoryInfo(EditInventoryInfoReqModel model, Callback2<Boolean> callback) {
        // Calls editStorageInfo and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().editStorageInfo(toJsonBody(model)), createCallback(callback, "/storage/editInfo"));
    }

    public void fixCurrentShelfNum(FixCurrentShelfNumReqModel model, Callback2<Boolean> callback) {
        // Calls fixCurrentShelfNum and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().fixCurrentShelfNum(toJsonBody(model)), createCallback(callback, "/shelf/fixCurrentShelfNum"));
    }

    public void buildInstorageOrder(InBoundBillCreateReqModel model, Callback2<InBoundBillResModel> callback) {
        // Calls lightBuildInstorageOrder and delivers InBoundBillResModel.
        RetrofitClient.subscribeBizResponse(createService().lightBuildInstorageOrder(toJsonBody(model)), createCallback(callback, "/express/instorageOrder/lightBuild"));
    }

    public void listRejectReasonsByType(String typeCode, Callback2<List<RejectOrderReasonResModel>> callback) {
        // Calls listCodesByType but shares its log label with listCodeInfoByType and getCodeInfo,
        // which call listCodeInfoByType and return CodeInfoResModel instead.
        RetrofitClient.subscribeBizResponse(createService().listCodesByType(typeCode), createCallback(callback, "/codeInfo/listByTypeCode"));

    }


    public void listCoupons(Callback2<List<StoreTicketResModel>> callback) {
        // Calls listCoupons with no body.
        RetrofitClient.subscribeBizResponse(createService().listCoupons(), createCallback(callback, "/mall/product/listCoupon"));
    }

    public void getHomepageBuoy(Callback2<HomePageCouponResModel> callback) {
        // Calls getHomePageBuoy and delivers HomePageCouponResModel.
        RetrofitClient.subscribeBizResponse(createService().getHomePageBuoy(), createCallback(callback, "/mall/product/homepageBuoy"));
    }

    public void getWalletInfo(Callback2<GetWalletInfoResModel> callback) {
        // Calls getWalletInfo and delivers GetWalletInfoResModel.
        RetrofitClient.subscribeBizResponse(createService().getWalletInfo(), createCallback(callback, "/wallet/particular"));
    }

    public void getTodayOperateIndex(Callback2<TodayOperateResModel> callback) {
        // Calls getExpressCountIndex with no body.
        RetrofitClient.subscribeBizResponse(createService().getExpressCountIndex(), createCallback(callback, "/express/count/index"));
    }

    public void getSmsDailyCount(Callback2<SmsDailyCountResModel> callback) {
        // Calls getDailySmsCount and delivers SmsDailyCountResModel.
        RetrofitClient.subscribeBizResponse(createService().getDailySmsCount(), createCallback(callback, "/sms/daily/count"));
    }

    public void getUnreadSuggestionNum(Callback2<Integer> callback) {
        // Delivers the count as an Integer, or null if the source completes without emitting.
        RetrofitClient.subscribeBizResponse(createService().getUnreadSuggestionNum(), createCallback(callback, "/suggestion/unreadSuggestionNum"));
    }

    public void listReceiverLabels(Callback2<List<ReceiverLabelResModel>> callback) {
        // Calls listReceiverLabels with no body.
        RetrofitClient.subscribeBizResponse(createService().listReceiverLabels(), createCallback(callback, "/waybill/receiverLabel/listLabels"));
    }

    public void listTwinkleMissions(TwinkleMissionPageDtoReqModel reqModel, Callback2<List<TwinkleMissionPageDtoResModel>> callback) {
        // Calls getTwinkleMissionListPage and delivers a list of TwinkleMissionPageDtoResModel.
        RetrofitClient.subscribeBizResponse(createService().getTwinkleMissionListPage(toJsonBody(reqModel)), createCallback(callback, "/user/twinkleCoin/mission/V1/page"));
    }

    public void getWalletNoticeDetail(Callback2<SmsBasicResModel> callback) {
        // Calls getWalletNotice and delivers SmsBasicResModel.
        RetrofitClient.subscribeBizResponse(createService().getWalletNotice(), createCallback(callback, "/wallet/notice/particular"));
    }

    public void getBelongSite(Callback2<BelongSiteResponse> callback) {
        // Sends no body but shares its log label with getBelongSiteVo.
        RetrofitClient.subscribeBizResponse(createService().getBelongSite(), createCallback(callback, "/user/serviceSite/belongSite"));
    }

    public void getValidOperationDetail(OperationDetailReqModel model, Callback2<List<OperationDetailResModel>> callback) {
        // Shares its request and response models with getBootPageDetail but calls
        // getValidOperationDetail.
        RetrofitClient.subscribeBizResponse(createService().getValidOperationDetail(toJsonBody(model)), createCallback(callback, "/operation/valid/detail"));
    }

    @Deprecated
    public void loadImage(String url, Callback2<Bitmap> callback) {
        // Uses RetrofitClient.loadBitmap on the same downloadFile call as downloadStream, with the
        // URL as the log label.
        RetrofitClient.loadBitmap(createService().downloadFile(url), createCallback(callback, url));
    }

    public void login(LoginReqModel model, Callback2<LoginResModel> callback) {
        // Only delivers LoginResModel. Storing the session or site info is left to the caller.
        RetrofitClient.subscribeBizResponse(createService().login(toJsonBody(model)), createCallback(callback, "/security/login"));
    }

    public void getPublicKey(Callback2<PubKeyResModel> callback) {
        // Calls getPublicKey with no body and delivers PubKeyResModel.
        RetrofitClient.subscribeBizResponse(createService().getPublicKey(), createCallback(callback, "/security/publicKey"));
    }

    public void logout(Callback2<Object> callback) {
        // Only performs the server call. Unlike the session reset in handleError, it neither
        // navigates to login nor clears SiteManager.
        RetrofitClient.subscribeBizResponse(createService().logout(), createCallback(callback, "/security/logout"));
    }

    public void getBackTrace(WaitRetreatSingleReqModel reqModel, Callback2<TraceInfoResModel> callback) {
        // Calls getBackTrace and delivers TraceInfoResModel.
        RetrofitClient.subscribeBizResponse(createService().getBackTrace(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/back/trace"));
    }

    public void isMobileExist(IsMobileExistReqModel model, Callback2<Boolean> callback) {
        // Passes only model.mobile as a plain argument; no other field of the model is sent.
        RetrofitClient.subscribeBizResponse(createService().isMobileExist(model.mobile), createCallback(callback, "/user/common/isMobileExist"));
    }

    public void resetPasswordByMobile(ResetPasswordReqModel model, Callback2<Object> callback) {
        // Calls resetPasswordByMobile. The untyped result only signals completion.
        RetrofitClient.subscribeBizResponse(createService().resetPasswordByMobile(toJsonBody(model)), createCallback(callback, "/user/common/updatePwdByMobile"));
    }

    public void checkTradePassword(PayPasswordReqModel model, Callback2<Boolean> callback) {
        // Calls checkTradePassword and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().checkTradePassword(toJsonBody(model)), createCallback(callback, "/user/common/checkTradePwd"));
    }

    public void getPendingBackSingle(WaitRetreatSingleReqModel reqModel, Callback2<WaitRetreatResModel> callback) {
        // Calls getSingleBackPending and delivers one WaitRetreatResModel, where
        // getPendingBackPage delivers a page of them.
        RetrofitClient.subscribeBizResponse(createService().getSingleBackPending(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/back/pendingBack/single"));
    }

    public void validateCaptcha(ValidateCodeReqModel model, Callback2<Object> callback) {
        // Passes smsCode and type as separate arguments. validateCode makes the same call.
        RetrofitClient.subscribeBizResponse(createService().validateCaptcha(model.smsCode, model.type), createCallback(callback, "/sms/validateCaptcha"));
    }

    public void validateDianJiaAccount(DianJiaReqModel model, Callback2<Boolean> callback) {
        // Calls validateDianjiaAccount and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().validateDianjiaAccount(toJsonBody(model)), createCallback(callback, "/user/serviceSite/dianjia/validateAccount"));
    }

    public void getDianJiaUserInfo(DianJiaReqModel model, Callback2<DianJiaInfoResModel> callback) {
        // Shares DianJiaReqModel with validateDianJiaAccount but calls getDianjiaUserInfo.
        RetrofitClient.subscribeBizResponse(createService().getDianjiaUserInfo(toJsonBody(model)), createCallback(callback, "/user/serviceSite/dianjia/getUserInfo"));
    }

    public void getPhoneSms(String reqModel, Callback2<List<PhoneSmsDtoResModel>> callback) {
        // Passes the String as a plain argument. getPhoneSmsList makes the same call.
        RetrofitClient.subscribeBizResponse(createService().getPhoneSms(reqModel), createCallback(callback, "/express/waybill/getPhoneSms"));
    }

    public void listUncompletedInstorage(InBoundBillReqModel reqModel, Callback2<List<InBoundBillResModel>> callback) {
        // Calls listUncompletedInstorageOrders and delivers a list of InBoundBillResModel.
        RetrofitClient.subscribeBizResponse(createService().listUncompletedInstorageOrders(toJsonBody(reqModel)), createCallback(callback, "/express/instorageOrder/listUncompleted"));
    }

    public void closeInstorageOrder(InBoundBillCloseReqModel reqModel, Callback2<Object> callback) {
        // The order may not be closed while locally stored records are still unsubmitted
        if (InBoundOrderRepository.countUnfinishedByBill(reqModel.instorageCode) > 0) {
            // Fails before any request or observer exists, synchronously on the caller's thread.
            // Nothing is added to disposables and nothing is logged.
            callback.onError2("", "本地存在未提交的数据");
        } else {
            // Reached only when the local repository counts no unfinished records for this order
            // code.
            RetrofitClient.subscribeBizResponse(createService().closeInstorageOrder(toJsonBody(reqModel)), createCallback(callback, "/express/instorageOrder/close"));
        }
    }

    public void sendCaptchaAfterLogin(Callback2<Object> callback) {
        // Sends the fixed type validateMobileApp; callers cannot choose the type here, unlike
        // sendCaptcha.
        RetrofitClient.subscribeBizResponse(createService().sendCaptchaAfterLogin("validateMobileApp"), createCallback(callback, "/sms/sendCaptchaAfterLogin"));
    }

    public void sendCaptcha(SendVerifyReqModel model, Callback2<Object> callback) {
        // Passes mobile and type as plain arguments. sendVerifyCode makes the same call.
        RetrofitClient.subscribeBizResponse(createService().sendCaptcha(model.mobile, model.type), createCallback(callback, "/sms/sendCaptcha"));
    }

    public void listCodeInfoByType(String typeCode, Callback2<List<CodeInfoResModel>> callback) {
        // Calls listCodeInfoByType and shares its label with getCodeInfo and
        // listRejectReasonsByType.
        RetrofitClient.subscribeBizResponse(createService().listCodeInfoByType(typeCode), createCallback(callback, "/codeInfo/listByTypeCode"));

    }

    public void getMailBestCouriers(Callback2<List<Courier>> callback) {
        // Calls getBestCouriers and delivers a list of Courier entities.
        RetrofitClient.subscribeBizResponse(createService().getBestCouriers(), createCallback(callback, "/mailBest/getCourier"));
    }

    public void setMailCourier(String id, Callback2<Boolean> callback) {
        // Passes the id as a plain argument and delivers the server's Boolean.
        RetrofitClient.subscribeBizResponse(createService().setMailCourier(id), createCallback(callback, "/mailBest/setMailCourier"));
    }

    public void getPromoteInfo(Callback2<PromoteInfoResModel> callback) {
        // Calls getPromoteInfo and delivers PromoteInfoResModel.
        RetrofitClient.subscribeBizResponse(createService().getPromoteInfo(), createCallback(callback, "/user/serviceSite/promoteInfo"));
    }

    public void getPendingBackPage(WaitRetreatReqModel reqModel, Callback2<PageListResModel<WaitRetreatResModel>> callback) {
        // Calls listPendingBacks and delivers a page of WaitRetreatResModel.
        RetrofitClient.subscribeBizResponse(createService().listPendingBacks(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/back/pendingBack"));
    }

    public void getWrongTrace(WaitRetreatSingleReqModel reqModel, Callback2<TraceInfoResModel> callback) {
        // Calls getMissortTrace and delivers the same TraceInfoResModel type as getBackTrace.
        RetrofitClient.subscribeBizResponse(createService().getMissortTrace(toJsonBody(reqModel)), createCallback(callback, "/express/waybill/wrong/trace"));
    }

    public void getGoodsList(GoodsListReqModel model, Callback2<GoodsListResModel> callback) {
        // Makes the same listWaybills call with the same label as listGoods.
        RetrofitClient.subscribeBizResponse(createService().listWaybills(toJsonBody(model)), createCallback(callback, "/express/waybill/list"));
    }

    public void getShelfList(Callback2<List<String>> callback) {
        // Makes the same getExpressShelves call with the same label as getExpressShelves.
        RetrofitClient.subscribeBizResponse(createService().getExpressShelves(), createCallback(callback, "/shelf/getExpressShelves"));
    }

    public void getMsgTemplate(MsgTemplateReqModel model, Callback2<MessageTemplateResModel> callback) {
        // Makes the same call with the same label as getMessageTemplate.
        RetrofitClient.subscribeBizResponse(createService().getMessageTemplate(toJsonBody(model)), createCallback(callback, "/messageTemplateUser/getTemplate"));
    }

    public void getRealPhone(long waybillId, Callback2<String> callback) {
        // Makes the same call as getRealTelephone, with the id turned into a decimal String.
        RetrofitClient.subscribeBizResponse(createService().getRealTelephone(String.valueOf(waybillId)), createCallback(callback, "/express/waybill//getRealTelephone"));
    }

    public void batchHandle(BatchHandleReqModel model, Callback2<Boolean> callback) {
        // Makes the same batchOperateWaybills call with the same label as batchOperation.
        RetrofitClient.subscribeBizResponse(createService().batchOperateWaybills(toJsonBody(model)), createCallback(callback, "/express/waybill/batch/operation"));
    }

    public void getCodeInfo(String typeCode, Callback2<List<CodeInfoResModel>> callback) {
        // Makes the same call with the same label as listCodeInfoByType.
        RetrofitClient.subscribeBizResponse(createService().listCodeInfoByType(typeCode), createCallback(callback, "/codeInfo/listByTypeCode"));
    }

    public void getCouriers(Q9CourierReqModel model, Callback2<List<Q9CourierResModel>> callback) {
        // Makes the same listProblemCouriers call with the same label as getProblemCourier.
        RetrofitClient.subscribeBizResponse(createService().listProblemCouriers(toJsonBody(model)), createCallback(callback, "/waybill/problem/getCourier"));
    }

    public void getGoodsDetail(GoodsDetailReqModel model, Callback2<GoodsDetailResModel> callback) {
        // Makes the same call with the same label as getGoodsDetailWithLog.
        RetrofitClient.subscribeBizResponse(createService().getWaybillDetailWithLog(toJsonBody(model)), createCallback(callback, "/express/waybill/detailWithLog"));
    }

    public void getCourier(GetOldCourierByPhoneReqModel model, Callback2<Courier> callback) {
        // Makes the same getCourierDetail call with the same label as getCourierDetail.
        RetrofitClient.subscribeBizResponse(createService().getCourierDetail(toJsonBody(model)), createCallback(callback, "/user/serviceSite/courier/detail"));
    }

    public void getBindCouriers(GetBindCouriersReqModel model, Callback2<GetBindCourierResModel> callback) {
        // Makes the same call with the same label as listBindCouriers.
        RetrofitClient.subscribeBizResponse(createService().listBindCouriers(toJsonBody(model)), createCallback(callback, "/user/serviceSite/courier/list"));
    }

    public void deleteBindCourier(DeleteCourierReqModel model, Callback2<Boolean> callback) {
        // Makes the same call with the same label as deleteCourier.
        RetrofitClient.subscribeBizResponse(createService().deleteCourier(toJsonBody(model)), createCallback(callback, "/user/serviceSite/deleteCourier"));
    }

    public void getMessageFailureList(MessgaeFailureReqModel model, Callback2<MessageFailureResModel> callback) {
        // Makes the same getFailMessage call with the same label as getFailMsg.
        RetrofitClient.subscribeBizResponse(createService().getFailMessage(toJsonBody(model)), createCallback(callback, "/express/waybill/failMsg"));
    }

    public void getPhoneSmsList(String ids, Callback2<List<PhoneSmsDtoResModel>> callback) {
        // Makes the same getPhoneSms call with the same label as getPhoneSms.
        RetrofitClient.subscribeBizResponse(createService().getPhoneSms(ids), createCallback(callback, "/express/waybill/getPhoneSms"));
    }

    public void sendFailureSms(MsgFailureSmsReqModel model, Callback2<Object> callback) {
        // Makes the same sendFailMessage call with the same label as sendFailMsg.
        RetrofitClient.subscribeBizResponse(createService().sendFailMessage(toJsonBody(model)), createCallback(callback, "/express/waybill/send/failMsg"));
    }

    public void getMailOrderTrace(PostOrderReqModel model, Callback2<PostOrderTraceResModel> callback) {
        // Makes the same traceMailOrder call with the same label as getPostOrderTrace.
        RetrofitClient.subscribeBizResponse(createService().traceMailOrder(toJsonBody(model)), createCallback(callback, "/mailOrder/traceOne"));
    }

    public void arrangeMessage(BillReceiverReqModel model, Callback2<BillReceiverResModel> callback) {
        // Makes the same arrangeDelayMessage call with the same label as getArrangeMsg.
        RetrofitClient.subscribeBizResponse(createService().arrangeDelayMessage(toJsonBody(model)), createCallback(callback, "/messageDelay/arrangeMsg"));
    }

    public void listTickets(TicketsReqModel model, Callback2<PageListResModel<TicketsResModel>> callback) {
        // Makes the same listExchangeCoupons call with the same label as listCouponTickets and
        // queryTickets.
        RetrofitClient.subscribeBizResponse(createService().listExchangeCoupons(toJsonBody(model)), createCallback(callback, "/user/exchangeBucket/coupon"));
    }

    public void queryTickets(TicketsReqModel model, Callback2<PageListResModel<TicketsResModel>> callback) {
        // Makes the same listExchangeCoupons call with the same label as listCouponTickets and
        // listTickets.
        RetrofitClient.subscribeBizResponse(createService().listExchangeCoupons(toJsonBody(model)), createCallback(callback, "/user/exchangeBucket/coupon"));
    }

    public void registerServiceSite(ServiceSiteRegisterVoReqModel model, Callback2<Boolean> callback) {
        // Makes the same simpleRegister call with the same label as simpleRegister.
        RetrofitClient.subscribeBizResponse(createService().simpleRegister(toJsonBody(model)), createCallback(callback, "/user/serviceSite/simpleRegister"));
    }

    public void sendVerifyCode(SendVerifyReqModel model, Callback2<Object> callback) {
        // Makes the same sendCaptcha call with the same label as sendCaptcha.
        RetrofitClient.subscribeBizResponse(createService().sendCaptcha(model.mobile, model.type), createCallback(callback, "/sms/sendCaptcha"));
    }

    public void validateCode(ValidateCodeReqModel model, Callback2<Object> callback) {
        // Makes the same validateCaptcha call with the same label as validateCaptcha.
        RetrofitClient.subscribeBizResponse(createService().validateCaptcha(model.smsCode, model.type), createCallback(callback, "/sms/validateCaptcha"));
    }

    public void uploadSmsStatus(PhoneSmsDtoReqModel model, Callback2<Object> callback) {
        // Makes the same phoneCallBack call with the same label as phoneCallBack.
        RetrofitClient.subscribeBizResponse(createService().phoneCallBack(toJsonBody(model)), createCallback(callback, "/express/waybill/phone/callBack"));
    }

    /**
     * Adapts an RxJava Observer to Callback2. onSubscribe registers the Disposable in the shared
     * set, onNext keeps only the latest item, and onComplete delivers it, so items A then B
     * followed by completion give onSuccess(B). requestId is used only as the url of the failure
     * log.
     */
    public <T> Observer<T> createCallback(final Callback2<T> callback, final String requestId) {
        return new Observer<T>() {

            // Holds the last item seen. It stays null if the source completes without emitting,
            // and onSuccess then receives null.
            T value;

            @Override
            public void onSubscribe(Disposable d) {
                // Registered so that clearDisposables can cancel the request later. The set is
                // shared by every observer this instance creates.
                disposables.add(d);
            }

            @Override
            public void onNext(T t) {
                // Each emission overwrites the previous one; nothing is delivered until
                // completion.
                value = t;
            }

            @Override
            public void onError(Throwable e) {
                // handleError logs the failure and may reset the session before the callback below
                // runs. Its array always has at least two slots, so slots 0 and 1 always exist.
                String[] result = handleError(e, requestId);
                if (callback != null) {
                    // A null callback is tolerated here, so the failure is still logged and
                    // session handling still done when no one listens.
                    callback.onError2(result[0], result[1]);
                }
            }

            @Override
            public void onComplete() {
                // Under the Observer contract, onComplete never follows onError, so each
                // subscription reaches at most one of onSuccess and onError2.
                callback.onSuccess(value);
            }
        };
    }

    /**
     * Same as createCallback, except requestId comes first so the caller's varargs can follow and
     * be passed to onSuccess2.
     */
    public <T> Observer<T> createParamCallback(final String requestId, final ParamCallback<T> callback, final Object... param) {
        return new Observer<T>() {

            T value;

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onNext(T t) {
                value = t;
            }

            @Override
            public void onError(Throwable e) {
                // Error handling is shared with createCallback, so logging and session reset
                // behave identically for parameterised calls.
                String[] result = handleError(e, requestId);
                if (callback != null) {
                    callback.onError3(result[0], result[1]);
                }
            }

            @Override
            public void onComplete() {
                // param is the same array object given to the request method, so any change the
                // caller makes to it before completion is visible here.
                callback.onSuccess2(value, param);
            }
        };
    }

    /**
     * Maps a failure to a code and message pair, logs it, and resets the session when the code
     * appears in ErrorCodes.codes. Only UnknownServiceException and HttpException can produce a
     * non-empty code.
     */
    private String[] handleError(Throwable e, String requestId) {
        String[] errors = new String[2];
        // The debug log records only the exception's class name; the message goes to the uploaded
        // event below.
        Logger.debug("Http", e.getClass().toString());
        if (e instanceof UnknownServiceException) {
            // The message is expected in the form "code::text", so "X1::failed" splits into {"X1",
            // "failed"}. The split result replaces the two-slot array only when it has at least
            // two slots; otherwise the code is empty and the whole message is the text. Callers
            // read only slots 0 and 1.
            String message = e.getMessage();
            // Splitting with limit -1 keeps trailing empty pieces, so "X1::" yields {"X1", ""} and
            // still fills both slots; a null message yields no parts at all.
            String[] parts = message == null ? new String[0] : message.split("::", -1);
            if (parts.length >= 2) {
                // With more than one separator the array is longer than two, as in "a::b::c"
                // giving three parts. Callers read only slots 0 and 1.
                errors = parts;
            } else {
                errors[0] = "";
                errors[1] = message == null ? "" : message;
            }
        } else if (e instanceof HttpException) {
            // The HTTP status becomes the code as a decimal string, so 403 gives "403" and
            // ErrorCodes.codes can match HTTP statuses as well as server codes.
            errors[0] = ((HttpException) e).code() + "";
            // The message comes from getErrorMessage, so the HTTP response body is not read here.
            errors[1] = getErrorMessage(((HttpException) e).code());
        } else if (e instanceof SocketException) {
            errors[0] = "";
            // Transport failures carry no code; a newline separates the fixed text from the
            // exception message.
            errors[1] = "\u8fde\u63a5\u5f02\u5e38\uff0c\u8bf7\u91cd\u8bd5" + "\n" + e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            // Reached for timeouts because SocketTimeoutException is not a SocketException and so
            // skips the branch above.
            errors[0] = "";
            errors[1] = "\u8bf7\u6c42\u8d85\u65f6\uff0c\u8bf7\u91cd\u8bd5" + "\n" + e.getMessage();
        } else if (e instanceof JsonProcessingException || e instanceof JSONException) {
            // Covers parse errors from both Jackson and org.json with one message.
            errors[0] = "";
            errors[1] = "\u89e3\u6790\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5" + "\n" + e.getMessage();
        } else {
            errors[0] = "";
            // Fallback for any other throwable. A null exception message becomes the text null
            // after the newline.
            errors[1] = "\u672a\u77e5\u9519\u8bef\uff0c\u8bf7\u91cd\u8bd5" + "\n" + e.getMessage();
        }
        // Every failure is logged, whatever its type, before any session handling happens.
        HashMap<String, Object> data = new HashMap<>();
        data.put("errorInfo", errors[0]);
        data.put("errorMsg", errors[1]);
        data.put("url", requestId);
        LogUploader.logTypedEvent(data, "http_exception");

        // These error codes invalidate the session: unbind push, go to login and clear the user
        if (Arrays.asList(ErrorCodes.codes).contains(errors[0])) {
            // Site info is read before logout so the user id is still there for unbinding the push
            // alias.
            SiteInfo siteInfo = SiteManager.getInstance().getSiteInfo();
            // A userId of 0 is treated as no logged-in user, so no unbind happens in that case.
            if (siteInfo != null && siteInfo.userId != 0) {
                GeTuiPushHelper.unBindAlias(String.valueOf(siteInfo.userId));
            }
            // Navigation to login comes before SiteManager.logout clears the stored site. The
            // caller's error callback still runs after this method returns.
            Router.build("/login/LoginActivity").navigate();
            SiteManager.getInstance().logout();
        }

        return errors;
    }

    /**
     * Gives 403 and 404 fixed texts; any other code is appended in parentheses, so 500 gives the
     * generic text followed by (500).
     */
    private String getErrorMessage(int code) {
        String message;
        if (code == 403) {
            message = "\u7528\u6237\u4fe1\u606f\u5931\u6548,\u8bf7\u91cd\u65b0\u767b\u5f55";
        } else if (code == 404) {
            message = "\u8bf7\u6c42\u5730\u5740\u65e0\u6548";
        } else {
            message = "\u670d\u52a1\u5f02\u5e38,\u8bf7\u91cd\u8bd5(" + code + ")";
        }
        return message;
    }

    private RequestBody toJsonBody(Object model) {
        // Every JSON request body is built here. JsonUtil.toJson decides the field names and null
        // handling, and OkHttp encodes the string as UTF-8 since the media type names no charset.
        return RequestBody.create(MediaType.parse("application/json"), JsonUtil.toJson(model));
    }


    /**
     * Disposes every tracked subscription so cancelled requests deliver no further callbacks.
     * Disposing one that has already finished has no effect.
     */
    public void clearDisposables() {
        Iterator<Disposable> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            Disposable disposable = iterator.next();
            disposable.dispose();
            // Removal goes through the iterator, because removing from the set directly while
            // iterating over it would throw ConcurrentModificationException.
            iterator.remove();
        }
    }
}
