/*
 * Empty contract for the order presenter; inherits only Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.order;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface PostOrderPresenterView extends Destroyable {
}
