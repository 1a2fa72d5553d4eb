/*
 * Presenter contract for scan pickup; it adds nothing beyond the Destroyable lifecycle.
 */
package com.ixvoro.android.nearby.ui.outbound;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface IScanPickupPresenter extends Destroyable {
}
