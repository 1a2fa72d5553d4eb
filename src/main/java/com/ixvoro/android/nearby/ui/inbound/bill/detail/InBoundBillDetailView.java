/*
 * View contract for the detail screen: provides a context and receives the result of a close
 * request.
 */
package com.ixvoro.android.nearby.ui.inbound.bill.detail;

import com.ixvoro.android.nearby.model.response.StatusResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface InBoundBillDetailView extends ViewContextProvider {

    void setCloseResult(StatusResModel status);
}
