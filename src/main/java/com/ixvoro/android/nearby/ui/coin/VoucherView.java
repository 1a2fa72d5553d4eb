/*
 * Callbacks from the voucher presenter: list results, which are null when loading fails, and the
 * outcome of an exchange.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.model.response.UserExchangeBucketV2Response;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface VoucherView extends ViewContextProvider {

    /**
     * 加载抵扣券数据
     *
     * @param data 抵扣券数据
     */
    void onGetVoucherList(UserExchangeBucketV2Response data);

    /**
     * 兑换成功
     */
    void exchangeResult();

    /**
     * Receives the server's error message, or a fixed text when the exchange returns null or
     * false.
     */
    void exchangeFailed(String message);

}
