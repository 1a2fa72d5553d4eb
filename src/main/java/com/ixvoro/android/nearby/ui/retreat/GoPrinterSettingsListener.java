/*
 * Opens the printer manager screen through the router when its dialog button is pressed, so the
 * user can connect a printer before printing.
 */
package com.ixvoro.android.nearby.ui.retreat;

import android.content.DialogInterface;

import com.ixvoro.android.route.Router;

class GoPrinterSettingsListener implements DialogInterface.OnClickListener {
    GoPrinterSettingsListener(WaitRetreatListAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Router.build("/post/order/manager/PrinterManagerActivity").navigation();
    }
}
