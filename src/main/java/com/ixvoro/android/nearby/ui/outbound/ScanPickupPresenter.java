/*
 * Sends scan-based outbound requests in two steps, a pickup attempt and a confirmed pickup of a
 * selection, and routes each outcome to ScanPickView. Both methods show the loading dialog and
 * call the api with a ParamCallback. Caller-supplied userInfo travels through the call and returns
 * as params with the result. A resultCode of 0 and a request error are both reported through
 * setScanPickError, keyed by the request's bill code, so the view handles failures of either step
 * in one place.
 */
package com.ixvoro.android.nearby.ui.outbound;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.model.request.ScanPickupReqModel;
import com.ixvoro.android.nearby.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.nearby.model.response.ScanPickupResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class ScanPickupPresenter extends ViewProxyPresenter<ScanPickView> implements IScanPickupPresenter {

    public ScanPickupPresenter(ScanPickView view) {
        super(view);
    }

    /**
     * userInfo is opaque here: it is handed to optionalPickup, comes back as params in onSuccess2,
     * and is passed untouched to setScanPickResult.
     */
    public void scanPickup(ScanPickupReqModel request, final Object... userInfo) {
        LoadingDialog.show(getView().getViewContext(), "正在出库");
        api.optionalPickup(request, new NearbyApi2.ParamCallback<ScanPickupResModel>() {
            @Override
            public void onSuccess2(ScanPickupResModel scanPickupResModel, Object... params) {
                LoadingDialog.dismiss();
                // A reply with resultCode 0 counts as a failure, and its resultDesc is shown as
                // the error; any other code counts as success.
                if (scanPickupResModel.resultCode == 0) {
                    getView().setScanPickError(request.billCode, scanPickupResModel.resultDesc);
                } else {
                    getView().setScanPickResult(scanPickupResModel, params);
                }
            }

            @Override
            public void onError3(String error, String message) {
                LoadingDialog.dismiss();
                // Only the message reaches the view; the error code is not used.
                getView().setScanPickError(request.billCode, message);
            }
        }, userInfo);
    }

    /**
     * Same flow as scanPickup but against confirmPickup, with its own dialog text and success
     * callback; failures still go to setScanPickError.
     */
    public void scanSelectPickup(ScanSelectPickupReqModel request, final Object... userInfo) {
        LoadingDialog.show(getView().getViewContext(), "确认出库中");
        api.confirmPickup(request, new NearbyApi2.ParamCallback<ScanSelectPickupResModel>() {
            @Override
            public void onSuccess2(ScanSelectPickupResModel scanSelectPickupResModel, Object... params) {
                LoadingDialog.dismiss();
                if (scanSelectPickupResModel.resultCode == 0) {
                    getView().setScanPickError(request.billCode, scanSelectPickupResModel.resultDesc);
                } else {
                    getView().setScanSelectPickResult(scanSelectPickupResModel, params);
                }
            }

            @Override
            public void onError3(String error, String message) {
                LoadingDialog.dismiss();
                getView().setScanPickError(request.billCode, message);
            }
        }, userInfo);
    }
}
