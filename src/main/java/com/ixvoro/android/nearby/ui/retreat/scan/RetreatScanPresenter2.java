/*
 * Marker interface adding no methods beyond those of Destroyable.
 */
package com.ixvoro.android.nearby.ui.retreat.scan;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface RetreatScanPresenter2 extends Destroyable {
}
