/*
 * Presenter contract for image saving; it declares no members of its own beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.coin;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ImageSavePresenter extends Destroyable {

}
