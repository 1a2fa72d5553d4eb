package com.ixvoro.android.scanner.core.decode;

import android.content.Context;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.ixvoro.android.scan.core.DecodeHints;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

/**
 * Reads barcodes and QR codes with ZXing from the luminance of the capture area. A code found
 * gives a result whose data is the ZXing Result; otherwise data and text stay null.
 */
public class ScanDecoder extends BarcodeDecoderBase<byte[], Result> {
    private final MultiFormatReader reader = new MultiFormatReader();

    public ScanDecoder(Context context, DecodeConfig decodeConfig) {
        super(context, decodeConfig);
    }

    @Override
    public BarcodeResult decodeFrame(byte[] frame, int width, int height, int left, int top, int cropWidth, int cropHeight) {
        // The area is kept inside the frame, whose landscape rows run along the view's x.
        cropWidth = Math.min(cropWidth, height - left);
        cropHeight = Math.min(cropHeight, width - top);
        // Turns the crop upright, as OcrDecoder does: view (x, y) is frame row height-1-x, column y.
        byte[] gray = new byte[cropWidth * cropHeight];
        for (int x = 0; x < cropWidth; x++) {
            for (int y = 0; y < cropHeight; y++) {
                gray[y * cropWidth + x] = frame[(height - left - x - 1) * width + (top + y)];
            }
        }
        BarcodeResult<Result> r = new BarcodeResult<>();
        r.grayImage = new Mat(cropHeight, cropWidth, CvType.CV_8UC1);
        r.grayImage.put(0, 0, gray);
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(gray, cropWidth, cropHeight, 0, 0, cropWidth, cropHeight, false);
        try {
            Result result = reader.decode(new BinaryBitmap(new HybridBinarizer(source)), DecodeHints.hints);
            r.data = result;
            r.text = result.getText();
            r.rawText = result.getText();
            r.isBarcode = true;
        } catch (ReaderException e) {
            // no code in this frame
        } finally {
            reader.reset();
        }
        r.success = true;
        r.finished = true;
        return r;
    }
}
