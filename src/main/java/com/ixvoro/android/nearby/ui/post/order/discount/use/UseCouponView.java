/*
 * Callback through which the verify presenter reports the result and, on success, the redeemed
 * order's logistic id.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.use;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface UseCouponView extends ViewContextProvider {
    void setUseCouponResult(boolean isSuccess, String txLogisticId);
}
