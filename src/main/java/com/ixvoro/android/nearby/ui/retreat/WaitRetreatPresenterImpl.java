/*
 * Runs the network and printing steps for the waiting-returns screen and reports each result to
 * the view. Each load sends one api request and passes the answer on; both load failures call
 * getListSuccess(null) so the view can stop its spinner. A print moves through requestPrint,
 * printWayBill and submitPrintCallback, with the view calling each next step from its callback. A
 * loading dialog opens at the start of requestPrint and is closed at the failure points or when
 * the callback request succeeds.
 */
package com.ixvoro.android.nearby.ui.retreat;

import android.annotation.SuppressLint;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.hprint.printutil.LingPrintService;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintCallbackReqModel;
import com.ixvoro.android.nearby.model.request.RetreatOrMissortPrintReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatReqModel;
import com.ixvoro.android.nearby.model.request.WaitRetreatSingleReqModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.model.response.RetreatOrMissortPrintResModel;
import com.ixvoro.android.nearby.model.response.WaitRetreatResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class WaitRetreatPresenterImpl extends ViewProxyPresenter<WaitRetreatView> implements WaitRetreatPresenter {
    public WaitRetreatPresenterImpl(WaitRetreatView view) {
        super(view);
    }

    public void loadWaitRetreatList(WaitRetreatReqModel reqModel) {
        api.getPendingBackPage(reqModel, new NearbyApi2.Callback2<PageListResModel<WaitRetreatResModel>>() {
            @Override
            public void onSuccess(PageListResModel<WaitRetreatResModel> responseBody) {
                getView().getListSuccess(responseBody);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                // Null tells the view the load failed, which stops the spinner and steps back the
                // page; the toast shows the server's message.
                getView().getListSuccess(null);
                ToastUtil.showShort(errorMessage);
            }
        });
    }

    public void loadWaitRetreatSingle(WaitRetreatSingleReqModel reqModel) {
        api.getPendingBackSingle(reqModel, new NearbyApi2.Callback2<WaitRetreatResModel>() {
            @Override
            public void onSuccess(WaitRetreatResModel response) {
                getView().getSingleSuccess(response);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                // The single load has no failure callback of its own, so it reuses the list one;
                // pageIndex stays 1 in single mode, so nothing is rolled back.
                getView().getListSuccess(null);
                ToastUtil.showShort(errorMessage);
            }
        });
    }

    public void requestPrint(RetreatOrMissortPrintReqModel reqModel) {
        // This dialog stays open across all three print steps.
        LoadingDialog.show(getView().getViewContext(), null);
        api.printBackOrWrong(reqModel, new NearbyApi2.Callback2<RetreatOrMissortPrintResModel>() {
            @Override
            public void onSuccess(RetreatOrMissortPrintResModel responseBody) {
                // The dialog is not closed here because the local print still has to run.
                getView().requestPrintSuccess(responseBody);
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }
        });
    }

    @SuppressLint("CheckResult")
    public void printWayBill(RetreatOrMissortPrintResModel responseBody, String printStr, HashMap<String, Object> map) {
        // The print call runs on the io scheduler to keep it off the main thread, and the results
        // come back on the main thread. Its return value is not checked: any call that does not
        // throw counts as printed and moves on to the server callback.
        Observable
                .fromCallable(() -> LingPrintService.printWayBill(getView().getViewContext(), responseBody.width, responseBody.height,
                        printStr, map))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                            LoadingDialog.dismiss();
                            getView().printResult(responseBody);
                        }
                        , throwable -> {
                            LoadingDialog.dismiss();
                            ToastUtil.showShort(throwable.getMessage());
                        });
    }

    public void submitPrintCallback(RetreatOrMissortPrintCallbackReqModel responseBody) {
        api.printBackOrWrongCallback(responseBody, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean responseBody) {
                LoadingDialog.dismiss();
                // A null body counts as failure, the same as false.
                if (responseBody != null && responseBody) {
                    getView().printCallback(true);
                } else {
                    getView().printCallback(false);
                }
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                getView().printCallback(false);
                ToastUtil.showShort(errorMessage);
            }
        });
    }
}
