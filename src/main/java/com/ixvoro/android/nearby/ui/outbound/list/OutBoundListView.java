/*
 * Callbacks the outbound list presenter uses to deliver the parcel list, per-waybill submission
 * results and list-load failures to the screen.
 */
package com.ixvoro.android.nearby.ui.outbound.list;

import com.ixvoro.android.nearby.model.response.PickupGoodsResModel;
import com.ixvoro.android.nearby.model.response.PickupListResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

import java.util.List;

public interface OutBoundListView extends ViewContextProvider {

    void outBoundList(List<PickupListResModel> resultModels);

    void outBoundSuccess(List<PickupGoodsResModel> resultModels);

    void setDataError();
}
