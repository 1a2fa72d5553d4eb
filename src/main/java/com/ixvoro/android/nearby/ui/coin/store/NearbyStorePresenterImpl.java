/*
 * Presenter for the coin store that makes three API calls (coupon list, coin balance and coupon
 * exchange) and reports each outcome to the view. Each error passes on the server message. The
 * list error passes null to the view and shows the toast itself, while the balance and exchange
 * errors leave the toast to the view.
 */
package com.ixvoro.android.nearby.ui.coin.store;

import com.ixvoro.android.nearby.api.NearbyApi2;
import com.ixvoro.android.nearby.base.util.LoadingDialog;
import com.ixvoro.android.nearby.base.util.ToastUtil;
import com.ixvoro.android.nearby.model.request.ExchangeTicketReqModel;
import com.ixvoro.android.nearby.model.response.MineInfoResModel;
import com.ixvoro.android.nearby.model.response.StoreTicketResModel;
import com.ixvoro.android.nearby.ui.base.ViewProxyPresenter;

import java.util.List;

public class NearbyStorePresenterImpl extends ViewProxyPresenter<NearbyStoreView> implements NearbyStorePresenter {
    public NearbyStorePresenterImpl(NearbyStoreView view) {
        super(view);
    }

    public void loadStoreList() {
        api.listCoupons(new NearbyApi2.Callback2<List<StoreTicketResModel>>() {
            @Override
            public void onError2(String code, String message) {
                getView().setStoreList(null);
                ToastUtil.showShort(message);
            }

            @Override
            public void onSuccess(List<StoreTicketResModel> data) {
                getView().setStoreList(data);
            }
        });
    }

    public void refreshCoin() {
        api.getTwinkleDetail(new NearbyApi2.Callback2<MineInfoResModel>() {
            @Override
            public void onError2(String code, String message) {
                getView().refreshCoinFailed(message);
            }

            @Override
            public void onSuccess(MineInfoResModel data) {
                // Only the coinNum field of the response is passed on to the view.
                getView().refreshCoinResult(data.coinNum);
            }
        });
    }

    public void exchangeTicket(ExchangeTicketReqModel reqModel) {
        // The loading dialog is shown for the exchange only. Both callbacks dismiss it before
        // notifying the view.
        LoadingDialog.show(getView().getViewContext(), null);
        api.exchangeTicket(reqModel, new NearbyApi2.Callback2<Boolean>() {
            @Override
            public void onError2(String code, String message) {
                LoadingDialog.dismiss();
                getView().exchangeFailed(message);
            }

            @Override
            public void onSuccess(Boolean data) {
                LoadingDialog.dismiss();
                // A null or false body counts as a failure and reports a fixed message; only an
                // explicit true reports success.
                if (data == null || !data) {
                    getView().exchangeFailed("兑换失败");
                } else {
                    getView().exchangeResult();
                }
            }
        });
    }
}
