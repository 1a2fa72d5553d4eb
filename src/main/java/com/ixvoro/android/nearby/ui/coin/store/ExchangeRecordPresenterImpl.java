/*
 * Fetches one page of exchange records from the API and hands the result to the view. On failure
 * it passes null to setRecords and then shows the server message as a short toast.
 */
package com.ixvoro.android.nearby.ui.coin.store;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ExchangeRecordReqModel;
import com.ixvoro.android.nearby.model.response.ExchangeRecordResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

public class ExchangeRecordPresenterImpl extends ViewProxyPresenter<ExchangeRecordView> implements ExchangeRecordPresenter {
    public ExchangeRecordPresenterImpl(ExchangeRecordView view) {
        super(view);
    }

    public void loadRecords(ExchangeRecordReqModel reqModel) {
        api.listExchangeRecords(reqModel, new NearbyApi2.Callback2<PageListResModel<ExchangeRecordResModel>>() {
            @Override
            public void onError2(String code, String message) {
                // Passing null lets the view stop its refresh indicator without changing the list.
                getView().setRecords(null);
                ToastUtil.showShort(message);
            }

            @Override
            public void onSuccess(PageListResModel<ExchangeRecordResModel> data) {
                getView().setRecords(data);
            }
        });
    }
}
