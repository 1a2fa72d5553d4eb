/*
 * Presenter type for the receiver tag screen, adding nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.tag;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ReceiverTagPresenter extends Destroyable {
}
