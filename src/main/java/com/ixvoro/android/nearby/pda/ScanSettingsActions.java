/*
 * Provides three static entry points that the IWrist and C5000L settings delegate to; each body is
 * empty, so a call returns without effect.
 */
package com.ixvoro.android.nearby.pda;

public final class ScanSettingsActions {
    public static void applySetMode(BarcodeScanner.ScanSettings settings) {
    }

    public static void applyDisableEndChar(BarcodeScanner.ScanSettings settings) {
    }

    public static void applyEnableBroadcast(BarcodeScanner.ScanSettings settings) {
    }
}
