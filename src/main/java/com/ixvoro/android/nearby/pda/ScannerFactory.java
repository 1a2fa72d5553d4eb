/*
 * Picks and caches one BarcodeScanner per process from Build.BRAND and Build.MODEL, turning
 * continuous scanning off once on creation. Every getInstance call returns that same instance.
 * isScanKeyCode reads the cached instance, so it answers false until getInstance has run.
 * isKnownDevice checks the build strings without creating a scanner.
 */
package com.ixvoro.android.nearby.pda;

import android.content.Context;
import android.os.Build;

public class ScannerFactory {

    private static BarcodeScanner instance;

    /**
     * The first caller's context decides; later contexts are ignored. synchronized stops two
     * threads from building two scanners.
     */
    public synchronized static BarcodeScanner getInstance(Context context) {
        if (instance == null) {
            instance = createScanner(context);
            if (instance != null && instance.getScanSettings() != null) {
                instance.getScanSettings().setContinuous(false);
            }
        }
        return instance;
    }

    private static BarcodeScanner createScanner(Context context) {
        // Brand is tested before model, so an IWRIST device whose model contains C5000L gets
        // IWristScanner; contains is case-sensitive.
        if (Build.BRAND.contains("IWRIST")) {
            return new IWristScanner(context);
        } else if (Build.MODEL.contains("C5000L")) {
            return new C5000LScanner(context);
        }
        else if (Build.MODEL.contains("NFT10")) {
            return new Nft10Scanner(context);
        }
        else {
            return new GenericScanner(context);
        }
    }

    public static boolean isScanKeyCode(int keyCode) {
        return instance instanceof IWristScanner && (keyCode == 284 || keyCode == 285);
    }


    public static boolean isKnownDevice() {
        // Broader than createScanner: brands such as kaicom or Newland count as known yet still
        // get GenericScanner.
        return Build.BRAND.contains("IWRIST")
                || Build.BRAND.contains("kaicom")
                || Build.BRAND.contains("AUTOID")
                || Build.BRAND.contains("alps")
                || Build.BRAND.contains("qcom")
                || Build.MODEL.contains("AUTOID9")
                || Build.MODEL.contains("BLQ")
                || Build.BRAND.contains("Newland")
                || Build.MODEL.contains("C5000L")
                || Build.MODEL.contains("NFT10");
    }

}
