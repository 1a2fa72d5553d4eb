/*
 * Sends a courier-details request through the inherited api and shows a loading dialog while it
 * runs. It then hands the outcome to the view. Both callbacks dismiss the dialog first. A success
 * with usable rows goes to setDetailResult, and every other outcome goes to setDetailResultError,
 * so each callback ends in exactly one of the two view methods.
 */
package com.ixvoro.android.nearby.ui.statistics.courier.detail;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.CourierOperateDetailsReqModel;
import com.ixvoro.android.nearby.model.response.CourierOperateDetailsResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class CourierDetailPresenterImpl extends ViewProxyPresenter<CourierDetailView> implements CourierDetailPresenter {

    public CourierDetailPresenterImpl(CourierDetailView view) {
        super(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void loadCourierDetails(CourierOperateDetailsReqModel reqModel) {
        // The view's context hosts the dialog, so the view has to be attached when this is called.
        LoadingDialog.show(getView().getViewContext(), "正在获取快递员明细");
        api.courierOperateDetails(reqModel, new NearbyApi2.Callback2<CourierOperateDetailsResModel>() {
            @Override
            public void onSuccess(CourierOperateDetailsResModel resModel) {
                LoadingDialog.dismiss();
                // A null response or null rows is reported through setDetailResultError, so
                // setDetailResult can read rows without a null check.
                if (resModel != null && resModel.rows != null) {
                    getView().setDetailResult(resModel);
                } else {
                    getView().setDetailResultError();
                }
            }

            @Override
            public void onError2(String code, String error) {
                LoadingDialog.dismiss();
                // The server's message is shown unchanged before the view switches to its error
                // state.
                ToastUtil.showShort(error);
                getView().setDetailResultError();
            }
        });
    }
}
