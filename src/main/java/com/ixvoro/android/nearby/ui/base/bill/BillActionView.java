/*
 * Receives the outcome of each bill command; pickup and cancel-sign results arrive only on
 * success, while SMS and reject results arrive on both success and failure.
 */
package com.ixvoro.android.nearby.ui.base.bill;

import com.ixvoro.android.nearby.model.response.BillStatusResModel;
import com.ixvoro.android.nearby.model.response.ScanSelectPickupResModel;
import com.ixvoro.android.nearby.ui.base.ViewContextProvider;

public interface BillActionView extends ViewContextProvider {

    void setPickUpResult(ScanSelectPickupResModel resModel);

    void setSMSResult(BillStatusResModel resModel);

    void cancelSignResult();

    void setRejectResult(BillStatusResModel resModel);
}
