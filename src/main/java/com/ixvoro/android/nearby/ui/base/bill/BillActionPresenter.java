/*
 * Declares the bill commands a screen can trigger: pickup by scan selection, resending the notice
 * SMS, cancelling a sign-off and abnormal outbound, with Destroyable adding teardown.
 */
package com.ixvoro.android.nearby.ui.base.bill;

import com.ixvoro.android.nearby.model.request.CancelSignRequestModel;
import com.ixvoro.android.nearby.model.request.RejectGoodsReqModel;
import com.ixvoro.android.nearby.model.request.ScanSelectPickupReqModel;
import com.ixvoro.android.nearby.model.request.SendSmsReqModel;
import com.ixvoro.android.nearby.ui.base.Destroyable;

public interface BillActionPresenter extends Destroyable {

    void scanSelectPickup(ScanSelectPickupReqModel request);

    void sendSms(SendSmsReqModel request);

    void cancelSign(CancelSignRequestModel requestModel);

    void rejectGoods(RejectGoodsReqModel request);

}
