/*
 * Marker contract for SiteSearchPresenter, adding nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.my.courier.add;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface SiteSearchPresenterContract extends Destroyable {
}
