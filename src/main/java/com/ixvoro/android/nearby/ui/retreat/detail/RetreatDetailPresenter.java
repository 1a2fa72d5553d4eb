/*
 * Presenter contract for the retreat detail screen, adding nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.retreat.detail;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface RetreatDetailPresenter extends Destroyable {
}
