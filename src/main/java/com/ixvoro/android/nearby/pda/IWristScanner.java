/*
 * Scanner for IWRIST-brand devices. start sends one enable broadcast and registers a
 * ScanResultReceiver for the scanner service's broadcast action and the app's own action, and
 * destroy unregisters it. Unlike the generic scanner, start pushes no settings. Only setContinuous
 * sends a broadcast directly; the other settings calls go through ScanSettingsActions.
 * ScannerFactory treats key codes 284 and 285 as scan keys only when this class is the cached
 * instance.
 */
package com.ixvoro.android.nearby.pda;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class IWristScanner extends BaseScanner {

    public IWristScanner(Context context) {
        super(context);
        controller = new IWristScanController();
        settings = new IWristScanSettings();
    }

    @Override
    public ScanSettings getScanSettings() {
        return settings;
    }

    @Override
    public ScanController getScanController() {
        return controller;
    }

    public class IWristScanController implements ScanController {

        /**
         * Set by start and read by destroy; a later start replaces it, so destroy unregisters only
         * the most recent receiver.
         */
        private ScanResultReceiver receiver;

        private void broadcastEnabled() {
            Intent intent = new Intent("com.android.scanner.ENABLED");
            intent.putExtra("enabled", true);
            context.sendBroadcast(intent);
        }

        @Override
        public void destroy() {
            try {
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void start(ScanResultListener listener) {
            // Enabling is sent before registration and is not reversed by destroy, which only
            // unregisters the receiver.
            broadcastEnabled();

            receiver = new ScanResultReceiver(listener);
            IntentFilter intentFilter = new IntentFilter();
            // The service action carries the barcode under scannerdata and the app action under
            // data, as ScanResultReceiver expects.
            intentFilter.addAction("com.android.server.scannerservice.broadcast");
            intentFilter.addAction("com.ixvoro.android.receivescanaction");
            context.registerReceiver(receiver, intentFilter);
        }
    }


    public class IWristScanSettings implements ScanSettings {
        @Override
        public void setContinuous(boolean continuous) {
            Intent intent = new Intent("com.android.scanner.service_settings");
            intent.putExtra("scan_continue",continuous);
            context.sendBroadcast(intent);
        }

        @Override
        public void disableEndChar() {
            ScanSettingsActions.applyDisableEndChar(this);
        }

        @Override
        public void enableBroadcast() {
            ScanSettingsActions.applySetMode(this);
        }

        @Override
        public void setMode() {
            ScanSettingsActions.applyEnableBroadcast(this);
        }
    }
}
