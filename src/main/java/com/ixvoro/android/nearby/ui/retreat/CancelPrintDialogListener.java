/*
 * Closes the dialog it is attached to when any of its buttons is pressed; the adapter passed to
 * the constructor is not kept.
 */
package com.ixvoro.android.nearby.ui.retreat;

import android.content.DialogInterface;

class CancelPrintDialogListener implements DialogInterface.OnClickListener {
    CancelPrintDialogListener(WaitRetreatListAdapter adapter) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
