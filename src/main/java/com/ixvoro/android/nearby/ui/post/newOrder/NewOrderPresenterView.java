/*
 * Empty contract for the new-order presenter; adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.newOrder;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface NewOrderPresenterView extends Destroyable {
}
