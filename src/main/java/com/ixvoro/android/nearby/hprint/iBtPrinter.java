package com.ixvoro.android.nearby.hprint;

import android.content.Context;

/**
 * Bluetooth printer driver with numeric coordinates in printer dots (not {@link IBtPrinter}, which
 * takes strings). A print runs init, beforePrint, setPrintAreaSize, the drawing calls, flushPrint,
 * afterPrint and releaseDevice, in that order.
 */
public interface iBtPrinter {

    /**
     * Called before init: the Bluetooth address of the printer.
     */
    void setAddress(String address);

    /**
     * Opens the connection; false when the printer cannot be reached.
     */
    boolean init(Context context);

    void beforePrint();

    void setPrintAreaSize(int width, int height);

    void flushPrint();

    void afterPrint();

    void releaseDevice();

    void line(int x0, int y0, int x1, int y1);

    void rect(int x0, int y0, int x1, int y1);

    void text9X17(int x, int y, String text, boolean bold, boolean reversal);

    void text9X17Double(int x, int y, String text, boolean bold, boolean reversal);

    void text12X24(int x, int y, String text, boolean bold, boolean reversal);

    void text12X24Double(int x, int y, String text, boolean bold, boolean reversal);

    void textBox12X24(int x0, int y0, int x1, int y1, String content, boolean bold, boolean reverse);

    void textBox12X24Double(int x0, int y0, int x1, int y1, String content, boolean bold, boolean reverse);

    void textBox9X17Double(int x0, int y0, int x1, int y1, String content, boolean bold, boolean reverse);

    void qrCode(int x, int y, String content, int width);

    void barCode(int x, int y, String content, int width);
}
