/*
 * Submits whatever code the user types into the recognition-failed dialog as a photo pickup,
 * attaching the frame's barcode image as extra (1, image).
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.widget.RecognizeFailedDialog;

class NoCodeRetryListener implements RecognizeFailedDialog.ResultListener {

    private final NoCodeRetryTask task;

    NoCodeRetryListener(NoCodeRetryTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String value) {
        task.decodeTask.activity.pickupType = "photo";
        task.decodeTask.activity.outbound(value, 1,
                task.result.image);
    }
}
