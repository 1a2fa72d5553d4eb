/*
 * View callbacks for tally screens: waybill info arrives in onGetWayBillMsg, possibly null, and
 * submission totals arrive in onPostTallyGoodsFinish.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import com.ixvoro.android.nearby.model.response.BillReceiverResModel;
import com.ixvoro.android.nearby.ui.scan.ReceiverView;

public interface TallyGoodsView extends ReceiverView {

    void onGetWayBillMsg(BillReceiverResModel data);

    void onPostTallyGoodsFinish(int successCount, int failCount);
}
