/*
 * Ordinary-flow handler for results without an image. It opens the shared dialog in mode 1 with no
 * preset number, unless the dialog is already showing, and lets NullFrameRetryListener send the
 * typed code as a scan pickup.
 */
package com.ixvoro.android.nearby.ui.scan;

class NullFrameRetryTask implements Runnable {
    final PhotoDecodeTask decodeTask;

    NullFrameRetryTask(PhotoDecodeTask decodeTask) {
        this.decodeTask = decodeTask;
    }

    @Override
    public void run() {
        if (!decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).isShowing()) {
            decodeTask.activity.getRecognizeFailedDialog(decodeTask.activity).setMode(
                    1).setPresetNumber(null).setResultListener(
                    new NullFrameRetryListener(this)).show();
        }
    }
}
