/*
 * Presenter contract for the problem query screen; it adds nothing to Destroyable.
 */
package com.ixvoro.android.nearby.ui.problem;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ProblemQueryPresenter extends Destroyable{

}
