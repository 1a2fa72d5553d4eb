/*
 * Turns camera frames into a phone-number string. decodeFrame crops and turns the scan region,
 * scores its sharpness with NcnnDecode.measureBlur and pools the frames that pass. It then runs
 * NcnnDecode.decodePhone on the sharpest pooled frame and filters the text through
 * parseScanResult. The candidate pool is the only state kept between calls. Each returned
 * BarcodeResult is marked finished and holds the cropped Mat, plus the FrameData and text when a
 * frame was decoded.
 */
package com.ixvoro.android.number;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

import com.ixvoro.android.scanner.core.decode.BarcodeDecoderBase;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.util.log.FileLogger;

public class OcrDecoder extends BarcodeDecoderBase<byte[], Mat> {
  /**
   * Frames waiting for OCR, oldest first, kept across decodeFrame calls.
   */
  private ArrayList<FrameData> candidates = new ArrayList<>();
  private Context appContext;

  public OcrDecoder(DecodeConfig decodeConfig, Context appCtx) {
    super(appCtx, decodeConfig);
    appContext = appCtx.getApplicationContext();
  }


  /**
   * Keeps the last "_"-separated token that NumberUtils.isPhoneNumber accepts. It returns null if
   * any token equals "j" or the string has no "_". Example: "a_N_b", with N a valid number, gives
   * N, while "a_N_j" gives null. A thrown error is logged, and the tokens checked before it decide
   * the result.
   */
  private String parseScanResult(String result) {
    Date date = new Date();
    String phoneTag = null;
    boolean isDltFlag = false;
    try {
      if (!TextUtils.isEmpty(result) && result.contains("_")) {
        String[] rets = result.split("_");
        for (String ret : rets) {
          if (NumberUtils.isPhoneNumber(ret)) {
            phoneTag = ret;
          }
          //出现 j 标记时不返回号码
          if (TextUtils.equals("j", ret)) {
            isDltFlag = true;
          }
        }
      }
    } catch (Exception e) {
      FileLogger.logErrorWithThrowable("OcrDecoder", "processScanResult error", e);
    }
    FileLogger.logWarning("OcrDecoder", "processScanResult use time:" + (System.currentTimeMillis() - date.getTime()));

    return isDltFlag ? null : phoneTag;
  }

  /**
   * Requires roiTop + scanCropRoiWidth <= rawHeight and roiLeft + scanCropRoiHeight <= rawWidth,
   * or the crop reads outside the buffer.
   */
  @Override
  public BarcodeResult decodeFrame(byte[] yuvbuffer, int rawWidth, int rawHeight, int roiTop, int roiLeft, int scanCropRoiWidth, int scanCropRoiHeight) {
    Date date = new Date();
    //旋转并截取识别区域
    byte[] bytes = new byte[scanCropRoiWidth * scanCropRoiHeight];
    for (int x = 0; x < scanCropRoiWidth; x++) {
      for (int y = 0; y < scanCropRoiHeight; y++) {
        // Output (x, y) reads source row rawHeight - roiTop - 1 - x and column roiLeft + y, which
        // is a quarter-turn that reads only the first rawWidth * rawHeight (luminance) bytes.
        // Example: rawWidth 10, rawHeight 8, roiTop 1 and roiLeft 4 give bytes[0] = yuvbuffer[64]
        // and bytes[1] = yuvbuffer[54].
        bytes[y * scanCropRoiWidth + x] = yuvbuffer[(rawHeight - roiTop - x - 1) * rawWidth + (roiLeft + y)];
      }
    }
    BarcodeResult r = new BarcodeResult<>();
    FrameData frameData = new FrameData(bytes, scanCropRoiWidth, scanCropRoiHeight);
    // Rows are the crop height and columns the crop width, with one 8-bit channel, matching the
    // row-major layout of bytes.
    Mat mat = new Mat(scanCropRoiHeight,scanCropRoiWidth,CvType.CV_8UC1);
    mat.put(0,0,bytes);
    r.image = mat;
    //进行模糊度评估
    Date blurDate = new Date();
    frameData.setBlurValue(NcnnDecode.measureBlur(appContext, frameData.getData(), frameData.getHeight(), frameData.getWidth()));
    FileLogger.logWarning("OcrDecoder", "blur rate:" + frameData.getBlurValue());
    FileLogger.logWarning("OcrDecoder", "ocrDecode detectBlur use time:" + (System.currentTimeMillis() - blurDate.getTime()));
    Date getPhoneDate = null;
    if (candidates.size() > 15) {
      candidates.remove(0);
    }
    //处理对象放入待识别池
    if (Double.compare(frameData.getBlurValue(), 0.001) > 0) {
      candidates.add(frameData);
    }
    if (!candidates.isEmpty()) {
      getPhoneDate = new Date();
      //较清晰的帧进行处理
      double previousMaxBlur = 0d;
      int bestFrameIndex = 0;
      // Walks from newest to oldest with a strict comparison, so on a tie the newest frame wins.
      for (int i = candidates.size() - 1; i >= 0; i--) {
        FrameData candidate = candidates.get(i);
        if (candidate != null) {
          if (candidate.getBlurValue() > previousMaxBlur) {
            previousMaxBlur = candidate.getBlurValue();
            bestFrameIndex = i;
          }
        }
      }
      FrameData frameToBeScan = candidates.remove(bestFrameIndex);
      Date sder = new Date();
      String str = NcnnDecode.decodePhone(appContext, frameToBeScan.getData(), frameToBeScan.getHeight(), frameToBeScan.getWidth());
      FileLogger.logWarning("OcrDecoder", "decode result: " + str);
      FileLogger.logWarning("OcrDecoder", "getPhoneStr use time:" + (System.currentTimeMillis() - sder.getTime()));
      String processResult = parseScanResult(str);
      FileLogger.logWarning("OcrDecoder", "process result:" + processResult);
      frameToBeScan.setText(processResult);
      // getPhoneDate is always set in this branch, so the stored value is the milliseconds spent
      // picking, decoding and parsing, not a clock time.
      long useTime = getPhoneDate != null ? System.currentTimeMillis() - getPhoneDate.getTime() : 0;
      frameToBeScan.setTimestamp(useTime);
      r.data = frameToBeScan;
      r.text = processResult;
      r.finished = true;
      FileLogger.logWarning("OcrDecoder", "ocrDecode total  use time" + (System.currentTimeMillis() - date.getTime()));
    }
    r.finished = true;
    return r;
  }

  @Override
  public DecodeConfig getDecodeConfig() {
    return decodeConfig;
  }
}
