/*
 * Contract for loading one courier's paged operation details, with destruction inherited from
 * Destroyable.
 */
package com.ixvoro.android.nearby.ui.statistics.courier.detail;

import com.ixvoro.android.nearby.model.request.CourierOperateDetailsReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface CourierDetailPresenter extends Destroyable {

    void loadCourierDetails(CourierOperateDetailsReqModel reqModel);
}
