/*
 * Marker presenter type for the coin store screen; it adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.coin.store;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface NearbyStorePresenter extends Destroyable {
}
