/*
 * Static helpers that take a TallyGoodsView with list, waybill or message data; every body is
 * empty, so calls have no effect.
 */
package com.ixvoro.android.nearby.ui.scan.tally;

import com.ixvoro.android.nearby.model.response.BillReceiverResModel;

import java.util.List;

public final class TallyGoodsViewHelper {

    public static void showTallyList(TallyGoodsView view, List data) {
    }

    public static void showBillReceiver(TallyGoodsView view, BillReceiverResModel data) {
    }

    public static void showMessage(TallyGoodsView view, String message) {
    }
}
