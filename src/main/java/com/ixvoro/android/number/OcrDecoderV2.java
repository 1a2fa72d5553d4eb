/*
 * Uses the same crop, blur scoring and sharpest-frame pool as OcrDecoder, but frames must score
 * above 0.004 and the text comes from NcnnDecode.decodePhoneServer. parseServerResult takes the
 * first reading in that text. It accepts a number only when the reading's two fields agree or when
 * it repeats the number from the previous call. So lastCandidate carries state between decodeFrame
 * calls alongside the frame pool, and the order of frames changes results.
 */
package com.ixvoro.android.number;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.opencv.core.CvType;
import org.opencv.core.Mat;

import com.ixvoro.android.scanner.core.decode.BarcodeDecoderBase;
import com.ixvoro.android.scanner.core.decode.BarcodeResult;
import com.ixvoro.android.scanner.core.decode.DecodeConfig;
import com.ixvoro.android.util.log.FileLogger;

public class OcrDecoderV2 extends BarcodeDecoderBase<byte[], Mat> {
  private ArrayList<FrameData> candidates = new ArrayList<>();
  private Context appContext;
  /**
   * First reading from the previous parse. Its left field confirms a number across consecutive
   * frames, and a "j" tag clears it.
   */
  private Candidate lastCandidate = new Candidate();

  public OcrDecoderV2(DecodeConfig decodeConfig, Context appCtx) {
    super(appCtx, decodeConfig);
    appContext = appCtx.getApplicationContext();
  }


  /**
   * Drops everything up to the first "_" (the whole string if there is none) and splits the rest
   * on "#". Each part containing "+" is then split into left, right and tag. A part with fewer
   * than three fields throws, and the catch turns that into null. Parts without "+" are skipped,
   * and a null input or no usable part returns null and leaves lastCandidate unchanged.
   */
  private String parseServerResult(String result) {
    Date date = new Date();
    try {
      Candidate result1 = new Candidate();
      if (result != null) {
        String[] frames = result.substring(result.indexOf("_") + 1).split("#");
        List<Candidate> frameList = new ArrayList<>();
        for (String frame : frames) {
          if (frame.contains("+")) {
            String[] values = frame.split("\\+");
            Candidate candidate = new Candidate();
            candidate.left = values[0];
            candidate.right = values[1];
            candidate.matched = TextUtils.equals(candidate.left, candidate.right);
            candidate.tag = values[2];
            frameList.add(candidate);
          }
        }
        //拣选一组帧数据
        if (frameList.size() > 0) {
          Candidate bestIt = frameList.get(0);
          //标记为 j 时清空上次结果
          if (!TextUtils.equals(bestIt.tag, "j")) {
            if (bestIt.matched ||TextUtils.equals(bestIt.left, lastCandidate.left)){
              result1 = bestIt;
            }
            lastCandidate = bestIt;
          } else {
            lastCandidate.reset();
          }

        }

      }
      FileLogger.logWarning("OcrDecoderV2", "processScanResultV2 use time:" + (System.currentTimeMillis() - date.getTime()));
      return result1.left;
    } catch (Exception e) {
      FileLogger.logWarningWithThrowable("OcrDecoderV2", "processScanResultV2 error", e);
    }
    return null;
  }

  @Override
  public BarcodeResult decodeFrame(byte[] yuvbuffer, int rawWidth, int rawHeight, int roiTop, int roiLeft, int scanCropRoiWidth, int scanCropRoiHeight) {
    Date date = new Date();
    //旋转并截取识别区域
    byte[] bytes = new byte[scanCropRoiWidth * scanCropRoiHeight];
    for (int x = 0; x < scanCropRoiWidth; x++) {
      for (int y = 0; y < scanCropRoiHeight; y++) {
        // Same quarter-turn crop as OcrDecoder: output (x, y) reads source row rawHeight - roiTop
        // - 1 - x and column roiLeft + y.
        bytes[y * scanCropRoiWidth + x] = yuvbuffer[(rawHeight - roiTop - x - 1) * rawWidth + (roiLeft + y)];
      }
    }
    BarcodeResult r = new BarcodeResult<>();
    FrameData frameData = new FrameData(bytes, scanCropRoiWidth, scanCropRoiHeight);
    Mat mat = new Mat(scanCropRoiHeight,scanCropRoiWidth,CvType.CV_8UC1);
    mat.put(0,0,bytes);
    r.image = mat;
    //进行模糊度评估
    Date blurDate = new Date();
    frameData.setBlurValue(NcnnDecode.measureBlur(appContext, frameData.getData(), frameData.getHeight(), frameData.getWidth()));
    FileLogger.logWarning("OcrDecoderV2", "blur rate:" + frameData.getBlurValue());
    FileLogger.logWarning("OcrDecoderV2", "ocrDecode detectBlur use time:" + (System.currentTimeMillis() - blurDate.getTime()));
    Date getPhoneDate = null;
    if (candidates.size() > 15) {
      candidates.remove(0);
    }
    //处理对象放入待识别池
    if (Double.compare(frameData.getBlurValue(), 0.004) > 0) {
      candidates.add(frameData);
    }
    if (!candidates.isEmpty()) {
      getPhoneDate = new Date();
      //较清晰的帧进行处理
      double previousMaxBlur = 0d;
      int bestFrameIndex = 0;
      // The strict comparison sends ties to the newest frame.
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
      String str = NcnnDecode.decodePhoneServer(appContext, frameToBeScan.getData(), frameToBeScan.getHeight(), frameToBeScan.getWidth());
      FileLogger.logWarning("OcrDecoderV2", "decode result: " + str);
      FileLogger.logWarning("OcrDecoderV2", "getPhoneServerStr use time:" + (System.currentTimeMillis() - sder.getTime()));
      // This call may replace or reset lastCandidate, so each decoded frame shapes the next
      // result.
      String processResult = parseServerResult(str);
      FileLogger.logWarning("OcrDecoderV2", "process result:" + processResult);
      frameToBeScan.setText(processResult);
      long useTime = getPhoneDate != null ? System.currentTimeMillis() - getPhoneDate.getTime() : 0;
      frameToBeScan.setTimestamp(useTime);
      r.data = frameToBeScan;
      r.text = processResult;
      r.finished = true;
      FileLogger.logWarning("OcrDecoderV2", "ocrDecode total  use time" + (System.currentTimeMillis() - date.getTime()));
    }
    r.finished = true;
    return r;
  }

  @Override
  public DecodeConfig getDecodeConfig() {
    return decodeConfig;
  }

  /**
   * One parsed reading: left and right are the first two "+" fields, matched records whether they
   * are equal, and tag is the third field; reset nulls or clears all four.
   */
  class Candidate {
    public String tag;
    String left, right;
    boolean matched;
    void reset() {
      left = null;
      right = null;
      tag = null;
      matched = false;
    }
  }

}
