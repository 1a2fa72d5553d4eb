/*
 * Sends the code typed into the dialog as a scan pickup without extra, so the success path lists
 * the receiver instead of saving a photo.
 */
package com.ixvoro.android.nearby.ui.scan;

import com.ixvoro.android.nearby.widget.RecognizeFailedDialog;

class NullFrameRetryListener implements RecognizeFailedDialog.ResultListener {
    final NullFrameRetryTask task;

    NullFrameRetryListener(NullFrameRetryTask task) {
        this.task = task;
    }

    @Override
    public void onResult(String value) {
        task.decodeTask.activity.pickupType = "scan";
        task.decodeTask.activity.outbound(value);
    }
}
