/*
 * Dialog button listener that opens the printer manager route when pressed; the activity passed to
 * its constructor is neither stored nor used.
 */
package com.ixvoro.android.nearby.ui.retreat.scan;

import android.content.DialogInterface;

import com.ixvoro.android.route.Router;

class PrinterManagerDialogListener implements DialogInterface.OnClickListener {

    PrinterManagerDialogListener(RetreatScanActivity retreatScanActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Router.build("/post/order/manager/PrinterManagerActivity").navigate();
    }
}
