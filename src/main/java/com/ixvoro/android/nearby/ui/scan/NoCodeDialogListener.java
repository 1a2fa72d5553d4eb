/*
 * Handles confirmation of the dialog shown when a goods-management photo has an image but no
 * string code. It ignores the typed value and submits expectedBillCode as a photo pickup with
 * extra (1, image).
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.widget.RecognizeFailedDialog;

class NoCodeDialogListener implements RecognizeFailedDialog.ResultListener {
    final NoCodeDialogTask task;

    NoCodeDialogListener(NoCodeDialogTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String value) {
        task.decodeTask.activity.pickupType = "photo";
        task.decodeTask.activity.outbound(task.decodeTask.activity.expectedBillCode, 1,
                task.result.image);
    }
}
