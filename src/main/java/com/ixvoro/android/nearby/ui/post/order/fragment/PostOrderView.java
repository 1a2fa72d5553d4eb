/*
 * Declares no members; it only extends Destroyable.
 */
package com.ixvoro.android.nearby.ui.post.order.fragment;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface PostOrderView extends Destroyable {
}
