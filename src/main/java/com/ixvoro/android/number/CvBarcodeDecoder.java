/*
 * Decodes a barcode from an NV21 camera frame by loading it into an OpenCV Mat, converting it to
 * BGR, cropping it and rotating it through a transpose plus horizontal flip. The result goes
 * either to ZXing or to the native NcnnDecode barcode routine. decodeFrame picks the path from the
 * inherited decodeMode, then passes the text to the inherited shouldDiscard and swaps a discarded
 * result for an empty one. Both paths attach two derived image Mats to the result and release
 * every intermediate Mat before returning.
 */
package com.ixvoro.android.number;

import android.content.Context;

import com.ixvoro.android.scan.core.DecodeHints;
import com.ixvoro.android.scanner.core.decode.BarcodeDecoderBase;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.util.log.FileLogger;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.Date;

import org.opencv.core.Core;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.imgproc.Imgproc;

public class CvBarcodeDecoder extends BarcodeDecoderBase {
  /**
   * One reader is reused for every ZXing decode, so all calls on this decoder share it.
   */
  private final MultiFormatReader reader = new MultiFormatReader();
  /**
   * Only forwarded as the rotate argument of the native call in decodeModern; it does not choose
   * between the two decode paths.
   */
  private boolean legacyMode = true;

  public CvBarcodeDecoder(Context context, DecodeConfig decodeConfig) {
    super(context, decodeConfig);
  }

  private BarcodeResult decodeLegacy(byte[] bytes, int width, int height, int cropOffsetX, int cropOffsetY, int cropWidth, int cropHeight) {
    Date dateStart = new Date();
    // NV21 stores a full-height luminance plane followed by an interleaved chroma plane half as
    // tall, so a 1280×720 frame needs 1080 rows of 1280 single-byte columns (1,382,400 bytes).
    final Mat mat = new Mat(height * 3 / 2, width, CvType.CV_8UC1);
    mat.put(0, 0, bytes);
    final Mat grayMat = new Mat(height, width, CvType.CV_8UC3);
    // NV21 frame to BGR
    Imgproc.cvtColor(mat, grayMat, 93);
    // submat takes rows then columns, so this slice is cropWidth rows by cropHeight columns
    // starting at row cropOffsetX; the transpose below turns it into cropHeight rows by cropWidth
    // columns.
    final Mat cropMat = grayMat.submat(cropOffsetX, cropOffsetX + cropWidth, cropOffsetY, cropOffsetY + cropHeight);
    Mat copyCropMat = new Mat(cropHeight, cropWidth, CvType.CV_8UC3);
    Core.transpose(cropMat, copyCropMat);

    Mat flipMat = new Mat(cropHeight, cropWidth, CvType.CV_8UC3);
    // Transpose followed by a horizontal flip (flip code 1) rotates the crop 90 degrees clockwise.
    Core.flip(copyCropMat, flipMat, 1);

    Mat dstMat = new Mat();
    Imgproc.cvtColor(flipMat, dstMat, 6);
    byte[] grayBytes = new byte[dstMat.cols() * dstMat.rows() * dstMat.channels()];
    dstMat.get(0, 0, grayBytes);

    // ZXing reads the leading cropWidth × cropHeight bytes of this buffer as its luminance plane.
    final BarcodeResult cellResult = decodeLuminance(grayBytes, cropWidth, cropHeight);
    Mat binaryMat = new Mat();
    Imgproc.cvtColor(flipMat, binaryMat, 4);
    mat.release();
    grayMat.release();
    cropMat.release();
    copyCropMat.release();
    flipMat.release();
    // dstMat and binaryMat are not released here; they leave in the result for the caller to use.
    cellResult.binaryImage = binaryMat;
    cellResult.grayImage = dstMat;
    // Set true even when ZXing found nothing, in which case text and rawText stay unset.
    cellResult.success = true;

    Date dateEnd = new Date();
    FileLogger.logWarning("BarcodeDecoder", "m1 decode total use time:" + (dateEnd.getTime() - dateStart.getTime()));

    return cellResult;
  }

  private BarcodeResult decodeModern(byte[] bytes, int width, int height, int cropOffsetX, int cropOffsetY, int cropWidth, int cropHeight) {
    Date dateStart = new Date();

    final Mat mat = new Mat(height * 3 / 2, width, CvType.CV_8UC1);
    mat.put(0, 0, bytes);
    final Mat grayMat = new Mat(height, width, CvType.CV_8UC3);
    // NV21 frame to BGR
    Imgproc.cvtColor(mat, grayMat, 93);
    final Mat cropMat = grayMat.submat(cropOffsetX, cropOffsetX + cropWidth, cropOffsetY, cropOffsetY + cropHeight);
    Mat copyCropMat = new Mat(cropHeight, cropWidth, CvType.CV_8UC3);
    Core.transpose(cropMat, copyCropMat);

    Mat dstMat = new Mat(cropHeight, cropWidth, CvType.CV_8UC3);
    Core.flip(copyCropMat, dstMat, 1);
    byte[] grayBytes = new byte[dstMat.cols() * dstMat.rows() * dstMat.channels()];
    dstMat.get(0, 0, grayBytes);
    Date dateStaticStart = new Date();
    // The rotated three-channel bytes go to the native call with the Mat's depth code in the
    // orientation slot, flipH false, flipV true and legacyMode as rotate; a native failure yields
    // null text.
    String rawText = NcnnDecode.decodeBarcodeStatic(context, grayBytes, dstMat.cols(), dstMat.rows(), dstMat.depth(), false, true, legacyMode);
    Date dateStaticEnd = new Date();
    FileLogger.logWarning("BarcodeDecoder", "getBarcodeStrStatic use time:" + (dateStaticEnd.getTime() - dateStaticStart.getTime()));

    final BarcodeResult cellResult = new BarcodeResult<>();
    Mat binaryImage = new Mat();
    // Both derived images must be built from dstMat before it is released below.
    Imgproc.cvtColor(dstMat, binaryImage, 4);
    Mat grayImage = new Mat();
    Imgproc.cvtColor(dstMat, grayImage, 6);
    mat.release();
    grayMat.release();
    cropMat.release();
    copyCropMat.release();
    dstMat.release();
    cellResult.binaryImage = binaryImage;
    cellResult.grayImage = grayImage;
    cellResult.rawText = rawText;
    cellResult.text = rawText;
    cellResult.success = true;

    Date dateEnd = new Date();
    FileLogger.logWarning("BarcodeDecoder", "m3 decode total use time:" + (dateEnd.getTime() - dateStart.getTime()));

    return cellResult;
  }
	
  public void setLegacyMode(boolean legacy) {
    this.legacyMode = legacy;
  }

  @Override
  public BarcodeResult decodeFrame(byte[] bytes, int width, int height, int cropOffsetX, int cropOffsetY, int cropWidth, int cropHeight) {
    BarcodeResult r = null;
    // below 2015 decode with zxing, otherwise with the native decoder
    if (decodeMode < 2015) {
      r = decodeLegacy(bytes, width, height, cropOffsetX, cropOffsetY, cropWidth, cropHeight);
    } else {
      r = decodeModern(bytes, width, height, cropOffsetX, cropOffsetY, cropWidth, cropHeight);
    }
    if (r != null) {
      r.success = true;
      // A discarded text makes the caller receive a blank result with none of the decoded text or
      // images.
      if (shouldDiscard(r.text)) {
        r = new BarcodeResult<>();
      }
    }

    return r;
  }

  private BarcodeResult decodeLuminance(byte[] grayBytes, int width, int height) {
    final BarcodeResult cellResult = new BarcodeResult<>();

    try {
      Date dateStart = new Date();
      // Offsets 0,0 with the full size use the whole buffer; the final false means no horizontal
      // reversal.
      LuminanceSource source = new PlanarYUVLuminanceSource(grayBytes, width, height, 0, 0, width, height, false);
      Result zxingResult = decodeZxing(source);
      if (zxingResult != null) {
        cellResult.text = zxingResult.getText();
        cellResult.rawText = zxingResult.getText();
        cellResult.success = true;
      }
      Date dateBinaryEnd = new Date();
      FileLogger.logWarning("BarcodeDecoder", "zxing decode use:" + (dateBinaryEnd.getTime() - dateStart.getTime()));
    } catch (Exception e) {
      FileLogger.logErrorWithThrowable("BarcodeDecoder", "decodeCell error", e);
    }

    return cellResult;
  }

  private Result decodeZxing(final LuminanceSource source) {
    try {
      BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
      // When no barcode is found ZXing throws, which is caught below and turned into null.
      return reader.decode(bitmap, DecodeHints.hints);
    } catch (Throwable ex) {
      ex.printStackTrace();
    }

    return null;
  }

}
