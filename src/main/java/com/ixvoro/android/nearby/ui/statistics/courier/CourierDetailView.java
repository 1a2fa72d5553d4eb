/*
 * Receives either a response whose rows are present or an error signal.
 */
package com.ixvoro.android.nearby.ui.statistics.courier;

import com.ixvoro.android.nearby.model.response.CourierOperateResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface CourierDetailView extends ViewContextProvider {

  void setDetailResult(CourierOperateResModel result);

  void setDetailResultError();
}
