/*
 * Runs when the camera fragment reports a shot in the ordinary photo flow: leaves manual mode and
 * submits the decoded code as a photo pickup with extra (1, image).
 */
package com.ixvoro.android.nearby.ui.scan;

class PhotoStringCallback implements OutBoundCameraFragment.ShotCallback {
    final PhotoStringTask task;

    PhotoStringCallback(PhotoStringTask task) {
        this.task = task;
    }

    @Override
    public void onShot() {
        task.decodeTask.activity.cameraFragment.setManualMode(false);
        task.decodeTask.activity.pickupType = "photo";
        task.decodeTask.activity.outbound(task.path, 1, task.result.image);
    }
}
