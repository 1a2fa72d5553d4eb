/*
 * Callbacks the courier-detail presenter uses to hand one page of results, or a failure, back to
 * its screen.
 */
package com.ixvoro.android.nearby.ui.statistics.courier.detail;

import com.ixvoro.android.nearby.model.response.CourierOperateDetailsResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface CourierDetailView extends ViewContextProvider {

    void setDetailResult(CourierOperateDetailsResModel resModel);


    void setDetailResultError();
}
