/*
 * Loads the shelf name list, optionally without a loading dialog, and the current start code for a
 * request.
 */
package com.ixvoro.android.nearby.ui.base.shelf;

import com.ixvoro.android.nearby.model.request.GetCurrentShelfNumReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface ShelfPresenter extends Destroyable {
    void loadShelfList();

    void loadStartCode(GetCurrentShelfNumReqModel request);

    void loadShelfListWithLoading(boolean showLoading);
}
