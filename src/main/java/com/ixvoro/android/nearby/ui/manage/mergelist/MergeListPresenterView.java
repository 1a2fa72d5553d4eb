package com.ixvoro.android.nearby.ui.manage.mergelist;

import com.ixvoro.android.nearby.ui.base.Destroyable;

/**
 * Adds nothing to Destroyable.
 */
public interface MergeListPresenterView extends Destroyable {
}
