/*
 * Callbacks through which MassOutBoundPresenter delivers the pending list and the per-parcel batch
 * pickup results to the screen.
 */
package com.ixvoro.android.nearby.ui.outbound;

import com.ixvoro.android.nearby.model.response.MassOutBoundGetListResModel;
import com.ixvoro.android.nearby.model.response.MassOutBoundResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface MassOutBoundView extends ViewContextProvider {
    /**
     * Receives null when the list request fails.
     */
    void showMassOutBoundList(MassOutBoundGetListResModel res);

    void showMassOutBoundResults(List<MassOutBoundResModel> res);
}
