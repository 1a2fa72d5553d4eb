/*
 * Adds no methods; it only gives the presenter the Destroyable contract.
 */
package com.ixvoro.android.nearby.ui.statistics;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface CourierFilterPresenter extends Destroyable {

}
