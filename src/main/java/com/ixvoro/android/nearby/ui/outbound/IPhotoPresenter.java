/*
 * Presenter contract for the photo viewer; it adds only the Destroyable lifecycle.
 */
package com.ixvoro.android.nearby.ui.outbound;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface IPhotoPresenter extends Destroyable {
}
