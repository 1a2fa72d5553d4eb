/*
 * Receives each loaded page of trades from the presenter, or null when the request failed.
 */
package com.ixvoro.android.nearby.ui.sms.fragment;

import com.ixvoro.android.nearby.model.response.SmsTradeListResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

/**
 * 描述：交易明细
 */
public interface TradeDetailView extends ViewContextProvider {
    void showTradeList(SmsTradeListResModel data);
}
