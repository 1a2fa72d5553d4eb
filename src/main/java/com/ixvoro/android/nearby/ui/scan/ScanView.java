/*
 * Marker interface that adds no members to Destroyable.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ScanView extends Destroyable {
}
