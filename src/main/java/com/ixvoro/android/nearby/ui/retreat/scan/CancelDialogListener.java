/*
 * Dialog button listener that only dismisses the dialog it belongs to; the activity passed to its
 * constructor is not kept.
 */
package com.ixvoro.android.nearby.ui.retreat.scan;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {

    CancelDialogListener(RetreatScanActivity retreatScanActivity) {

    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
