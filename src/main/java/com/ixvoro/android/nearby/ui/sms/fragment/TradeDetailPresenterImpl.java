/*
 * Loads one page of SMS and voice trades for a TradeDetailView and always reports back. On success
 * it passes the response; on failure it toasts the server message and passes null, which lets the
 * view end its refresh state and roll back its page. No loading dialog is shown here; each outcome
 * only dismisses one that may already be open.
 */
package com.ixvoro.android.nearby.ui.sms.fragment;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.SmsTradeListReqMode;
import com.ixvoro.android.nearby.model.response.SmsTradeListResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

/**
 * 描述：交易明细
 */
public class TradeDetailPresenterImpl extends ViewProxyPresenter<TradeDetailView> implements TradeDetailPresenter {

    public TradeDetailPresenterImpl(TradeDetailView tradeDetailView) {
        super(tradeDetailView);
    }

    public void loadTradeList(SmsTradeListReqMode reqMod) {

        api.listSmsTrades(reqMod, new NearbyApi2.Callback2<SmsTradeListResModel>() {
            @Override
            public void onSuccess(SmsTradeListResModel response) {
                // The view is updated before the dialog is dismissed.
                getView().showTradeList(response);
                LoadingDialog.dismiss();
            }

            @Override
            public void onError2(String errorCode, String errorMessage) {
                LoadingDialog.dismiss();
                ToastUtil.showShort(errorMessage);
                getView().showTradeList(null);
            }
        });
    }
}
