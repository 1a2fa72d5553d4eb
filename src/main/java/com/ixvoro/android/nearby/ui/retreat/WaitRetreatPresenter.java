/*
 * Presenter type for the waiting-returns screen; it adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.retreat;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface WaitRetreatPresenter extends Destroyable {

}
