/*
 * Marker view type that adds nothing to the Destroyable contract.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ContractorView extends Destroyable {
}
