/*
 * Runs on the main thread when PhotoDecodeTask finds expectedBillCode in a frame. It puts the
 * camera fragment in manual mode, previews the decoded image if there is one, and registers a shot
 * callback that submits the pickup.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;

class MatchedPhotoTask implements Runnable {
    final PhotoDecodeTask decodeTask;
    final BarcodeResult result;
    final String path;

    MatchedPhotoTask(PhotoDecodeTask decodeTask, BarcodeResult result, String path) {
        this.decodeTask = decodeTask;
        this.result = result;
        this.path = path;
    }

    @Override
    public void run() {
        decodeTask.activity.cameraFragment.setManualMode(true);
        if (result.image != null) {
            decodeTask.activity.cameraFragment.showPreview(decodeTask.activity.matToBitmap(result.image));
        }
        decodeTask.activity.cameraFragment.setShotCallback(new MatchedPhotoCallback(this));
    }
}
