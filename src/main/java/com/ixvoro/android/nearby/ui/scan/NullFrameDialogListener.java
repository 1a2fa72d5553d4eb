/*
 * Sends expectedBillCode as a scan pickup with no extra when the dialog for an image-less result
 * is confirmed. The typed value is ignored, and no photo is stored.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.widget.RecognizeFailedDialog;

class NullFrameDialogListener implements RecognizeFailedDialog.ResultListener {
    final NullFrameDialogTask task;

    NullFrameDialogListener(NullFrameDialogTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String value) {
        task.decodeTask.activity.pickupType = "scan";
        task.decodeTask.activity.outbound(task.decodeTask.activity.expectedBillCode);
    }
}
