/*
 * Adds nothing to Destroyable; MessageFailurePresenter implements it.
 */
package com.ixvoro.android.nearby.ui.manage;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface MessageFailureView  extends Destroyable {
}
