/*
 * Presenter contract for the batch problem screen, adding nothing beyond Destroyable.
 */
package com.ixvoro.android.nearby.ui.problem.batch;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface BatchProblemPresenter extends Destroyable {
}
