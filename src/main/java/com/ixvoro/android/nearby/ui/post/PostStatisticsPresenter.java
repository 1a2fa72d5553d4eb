/*
 * Marker presenter contract that adds nothing beyond Destroyable; PostStatisticsPresenterImpl
 * supplies the behavior.
 */
package com.ixvoro.android.nearby.ui.post;

import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface PostStatisticsPresenter extends Destroyable {
}
