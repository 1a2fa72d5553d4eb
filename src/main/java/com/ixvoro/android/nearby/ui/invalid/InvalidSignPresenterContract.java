/*
 * Gives the invalid-sign presenter the Destroyable contract, adding no methods.
 */
package com.ixvoro.android.nearby.ui.invalid;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface InvalidSignPresenterContract extends Destroyable {
}
