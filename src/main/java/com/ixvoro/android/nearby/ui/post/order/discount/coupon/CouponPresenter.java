/*
 * Marker interface for coupon presenters that adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.coupon;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface CouponPresenter extends Destroyable {
}
