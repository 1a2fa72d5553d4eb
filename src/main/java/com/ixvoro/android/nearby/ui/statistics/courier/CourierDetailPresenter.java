/*
 * Contract for requesting one page of courier operation details described by a request model.
 */
package com.ixvoro.android.nearby.ui.statistics.courier;

import com.ixvoro.android.nearby.model.request.CourierOperateReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface CourierDetailPresenter extends Destroyable {

  void requestDetail(CourierOperateReqModel model);
}
