/*
 * Marker type for the task presenter, adding nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.coin.fragments;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface TaskPresenter extends Destroyable {
}
