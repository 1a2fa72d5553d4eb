/*
 * Connects a scan screen to three server requests (bill info, print data, print callback) and one
 * local waybill print, reporting every outcome to RetreatScanView. A loading dialog brackets the
 * work: loadBillInfo opens and closes it within one request, while requestPrint opens it and
 * leaves it open on success. Server calls go through the inherited api field with Callback2
 * handlers. The local print runs on an RxJava io thread and delivers its result on the main
 * thread.
 */
package com.ixvoro.android.nearby.ui.retreat.scan;

import android.annotation.SuppressLint;

import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.hprint.printutil.LingPrintService;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatSingleReqModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortScanResModel;
import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import io.reactivex.Observable;

import java.util.HashMap;

public class RetreatScanPresenter extends ViewProxyPresenter<RetreatScanView> implements RetreatScanPresenter2 {
    public RetreatScanPresenter(RetreatScanView view) {
        super(view);
    }

    public void loadBillInfo(WaitRetreatSingleReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getBackOrWrongInfo(reqModel, new NearbyApi2.Callback2<RetreatOrMissortScanResModel>() {
            @Override
            public void onSuccess(RetreatOrMissortScanResModel entity) {
                getView().setBillInfo(entity);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String code, String reason) {
                // On failure the view receives null rather than stale data, so setBillInfo must
                // accept null; the server's reason is shown as a toast.
                getView().setBillInfo(null);
                LoadingDialog.dismiss();
                ToastUtil.showShort(reason);
            }
        });
    }

    public void requestPrint(RetreatOrMissortPrintReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.printBackOrWrong(model, new NearbyApi2.Callback2<RetreatOrMissortPrintResModel>() {
            @Override
            public void onSuccess(RetreatOrMissortPrintResModel entity) {
                // No dismiss on success: the dialog stays open, and in this class only
                // printWayBill and the success path of reportPrintCallback close it afterwards.
                getView().requestPrintSuccess(entity);
            }

            @Override
            public void onError2(String code, String reason) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(reason);
            }
        });

    }

    public void reportPrintCallback(RetreatOrMissortPrintCallbackReqModel model) {
        api.printBackOrWrongCallback(model, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean entity) {
                LoadingDialog.dismiss();
                // A null or false result is reported to the view as failure, the same as a request
                // error in onError2.
                if (entity != null && entity.booleanValue()) {
                    getView().printCallback(true);
                } else {
                    getView().printCallback(false);
                }
            }

            @Override
            public void onError2(String code, String reason) {
                getView().printCallback(false);
                ToastUtil.showShort(reason);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void printWayBill(RetreatOrMissortPrintResModel responseModel, String billCode, HashMap<String, Object> keyMap) {
        // The blocking print call runs on the io scheduler with width and height taken from the
        // print response. Its return value is not used; the view receives the original
        // responseModel on the main thread.
        Observable.fromCallable(() -> LingPrintService.printWayBill(getView().getViewContext(), responseModel.width,
                responseModel.height, billCode, keyMap)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(printResponse -> {
            LoadingDialog.dismiss();
            getView().printResult(responseModel);
        }, throwable -> {
            LoadingDialog.dismiss();
            ToastUtil.showShort(throwable.getMessage());
        });
    }


}
