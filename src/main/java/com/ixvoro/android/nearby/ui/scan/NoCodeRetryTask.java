/*
 * In the ordinary flow, when a frame has an image but no String code, this opens the shared dialog
 * in mode 1 with no preset number so the user can type the code. It is skipped if the activity is
 * destroyed or the dialog is already showing.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;

class NoCodeRetryTask implements Runnable {
    final PhotoDecodeTask decodeTask;
    final BarcodeResult result;

    NoCodeRetryTask(PhotoDecodeTask decodeTask, BarcodeResult result) {
        this.decodeTask = decodeTask;
        this.result = result;
    }

    @Override
    public void run() {
        if (!decodeTask.activity.isDestroyed()) {
            if (!decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).isShowing()) {
                decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).setMode(
                        1).setPresetNumber(null).setResultListener(
                        new NoCodeRetryListener(this)).show();
            }
        }
    }
}
