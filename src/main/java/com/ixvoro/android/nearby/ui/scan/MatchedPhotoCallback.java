/*
 * Runs when the camera fragment reports a shot after a matched photo decode: leaves manual mode
 * and submits the task's code as a photo pickup with extra (1, image).
 */
package com.ixvoro.android.nearby.ui.scan;

class MatchedPhotoCallback implements OutBoundCameraFragment.ShotCallback {
    final MatchedPhotoTask task;

    MatchedPhotoCallback(MatchedPhotoTask task) {
        this.task = task;
    }

    @Override
    public void onShot() {
        task.decodeTask.activity.cameraFragment.setManualMode(false);
        task.decodeTask.activity.pickupType = "photo";
        task.decodeTask.activity.outbound(task.path, 1, task.result.image);
    }
}
