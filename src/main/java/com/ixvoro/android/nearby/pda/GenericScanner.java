/*
 * Fallback scanner for devices the factory does not single out. start first pushes three
 * configuration broadcasts through its settings. These ask the service to send results as
 * broadcasts under the app's own action, with the barcode in a data extra and no end character. It
 * then registers a ScanResultReceiver for that action and for three vendor result actions, and
 * destroy unregisters the receiver.
 */
package com.ixvoro.android.nearby.pda;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class GenericScanner extends BaseScanner {

    public GenericScanner(Context context) {
        super(context);
        controller = new ReceiverScanController();
        settings = new GenericScanSettings();
    }

    @Override
    public ScanSettings getScanSettings() {
        return settings;
    }

    @Override
    public ScanController getScanController() {
        return controller;
    }


    public class ReceiverScanController implements ScanController{

        private ScanResultReceiver receiver;

        @Override
        public void start(ScanResultListener listener) {
            // enableBroadcast names the action and extra key that ScanResultReceiver reads back,
            // so those strings must stay in step with it.
            settings.enableBroadcast();
            settings.setMode();
            settings.disableEndChar();

            receiver = new ScanResultReceiver(listener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.server.scannerservice.broadcast");
            intentFilter.addAction("com.ixvoro.android.receivescanaction");
            // Each of these actions is decoded by ScanResultReceiver from its own extra key.
            intentFilter.addAction("com.android.scanservice.scancontext");
            intentFilter.addAction("nlscan.action.SCANNER_RESULT");
            context.registerReceiver(receiver, intentFilter);
        }

        @Override
        public void destroy() {
            // The receiver is not nulled, so a repeated destroy is absorbed by the catch below.
            try {
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public class GenericScanSettings implements ScanSettings{
        /**
         * Empty here, so the factory's setContinuous(false) has no effect on this scanner.
         */
        @Override
        public void setContinuous(boolean continuous) {
        }

        @Override
        public void disableEndChar() {
            Intent intent = new Intent("com.android.scanner.service_settings");
            intent.putExtra("endchar", "NONE");
            context.sendBroadcast(intent);
        }

        @Override
        public void enableBroadcast() {
            Intent intent = new Intent("com.android.scanner.service_settings");
            intent.putExtra("action_barcode_broadcast", "com.ixvoro.android.receivescanaction"); //扫描结果的intent action
            intent.putExtra("key_barcode_broadcast", "data"); //扫描结果key
            context.sendBroadcast(intent);
        }

        @Override
        public void setMode() {
            Intent intent = new Intent("com.android.scanner.service_settings");
            intent.putExtra("barcode_send_mode", "BROADCAST");
            context.sendBroadcast(intent);
        }
    }
}
