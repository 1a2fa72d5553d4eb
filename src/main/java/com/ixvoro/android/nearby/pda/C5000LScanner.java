/*
 * Drives a scanner reached through broadcasts to the com.android.scanservice service. start checks
 * that the service process is running, then sends broadcasts that switch scanning on and set
 * output and end character. It then registers a ScanResultReceiver for the service's context
 * action and the app's own action, and destroy unregisters it. Of the settings, only setContinuous
 * sends a broadcast itself; the other three calls are routed through ScanSettingsActions. Every
 * broadcast goes through the application context kept by BaseScanner.
 */
package com.ixvoro.android.nearby.pda;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvoro.android.nearby.base.util.ToastUtil;

import java.util.List;

public class C5000LScanner extends BaseScanner {

    public C5000LScanner(Context context) {
        super(context);
        controller = new C5000LScanController();
        settings = new C5000LScanSettings();
    }

    @Override
    public ScanSettings getScanSettings() {
        return settings;
    }

    @Override
    public ScanController getScanController() {
        return controller;
    }


    public class C5000LScanController implements ScanController {

        /**
         * Set by start and read by destroy; a later start replaces it, so destroy unregisters only
         * the most recent receiver.
         */
        private ScanResultReceiver receiver;

        private void sendScanOn() {
            Intent intent = new Intent("com.android.scanservice.scan.on");
            context.sendBroadcast(intent);
        }

        /*
         * scanner output type
         * true : foreground , false: background
         */
        private void sendOutputForeground() {
            Intent intent = new Intent("com.android.scanservice.output.foreground", null);
            intent.putExtra("Scan_output_foreground", false);
            context.sendBroadcast(intent);
        }

        private void sendEndChar() {
            Intent intent = new Intent("com.android.scanservice.end_charather", null);
            intent.putExtra("end_char", "Null");
            context.sendBroadcast(intent);
        }

        @Override
        public void destroy() {
            // The field is not cleared afterwards, so a second destroy reaches unregisterReceiver
            // again and its exception is caught and printed rather than thrown.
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
            boolean startSuccess = isServiceRunning("com.android.scanservice.ScanService");
            // A missing service only shows a toast; the configuration broadcasts and the receiver
            // registration below still run.
            if (!startSuccess) {
                ToastUtil.showShort("扫描服务未启动，请重启");
            }

            // The three broadcasts are fire-and-forget in this order; no reply from the service is
            // awaited.
            sendScanOn();
            sendOutputForeground();
            sendEndChar();

            receiver = new ScanResultReceiver(listener);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.scanservice.scancontext");
            intentFilter.addAction("com.ixvoro.android.receivescanaction");
            context.registerReceiver(receiver, intentFilter);
        }

        private boolean isServiceRunning(String serviceName) {
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Asks for at most 100 running services and compares each class name exactly with
            // serviceName; an empty list returns false early.
            List<ActivityManager.RunningServiceInfo> runInfos = manager.getRunningServices(100);
            if (runInfos.size() <= 0) {
                return false;
            }
            for (int i = 0; i < runInfos.size(); i++) {
                if (runInfos.get(i).service.getClassName().equals(serviceName)) {
                    return true;
                }
            }
            return false;
        }
    }

    public class C5000LScanSettings implements ScanSettings{

        @Override
        public void setContinuous(boolean continuous) {
            // Uses the shared service_settings action with the scan_continue flag; ScannerFactory
            // calls this once with false when the scanner is created.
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
