/*
 * Presenter contract for BindSpCodePresenterImpl; it adds nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.my;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface BindSpCodePresenter extends Destroyable {
}
