/*
 * Callbacks the coin store presenter uses to report the coin balance, the coupon list and exchange
 * outcomes, with failure variants for the balance and the exchange.
 */
package com.ixvoro.android.nearby.ui.coin.store;

import com.ixvoro.android.nearby.model.response.StoreTicketResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface NearbyStoreView extends ViewContextProvider {
    void refreshCoinResult(int coinNum);

    void refreshCoinFailed(String message);

    void setStoreList(List<StoreTicketResModel> list);

    void exchangeResult();

    void exchangeFailed(String message);
}
