/*
 * Contract for Bluetooth label printer drivers. Positions and sizes are passed as strings, init
 * and doPrint report success as booleans, and the drawing calls return nothing.
 */
package com.ixvoro.android.nearby.hprint;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * 蓝牙打印机接口定义
 */
public interface IBtPrinter {
    boolean init(Context context);

    boolean prepare(String width, String height, String direction);

    void text(int font, String x, String y, String text, int textSize);

    void line(String left, String top, String right, String bottom, String lineWidth);

    void rect(String left, String top, String right, String bottom, String thickness);

    void qrCode(String eccLevel, String QRCMode, String QRCWidth, String content);

    void barCode(String x, String y, String type, String width, String height, String content, boolean show, String rotate, int narrowRatio);

    void reverse(String left, String top, String right, String bottom);

    void printImage(String left, String top, Bitmap bitmap);

    void selfTest();

    boolean doPrint();
    void releaseDevice();
    /**
     * BtPrinterManager.getPrinter calls this on each driver it returns.
     */
    void setAddress(String Address,String name);

}
