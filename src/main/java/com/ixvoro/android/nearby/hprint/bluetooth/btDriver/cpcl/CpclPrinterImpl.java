/*
 * Drives a CPCL label printer over Bluetooth through the static HPRTPrinterHelper SDK, mapping
 * each IBtPrinter call to one SDK command. The expected sequence is setAddress, then init to open
 * the port and prepare to size the page. Any number of drawing calls follow, then doPrint to
 * finish and send the page and releaseDevice to close the port. Connection state is held by the
 * SDK, not by this object. Exceptions are caught in each call and logged, and the boolean methods
 * then return false.
 */
package com.ixvoro.android.nearby.hprint.bluetooth.btDriver.cpcl;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.hprint.IBtPrinter;

/**
 * CPCL 打印驱动
 */
public class CpclPrinterImpl implements IBtPrinter {

    private static final String TAG = "IBtPrinter";

    /**
     * Filled by setAddress and consumed by init, which opens "Bluetooth," followed by the address.
     */
    private String mBtAddress;
    private String mPrinterName;

    /**
     * The inverse region runs horizontally from x to x + width on row y, so x=0 and width=50 give
     * end x "50"; failures are printed to the stack trace instead of the log.
     */
    @Override
    public void reverse(String x, String y, String width, String height) {
        try {
            HPRTPrinterHelper.InverseLine(x, y, (TextUtil.parseInt(x) + TextUtil.parseInt(width)) + "", y, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void selfTest() {
        try {
            HPRTPrinterHelper.setSelf();
        } catch (Exception e) {
            Log.e(TAG, "selfTest: " + e.getMessage());
        }
    }

    @Override
    public void setAddress(String mac, String printerName) {
        this.mBtAddress = mac;
        this.mPrinterName = printerName;
    }

    @Override
    public void barCode(String width, String rate, String alignment, String bcHeight, String leftOffset,
                        String topOffset, boolean isShowContent, String content, int rotation) {
        try {
            String code = HPRTPrinterHelper.BARCODE;
            int x = TextUtil.parseInt(leftOffset);
            int y = TextUtil.parseInt(topOffset);
            // For 90 or 270 degrees the vertical barcode command is used, x is reduced by the bar
            // height, y is increased by the parsed alignment, and the text under the bars is
            // suppressed.
            if (rotation == 90 || rotation == 270) {
                code = HPRTPrinterHelper.VBARCODE;
                x -= TextUtil.parseInt(bcHeight);
                y += TextUtil.parseInt(alignment);
                isShowContent = false;
            }
            // Code 128 is the only symbology sent, and the module width is the requested width
            // minus one.
            HPRTPrinterHelper.Barcode(code, HPRTPrinterHelper.code128, (TextUtil.parseInt(width) - 1) + "",
                    "0", bcHeight, x + "", y + "", isShowContent,
                    "0", "0", "1", content);
        } catch (Exception e) {
            Log.e(TAG, "barCode: " + e.getMessage());
        }
    }


    @Override
    public void qrCode(String x, String y, String size, String content) {
        try {
            HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, x, y, "2", size, content);
        } catch (Exception e) {
            Log.e(TAG, "qrCode: " + e.getMessage());
        }
    }

    @Override
    public void text(int size, String x, String y, String text, int rotate) {
        try {
            // The size goes to the SDK unchanged as the font number, unlike the A300S driver,
            // which maps it to 16 or 24.
            HPRTPrinterHelper.PrintTextCPCL(HPRTPrinterHelper.TEXT, size, x, y, text, rotate, false, 0);
        } catch (Exception e) {
            Log.e(TAG, "text: " + e.getMessage());
        }
    }

    @Override
    public boolean init(Context context) {
        try {
            // If the SDK port is already open it is reused, even when setAddress has since changed
            // the address.
            if (HPRTPrinterHelper.IsOpened()) {
                return true;
            }
            new HPRTPrinterHelper(context, mPrinterName);
            // Only a return of 0 from PortOpen counts as connected.
            return HPRTPrinterHelper.PortOpen("Bluetooth," + mBtAddress) == 0;
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean prepare(String width, String length, String vOffset) {
        try {
            // The return value reflects only this page-size command; width, paper type, speed and
            // contrast are applied afterwards without checking their results.
            int result = HPRTPrinterHelper.printAreaSize("0", "200", "200", length, "1");
            HPRTPrinterHelper.PageWidth(width);

            HPRTPrinterHelper.papertype_CPCL(1);
            HPRTPrinterHelper.Speed("2");
            HPRTPrinterHelper.Contrast("3");

            return result > 0;
        } catch (Exception e) {
            Log.e(TAG, "prepare: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void printImage(String x, String y, Bitmap bitmap) {
        try {
            HPRTPrinterHelper.Expanded(x, y, bitmap, 0);
        } catch (Exception e) {
            Log.e(TAG, "printImage: " + e.getMessage());
        }
    }

    @Override
    public void line(String x, String y, String xx, String yy, String lineWidth) {
        try {
            HPRTPrinterHelper.Line(x, y, xx, yy, lineWidth);
        } catch (Exception e) {
            Log.e(TAG, "line: " + e.getMessage());
        }
    }

    @Override
    public void rect(String x, String y, String xx, String yy, String lineWidth) {
        try {
            HPRTPrinterHelper.Box(x, y, xx, yy, lineWidth);
        } catch (Exception e) {
            Log.e(TAG, "rect: " + e.getMessage());
        }
    }

    @Override
    public boolean doPrint() {
        try {
            // Form ends the page and Print sends it; a result above zero is reported as success.
            HPRTPrinterHelper.Form();
            return HPRTPrinterHelper.Print() > 0;
        } catch (Exception e) {
            Log.e(TAG, "doPrint: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void releaseDevice() {
        try {
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
            Log.e(TAG, "releaseDevice: " + e.getMessage());
        }
    }
}
