/*
 * Runs the problem screen's two network lookups through the inherited api and passes each result
 * to the ProblemView. Each call shows a loading dialog first and dismisses it in both the success
 * and the error callback, so the dialog closes whichever callback runs.
 */
package com.ixvoro.android.nearby.ui.problem.fragment;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.AbnormalReqModel;
import com.ixvoro.android.nearby.model.request.Q9CourierReqModel;
import com.ixvoro.android.nearby.model.response.AbnormalResModel;
import com.ixvoro.android.nearby.model.response.Q9CourierResModel;
import com.ixvoro.android.nearby.ui.problem.ProblemSubmitPresenter;

import java.util.List;

public class ProblemPresenterImpl extends ProblemSubmitPresenter<ProblemView> implements ProblemPresenter {

    public ProblemPresenterImpl(ProblemView p) {
        super(p);
    }

    @Override
    public void queryAbnormal(AbnormalReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.scanAbnormalMsg(reqModel, new NearbyApi2.Callback2<AbnormalResModel>() {
            @Override
            public void onSuccess(AbnormalResModel response) {
                LoadingDialog.dismiss();
                getView().onAbnormalLoaded(response);
            }

            @Override
            public void onError2(String errorCode, String error) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(error);
                getView().onQueryFailed();
            }
        });
    }

    @Override
    public void queryCourier(Q9CourierReqModel reqModel, final boolean mayNeedsCustomer) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.getProblemCourier(reqModel, new NearbyApi2.Callback2<List<Q9CourierResModel>>() {
            @Override
            public void onSuccess(List<Q9CourierResModel> response) {
                LoadingDialog.dismiss();
                getView().onCouriersLoaded(response, mayNeedsCustomer);
            }

            @Override
            public void onError2(String errorCode, String error) {
                ToastUtil.showShort(error);
                LoadingDialog.dismiss();
            }
        });
    }
}
