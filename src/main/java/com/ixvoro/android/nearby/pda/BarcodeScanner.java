/*
 * Defines the device-neutral scanning contract: settings push configuration to the scanner
 * service, the controller starts and stops delivery, and a listener receives each barcode.
 */
package com.ixvoro.android.nearby.pda;

public interface BarcodeScanner {

    ScanSettings getScanSettings();

    ScanController getScanController();

    interface ScanSettings{
        void setContinuous(boolean continuous);
        void disableEndChar();
        void enableBroadcast();
        void setMode();
    }

    interface ScanController {

        void start(ScanResultListener listener);

        void destroy();

    }

    interface ScanResultListener {

        /**
         * The value arrives trimmed, or null when the broadcast carried no barcode extra.
         */
        void onScanResult(String barcode);

    }
}
