/*
 * Declares the HTTP endpoints of one backend as a Retrofit service interface. Retrofit turns each
 * abstract method into a request bound to one verb and path, and the generated implementation
 * sends it and decodes the reply. Every reply except the streamed download is typed as a
 * BizResponse envelope around the method's payload model. Every method except lightStoreWaybill
 * returns a cold RxJava Observable, which sends its request only when subscribed. Most inputs
 * arrive as a prebuilt okhttp RequestBody, so the caller that builds the body decides its
 * encoding. The interface holds no state: base URL, converters and interceptors come from the
 * Retrofit instance that creates it.
 */
package com.ixvoro.android.nearby.api;

import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.InventoryEntity;
import com.ixvoro.android.nearby.base.model.BizResponse;
import com.ixvoro.android.nearby.base.model.Rejection;
import com.ixvoro.android.nearby.base.model.SiteInfo;
import com.ixvoro.android.nearby.model.request.ProCityAreaModel;
import com.ixvoro.android.nearby.model.request.QueryWayBillResModel;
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

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Under Retrofit's rules, a path that starts with a slash resolves from the host root, which drops
 * any path segments of the base URL. The few paths written without a leading slash resolve under
 * the base URL's path instead. Under the RxJava adapter, a non-2xx HTTP status reaches subscribers
 * as onError with an HttpException rather than as a decoded envelope.
 */
public interface NearbyApi {
    @POST("/user/serviceSite/dianjia/survey")
    Observable<BizResponse<Object>> surveyDianjiaSite(@Body RequestBody request);

    @POST("/shelf/buildExpressShelves")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Object>> buildExpressShelves(@Body RequestBody request);

    /**
     * Returns the same SiteInfo model as updateSiteInfo and getSiteDetail, so code that reads one
     * of these results can read the others the same way.
     */
    @POST("/user/serviceSite/completeInfo")
    Observable<BizResponse<SiteInfo>> completeSiteInfo(@Body RequestBody request);

    /**
     * The Boolean payload is boxed: when the envelope carries no data it decodes as null, and
     * unboxing it directly throws a NullPointerException. The same applies to every Boolean,
     * Integer and Double payload in this interface.
     */
    @POST("/waybillInvalid/update/rePush")
    Observable<BizResponse<Boolean>> rePushInvalidSign(@Body RequestBody request);

    @Headers("Content-Type:application/json")
    @POST("/security/login")
    Observable<BizResponse<LoginResModel>> login(@Body RequestBody request);

    /**
     * A GET with no parameters, so nothing passed here selects which notices are counted, and
     * repeated calls send identical requests.
     */
    @GET("/notices/unreadGroup")
    Observable<BizResponse<NoticeUnreadCountResModel>> getUnreadNoticeCount();

    /**
     * Returns a single NoticeResModel rather than a list, so any paging or grouping of notices
     * lives inside that model and is driven by the fields of the body.
     */
    @POST("/notices/listForApp")
    Observable<BizResponse<NoticeResModel>> listNoticesForApp(@Body RequestBody request);

    /**
     * Takes no input, so nothing in the request narrows or pages the reason list; the reply may
     * still be an empty list.
     */
    @GET("/waybillInvalid/errorMsg/list")
    Observable<BizResponse<List<InvalidSignReasonResModel>>> listInvalidSignReasons();

    /**
     * Shares GoodsListResModel with searchWaybills, so a plain listing and a search feed the same
     * result type. Filter and page fields travel in the caller-built JSON body.
     */
    @POST("/express/waybill/list")
    @Headers("Content-Type:application/json")
    Observable<BizResponse<GoodsListResModel>> listWaybills(@Body RequestBody request);

    @POST("/delegation/state")
    Observable<BizResponse<Boolean>> queryDelegationState(@Body RequestBody request);

    @POST("/express/waybill/movestorageDetail")
    Observable<BizResponse<QueryWayBillResModel>> queryMovestorageDetail(@Body RequestBody request);

    /**
     * One Boolean answers for the whole batch. Unlike batchAbnormalPickup and batchCreateProblems,
     * this reply cannot tell which items were rejected.
     */
    @POST("/express/waybill/batch/operation")
    Observable<BizResponse<Boolean>> batchOperateWaybills(@Body RequestBody request);

    /**
     * listExpressCompanies, listServiceSiteTypes, listProviders, listNewShelfNumTypes and
     * listAreas are all parameterless GETs. Each decodes into a list of CodeInfoResModel, and
     * nothing in the request narrows which codes come back.
     */
    @GET("/codeInfo/listExpressCompany")
    Observable<BizResponse<List<CodeInfoResModel>>> listExpressCompanies();

    @POST("/waybill/receiverLabel/deleteLabelType")
    Observable<BizResponse<Object>> deleteReceiverLabelType(@Body RequestBody request);

    /**
     * Returns items of InBoundBillResModel, the same type that lightBuildInstorageOrder returns
     * for a single order. A freshly built order and a listed one can therefore be handled alike.
     */
    @POST("/express/instorageOrder/listUncompleted")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<List<InBoundBillResModel>>> listUncompletedInstorageOrders(@Body RequestBody request);

    @POST("/call/getVirtualNumber")
    Observable<BizResponse<String>> getVirtualNumber(@Body RequestBody request);

    /**
     * PageListResModel wraps the InvalidSignResModel rows. The method has no query parameters, so
     * any page number or size must travel inside the body.
     */
    @POST("/waybillInvalid/list")
    Observable<BizResponse<PageListResModel<InvalidSignResModel>>> listInvalidSigns(@Body RequestBody request);

    @POST("/express/waybill/batchNotice")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Object>> sendBatchNotice(@Body RequestBody requestBody);

    @POST("/waybill/receiverLabel/listLabels")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<List<ReceiverLabelResModel>>> listReceiverLabels();

    /**
     * fixCurrentShelfNum sends its body with the caller's own media type, while getCurrentShelfNum
     * forces JSON. The two bodies therefore need not be built the same way.
     */
    @POST("/shelf/fixCurrentShelfNum")
    Observable<BizResponse<Boolean>> fixCurrentShelfNum(@Body RequestBody request);

    @POST("/wallet/channel/weiXinBind")
    Observable<BizResponse<BindVoResModel>> bindWeixinChannel(@Body RequestBody body);

    /**
     * Shares WaybillReceiverResponseModel with listReceiverPhones, so receivers found by suffix
     * and by phone decode into the same row type.
     */
    @POST("/express/waybill/receiverSuffix")
    Observable<BizResponse<List<WaybillReceiverResponseModel>>> listReceiverSuffixes(@Body RequestBody requestBody);

    @POST("/messageTemplateUser/instorage/list")
    Observable<BizResponse<List<MessageTemplateResModel>>> listInstorageMessageTemplates();

    /**
     * Decodes straight into the greenDAO entity Courier rather than a separate response model, as
     * do getCourierDetail and the courier list calls. A reply that gains fields the entity lacks
     * loses them in decoding.
     */
    @POST("/user/serviceSiteCourier/editCourier")
    Observable<BizResponse<Courier>> editCourier(@Body RequestBody body);

    @GET("/user/serviceSite/getSendMsgDelayTime")
    Observable<BizResponse<SendDelayTimeResModel>> getSendMsgDelayTime();

    /**
     * Paged like listInvalidSigns. getSingleBackPending returns one WaitRetreatResModel of the
     * same row type, without the page wrapper.
     */
    @POST("/express/waybill/back/pendingBack")
    Observable<BizResponse<PageListResModel<WaitRetreatResModel>>> listPendingBacks(@Body RequestBody body);

    @POST("/messageDelay/manualNotice/list")
    Observable<BizResponse<ManualNoticeSearchDtoResModel>> listManualNotices(@Body RequestBody body);

    @POST("/express/waybill/detailWithLog")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<GoodsDetailResModel>> getWaybillDetailWithLog(@Body RequestBody request);

    @POST("/coupon/detail")
    Observable<BizResponse<CouponDetailResModel>> getCouponDetail(@Body RequestBody request);

    @POST("/waybill/problem/listAll")
    Observable<BizResponse<ProblemQueryResModel>> listAllProblems(@Body RequestBody body);

    @POST("/storage/amount")
    Observable<BizResponse<InventoryAmountResModel>> getInventoryAmount(@Body RequestBody request);

    @POST("/waybill/receiverLabel/modifyLabelType")
    Observable<BizResponse<Object>> modifyReceiverLabelType(@Body RequestBody request);

    /**
     * A POST with no arguments, so Retrofit sends an empty body without any Content-Type, and
     * nothing in the request picks a date, courier or site.
     */
    @POST("/express/count/index")
    Observable<BizResponse<TodayOperateResModel>> getExpressCountIndex();

    @POST("/user/serviceSite/updateInfo")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<SiteInfo>> updateSiteInfo(@Body RequestBody requestBody);

    /**
     * Returns a list of BatchProblemItemResModel, the same item type batchCreateProblems uses,
     * rather than one Boolean for the whole batch.
     */
    @POST("/express/waybill/abnormalPickup/batch")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<List<BatchProblemItemResModel>>> batchAbnormalPickup(@Body RequestBody request);

    /**
     * isOpenArrive and isOpenDispatch both POST an empty body and decode into
     * CheckInStorageResModel, so one handler can read either switch.
     */
    @POST("/user/serviceSite/isOpenArrive")
    Observable<BizResponse<CheckInStorageResModel>> isOpenArrive();

    @GET("/shelf/getExpressShelves")
    Observable<BizResponse<List<String>>> getExpressShelves();

    @POST("/express/instorageOrder/getInstorageInfoNew")
    Observable<BizResponse<InstorageInfoVoResModel>> getInstorageInfo(@Body RequestBody body);

    /**
     * The count arrives as a String, so any arithmetic on it first needs parsing, which must cope
     * with text that is not a number.
     */
    @GET("/mailOrder/billcode/count")
    Observable<BizResponse<String>> getMailOrderBillcodeCount();

    /**
     * The trade password travels inside the caller-built JSON body, and only a Boolean comes back,
     * so a failed check carries no reason in the payload.
     */
    @POST("/user/common/checkTradePwd")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Boolean>> checkTradePassword(@Body RequestBody body);

    @POST("/user/common/saveTradePwd")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Boolean>> saveTradePassword(@Body RequestBody body);

    /**
     * The price is decoded as a boxed Double, so amounts carry binary floating-point rounding; for
     * example, 0.1 + 0.2 sums to 0.30000000000000004.
     */
    @POST("/mailOrder/price")
    Observable<BizResponse<Double>> getMailOrderPrice(@Body RequestBody body);

    @POST("/express/waybill/batchPickup")
    Observable<BizResponse<List<MassOutBoundResModel>>> batchPickup(@Body RequestBody body);

    @POST("/sms/send/retry")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Object>> retrySmsSend(@Body RequestBody request);

    @GET("/canton/listProvinces")
    Observable<BizResponse<List<ProCityAreaModel>>> listProvinces();

    @POST("/user/serviceSiteSpecialBill/list")
    Observable<BizResponse<List<InterceptWaybillImportResModel>>> listSpecialBills(@Body RequestBody body);

    /**
     * Sends a body to filter the courier list. listQ9Couriers uses a parameterless GET and
     * getBestCouriers a bodiless POST, yet all three decode into the same Courier entity list.
     */
    @POST("/user/serviceSite/statistics/courier/list")
    Observable<BizResponse<List<Courier>>> listStatisticsCouriers(@Body RequestBody body);

    @GET("/user/serviceSite/getQ9Couriers")
    Observable<BizResponse<List<Courier>>> listQ9Couriers();

    @POST("/express/waybill/abnormalPickup")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<BillStatusResModel>> getAbnormalPickupState(@Body RequestBody request);

    @POST("/user/serviceSite/courier/detail")
    Observable<BizResponse<Courier>> getCourierDetail(@Body RequestBody request);

    @POST("/sms/trade/list")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<SmsTradeListResModel>> listSmsTrades(@Body RequestBody requestBody);

    /**
     * The reply type is the MailOrderVo nested in ListMailOrdersResModel, the model that
     * listMailOrders returns, so a created order shares its type with the listing model's nested
     * class.
     */
    @POST("/mailOrder/app/createOrder")
    Observable<BizResponse<ListMailOrdersResModel.MailOrderVo>> createMailOrder(@Body RequestBody body);

    @POST("/messageTemplateUser/list")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<List<MessageTemplateResModel>>> listMessageTemplates(@Body RequestBody body);

    /**
     * A bodiless POST, so the ranking returned is not chosen by anything the caller sends.
     */
    @POST("/user/twinkleCoin/ranking")
    Observable<BizResponse<TwinkleCoinRankingResponse>> getTwinkleCoinRanking();

    /**
     * Returns a plain Retrofit Call instead of an Observable, so no RxJava scheduling applies. The
     * caller must run it with execute(), which blocks and on Android must stay off the main
     * thread, or with enqueue(). A Call runs only once, so a retry needs clone().
     */
    @POST("/express/waybill/lightStore")
    @Headers({"Content-Type:application/json"})
    Call<BizResponse<InBoundResModel>> lightStoreWaybill(@Body RequestBody body);

    @POST("/express/waybill/multiple/reminder")
    Observable<BizResponse<Object>> sendMultipleReminder(@Body RequestBody request);

    @POST("/user/serviceSite/deleteCourier")
    Observable<BizResponse<Boolean>> deleteCourier(@Body RequestBody request);

    /**
     * The same path is declared again as a GET in getBelongSite. Retrofit treats the two verbs as
     * separate requests, and here the POST decodes into SiteVo while the GET decodes into
     * BelongSiteResponse.
     */
    @POST("/user/serviceSite/belongSite")
    Observable<BizResponse<SiteVo>> queryBelongSite(@Body RequestBody request);

    @POST("/ossKey/uploadKey")
    Observable<BizResponse<Object>> uploadOssKey(@Body RequestBody request);

    /**
     * Paged with PageListResModel. The V2 listing in listUserExchangeBucketV2Response uses its own
     * UserExchangeBucketV2Response model instead of this wrapper.
     */
    @POST("/user/exchangeBucket/coupon")
    Observable<BizResponse<PageListResModel<TicketsResModel>>> listExchangeCoupons(@Body RequestBody request);

    @POST("/mailOrder/sender/IDCard/text")
    Observable<BizResponse<Boolean>> checkSenderIdCardText(@Body RequestBody request);

    /**
     * deleteNotifications and readNotifications both act on a batch named in the body and answer
     * with a single Boolean for all of it.
     */
    @POST("/user/notification/deleteBatch")
    Observable<BizResponse<Boolean>> deleteNotifications(@Body RequestBody body);

    @POST("/user/notification/listAll")
    Observable<BizResponse<NewsResModel>> listNotifications(@Body RequestBody body);

    @POST("/user/serviceSite/verify/new")
    Observable<BizResponse<Boolean>> verifyNewSite(@Body RequestBody request);

    @POST("/waybill/problem/create")
    Observable<BizResponse<Object>> createProblem(@Body RequestBody request);

    @POST("/contractor/manager/information/complete")
    Observable<BizResponse<Object>> completeContractorInfo(@Body RequestBody body);

    @POST("/express/instorageOrder/close")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Object>> closeInstorageOrder(@Body RequestBody body);

    @POST("/waybill/problem/getLastCourier")
    Observable<BizResponse<CourierVoResModel>> getLastProblemCourier(@Body RequestBody request);

    @POST("/coupon/list")
    Observable<BizResponse<List<CouponRecordResModel>>> listCouponRecords(@Body RequestBody request);

    @POST("/integral/binding")
    Observable<BizResponse<WriteInviteResModel>> bindIntegral(@Body RequestBody request);

    @POST("/user/serviceSite/serviceSite/mailOrder/statistics")
    Observable<BizResponse<DetailedStatsResModel>> getMailOrderStatistics(@Body RequestBody request);

    @POST("/user/serviceSite/serviceSite/price/statistics")
    Observable<BizResponse<TotalStatsResModel>> getPriceStatistics(@Body RequestBody request);

    @POST("/delegation/edit")
    Observable<BizResponse<Boolean>> editDelegation(@Body RequestBody request);

    @POST("/express/waybill/dispAuthorization")
    Observable<BizResponse<Boolean>> authorizeDispatch(@Body RequestBody requestBody);

    @POST("/user/exchangeBucket/exchangeRecord")
    Observable<BizResponse<PageListResModel<ExchangeRecordResModel>>> listExchangeRecords(@Body RequestBody body);

    /**
     * confirmPickup, optionalPickup and normalPickup all send JSON, but each decodes into a
     * different model: ScanSelectPickupResModel, ScanPickupResModel and a list of
     * PickupGoodsResModel.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/confirmPickup")
    Observable<BizResponse<ScanSelectPickupResModel>> confirmPickup(@Body RequestBody body);


    /**
     * Returns a list of DataImportResModel, the same type batchGetWaybillMessages returns.
     */
    @POST("/express/waybill/dispList/import")
    Observable<BizResponse<List<DataImportResModel>>> importDispatchList(@Body RequestBody requestBody);

    @GET("/integral/invites")
    Observable<BizResponse<InviteRecordResModel>> getInviteRecords();

    @GET("/mall/product/listCoupon")
    Observable<BizResponse<List<StoreTicketResModel>>> listCoupons();

    @POST("/user/serviceSite/closeTime/survey")
    Observable<BizResponse<Boolean>> surveyCloseTime(@Body RequestBody body);

    @POST("/express/waybill/multiple/list")
    Observable<BizResponse<MergeListResModel>> listMultipleWaybills(@Body RequestBody body);

    /**
     * The path has no leading slash, so Retrofit resolves it under the base URL's path rather than
     * from the host root. The same rule applies to deleteMessageTemplate, getFailMessage,
     * getWaitAndRetention and sendFailMessage.
     */
    @POST("messageTemplate/user/add")
    Observable<BizResponse<Object>> addMessageTemplate(@Body RequestBody requestBody);

    /**
     * Shares BillReceiverResModel with getWaybillMessage, so arranged delay messages and single
     * waybill messages decode alike.
     */
    @POST("/messageDelay/arrangeMsg")
    Observable<BizResponse<BillReceiverResModel>> arrangeDelayMessage(@Body RequestBody body);

    @POST("messageTemplate/user/delete")
    Observable<BizResponse<Object>> deleteMessageTemplate(@Body RequestBody body);

    @GET("/integral/twinkle/detail")
    Observable<BizResponse<MineInfoResModel>> getTwinkleDetail();

    @GET("/delegation/list")
    Observable<BizResponse<List<AddressResModel>>> getDelegationList(@Query("state") Boolean state);

    @Deprecated
    @GET("/mall/product/homepageBuoy")
    Observable<BizResponse<HomePageCouponResModel>> getHomePageBuoy();

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/search")
    Observable<BizResponse<GoodsListResModel>> searchWaybills(@Body RequestBody body);

    @POST("/messageTemplate/edit")
    Observable<BizResponse<Object>> editMessageTemplate(@Body RequestBody body);

    /**
     * recharge and withdraw both force JSON and each decodes into its own result model. Nothing
     * here retries them, so a repeated subscription sends the request again.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/wallet/recharge")
    Observable<BizResponse<RechargeResModel>> recharge(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/wallet/withdraw")
    Observable<BizResponse<WithdrawResModel>> withdraw(@Body RequestBody body);

    /**
     * Checkout sends its selection in the body. rollbackCheckout and isRollbackPermitted are
     * parameterless GETs, so nothing in those requests names which checkout they refer to.
     */
    @POST("/storage/checkout")
    Observable<BizResponse<List<InventoryOutboundResModel>>> checkoutStorage(@Body RequestBody body);

    @POST("/user/serviceSite/addCourier")
    Observable<BizResponse<Boolean>> addCourier(@Body RequestBody request);

    @POST("/express/waybill/back/trace")
    Observable<BizResponse<TraceInfoResModel>> getBackTrace(@Body RequestBody request);

    @POST("/waybill/problem/scanMsg")
    Observable<BizResponse<AbnormalResModel>> scanProblemMessage(@Body RequestBody body);


    @Headers({"Content-Type:application/json"})
    @POST("/waybill/receiverLabel/deleteReceiverLabel")
    Observable<BizResponse<Object>> deleteReceiverLabel(@Body RequestBody request);

    /**
     * moveStorageMultiple and moveStorage post to separate paths and both leave the payload
     * untyped. queryMovestorageDetail is the only move-related call here with a modelled reply.
     */
    @POST("/express/waybill/multiple/movestorage")
    Observable<BizResponse<Object>> moveStorageMultiple(@Body RequestBody body);


    @POST("/user/serviceSite/dianjia/getUserInfo")
    Observable<BizResponse<DianJiaInfoResModel>> getDianjiaUserInfo(@Body RequestBody body);


    @POST("/coupon/verify")
    Observable<BizResponse<Boolean>> verifyCoupon(@Body RequestBody requestBody);

    @POST("/user/notification/readBatch")
    Observable<BizResponse<Boolean>> readNotifications(@Body RequestBody request);

    @Headers({"Content-Type:application/json"})
    @POST("/express/statistics/countBetweenDate")
    Observable<BizResponse<BetweenDateResModel>> countBetweenDate(@Body RequestBody body);


    /**
     * The configuration value comes back as one raw String, so any structure inside it has to be
     * parsed by the caller.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/config/get")
    Observable<BizResponse<String>> getConfig(@Body RequestBody body);


    @POST("/waybill/problem/batchCreate")
    Observable<BizResponse<List<BatchProblemItemResModel>>> batchCreateProblems(@Body RequestBody body);


    /**
     * Returns a single MessageTemplateResModel, the same type that listMessageTemplates and
     * listInstorageMessageTemplates return as lists.
     */
    @POST("/messageTemplateUser/getTemplate")
    Observable<BizResponse<MessageTemplateResModel>> getMessageTemplate(@Body RequestBody body);

    /**
     * The shelf number arrives as a String, so it keeps any leading zeros or letters instead of
     * being read as a number.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/shelf/getCurrentShelfNum")
    Observable<BizResponse<String>> getCurrentShelfNum(@Body RequestBody body);


    @POST("/mailOrder/modify")
    Observable<BizResponse<Object>> modifyMailOrder(@Body RequestBody body);

    @POST("express/waybill/failMsg")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<MessageFailureResModel>> getFailMessage(@Body RequestBody body);

    /**
     * listCodeInfoByType requests this same path and query. Each decodes the reply into its own
     * model, so the server's rows must fit whichever of RejectOrderReasonResModel or
     * CodeInfoResModel the caller picks.
     */
    @GET("/codeInfo/listByTypeCode")
    Observable<BizResponse<List<RejectOrderReasonResModel>>> listCodesByType(@Query("typeCode") String typeCode);


    @POST("/mailOrder/stringToAddress")
    Observable<BizResponse<AddressAnalyzeResModel>> parseAddressFromString(@Body RequestBody body);


    @POST("/user/common/updatePwdByMobile")
    Observable<BizResponse<Object>> resetPasswordByMobile(@Body RequestBody body);

    @POST("/express/waybill/movestorage")
    Observable<BizResponse<Object>> moveStorage(@Body RequestBody body);

    @POST("/user/serviceSiteSpecialBill/create")
    Observable<BizResponse<List<InterceptWaybillImportResModel>>> createSpecialBills(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/optionalPickup")
    Observable<BizResponse<ScanPickupResModel>> optionalPickup(@Body RequestBody body);

    /**
     * The type filter goes in the query string. A null type drops the parameter, so the server
     * receives an unfiltered request.
     */
    @GET("/goodsMng/list")
    Observable<BizResponse<List<GoodsMngVoResModel>>> listGoods(@Query("type") String type);

    @POST("/delegation/queryDelegationSiteNames")
    Observable<BizResponse<List<DelegationFilterResModel>>> queryDelegationSiteNames(@Body RequestBody requestBody);

    @POST("/user/serviceSite/updateMobile")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Object>> updateSiteMobile(@Body RequestBody request);

    /**
     * Logout is a parameterless GET with an untyped payload. Any local session state must be
     * cleared by the caller, since this call changes nothing on the client.
     */
    @GET("/security/logout")
    Observable<BizResponse<Object>> logout();


    @GET("/contractor/manager/status")
    Observable<BizResponse<ContractorStatusResModel>> getContractorStatus();

    @POST("/user/serviceSite/updateConfig")
    Observable<BizResponse<Object>> updateSiteConfig(@Body RequestBody request);

    @POST("/express/waybill/multiple/pickup")
    Observable<BizResponse<Object>> multiplePickup(@Body RequestBody request);

    /**
     * Sends only the captcha type; sendCaptcha also passes a mobile number. Retrofit URL-encodes
     * each query value, so callers pass them raw.
     */
    @GET("/sms/sendCaptchaAfterLogin")
    Observable<BizResponse<Object>> sendCaptchaAfterLogin(@Query("type") String type);

    @POST("/messageTemplateUser/setDefault")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Object>> setDefaultMessageTemplate(@Body RequestBody request);

    @GET("/codeInfo/listByTypeCode")
    Observable<BizResponse<List<CodeInfoResModel>>> listCodeInfoByType(@Query("typeCode") String typeCode);

    @GET("/wallet/particular")
    Observable<BizResponse<GetWalletInfoResModel>> getWalletInfo();

    @GET("/wallet/notice/particular")
    Observable<BizResponse<SmsBasicResModel>> getWalletNotice();

    @Headers({"Content-Type:application/json"})
    @POST("/sms/record/list")
    Observable<BizResponse<SmsRecordListResModel>> listSmsRecords(@Body RequestBody requestBody);

    @GET("/sms/daily/count")
    Observable<BizResponse<SmsDailyCountResModel>> getDailySmsCount();

    @POST("/express/waybill/back/record")
    Observable<BizResponse<PageListResModel<RetreatRecordResModel>>> listRetreatRecords(@Body RequestBody body);

    @POST("/express/waybill/getBatchNoticeNum")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<BatchNoticeNumResModel>> getBatchNoticeNum();


    @Headers({"Content-Type:application/json"})
    @POST("/express/statistics/courier")
    Observable<BizResponse<CourierOperateDetailsResModel>> getCourierStatistics(@Body RequestBody body);

    @POST("/waybill/problem/reply/read")
    Observable<BizResponse<Boolean>> markProblemReplyRead();

    @POST("/waybill/receiverLabel/createNewLabel")
    Observable<BizResponse<Object>> createReceiverLabel(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/waybill/receiverLabel/saveReceiverLabel")
    Observable<BizResponse<Object>> saveReceiverLabel(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/waybill/receiverLabel/listLabelsByPhone")
    Observable<BizResponse<List<QueryLabelByPhoneResModel>>> listLabelsByPhone(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/waybill/receiverLabel/listByLabelName")
    Observable<BizResponse<ReceiverByTagResModel>> listReceiversByLabelName(@Body RequestBody body);


    /**
     * A parameterless GET returning SiteInfo, the model that completeSiteInfo and updateSiteInfo
     * also return after a change.
     */
    @GET("/user/serviceSite/detail")
    Observable<BizResponse<SiteInfo>> getSiteDetail();

    @Headers({"Content-Type:application/json"})
    @POST("/suggestion/listSuggestion")
    Observable<BizResponse<FeedbackRecordResModel>> listSuggestions(@Body RequestBody body);


    @POST("/user/serviceSite/saveSuggestion")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Object>> saveSuggestion(@Body RequestBody body);

    @GET("/codeInfo/listServiceSiteType")
    Observable<BizResponse<List<CodeInfoResModel>>> listServiceSiteTypes();

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String url);

    /**
     * Both values go in the query string and are URL-encoded by Retrofit; a null mobile or type is
     * omitted from the request.
     */
    @GET("/sms/sendCaptcha")
    Observable<BizResponse<Object>> sendCaptcha(@Query("mobile") String mobile, @Query("type") String type);

    /**
     * The mobile number travels in the URL, not the body, so it also appears wherever request URLs
     * are logged.
     */
    @GET("/user/common/isMobileExist")
    Observable<BizResponse<Boolean>> isMobileExist(@Query("mobile") String mobile);

    @GET("/codeInfo/listProviders")
    Observable<BizResponse<List<CodeInfoResModel>>> listProviders();

    @POST("/storage/editInfo")
    Observable<BizResponse<Boolean>> editStorageInfo(@Body RequestBody body);

    @GET("/user/serviceSite/promoteInfo")
    Observable<BizResponse<PromoteInfoResModel>> getPromoteInfo();

    @POST("/express/statistics/todayOperateCounts")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<CourierOperateResModel>> getTodayOperateCounts(@Body RequestBody body);

    /**
     * getBootPageDetail and getValidOperationDetail decode into the same list of
     * OperationDetailResModel, each from its own path and body.
     */
    @POST("/operation/bootPage/detail")
    Observable<BizResponse<List<OperationDetailResModel>>> getBootPageDetail(@Body RequestBody body);

    @POST("/contractor/manager/old/applyNew")
    Observable<BizResponse<Object>> applyContractorNew(@Body RequestBody body);

    @GET("/storage/checkout/rollback")
    Observable<BizResponse<Boolean>> rollbackCheckout();

    @POST("/storage/check/list")
    Observable<BizResponse<UnoutboundListResModel>> listUnoutboundStorage(@Body RequestBody body);

    @POST("/wallet/channel/unBind")
    @Headers({"Content-Type:application/json"})
    Observable<BizResponse<Boolean>> unbindWalletChannel(@Body RequestBody body);

    @POST("/express/waybill/phone/callBack")
    Observable<BizResponse<Object>> phoneCallBack(@Body RequestBody request);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody as its
     * content. Retrofit rejects a null map, a null key or a null value with
     * IllegalArgumentException.
     */
    @POST("/image/upload")
    @Multipart
    Observable<BizResponse<String>> uploadImage(@PartMap Map<String, RequestBody> params);

    @POST("/operation/valid/detail")
    Observable<BizResponse<List<OperationDetailResModel>>> getValidOperationDetail(@Body RequestBody body);

    /**
     * Returns one WaitRetreatResModel directly, while listPendingBacks returns rows of that type
     * inside PageListResModel.
     */
    @POST("/express/waybill/back/pendingBack/single")
    Observable<BizResponse<WaitRetreatResModel>> getSingleBackPending(@Body RequestBody body);

    @POST("/waybill/problem/getCourier")
    Observable<BizResponse<List<Q9CourierResModel>>> listProblemCouriers(@Body RequestBody body);

    @POST("/user/exchangeBucket/exchange")
    Observable<BizResponse<Boolean>> exchangeBucket(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/express/instorageOrder/lightBuild")
    Observable<BizResponse<InBoundBillResModel>> lightBuildInstorageOrder(@Body RequestBody body);

    @Deprecated
    @POST("/user/serviceSite/simpleRegister")
    Observable<BizResponse<Boolean>> simpleRegister(@Body RequestBody body);

    /**
     * 获取公钥
     */
    @GET("/security/publicKey")
    Observable<BizResponse<PubKeyResModel>> getPublicKey();

    /**
     * Without a leading slash, this path resolves under the base URL's path.
     */
    @POST("express/waybill/listWaitAndRetention")
    Observable<BizResponse<MassOutBoundGetListResModel>> getWaitAndRetention(@Body RequestBody body);

    @POST("/messageDelay/waybillArrange")
    Observable<BizResponse<TallyGoodsSubmitResModel>> arrangeWaybillMessage(@Body RequestBody body);

    /**
     * paySms and payVoice share SmsPurchaseResModel, so one handler can read either purchase
     * result.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/wallet/paySms")
    Observable<BizResponse<SmsPurchaseResModel>> paySms(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/wallet/payVoice")
    Observable<BizResponse<SmsPurchaseResModel>> payVoice(@Body RequestBody body);

    /**
     * A bodiless POST returning Rejection from the base model package rather than a response
     * model, unlike the other reason lists.
     */
    @POST("/express/waybill/abnormalPickup/reason")
    Observable<BizResponse<List<Rejection>>> listAbnormalPickupReasons();

    @POST("/mailOrder/sender/check")
    Observable<BizResponse<Boolean>> checkMailOrderSender(@Body RequestBody body);

    @GET("/storage/checkout/permitRollback")
    Observable<BizResponse<Boolean>> isRollbackPermitted();

    /**
     * A deprecated GET with no arguments; Retrofit still sends it, and the reply is only a
     * Boolean.
     */
    @Deprecated
    @GET("/integral/receiveCoins")
    Observable<BizResponse<Boolean>> receiveCoins();

    @POST("/user/exchangeBucket/V2/listValidCoupon")
    Observable<BizResponse<UserExchangeBucketV2Response>> listUserExchangeBucketV2Response(@Body RequestBody body);

    /**
     * Deprecated, yet still fully declared; TwinkleCoinBillResponse is decoded exactly as for any
     * other call.
     */
    @Deprecated
    @POST("/user/twinkleCoin/tradeList")
    Observable<BizResponse<TwinkleCoinBillResponse>> tradeList(@Body RequestBody body);

    @POST("/mailBest/getCourier")
    Observable<BizResponse<List<Courier>>> getBestCouriers();

    @POST("/mailOrder/listMailOrders")
    Observable<BizResponse<ListMailOrdersResModel>> listMailOrders(@Body RequestBody requestBody);

    @POST("/mailOrder/service/enable")
    Observable<BizResponse<Object>> enableMailServer(@Body RequestBody requestBody);

    @POST("/mailOrder/service/modify")
    Observable<BizResponse<Object>> modifyMailService(@Body RequestBody requestBody);

    @POST("/user/serviceSite/bindSpCode")
    Observable<BizResponse<Object>> bindSpCode(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/user/serviceSite/validateTwinkleUser")
    Observable<BizResponse<ValidateTwinkleUserResModel>> validateTwinkleUser(@Body RequestBody body);

    /**
     * Returns a plain List rather than PageListResModel, so the reply carries no page metadata,
     * and the caller must track which page it asked for.
     */
    @POST("/user/twinkleCoin/mission/V1/page")
    Observable<BizResponse<List<TwinkleMissionPageDtoResModel>>> getTwinkleMissionListPage(@Body RequestBody body);

    /**
     * Returns one MonthOperateResModel per element of a list; which months appear is decided by
     * the caller-built JSON body.
     */
    @Headers({"Content-Type:application/json"})
    @POST("/express/statistics/monthOperateCounts")
    Observable<BizResponse<List<MonthOperateResModel>>> getMonthCount(@Body RequestBody body);

    @GET("/codeInfo/listNewShelfNumType")
    Observable<BizResponse<List<CodeInfoResModel>>> listNewShelfNumTypes();

    @GET("/codeInfo/listAreas")
    Observable<BizResponse<List<CodeInfoResModel>>> listAreas();

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/normalPickup")
    Observable<BizResponse<List<PickupGoodsResModel>>> normalPickup(@Body RequestBody body);

    @POST("/messageDelay/manualNotice/send")
    Observable<BizResponse<Boolean>> sendManualNotice(@Body RequestBody body);

    @POST("/waybillInvalid/update/allOperat")
    Observable<BizResponse<Boolean>> operateAllInvalidSigns(@Body RequestBody body);

    @POST("/mailOrder/reject")
    Observable<BizResponse<RejectOrderResModel>> rejectMailOrder(@Body RequestBody body);

    @Multipart
    @POST("/upload/appLog")
    Observable<BizResponse<Object>> uploadAppLog(@PartMap HashMap<String, RequestBody> params);

    @Multipart
    @POST("/image/parseImage")
    Observable<BizResponse<AddressAnalyzeResModel>> parseImage(@Part MultipartBody.Part image);

    /**
     * Sends the ID-card photo inside a plain RequestBody, not as multipart, so the caller chooses
     * how the image is encoded in that body.
     */
    @POST("/mailOrder/sender/IDCard/photo")
    Observable<BizResponse<Boolean>> checkSenderIdCardPhoto(@Body RequestBody body);

    @POST("/user/serviceSite/dianjia/validateAccount")
    Observable<BizResponse<Boolean>> validateDianjiaAccount(@Body RequestBody body);

    @POST("/mailOrder/print")
    Observable<BizResponse<MailOrderPrintResModel>> printMailOrder(@Body RequestBody body);

    /**
     * Captcha code and type are sent as URL-encoded query values in a GET. The payload is untyped,
     * so only the envelope reports the outcome.
     */
    @GET("/sms/validateCaptcha")
    Observable<BizResponse<Object>> validateCaptcha(@Query("smsCode") String smsCode, @Query("type") String type);

    @POST("/express/waybill/wrong/record")
    Observable<BizResponse<PageListResModel<MissortRecordResModel>>> listMissortRecords(@Body RequestBody body);

    /**
     * The waybill id goes in the query string, and the phone number comes back as a bare String
     * payload.
     */
    @GET("/express/waybill/getRealTelephone")
    Observable<BizResponse<String>> getRealTelephone(@Query("waybillId") String waybillId);

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/cancelSign")
    Observable<BizResponse<Object>> cancelSign(@Body RequestBody body);

    /**
     * All ids travel in one query value. The caller decides how they are joined, and Retrofit
     * encodes the separator along with the ids.
     */
    @GET("/express/waybill/getPhoneSms")
    Observable<BizResponse<List<PhoneSmsDtoResModel>>> getPhoneSms(@Query("ids") String ids);

    @POST("/express/waybill/savePhotoKey")
    Observable<BizResponse<Object>> savePhotoKey(@Body RequestBody body);

    @POST("/express/waybill/backOrWrong/print")
    Observable<BizResponse<RetreatOrMissortPrintResModel>> printRetreatOrMissort(@Body RequestBody body);

    /**
     * Sends only typeCode as a query parameter; a null value drops it from the request.
     */
    @GET("/codeInfo/listByTypeCodeAndLength")
    Observable<BizResponse<List<CodeInfoResModel>>> listCodeInfoByTypeAndLength(@Query("typeCode") String typeCode);

    @POST("/user/serviceSiteSpecialBill/delete")
    Observable<BizResponse<Boolean>> deleteSpecialBills(@Body RequestBody body);

    /**
     * A GET whose only input is the courierCode query value, so the whole request is visible in
     * the URL.
     */
    @GET("/mailBest/setMailCourier")
    Observable<BizResponse<Boolean>> setMailCourier(@Query("courierCode") String courierCode);

    /**
     * printRetreatOrMissortCallBack and printMailOrderCallback each take a body, and only the
     * former decodes a Boolean.
     */
    @POST("/express/waybill/backOrWrong/printCallBack")
    Observable<BizResponse<Boolean>> printRetreatOrMissortCallBack(@Body RequestBody body);

    @POST("/mailOrder/traceOne")
    Observable<BizResponse<PostOrderTraceResModel>> traceMailOrder(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/receiverPhone")
    Observable<BizResponse<List<WaybillReceiverResponseModel>>> listReceiverPhones(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/phonePickup")
    Observable<BizResponse<List<PickupListResModel>>> listPhonePickups(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/edit")
    Observable<BizResponse<BillStatusResModel>> editWaybill(@Body RequestBody body);

    /**
     * Decodes into SiteVoResModel, a different model from the SiteVo that queryBelongSite returns.
     */
    @POST("/site/listInfo")
    Observable<BizResponse<SiteVoResModel>> listSiteInfo(@Body RequestBody body);

    /**
     * This GET shares its path with queryBelongSite's POST but decodes into BelongSiteResponse.
     */
    @GET("/user/serviceSite/belongSite")
    Observable<BizResponse<BelongSiteResponse>> getBelongSite();

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/checkByMobile")
    Observable<BizResponse<List<HadOhterExpressResModel>>> checkOtherExpressByMobile(@Body RequestBody body);

    @POST("/mailOrder/bindcode/modify")
    Observable<BizResponse<Object>> modifyMailOrderBindCode(@Body RequestBody body);

    @POST("/mailOrder/service/open")
    Observable<BizResponse<Object>> openMailService(@Body RequestBody body);

    @POST("/express/waybill/wrong/trace")
    Observable<BizResponse<TraceInfoResModel>> getMissortTrace(@Body RequestBody body);

    @Headers({"Content-Type:application/json"})
    @POST("/express/waybill/waybillMsg")
    Observable<BizResponse<BillReceiverResModel>> getWaybillMessage(@Body RequestBody body);

    @GET("/mailOrder/serviceSite/statisticData")
    Observable<BizResponse<MailOrderServiceSiteStatisticsResModel>> getMailOrderSiteStatistics();

    /**
     * Returns GetBindCourierResModel rather than a list of Courier entities, unlike the other
     * courier listings.
     */
    @POST("/user/serviceSite/courier/list")
    Observable<BizResponse<GetBindCourierResModel>> listBindCouriers(@Body RequestBody body);

    /**
     * Decodes straight into the greenDAO entity InventoryEntity, as the courier calls do with
     * Courier.
     */
    @POST("/storage/waybillMsg")
    Observable<BizResponse<InventoryEntity>> getStorageWaybillMessage(@Body RequestBody body);

    @GET("/mailOrder/serviceSite/isRealName")
    Observable<BizResponse<Boolean>> isRealName();

    @POST("/delegation/add")
    Observable<BizResponse<Boolean>> addDelegation(@Body RequestBody body);

    @POST("/express/waybill/batch/cancelSign")
    Observable<BizResponse<Boolean>> batchCancelSign(@Body RequestBody body);

    @POST("/express/waybill/batchWaybillMsg")
    Observable<BizResponse<List<DataImportResModel>>> batchGetWaybillMessages(@Body RequestBody body);

    /**
     * A bodiless POST whose count is a boxed Integer, so a missing value decodes as null rather
     * than zero.
     */
    @POST("/suggestion/unreadSuggestionNum")
    Observable<BizResponse<Integer>> getUnreadSuggestionNum();

    @POST("/express/waybill/backOrWrong/Info")
    Observable<BizResponse<RetreatOrMissortScanResModel>> getRetreatOrMissortInfo(@Body RequestBody body);

    @POST("/user/serviceSite/isOpenDispatch")
    Observable<BizResponse<CheckInStorageResModel>> isOpenDispatch();

    @POST("/mailOrder/print/callback")
    Observable<BizResponse<Object>> printMailOrderCallback(@Body RequestBody body);

    /**
     * Returns one MessageTemplateResModel for the waybills named in the body, the same type that
     * getMessageTemplate returns.
     */
    @POST("/express/waybill/multiple/smsTemplate")
    Observable<BizResponse<MessageTemplateResModel>> getMultipleSmsTemplate(@Body RequestBody body);

    /**
     * Without a leading slash, this path resolves under the base URL's path; the body is forced to
     * JSON and the payload is untyped.
     */
    @Headers({"Content-Type:application/json"})
    @POST("express/waybill/send/failMsg")
    Observable<BizResponse<Object>> sendFailMessage(@Body RequestBody body);
}
