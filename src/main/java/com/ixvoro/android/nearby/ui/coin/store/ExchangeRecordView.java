/*
 * Callback contract the exchange-record presenter uses to deliver a page of records, or null on
 * failure, to its screen.
 */
package com.ixvoro.android.nearby.ui.coin.store;

import com.ixvoro.android.nearby.model.response.ExchangeRecordResModel;
import com.ixvoro.android.nearby.model.response.PageListResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface ExchangeRecordView extends ViewContextProvider {
    void setRecords(PageListResModel<ExchangeRecordResModel> resModel);
}
