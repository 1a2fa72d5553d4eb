/*
 * Runs off the main thread, started through postAsync by takePic, and decodes the captured preview
 * frame, routing each result to a small task on the main thread. A result with an image is
 * converted to an RGB_565 bitmap and then split two ways: by whether its data is a String, and by
 * whether the activity came from goods management. Results without an image go to a dialog task.
 * Each posted task keeps this object to reach the activity, and the loading dialog from takePic is
 * dismissed for each result that has an image.
 */
package com.ixvoro.android.nearby.ui.scan;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.bscan.core.scan.ScanPreview;
import com.ixvoro.android.nearby.base.util.LoadingDialog;

import org.opencv.android.Utils;

class PhotoDecodeTask implements Runnable {
    final OutBoundScanActivity activity;
    final byte[] frame;

    PhotoDecodeTask(OutBoundScanActivity activity, byte[] frame) {
        this.activity = activity;
        this.frame = frame;
    }

    @Override
    public void run() {
        // Decodes barcodes from the last preview frame
        ScanPreview preview = activity.scanPreview;
        // Every result in the list is handled, so a frame with several codes posts one main-thread
        // task for each; the dialog tasks rely on isShowing to avoid stacking.
        for (BarcodeResult barcode : preview.decodeCell(preview.getCamera(), frame)) {
            if (barcode.image != null) {
                Bitmap temp = Bitmap.createBitmap(barcode.image.width(), barcode.image.height(), Bitmap.Config.RGB_565);
                Utils.matToBitmap(barcode.image, temp);
                // Stored on the result; the posted tasks read result.image, the Mat, rather than
                // this bitmap.
                barcode.bitmap = temp;
                final Object value = barcode.data;
                // Set on this worker thread before the posted tasks run; the listeners those tasks
                // create set it again before calling outbound.
                activity.pickupType = "photo";
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LoadingDialog.dismiss();
                    }
                });
                // A String code takes the match, mismatch or ordinary photo path; any other data
                // asks the user for the code.
                if (value != null && value instanceof String) {
                    String code = (String) value;
                    if (activity.fromGoodsManage) {
                        if (TextUtils.equals(activity.expectedBillCode, code)) {
                            activity.runOnUiThread(new MatchedPhotoTask(this, barcode, code));
                        } else {
                            activity.runOnUiThread(new MismatchDialogTask(this, barcode));
                        }
                    } else {
                        activity.runOnUiThread(new PhotoStringTask(this, barcode, code));
                    }
                } else {
                    if (activity.fromGoodsManage) {
                        activity.runOnUiThread(new NoCodeDialogTask(this, barcode));
                    } else {
                        activity.runOnUiThread(new NoCodeRetryTask(this, barcode));
                    }
                }
            } else {
                // A result with no image takes the scan-pickup dialogs, so no photo is attached.
                if (activity.fromGoodsManage) {
                    activity.runOnUiThread(new NullFrameDialogTask(this));
                } else {
                    activity.runOnUiThread(new NullFrameRetryTask(this));
                }
            }
        }
    }
}
