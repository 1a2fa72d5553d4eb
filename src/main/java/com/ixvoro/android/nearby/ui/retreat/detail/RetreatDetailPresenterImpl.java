/*
 * Runs the network and printer work for the retreat detail screen and reports each result back
 * through RetreatDetailView. The two trace loaders differ only in the endpoint: each shows a
 * loading dialog and hands the trace list to the view, and on error it toasts the message and
 * hands over an empty list. Printing spans three calls: requestPrint opens the loading dialog and
 * leaves it open, printWayBill prints on a background thread and closes it, and
 * submitPrintCallback reports the print to the server.
 */
package com.ixvoro.android.nearby.ui.retreat.detail;

import android.annotation.SuppressLint;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.hprint.printutil.LingPrintService;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatSingleReqModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.TraceInfoResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class RetreatDetailPresenterImpl extends ViewProxyPresenter<RetreatDetailView> implements RetreatDetailPresenter {

    public RetreatDetailPresenterImpl(RetreatDetailView view) {
        super(view);
    }

    /**
     * Loads the trace for a missort record from the wrong-trace endpoint.
     */
    public void loadTraceInfo(WaitRetreatSingleReqModel waitRetrearSingleReqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getWrongTrace(waitRetrearSingleReqModel, new NearbyApi2.Callback2<TraceInfoResModel>() {
            @Override
            public void onSuccess(TraceInfoResModel traceInfoResModel) {
                LoadingDialog.dismiss();
                getView().setTraceInfo(traceInfoResModel.trace);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
                // An empty list still lets the screen build its group, so tapping the group can
                // say there is no logistics info.
                getView().setTraceInfo(new ArrayList<>());
            }
        });
    }

    /**
     * Loads the trace for a return record from the back-trace endpoint; the flow is the same as in
     * loadTraceInfo.
     */
    public void loadRetreatTraceInfo(WaitRetreatSingleReqModel waitRetrearSingleReqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getBackTrace(waitRetrearSingleReqModel, new NearbyApi2.Callback2<TraceInfoResModel>() {
            @Override
            public void onSuccess(TraceInfoResModel traceInfoResModel) {
                LoadingDialog.dismiss();
                getView().setTraceInfo(traceInfoResModel.trace);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
                getView().setTraceInfo(new ArrayList<>());
            }
        });
    }

    public void requestPrint(RetreatOrMissortPrintReqModel retreatOrMissortPrintReqModel){
        LoadingDialog.show(getView().getViewContext(), null);
        api.printBackOrWrong(retreatOrMissortPrintReqModel, new NearbyApi2.Callback2<RetreatOrMissortPrintResModel>() {
            @Override
            public void onSuccess(RetreatOrMissortPrintResModel retreatOrMissortPrintResModel) {
                // The loading dialog stays up on success; printWayBill dismisses it once the
                // printer has finished.
                getView().requestPrintSuccess(retreatOrMissortPrintResModel);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }
        });
    }

    public void submitPrintCallback(RetreatOrMissortPrintCallbackReqModel callbackReqModel) {
        api.printBackOrWrongCallback(callbackReqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                LoadingDialog.dismiss();
                // A null reply counts as failure, the same as false.
                if (aBoolean != null && aBoolean) {
                    getView().printCallback(true);
                } else {
                    getView().printCallback(false);
                }
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                // A network error reports failure to the view and toasts the server message.
                getView().printCallback(false);
                ToastUtil.showShort(errorMessage);
            }
        });
    }

    /**
     * Calls LingPrintService.printWayBill on the io scheduler with the response's label width and
     * height, the given code and the field map, then switches back to the main thread. Success
     * dismisses the loading dialog and lets the view send the confirmation. Any thrown error
     * dismisses it and toasts the message, so no confirmation is sent.
     */
    @SuppressLint("CheckResult")
    public void printWayBill(RetreatOrMissortPrintResModel printResModel, String resBillCode, HashMap<String, Object> map) {
        //调用打印机传入参数
        io.reactivex.Observable.fromCallable(() -> LingPrintService.printWayBill(getView().getViewContext(), printResModel.width, printResModel.height, resBillCode, map))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        s -> {
                            LoadingDialog.dismiss();
                            // The printer's return value is not used; reaching this point counts
                            // as a finished print.
                            getView().printResult(printResModel);
                        }, e -> {
                            LoadingDialog.dismiss();
                            ToastUtil.showShort(e.getMessage());
                        }
                );
    }
}
