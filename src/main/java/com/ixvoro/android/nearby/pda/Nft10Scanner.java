/*
 * Scanner for NFT10 models, configured through ACTION_BAR_SCANCFG broadcasts with integer extras.
 * start applies scan mode and prefix/suffix removal through its settings. It then registers a
 * ScanResultReceiver for the nlscan result action, whose barcode sits in SCAN_BARCODE1, and for
 * the app's own action. destroy unregisters that receiver.
 */
package com.ixvoro.android.nearby.pda;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class Nft10Scanner extends BaseScanner {

    public Nft10Scanner(Context context) {
        super(context);
        controller = new Nft10ScanController();
        settings = new Nft10ScanSettings();
    }

    @Override
    public ScanSettings getScanSettings() {
        return settings;
    }

    @Override
    public ScanController getScanController() {
        return controller;
    }


    public class Nft10ScanController implements ScanController {

        private ScanResultReceiver receiver;

        @Override
        public void start(ScanResultListener listener) {
            // enableBroadcast is empty here, so only setMode and disableEndChar actually send
            // broadcasts.
            settings.enableBroadcast();
            settings.setMode();
            settings.disableEndChar();

            receiver = new ScanResultReceiver(listener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("nlscan.action.SCANNER_RESULT");
            intentFilter.addAction("com.ixvoro.android.receivescanaction");
            context.registerReceiver(receiver, intentFilter);
        }

        @Override
        public void destroy() {
            try {
                // The receiver is not nulled, so a repeated destroy is absorbed by the catch
                // below.
                if (receiver != null) {
                    context.unregisterReceiver(receiver);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    public class Nft10ScanSettings implements ScanSettings{

        @Override
        public void setContinuous(boolean continuous) {
            Intent ActionIntent = new Intent("ACTION_BAR_SCANCFG");
            // Maps the flag to 1 or 0; the factory's setContinuous(false) therefore sends 0.
            ActionIntent.putExtra("EXTRA_TRIG_MODE", continuous ? 1 : 0);
            context.sendBroadcast(ActionIntent);
        }

        @Override
        public void disableEndChar() {
            Intent ActionIntent = new Intent("ACTION_BAR_SCANCFG");
            // Suffix and prefix flags travel in the same broadcast, both set to 0.
            ActionIntent.putExtra("SCAN_SUFFIX_ENABLE", 0);
            ActionIntent.putExtra("SCAN_PREFIX_ENABLE", 0);
            context.sendBroadcast(ActionIntent);
        }

        @Override
        public void enableBroadcast() {
            //nothing needs to do
        }

        @Override
        public void setMode() {
            Intent ActionIntent = new Intent("ACTION_BAR_SCANCFG");
            // Sends the fixed mode value 3 each time start runs.
            ActionIntent.putExtra("EXTRA_SCAN_MODE", 3);
            context.sendBroadcast(ActionIntent);
        }
    }

}
