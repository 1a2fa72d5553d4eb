/*
 * Presenter contract for the outbound list, adding nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.outbound.list;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface OutBoundListPresenter extends Destroyable {

}
