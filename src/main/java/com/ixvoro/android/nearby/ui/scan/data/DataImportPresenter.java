/*
 * Sends a batch of waybill codes to the import API behind a loading dialog and passes the per-code
 * result list to the view's onImportResult. On failure, the error message appears as a toast and
 * the view is not called.
 */
package com.ixvoro.android.nearby.ui.scan.data;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.WayBillDataImportReqModel;
import com.ixvoro.android.nearby.model.response.DataImportResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class DataImportPresenter extends ViewProxyPresenter<DataImportView> implements DataImportPresenterContract {
    public DataImportPresenter(DataImportView view) {
        super(view);
    }

    /**
     * 批量导入运单信息
     */
    public void importBillCodes(WayBillDataImportReqModel reqModel) {
        LoadingDialog.show(getView().getViewContext(),null);
        api.importWaybillMsg(reqModel, new NearbyApi2.Callback2<List<DataImportResModel>>() {
            @Override
            public void onSuccess(List<DataImportResModel> dataImportResModels) {
                // The view handles the results, including local saves, before the dialog is
                // dismissed.
                getView().onImportResult(dataImportResModels);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
            }
        });
    }
}
