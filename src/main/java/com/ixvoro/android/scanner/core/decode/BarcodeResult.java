package com.ixvoro.android.scanner.core.decode;

import android.graphics.Bitmap;

import org.opencv.core.Mat;

/**
 * What one decoder found in one camera frame.
 *
 * @param <T> the payload: a ZXing Result from ScanDecoder, the FrameData of the OCR decoders, or
 *            the text itself when a decoder gives only text
 */
public class BarcodeResult<T> {
    /** The payload; null when nothing was found. */
    public T data;
    public String text;
    public String rawText;
    /** The decoder ran through the frame. */
    public boolean success;
    /** Text was found; set by BarcodeDecoderBase.decode. */
    public boolean valid;
    public boolean finished;
    public boolean isBarcode;
    public boolean isPhone;
    /** The capture area as the decoder saw it, upright; ScanPreview turns it into bitmap on demand. */
    public Mat image;
    public Mat grayImage;
    public Mat binaryImage;
    public Bitmap bitmap;
}
