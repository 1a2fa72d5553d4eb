/*
 * Drives a label printer through one static a_2 object, turning each IBtPrinter drawing call into
 * one or two calls on it with the string arguments parsed to integers. The expected order is
 * setAddress, then init to connect, prepare to size the page, any number of drawing calls, doPrint
 * to send, and releaseDevice at the end. Because ppCpcl is static, every instance makes its calls
 * on the same object, so init on any instance returns true once b() reports true. Each method
 * catches and logs its own exceptions, so a failed drawing step silently leaves that element off
 * the page.
 */
package com.ixvoro.android.nearby.hprint.bluetooth.btDriver.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.hprint.IBtPrinter;
import com.qr.f.a_2;

public class QrCpclPrinterImpl implements IBtPrinter {
    private static final String TAG = "IBtPrinter";

    /**
     * Static, so every instance of this class issues its calls on this same object.
     */
    private static a_2 ppCpcl = new a_2();
    private String mBtAddress;
    private String mPrinterName;

    @Override
    public void setAddress(String address, String name) {
        mBtAddress = address;
        mPrinterName = name;
    }

    @Override
    public boolean init(Context context) {
        try {
            // When b() reports true, a(mBtAddress) is skipped; otherwise the result of
            // a(mBtAddress) becomes the result of init, even if the address has changed.
            if (ppCpcl.b())
                return true;

            return ppCpcl.a(mBtAddress);
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean prepare(String width, String height, String type) {
        try {
            // The type argument is ignored and only width and height are passed on; it returns
            // true whenever neither parsing nor the call throws.
            ppCpcl.a(TextUtil.parseInt(width), TextUtil.parseInt(height));
            return true;
        } catch (Exception e) {
            Log.e(TAG, "prepare: " + e.getMessage());
        }
        return false;
    }

    @Override
    public void text(int size, String x, String y, String content, int style) {
        // Size buckets and the enlarge bit 0x04 pick a code: 16 or less gives 1, or 2 when
        // enlarged; 17 to 24 gives 2, or 4 when enlarged; 25 to 32 gives 3, or 5 when enlarged;
        // above 32 always gives 5, so size 20 with style 4 sends 4.
        int sizeNum;
        int styleType = style & 0x04; // 是否需要放大
        if (size <= 16) {
            sizeNum = styleType == 0 ? 1 : 2;
        } else if (size > 24) {
            sizeNum = size <= 32 && styleType == 0 ? 3 : 5;
        } else {
            sizeNum = styleType != 0 ? 4 : 2;
        }

        // Bit 0 of style selects bold, which is sent as 1 or 0; style bits other than 0 and 2 have
        // no effect.
        boolean boldType = (style & 1) != 0; // 是否加粗

        try {
            ppCpcl.a(TextUtil.parseInt(x), TextUtil.parseInt(y), content, sizeNum, 0, boldType ? 1 : 0, false, false);
        } catch (Exception e) {
            Log.e(TAG, "text: " + e.getMessage());
        }
    }

    @Override
    public void barCode(String width, String model, String spaceLeft, String height, String x, String y, boolean hasText, String content, int degree) {

        int x1 = TextUtil.parseInt(x);
        int y1 = TextUtil.parseInt(y);
        int cptb9_d = 0;
        boolean cpclbarprint = hasText;
        // For 90 or 270 degrees the origin moves left by the bar height and down by spaceLeft, the
        // fifth argument becomes 1 and the caption is dropped; any other degree, including 180, is
        // drawn unrotated. model is not used here.
        if (degree == 90 || degree == 270) {
            //横向
            x1 = x1 - TextUtil.parseInt(height);
            y1 = y1 + TextUtil.parseInt(spaceLeft);
            cptb9_d = 1;//横向条码打印
            cpclbarprint = false;
        }

        try {
            ppCpcl.a(x1, y1, content, 1, cptb9_d, TextUtil.parseInt(width), TextUtil.parseInt(height)); // 打印条形码
            // The caption starts at x plus (width × 7 − 10) × 8 and sits height below y, so width
            // 2 and x 10 place it at 10 + 4 × 8 = 42.
            if (cpclbarprint) {
                // 条形码下打印一行数值
                ppCpcl.a(TextUtil.parseInt(x) + (TextUtil.parseInt(width) * 7 - 10) * 8, TextUtil.parseInt(y) + TextUtil.parseInt(height), content, 2, 0, 0, false, false);
            }
        } catch (Exception e) {
            Log.e(TAG, "barCode: " + e.getMessage());
        }
    }

    @Override
    public void qrCode(String x, String y, String model, String content) {
        try {
            // model is passed as the fifth argument, and the fixed 10 is passed last for every QR
            // code.
            ppCpcl.a(TextUtil.parseInt(x), TextUtil.parseInt(y), content, 0, TextUtil.parseInt(model), 10);
        } catch (Exception e) {
            Log.e(TAG, "qrCode: " + e.getMessage());
        }
    }

    @Override
    public void line(String x, String y, String x1, String y1, String height) {
        try {
            // The thickness comes first, followed by the start and end points.
            ppCpcl.a(TextUtil.parseInt(height), TextUtil.parseInt(x), TextUtil.parseInt(y), TextUtil.parseInt(x1), TextUtil.parseInt(y1), true); // 画直线
        } catch (Exception e) {
            Log.e(TAG, "line: " + e.getMessage());
        }
    }

    @Override
    public void reverse(String x, String y, String x1, String y1) {
        try {
            // x1 and y1 are treated as extents and added to x and y to form the far corner: x 10
            // with x1 50 gives 60.
            ppCpcl.a(TextUtil.parseInt(x), TextUtil.parseInt(y), TextUtil.parseInt(x1) + TextUtil.parseInt(x), TextUtil.parseInt(y1) + TextUtil.parseInt(y));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rect(String x, String y, String width, String height, String spaceLeft) {
        try {
            // spaceLeft is passed first, ahead of x, y, width and height.
            ppCpcl.a(TextUtil.parseInt(spaceLeft), TextUtil.parseInt(x), TextUtil.parseInt(y), TextUtil.parseInt(width), TextUtil.parseInt(height));
        } catch (Exception e) {
            Log.e(TAG, "rect: " + e.getMessage());
        }
    }

    @Override
    public void printImage(String x, String y, Bitmap image) {
        try {
            // The bitmap's own size is sent, so it is not scaled; a null image throws inside the
            // try and is only logged.
            ppCpcl.a(TextUtil.parseInt(x), TextUtil.parseInt(y), image.getWidth(), image.getHeight(), image);
        } catch (Exception e) {
            Log.e(TAG, "printImage: " + e.getMessage());
        }
    }

    @Override
    public void selfTest() {
        //no func
    }

    @Override
    public boolean doPrint() {

        boolean bl = false;
        try {
            // Success requires the reply to equal ok, ignoring case; a null or any other reply
            // leaves bl false.
            String printResult = ppCpcl.b(0, 1);
            if ("ok".equalsIgnoreCase(printResult)) {
                // 打印成功
                bl = true;
            }
        } catch (Exception e) {
            Log.e(TAG, "doPrint: " + e.getMessage());
        }
        return bl;
    }

    @Override
    public void releaseDevice() {
        try {
            ppCpcl.a();
        } catch (Exception e) {
            Log.e(TAG, "releaseDevice: " + e.getMessage());
        }
    }
}
