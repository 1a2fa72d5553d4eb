/*
 * Drives the bulk outbound screen. It fetches the list of waiting and retained parcels, submits a
 * batch pickup, and reports each outcome to the MassOutBoundView it proxies. Both requests go
 * asynchronously through the api field of its base class. Each callback dismisses the shared
 * LoadingDialog before it touches the view.
 */
package com.ixvoro.android.nearby.ui.outbound;

import android.text.TextUtils;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.MassOutBoundGetListReqModel;
import com.ixvoro.android.nearby.model.request.MassOutBoundReqModel;
import com.ixvoro.android.nearby.model.response.MassOutBoundGetListResModel;
import com.ixvoro.android.nearby.model.response.MassOutBoundResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class MassOutBoundPresenter extends ViewProxyPresenter<MassOutBoundView> implements IMassOutBoundPresenter {

    public MassOutBoundPresenter(MassOutBoundView view) {
        super(view);
    }

    /**
     * Does not show the loading dialog itself but dismisses it in both callbacks. On failure the
     * view still receives null, so showMassOutBoundList must handle a null result.
     */
    public void getMassOutBoundList(MassOutBoundGetListReqModel model) {
        api.listWaitAndRetention(model, new NearbyApi2.Callback2<MassOutBoundGetListResModel>() {
            @Override
            public void onSuccess(MassOutBoundGetListResModel massOutBoundGetListResModel) {
                LoadingDialog.dismiss();
                getView().showMassOutBoundList(massOutBoundGetListResModel);
            }

            @Override
            public void onError2(String error, String message) {
                LoadingDialog.dismiss();
                // The toast is the message followed directly by the error code when one exists,
                // with no separator; e.g. message "timeout" and error "E1" give "timeoutE1".
                ToastUtil.showShort(message + (TextUtils.isEmpty(error) ? "" : error));
                getView().showMassOutBoundList(null);
            }
        });
    }

    //一键出库
    public void massOutBound(MassOutBoundReqModel model) {
        // Shown before the request and closed in whichever callback runs.
        LoadingDialog.show(getView().getViewContext(), "正在出库");
        api.batchPickup(model, new NearbyApi2.Callback2<List<MassOutBoundResModel>>() {
            @Override
            public void onSuccess(List<MassOutBoundResModel> scanPickupResModel) {
                LoadingDialog.dismiss();
                getView().showMassOutBoundResults(scanPickupResModel);
            }

            @Override
            public void onError2(String error, String message) {
                LoadingDialog.dismiss();
                // On failure the view is not called at all; only the toast reports it, and the
                // error is appended only when non-empty.
                ToastUtil.showShort(message + (TextUtils.isEmpty(error) ? "" : error));
            }
        });
    }
}
