/*
 * Turns any registered scan broadcast into a single listener call. Each known action maps to its
 * own extra key; the value found is trimmed and passed on.
 */
package com.ixvoro.android.nearby.pda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ScanResultReceiver extends BroadcastReceiver {

    private BarcodeScanner.ScanResultListener listener;


    public ScanResultReceiver(BarcodeScanner.ScanResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Stays null when the action matches none of the checks or the extra is absent, and the
        // listener is still called with null.
        String result = null;

        /* scanner service --- start*/
        if ("com.android.server.scannerservice.broadcast".equals(intent.getAction())) {
            result = intent.getStringExtra("scannerdata");
        }
        if ("com.ixvoro.android.receivescanaction".equals(intent.getAction())) {
            result = intent.getStringExtra("data");
        }
        if ("com.android.receive_scan_action".equals(intent.getAction())) {
            result = intent.getStringExtra("data");
        }
        /* scanner service --- end*/



        if ("com.android.scanservice.scancontext".equalsIgnoreCase(intent.getAction())) {
            result = intent.getStringExtra("Scan_context");

        }

        if ("nlscan.action.SCANNER_RESULT".equalsIgnoreCase(intent.getAction())) {
            result = intent.getStringExtra("SCAN_BARCODE1");
        }
        if (result != null) {
            result = result.trim();
        }
        // Runs on the main thread for receivers registered without a handler, so the listener
        // should return quickly.
        listener.onScanResult(result);
    }

}
