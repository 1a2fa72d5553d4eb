/*
 * Runs the three network requests for the batch problem screen: courier loading, problem-type
 * loading and batch submission. Each request shows a loading dialog on the view's context before
 * the call and dismisses it in both the success and the error callback. Results and messages go
 * back through BatchProblemView. api and getView come from ViewProxyPresenter.
 */
package com.ixvoro.android.nearby.ui.problem.batch;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.BatchHandleReqModel;
import com.ixvoro.android.nearby.model.request.Q9CourierReqModel;
import com.ixvoro.android.nearby.model.response.CodeInfoResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class BatchProblemPresenterImpl extends ViewProxyPresenter<BatchProblemView> implements BatchProblemPresenter {
    public BatchProblemPresenterImpl(BatchProblemView v) {
        super(v);
    }

    public void loadCouriers() {
        LoadingDialog.show(getView().getViewContext(), null);
        Q9CourierReqModel courierReqModel = new Q9CourierReqModel();
        // Couriers are always requested for this one fixed express company code.
        courierReqModel.expressCompanyCode = "BESTEXP";
        api.getCouriers(courierReqModel, new NearbyApi2.Callback2<List<Q9CourierResModel>>() {
            @Override
            public void onSuccess(List<Q9CourierResModel> response) {
                LoadingDialog.dismiss();
                getView().onLoadCourier(response);
            }

            @Override
            public void onError2(String errorCode, String msg) {
                getView().loadCourierFailed(msg);
                LoadingDialog.dismiss();
            }
        });
    }

    public void loadRejectReasons() {
        LoadingDialog.show(getView().getViewContext(), null);
        // Problem types are fetched as code entries under the category key "WAYBILL_PROBLEM". Each
        // entry supplies the code, name and example text that the activity uses.
        api.getCodeInfo("WAYBILL_PROBLEM", new NearbyApi2.Callback2<List<CodeInfoResModel>>() {
            @Override
            public void onSuccess(List<CodeInfoResModel> response) {
                getView().onLoadRejectReason(response);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String errorCode, String msg) {
                LoadingDialog.dismiss();
                getView().loadRejectReasonFailed(msg);
            }
        });
    }

    /**
     * The caller must already have set waybillProblemDetail on the request.
     */
    public void submitBatch(BatchHandleReqModel handleReqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.batchHandle(handleReqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // A false response is reported as a generic submit failure, and true triggers the
                // view's success path.
                if (!response) getView().batchProblemFailed("提交问题件失败");
                else getView().batchProblem();
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String errorCode, String msg) {
                getView().batchProblemFailed(msg);
                LoadingDialog.dismiss();
            }
        });
    }
}
