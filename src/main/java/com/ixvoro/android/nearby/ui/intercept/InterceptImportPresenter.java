/*
 * Sends an import request for the screen and reports the result back. importWaybills shows a
 * loading dialog on the view's context and calls createInterceptWaybills; on success it closes the
 * dialog and passes the per-code results to onImportResult, and on error it shows the returned
 * message as a toast and closes the dialog without calling the view.
 */
package com.ixvoro.android.nearby.ui.intercept;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.InterceptWaybillImportReqModel;
import com.ixvoro.android.nearby.model.response.InterceptWaybillImportResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class InterceptImportPresenter extends ViewProxyPresenter<InterceptImportView> implements InterceptImportPresenterContract {
    public InterceptImportPresenter(InterceptImportView view) {
        super(view);
    }

    public void importWaybills(InterceptWaybillImportReqModel model) {
        LoadingDialog.show(getView().getViewContext(), null);
        api.createInterceptWaybills(model, new NearbyApi2.Callback2<List<InterceptWaybillImportResModel>>() {
            @Override
            public void onSuccess(List<InterceptWaybillImportResModel> importResults) {
                LoadingDialog.dismiss();
                // The list may be null; onImportResult then shows nothing.
                getView().onImportResult(importResults);
            }

            @Override
            public void onError2(String errorType, String errorMsg) {
                ToastUtil.showShort(errorMsg);
                LoadingDialog.dismiss();
            }
        });

    }
}
