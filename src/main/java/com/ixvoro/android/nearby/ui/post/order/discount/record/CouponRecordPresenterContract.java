/*
 * Marker contract for the record presenter that adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.record;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface CouponRecordPresenterContract extends Destroyable {
}
