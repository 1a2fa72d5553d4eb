// Stand-in for the ncnn sample's JNI class com.tencent.squeezencnn.SqueezeNcnn: pure Java, loads no native library.
package com.tencent.squeezencnn;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Barcodes are read with ZXing from the 8-bit grey (or NV21 luminance) frame; the blur measure
 * is an edge density. Phone-number recognition needs the ncnn network, which cannot run without
 * its native library, so those calls recognise nothing and return an empty string.
 */
public class SqueezeNcnn {
    /** A Sobel gradient magnitude above this counts as an edge. */
    private static final int EDGE_THRESHOLD = 100;

    private static final Map<DecodeHintType, Object> HINTS = new EnumMap<>(DecodeHintType.class);

    static {
        HINTS.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        HINTS.put(DecodeHintType.CHARACTER_SET, "UTF-8");
    }

    /**
     * Receives the network's param and model files; they are kept by nobody, as nothing here can run them.
     */
    public void initOcr(byte[] param, byte[] model) {
    }

    public String getPhoneStr(byte[] frame, int width, int height, int threads, boolean strict) {
        return "";
    }

    public String getPhoneServerStr(byte[] frame, int width, int height, int threads) {
        return "";
    }

    /**
     * Reads a barcode from a width x height grey frame, mirrored first as asked; with rotate it also
     * tries the frame turned by 90 degrees. Returns the text, or "" when no code is found. The
     * orientation needs no handling, as ZXing reads codes in either direction.
     */
    public String getBarcodeStrStatic(byte[] gray, int width, int height, int orientation,
                                      boolean flipH, boolean flipV, boolean rotate) {
        byte[] frame = gray;
        if (flipH || flipV) {
            frame = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    frame[y * width + x] = gray[(flipV ? height - 1 - y : y) * width + (flipH ? width - 1 - x : x)];
                }
            }
        }
        String text = decode(frame, width, height);
        if (text == null && rotate) {
            byte[] turned = new byte[width * height];
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    turned[x * height + (height - 1 - y)] = frame[y * width + x];
                }
            }
            text = decode(turned, height, width);
        }
        return text != null ? text : "";
    }

    public String getBarcodeStrZbar(byte[] gray, int width, int height, int orientation) {
        String text = decode(gray, width, height);
        return text != null ? text : "";
    }

    /**
     * The share of pixels on an edge, 0 to 1: a sharp frame has more edges than a blurred one.
     */
    public double getBlurByCanny(byte[] gray, int width, int height) {
        int edges = 0;
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int gx = at(gray, width, x + 1, y - 1) + 2 * at(gray, width, x + 1, y) + at(gray, width, x + 1, y + 1)
                        - at(gray, width, x - 1, y - 1) - 2 * at(gray, width, x - 1, y) - at(gray, width, x - 1, y + 1);
                int gy = at(gray, width, x - 1, y + 1) + 2 * at(gray, width, x, y + 1) + at(gray, width, x + 1, y + 1)
                        - at(gray, width, x - 1, y - 1) - 2 * at(gray, width, x, y - 1) - at(gray, width, x + 1, y - 1);
                if (Math.abs(gx) + Math.abs(gy) > EDGE_THRESHOLD) {
                    edges++;
                }
            }
        }
        return width > 2 && height > 2 ? (double) edges / ((width - 2) * (height - 2)) : 0;
    }

    private static int at(byte[] gray, int width, int x, int y) {
        return gray[y * width + x] & 0xff;
    }

    private static String decode(byte[] gray, int width, int height) {
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(gray, width, height, 0, 0, width, height, false);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), HINTS).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
