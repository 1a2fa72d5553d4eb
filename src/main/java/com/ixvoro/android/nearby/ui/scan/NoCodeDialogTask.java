/*
 * Runs on the main thread when a goods-management photo result has an image but no String data. It
 * opens the shared dialog in mode 3, preset with expectedBillCode, unless the dialog is already on
 * screen; NoCodeDialogListener then sends the pickup.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;

class NoCodeDialogTask implements Runnable {
    final PhotoDecodeTask decodeTask;
    final BarcodeResult result;

    NoCodeDialogTask(PhotoDecodeTask decodeTask, BarcodeResult result) {
        this.decodeTask = decodeTask;
        this.result = result;
    }

    @Override
    public void run() {
        if (!decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).isShowing()) {
            decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).setMode(
                    3).setPresetNumber(
                    decodeTask.activity.expectedBillCode).setResultListener(
                    new NoCodeDialogListener(this)).show();
        }
    }
}
