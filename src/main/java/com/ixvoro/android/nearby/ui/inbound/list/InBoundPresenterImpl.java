/*
 * Presenter for the inbound list screen that reads local order counts and lists on the calling
 * thread and uploads inbound waybills to the server. An upload first checks the SMS and voice
 * balance, then cuts the waybills into batches held in pendingBatches, and flushBatches sends them
 * one after another on an IO thread. applyResults folds each batch reply into the stored orders
 * and a shared counter, whose totals reach the view on the main thread. The submitting flag keeps
 * a second upload from starting while one runs. Each count or list load first clears the DAO
 * session so cached entities are not reused.
 */
package com.ixvoro.android.nearby.ui.inbound.list;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.SiteManager;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.helper.FileUtil;
import com.ixvoro.android.nearby.model.request.AliVirtualNumberReqModel;
import com.ixvoro.android.nearby.model.request.InBoundReqModel;
import com.ixvoro.android.nearby.model.request.StoreGoodsReqModel;
import com.ixvoro.android.nearby.model.response.InBoundResModel;
import com.ixvoro.android.nearby.model.response.SmsBasicResModel;
import com.ixvoro.android.nearby.model.response.StoreGoodsResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InBoundPresenterImpl extends ViewProxyPresenter<InBoundView> implements InBoundPresenter {

    public InBoundPresenterImpl(InBoundView view) {
        super(view);
    }

    @Override
    public void loadTypeCounts() {
        // Any failure while counting reports zeros and an empty map instead of leaving the view
        // with stale counts.
        try {
            //清除缓存
            DaoSessionProvider.getDaoSession().clear();
            //全部件和普通件数量
            long aNormalCount = InBoundOrderRepository.countOrders("all", null);
            long sNormalCount = InBoundOrderRepository.countOrders("normal", null);
            //特殊类型数量
            List<SpecialTypeEnum> tempList = new ArrayList<>();
            tempList.clear();
            // TYPE_ALL as the only filter gives the total of special orders, which decides whether
            // the per-type counts below are computed.
            setSingleType(tempList, SpecialTypeEnum.TYPE_ALL);
            long sOtherCount = InBoundOrderRepository.countOrders("other", tempList);
            //特殊类型各自数量
            HashMap<String, Long> otherTypesCountMap = new HashMap<>();
            // With no special orders the map stays empty and the thirteen per-type queries are
            // skipped; otherwise TYPE_ALL's key holds the same total and each type gets its own
            // count, keyed by typeCodeValue.
            if (sOtherCount != 0) {
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_ALL.typeCodeValue, sOtherCount);
                // tempList is reused: each setSingleType call replaces its contents, so every
                // query sees exactly one type.
                setSingleType(tempList, SpecialTypeEnum.TYPE_CALL);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_CALL.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_COD);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_COD.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_FRESH_FRUIT);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_FRESH_FRUIT.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_HALF_KG);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_HALF_KG.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_INTERCEPT);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_INTERCEPT.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_LABEL);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_LABEL.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_MODIFY_ADDRESS);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_MODIFY_ADDRESS.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_NEW_RECEIVER);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_NEW_RECEIVER.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_FREIGHT);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_FREIGHT.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_VIP);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_VIP.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_PRIORITY);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_PRIORITY.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_PROBLEM);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_PROBLEM.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
                setSingleType(tempList, SpecialTypeEnum.TYPE_QUOTATION);
                otherTypesCountMap.put(SpecialTypeEnum.TYPE_QUOTATION.typeCodeValue,
                        InBoundOrderRepository.countOrders("other", tempList));
            }
            // Argument order is all, normal, special total, then the per-type map.
            getView().setEveryTypeCount(aNormalCount, sNormalCount, sOtherCount, otherTypesCountMap);
        } catch (Exception e) {
            getView().setEveryTypeCount(0, 0, 0, new HashMap<>());
        }
    }

    //每一批上传数量
    private static final int UNIT_SIZE = 50;

    /**
     * Totals for one flush, shared by every batch in it; mismatchCount counts returned results
     * that matched no local order and so are neither success nor failure.
     */
    public static class InstorageCounter {
        int successCount;
        int failCount;
        int mismatchCount;
    }

    /**
     * True from the start of splitting until flushBatches finishes or fails; while set, new
     * submissions are dropped.
     */
    public boolean submitting;
    //当前提交信息的集合
    public List<InBoundReqModel> pendingBatches = new ArrayList<>();

    /**
     * Sends every queued batch in order within one background call; each reply is applied before
     * the next batch is sent, so the counter accumulates across batches.
     */
    public void flushBatches() {
        final InstorageCounter counter = new InstorageCounter();
        Observable.fromCallable(() -> {
            for (int i = 0; i < pendingBatches.size(); i++) {
                InBoundReqModel requestModel = pendingBatches.get(i);
                // lightStore is called synchronously here, which is why the loop runs inside
                // fromCallable on the IO scheduler.
                InBoundResModel boundResModel = api.lightStore(requestModel);
                applyResults(requestModel, boundResModel, counter);
            }
            // Reached only when every batch went through; the error path clears the list too, so a
            // failed flush never leaves batches to be resent next time.
            pendingBatches.clear();
            return true;
        }).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(ret -> {
            // Runs on the main thread, so the dialog and the view can be touched here.
            submitting = false;
            LoadingDialog.dismiss();
            getView().setInBoundResult(counter.successCount, counter.failCount);
            if (counter.mismatchCount > 0) {
                FileUtil.writeLog("Request and return data are inconsistent！");
            }
        }, ex -> {
            // An exception from any batch stops the loop, but batches already applied keep their
            // counts: if the first batch of 50 all succeed and the second request throws, the view
            // gets 50 and 0.
            pendingBatches.clear();
            submitting = false;
            LoadingDialog.dismiss();
            getView().setInBoundResult(counter.successCount, counter.failCount);
        });
    }

    /*
     *@notes:根据上传数量，切割次数，当前50条一次
     */
    private void splitIntoBatches(final InBoundReqModel model) {
        // A second call while an upload runs returns at once without queuing anything.
        if (submitting) return;
        submitting = true;
        int size = model.waybills.size();
        // Example: 120 waybills gives 120 % 50 = 20, so the else branch makes 3 batches [0,50),
        // [50,100), [100,120); 100 waybills makes 2 full batches. With 0 waybills count is 0,
        // nothing is queued and flushBatches reports 0 and 0.
        if (size % UNIT_SIZE == 0) {
            int count = size / UNIT_SIZE;
            for (int i = 0; i < count; i++) {
                final InBoundReqModel sourceModel = new InBoundReqModel();
                sourceModel.serviceSiteLocation = model.serviceSiteLocation;
                // subList returns views into model.waybills, so that list must not be structurally
                // changed before the batches are sent.
                List<StoreGoodsReqModel> tempList = model.waybills.subList(i * UNIT_SIZE, (i + 1) * UNIT_SIZE);
                sourceModel.waybills = tempList;
                pendingBatches.add(sourceModel);
            }
        } else {
            int count = (size / UNIT_SIZE) + 1;
            for (int i = 0; i < count; i++) {
                final InBoundReqModel sourceModel = new InBoundReqModel();
                sourceModel.serviceSiteLocation = model.serviceSiteLocation;
                // Clamping end to size keeps the last batch short instead of running past the
                // list.
                int end = (i + 1) * UNIT_SIZE > size ? size : (i + 1) * UNIT_SIZE;
                List<StoreGoodsReqModel> tempList = model.waybills.subList(i * UNIT_SIZE, end);
                sourceModel.waybills = tempList;
                pendingBatches.add(sourceModel);
            }
        }
        // The loading dialog shown by submitInBound stays up until flushBatches ends.
        flushBatches();
    }

    @Override
    public void loadAllGoodsList(List<SpecialTypeEnum> typeList) {
        // On any failure the message goes to setGoodsListError rather than showing empty lists.
        try {
            //清除缓存
            DaoSessionProvider.getDaoSession().clear();
            // Three queries fill all three lists at once; only the special list is filtered by
            // typeList.
            List<InBoundOrder> allList = InBoundOrderRepository.loadOrdersByType("all", null);
            List<InBoundOrder> aNormalList = InBoundOrderRepository.loadOrdersByType("normal", null);
            List<InBoundOrder> sOtherList = InBoundOrderRepository.loadOrdersByType("other", typeList);
            getView().setGoodsList(allList, aNormalList, sOtherList);
        } catch (Exception e) {
            getView().setGoodsListError(e.getMessage());
        }
    }

    @Override
    public void loadGoodsList(String goodsType, List<SpecialTypeEnum> typeList) {
        // A failure yields an empty list for that type, so the view clears it without an error
        // message.
        try {
            //清除缓存
            DaoSessionProvider.getDaoSession().clear();
            List<InBoundOrder> list = InBoundOrderRepository.loadOrdersByType(goodsType, typeList);
            getView().setGoodsList(goodsType, list);
        } catch (Exception e) {
            getView().setGoodsList(goodsType, new ArrayList<>());
        }
    }

    @Override
    public void submitInBound(final InBoundReqModel model) {
        // The dialog stays up through the balance check and the upload; each early exit below
        // dismisses it.
        LoadingDialog.show(getView().getViewContext(), "正在入库,请稍后", false);
        //判断短信和语音余额是否充足,只有在不开启不限短信时判断
        api.getWalletNoticeDetail(new NearbyApi2.Callback2<SmsBasicResModel>() {
            @Override
            public void onSuccess(SmsBasicResModel smsModel) {
                // When the site permits sending notices the balance check is skipped and the
                // upload starts directly.
                if (!SiteManager.getInstance().getSiteInfo().permitSendNotice) {
                    int needSmsCount = 0;
                    int needVoiceCount = 0;
                    // Example: with voiceConfig "1", a labelled wxOrSms waybill, a voiceNotice one
                    // and a smsAndVoice one need 2 SMS and 3 voice calls.
                    for (StoreGoodsReqModel goods : model.waybills) {
                        //短信
                        if (TextUtils.equals(goods.sendWay, "wxOrSms")) {
                            needSmsCount++;
                            // A wxOrSms waybill also needs a voice call when the site's
                            // voiceConfig is "1" and the waybill has a label, receiverType "R01"
                            // or shouldCallVoice "1".
                            if (TextUtils.equals((CharSequence) SiteManager.getInstance().getSiteInfo().getConfigs().get("voiceConfig"), "1")
                                    && (!TextUtils.isEmpty(goods.label) || TextUtils.equals(goods.receiverType, "R01") || TextUtils.equals(goods.shouldCallVoice, "1"))) {
                                needVoiceCount++;
                            }
                        }
                        //语音
                        if (TextUtils.equals(goods.sendWay, "voiceNotice")) {
                            needVoiceCount++;
                        }
                        //短信和语音
                        if (TextUtils.equals(goods.sendWay, "smsAndVoice")) {
                            needSmsCount++;
                            needVoiceCount++;
                        }
                    }
                    // SMS is checked first, so when both balances are short only the sms error is
                    // reported; a need of zero never blocks, even at zero balance.
                    if (needSmsCount != 0 && smsModel.smsLeft < needSmsCount) {
                        LoadingDialog.dismiss();
                        getView().setSMSError(smsModel, "sms");
                        return;
                    }
                    if (needVoiceCount != 0 && smsModel.voiceLeft < needVoiceCount) {
                        LoadingDialog.dismiss();
                        getView().setSMSError(smsModel, "voice");
                        return;
                    }
                }
                // Reached only when the balances suffice or the check is skipped.
                splitIntoBatches(model);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                // A failed balance query aborts the submission; nothing is uploaded.
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }
        });
    }

    @Override
    public void queryAliVirtualNumber(AliVirtualNumberReqModel model, InBoundOrder orderNumber) {
        LoadingDialog.show(getView().getViewContext(), "获取订单对应阿里小号中", false);
        api.getVirtualNumber(model, new NearbyApi2.Callback2<String>() {
            @Override
            public void onSuccess(String aliNumber) {
                LoadingDialog.dismiss();
                // An empty number is treated as failure: a toast is shown and the view callback is
                // not made.
                if (TextUtils.isEmpty(aliNumber)) {
                    ToastUtil.showShort("阿里小号为空！");
                } else {
                    getView().getAliVirtualNumSuccess(aliNumber, orderNumber);
                }
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }
        });
    }

    /**
     * Makes tempList hold exactly specialTypeEnum, so the reused list carries one filter per
     * query.
     */
    private void setSingleType(List<SpecialTypeEnum> tempList, SpecialTypeEnum specialTypeEnum) {
        tempList.clear();
        tempList.add(specialTypeEnum);
    }

    /**
     * Folds one batch reply into the stored orders and the counter; called on the IO thread from
     * flushBatches.
     */
    public void applyResults(@NonNull InBoundReqModel requestModel, @NonNull InBoundResModel boundResModel, InstorageCounter counter) {
        int size = requestModel.waybills.size();
        // A reply without a result list fails the whole batch: failCount grows by the batch size
        // even for waybills with no local order, which are skipped without saving.
        if (boundResModel.instorageResults == null) {
            //没有返回结果，整批记为失败
            counter.failCount += requestModel.waybills.size();
            for (StoreGoodsReqModel goods : requestModel.waybills) {
                InBoundOrder orders = InBoundOrderRepository.loadOrder(goods.expressCompanyCode, goods.billCode);
                if (orders == null) continue;
                orders.status = -1;
                orders.errorCode = "";
                orders.errorMsg = boundResModel.internalErrorMsg;
                InBoundOrderRepository.save(orders);
            }
        } else {
            //有网络返回，按单个数量入库失败
            int successSize = boundResModel.instorageResults.size();
            // Waybills that got no result count as failures up front. Example: 50 sent, 48 results
            // with 45 code 1, 2 other codes and 1 unmatched gives fail 2 + 2 = 4, success 45,
            // mismatch 1.
            if (size > successSize) {
                counter.failCount += size - successSize;
            }
            //有网络返回，按单个数量处理
            for (StoreGoodsResModel goodsRes : boundResModel.instorageResults) {
                InBoundOrder orders = InBoundOrderRepository.loadOrder(goodsRes.expressCompanyCode, goodsRes.billCode);
                // Falls back to matching by bill code alone when the company code in the reply
                // finds nothing.
                if (orders == null) {
                    FileUtil.writeLog(goodsRes.expressCompanyCode + goodsRes.billCode + "expressCode may be wrong");
                    orders = InBoundOrderRepository.loadByBillCode(goodsRes.billCode);
                }
                if (orders != null) {
                    switch (goodsRes.resultCode) {
                        // Only resultCode 1 counts as success; any other code marks the order
                        // failed and stores the code and description on it.
                        case 1://入库成功
                            counter.successCount++;
                            orders.status = 1;
                            break;
                        default:
                            counter.failCount++;
                            orders.status = -1;
                            orders.errorCode = String.valueOf(goodsRes.resultCode);
                            orders.errorMsg = goodsRes.resultDesc;
                    }
                    InBoundOrderRepository.save(orders);
                } else {
                    // A result matching no order by either lookup is only logged and counted as a
                    // mismatch; flushBatches logs once more when any occurred.
                    counter.mismatchCount += 1;
                    FileUtil.writeLog(goodsRes.expressCompanyCode + goodsRes.billCode + "expressCode and billCode maybe all wrong");
                }
            }
        }
    }

}
