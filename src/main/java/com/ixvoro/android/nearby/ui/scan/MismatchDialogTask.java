/*
 * Runs on the main thread when a photo frame yields a code other than expectedBillCode. It opens
 * the shared recognition-failed dialog in mode 3, preset with the expected code, and skips this if
 * the dialog is already showing. MismatchDialogListener then submits the pickup.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;

class MismatchDialogTask implements Runnable {
    final PhotoDecodeTask decodeTask;
    final BarcodeResult result;

    MismatchDialogTask(PhotoDecodeTask decodeTask, BarcodeResult result) {
        this.decodeTask = decodeTask;
        this.result = result;
    }

    @Override
    public void run() {
        if (!decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).isShowing()) {
            decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).setMode(
                    3).setPresetNumber(
                    decodeTask.activity.expectedBillCode).setResultListener(
                    new MismatchDialogListener(this)).show();
        }
    }
}
