package com.ixvoro.android.scanner.core.decode;

import com.ixvoro.android.scan.core.DecodeHints;

/**
 * A decoder that ScanPreview runs on every camera frame.
 */
public abstract class Decoder {

    static {
        // Decoders work on OpenCV matrices, so its native library must be in before the first one.
        DecodeHints.loadNativeLibrary();
    }

    /**
     * The area to decode, in view pixels of the preview.
     */
    public abstract DecodeConfig getCaptureArea();

    /**
     * Decodes one NV21 frame of width x height (landscape, as the camera gives it). The crop is the
     * capture area scaled to the frame, in the upright (portrait) view's axes: left and cropWidth
     * run along the view's x, top and cropHeight along its y. Never returns null.
     */
    public abstract BarcodeResult decode(byte[] frame, int width, int height, int left, int top, int cropWidth, int cropHeight);
}
