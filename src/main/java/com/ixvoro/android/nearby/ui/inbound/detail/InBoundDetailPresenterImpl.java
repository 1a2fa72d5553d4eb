/*
 * Serves the inbound detail screen. Deletion goes to the local repository and returns whether it
 * succeeded. Courier lookup calls the remote api and answers through the view's getCourierInfo. A
 * loading dialog is shown before the request and dismissed in both callbacks, and the error
 * callback delivers null so the view hides the courier button.
 */
package com.ixvoro.android.nearby.ui.inbound.detail;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.db.repository.InBoundOrderRepository;
import com.ixvoro.android.nearby.base.greendao.entity.Courier;
import com.ixvoro.android.nearby.base.greendao.entity.InBoundOrder;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.GetOldCourierByPhoneReqModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class InBoundDetailPresenterImpl extends ViewProxyPresenter<CourierInfoView> implements InBoundDetailPresenter {

    public InBoundDetailPresenterImpl(CourierInfoView view) {
        super(view);
    }

    @Override
    public boolean deleteOrder(InBoundOrder order) {
        try {
            InBoundOrderRepository.delete(order);
            return true;
        } catch (Exception e) {
            // On failure the exception message is shown here and false is returned, so the caller
            // only has to act on success.
            ToastUtil.showShort(e.getMessage());
        }
        return false;
    }

    @Override
    public void queryCourier(String billCode) {
        LoadingDialog.show(getView().getViewContext(), "");
        final GetOldCourierByPhoneReqModel model = new GetOldCourierByPhoneReqModel();
        model.courierCode = billCode;
        api.getCourierDetail(model, new NearbyApi2.Callback2<Courier>() {
            @Override
            public void onSuccess(Courier courier) {
                LoadingDialog.dismiss();
                getView().getCourierInfo(courier);
            }

            @Override
            public void onError2(String errorCode, String error) {
                LoadingDialog.dismiss();
                getView().getCourierInfo(null);
                ToastUtil.showShort(error);
            }
        });
    }
}
