/*
 * Marker presenter contract that adds nothing beyond Destroyable; OpenPostPresenterImpl supplies
 * the behavior.
 */
package com.ixvoro.android.nearby.ui.post;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface OpenPostPresenter extends Destroyable {
}
