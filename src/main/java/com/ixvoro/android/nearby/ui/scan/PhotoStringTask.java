/*
 * Runs on the main thread when a frame decodes to a String code outside goods management. It puts
 * the camera fragment in manual mode, previews the decoded image if present, and registers a shot
 * callback that submits the code with the image.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;

class PhotoStringTask implements Runnable {
    final PhotoDecodeTask decodeTask;
    final BarcodeResult result;
    final String path;

    PhotoStringTask(PhotoDecodeTask decodeTask, BarcodeResult result, String path) {
        this.decodeTask = decodeTask;
        this.result = result;
        this.path = path;
    }

    @Override
    public void run() {
        decodeTask.activity.cameraFragment.setManualMode(true);
        if (result.image != null) {
            decodeTask.activity.cameraFragment.showPreview(decodeTask.activity.matToBitmap(
                    result.image));
        }
        decodeTask.activity.cameraFragment.setShotCallback(new PhotoStringCallback(this));
    }
}
