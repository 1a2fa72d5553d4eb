/*
 * In the goods-management flow, when a decoded result carries no image, this opens the shared
 * dialog in mode 3, preset with expectedBillCode, unless it is already showing. Its listener then
 * sends a scan pickup.
 */
package com.ixvoro.android.nearby.ui.scan;

class NullFrameDialogTask implements Runnable {
    final PhotoDecodeTask decodeTask;

    NullFrameDialogTask(PhotoDecodeTask decodeTask) {
        this.decodeTask = decodeTask;
    }

    @Override
    public void run() {
        if (!decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).isShowing()) {
            decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).setMode(
                    3).setPresetNumber(
                    decodeTask.activity.expectedBillCode).setResultListener(
                    new NullFrameDialogListener(this)).show();
        }
    }
}
