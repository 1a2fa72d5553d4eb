/*
 * Presenter type for the tag edit screen; it adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.tag.edit;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ReceiverTagEditPresenter extends Destroyable {
}
