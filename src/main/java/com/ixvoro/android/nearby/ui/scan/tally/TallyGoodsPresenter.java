/*
 * Submits tally goods records to the server in batches of up to 50 and fetches waybill information
 * for the view. submitTallyGoods sets a volatile flag and starts submitBatch at index 0. Each
 * batch's callback calls submitBatch again with the next start index and the running counts, so
 * only one request is in flight and batches go out in order. Succeeded entities are deleted from
 * the local tally table and failed ones are written back with their error details. The flag
 * clears, and onPostTallyGoodsFinish reports the totals, only once the start index reaches the end
 * of the list.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.DaoSessionProvider;
import com.ixvoro.android.nearby.base.greendao.entity.TallyGoodsEntity;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.BillReceiverReqModel;
import com.ixvoro.android.nearby.model.request.TallyGoodsSubmitReqModel;
import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.model.response.StoreGoodsResModel;
import com.ixvoro.android.nearby.model.response.TallyGoodsSubmitResModel;
import com.ixvoro.android.nearby.ui.scan.ReceiverPresenter;

import java.util.ArrayList;
import java.util.List;

public class TallyGoodsPresenter extends ReceiverPresenter<TallyGoodsView> implements TallyGoodsPresenterApi {

    /**
     * Guards against overlapping submissions: it stays true from submitTallyGoods until the final
     * submitBatch step, so any further call made in between is dropped.
     */
    private volatile boolean submitting;

    public TallyGoodsPresenter(TallyGoodsView view) {
        super(view);
    }

    /**
     * Entry point for a whole submission; an empty list goes straight to the finish step with
     * counts 0 and 0.
     */
    public void submitTallyGoods(List<TallyGoodsEntity> data) {
        if (submitting) {
            return;
        }
        submitting = true;

        LoadingDialog.show(getView().getViewContext(), "正在提交...");
        submitBatch(data, 0, 0, 0);
    }


    /**
     * The view receives the response on success, or null after a toast on error; the loading
     * dialog is dismissed in both cases.
     */
    public void fetchBillReceiver(BillReceiverReqModel requestModel) {
        LoadingDialog.show(getView().getViewContext(), "正在获取单号信息");
        api.arrangeMessage(requestModel, new NearbyApi2.Callback2<BillReceiverResModel>() {
            @Override
            public void onSuccess(BillReceiverResModel data) {
                LoadingDialog.dismiss();
                getView().onGetWayBillMsg(data);
            }

            @Override
            public void onError2(String code, String msg) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(msg);
                getView().onGetWayBillMsg(null);
            }
        });
    }

    /**
     * 批量提交理货信息
     *
     * @param data       完整的数据集合
     * @param from       {@link List#subList(int, int)}截取开始索引，包含
     * @param successNum 成功提交的运单数
     * @param failNum    提交失败的运单数
     */
    private void submitBatch(final List<TallyGoodsEntity> data, final int from, final int successNum, final int failNum) {
        final int len = data.size();
        if (from >= len) {
            LoadingDialog.dismiss();
            submitting = false;
            getView().onPostTallyGoodsFinish(successNum, failNum);
            return;
        }
        // Example: with 120 records the calls cover 0 to 50, 50 to 100 and 100 to 120, then from
        // equals 120 and the run finishes.
        int to = from + 50;
        if (to > len) {
            to = len;
        }

        // batch is a view over data, so data must keep its size until the whole submission has
        // finished.
        final List<TallyGoodsEntity> batch = data.subList(from, to);
        final TallyGoodsSubmitReqModel bizData = new TallyGoodsSubmitReqModel();
        bizData.arrangeOrderDtos = batch;
        // to is reassigned and so not effectively final; this final copy carries the next start
        // index into the callback.
        final int finalTo = to;
        api.waybillArrange(bizData, new NearbyApi2.Callback2<TallyGoodsSubmitResModel>() {
            @Override
            public void onSuccess(TallyGoodsSubmitResModel resModel) {
                List<TallyGoodsEntity> successWaybillList = new ArrayList<>();
                List<TallyGoodsEntity> errorWaybillList = new ArrayList<>();
                int success = successNum;
                int fail = failNum;
                // Counts grow by matches only, so an entity whose billCode is absent from
                // instorageResults adds to neither count and is not written to the database.
                if (resModel != null && resModel.instorageResults != null) {
                    for (TallyGoodsEntity orderModel : batch) {
                        for (StoreGoodsResModel storeGoodsResModel : resModel.instorageResults) {
                            if (TextUtils.equals(orderModel.billCode, storeGoodsResModel.billCode)) {
                                // Any resultCode other than 1 is a failure, and its resultDesc
                                // becomes the entity's error message.
                                if (storeGoodsResModel.resultCode == 1) {// 成功
                                    successWaybillList.add(orderModel);
                                } else {
                                    orderModel.errorMsg = storeGoodsResModel.resultDesc;
                                    errorWaybillList.add(orderModel);
                                }
                            }
                        }
                    }
                    success += successWaybillList.size();
                    fail += errorWaybillList.size();
                    DaoSessionProvider.getDaoSession().getTallyGoodsEntityDao().deleteInTx(successWaybillList); // 删除成功提交的数据
                    DaoSessionProvider.getDaoSession().getTallyGoodsEntityDao().insertOrReplaceInTx(errorWaybillList); // 将提交失败的数据插入数据库
                } else {
                    // A null response or a null result list fails the whole batch without any
                    // database write.
                    fail += batch.size();
                }

                submitBatch(data, finalTo, success, fail);
            }

            @Override
            public void onError2(String code, String msg) {
                // A request error fails every entity in the batch, tags each one with the error
                // code and message, stores them all, and still moves on to the next batch.
                ToastUtil.showShort(msg);
                int fail = failNum;
                for (TallyGoodsEntity entity : batch) {
                    entity.errorCode = code;
                    entity.errorMsg = msg;
                }
                DaoSessionProvider.getDaoSession().getTallyGoodsEntityDao().insertOrReplaceInTx(batch); // 将提交失败的数据插入DB
                fail += batch.size();
                submitBatch(data, finalTo, successNum, fail);
            }
        });
    }

}
