/*
 * Marker contract for the verify presenter that adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.order.discount.use;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface UseCouponPresenterContract extends Destroyable {
}
