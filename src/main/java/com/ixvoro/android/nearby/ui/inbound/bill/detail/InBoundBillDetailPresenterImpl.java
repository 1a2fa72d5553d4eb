/*
 * Sends a close request for one inbound bill and turns either callback into a StatusResModel for
 * the view. A loading dialog stays up while the request is pending.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.detail;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.InBoundBillCloseReqModel;
import com.ixvoro.android.nearby.model.response.StatusResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class InBoundBillDetailPresenterImpl extends ViewProxyPresenter<InBoundBillDetailView> implements InBoundBillDetailPresenter {

    public InBoundBillDetailPresenterImpl(InBoundBillDetailView view) {
        super(view);
    }

    @Override
    public void closeBill(String billCode) {
        // The dialog is shown on the view's context, so the view must still be attached when this
        // runs.
        LoadingDialog.show(getView().getViewContext(), "正在关闭入库单");

        InBoundBillCloseReqModel req = new InBoundBillCloseReqModel();
        req.instorageCode = billCode;

        api.closeInstorageOrder(req, new NearbyApi2.Callback2<Object>() {
            @Override
            public void onSuccess(Object object) {
                // Success ignores the response body and reports status 1, the value setCloseResult
                // treats as closed.
                LoadingDialog.dismiss();
                StatusResModel status = new StatusResModel();
                status.status = 1;
                getView().setCloseResult(status);
            }

            @Override
            public void onError2(String error, String msg) {
                // Errors report status 0 with the server message. The first argument, error, is
                // not forwarded.
                LoadingDialog.dismiss();
                StatusResModel status = new StatusResModel();
                status.status = 0;
                status.errorMsg = msg;
                getView().setCloseResult(status);
            }
        });
    }
}
