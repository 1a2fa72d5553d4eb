package com.ixvoro.android.scan.core;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;

import org.opencv.core.Core;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Settings of the scanner: the log switch and the ZXing hints every barcode decode uses.
 */
public class DecodeHints {
    /**
     * Turns the scanner's logs (util.log.FileLogger) on; off by default.
     */
    public static boolean enabled;

    /**
     * Hints for ZXing: try harder, UTF-8, and the formats of waybills and coupons.
     */
    public static final Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);

    private static boolean nativeLoaded;

    static {
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.CODE_128, BarcodeFormat.CODE_39,
                BarcodeFormat.CODE_93, BarcodeFormat.CODABAR, BarcodeFormat.EAN_13, BarcodeFormat.EAN_8,
                BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX));
    }

    /**
     * Readies scanning at app start: loads OpenCV's native library.
     */
    public static void init(Context context) {
        loadNativeLibrary();
    }

    public static void setEnabled(boolean enabled) {
        DecodeHints.enabled = enabled;
    }

    /**
     * Loads OpenCV's native library once. On a device it is the app's own; elsewhere (the JVM under
     * Robolectric) it comes out of the openpnp OpenCV jar, which holds it for x86-64 and Arm.
     */
    public static synchronized void loadNativeLibrary() {
        if (nativeLoaded) {
            return;
        }
        try {
            System.loadLibrary(Core.NATIVE_LIBRARY_NAME);
        } catch (UnsatisfiedLinkError e) {
            nu.pattern.OpenCV.loadLocally();
        }
        nativeLoaded = true;
    }
}
