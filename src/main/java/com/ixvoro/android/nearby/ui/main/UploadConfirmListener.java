/*
 * Positive-button handler for the pending-photo upload prompt. It starts PhotoUploader's pending
 * upload, passing the activity it was given as context.
 */
package com.ixvoro.android.nearby.ui.main;

import android.content.DialogInterface;

import com.ixvoro.android.nearby.helper.PhotoUploader;

class UploadConfirmListener implements DialogInterface.OnClickListener {

    final MainActivity activity;

    UploadConfirmListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 立即上传
        PhotoUploader.getInstance().uploadPendingPhotos(activity);
    }
}
