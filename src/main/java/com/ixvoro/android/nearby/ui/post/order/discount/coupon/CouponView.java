/*
 * Contract for a screen that supplies a Context and receives coupon verification outcomes.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.coupon;

import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface CouponView extends ViewContextProvider {

    void setVerifyCouponResult(boolean login, String message, String couponCode);
}
