/*
 * Package-private type that ties manager presenters to Destroyable and adds nothing.
 */
package com.ixvoro.android.nearby.ui.post.order.manager;

import com.ixvoro.android.nearby.ui.base.Destroyable;

interface ManagerPresenter extends Destroyable {
}
