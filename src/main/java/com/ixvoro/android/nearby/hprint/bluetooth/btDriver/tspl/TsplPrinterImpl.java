/*
 * Adapts IBtPrinter calls to the HPRT TSPL SDK, which is used only through static
 * HPRTPrinterHelper methods, so connection and page state live in the SDK rather than in this
 * object. init opens a Bluetooth port, and prepare sends the page size and fixed settings and
 * clears the page. The drawing methods add text, barcodes, QR codes, bars, boxes and images,
 * doPrint prints, and releaseDevice closes the port. Each method logs and swallows its exceptions,
 * so only init, prepare and doPrint report failure to the caller.
 */
package com.ixvoro.android.nearby.hprint.bluetooth.btDriver.tspl;

import HPRTAndroidSDKTSPL.HPRTPrinterHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.hprint.IBtPrinter;

public class TsplPrinterImpl implements IBtPrinter {
    private static final String TAG = "IBtPrinter";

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
            // If the port is already open, init returns true without reopening it, even if the
            // address has since changed.
            if (HPRTPrinterHelper.IsOpened())
                return true;

            // The helper is built with the context and printer name, but the instance is not kept;
            // every later call is static.
            new HPRTPrinterHelper(context, mPrinterName);
            // The port string is Bluetooth followed by a comma and the address, and only a return
            // of 0 counts as success.
            int result = HPRTPrinterHelper.PortOpen("Bluetooth," + mBtAddress);
            return result == 0;
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean prepare(String width, String height, String page) {
        try {
            // Width and height are divided by 8 with integer division and passed as strings, so
            // 400 becomes 50.
            int result = HPRTPrinterHelper.printAreaSize(TextUtil.parseInt(width) / 8 + "", TextUtil.parseInt(height) / 8 + "");
            // 速度2
            HPRTPrinterHelper.Speed("2");
            // 浓度8
            HPRTPrinterHelper.Density("8");
            // Direction, gap and reference are fixed values, and CLS runs last so the page starts
            // empty before any drawing call.
            HPRTPrinterHelper.Direction("0");
            HPRTPrinterHelper.Gap("3", "0");
            HPRTPrinterHelper.Reference("0", "0");
            HPRTPrinterHelper.CLS();
            // Only the printAreaSize result decides success, and the settings above are sent even
            // when that result is 0 or less.
            if (result > 0) {
                return true;
            }
        } catch (Exception e) {
            Log.e(TAG, "prepare: " + e.getMessage());
        }
        return false;
    }

    @Override
    public void text(int size, String x, String y, String content, int style) {
        String fontStyle = "1";
        int xMultiplication = 1;
        int yMultiplication = 1;
        try {
            // Size 16 or less uses font 1 at 1×, 17 to 24 uses font 5 at 1×, and larger sizes use
            // font 1 at 2×; style bit 4 doubles the multipliers, so size 32 with style 4 prints
            // font 1 at 4 × 4.
            if (size <= 16) {
                fontStyle = "1";
                xMultiplication = 1;
                yMultiplication = 1;
            } else if (size <= 24) {
                fontStyle = "5";
                xMultiplication = 1;
                yMultiplication = 1;
            } else {
                fontStyle = "1";
                xMultiplication = 2;
                yMultiplication = 2;
            }
            // Bold is set from bit 0 of style on every call before the text is sent, so one call's
            // setting does not carry over to the next text call.
            int boldStyle = style & 1; // 是否加粗
            //无论加不加粗的字体大小公式基本按正常来
            if (boldStyle != 0) {
                HPRTPrinterHelper.Bold(1);
            } else {
                HPRTPrinterHelper.Bold(0);
            }
            if ((style & 4) != 0) {
                // 放大一倍
                HPRTPrinterHelper.printText(x, y, fontStyle, "0", xMultiplication * 2 + "", yMultiplication * 2 + "", content);
            } else {
                // 正常大小
                HPRTPrinterHelper.printText(x, y, fontStyle, "0", xMultiplication + "", yMultiplication + "", content);
            }
        } catch (Exception e) {
            Log.e(TAG, "text: " + e.getMessage());
        }
    }

    @Override
    public void barCode(String width, String model, String spaceLeft, String height, String x, String y, boolean hasText, String content, int degree) {
        /*
         * N1：窄条宽度
         * N2 : 窄条宽度x比例，即粗条宽度
         */
        if (degree == 90 || degree == 270) {
            //横向
            hasText = false;
        }
        try {
            // The narrow bar is width and the wide bar is width times model, so width 2 and model
            // 3 send 2 and 6; the symbology is always 128, and spaceLeft is not used.
            int N1 = TextUtil.parseInt(width);
            int N2 = N1 * TextUtil.parseInt(model);
            HPRTPrinterHelper.printBarcode(x, y, "128", height, hasText ? "1" : "0", degree + "", "" + N1, "" + N2, content);
        } catch (Exception e) {
            Log.e(TAG, "barCode: " + e.getMessage());
        }
    }

    @Override
    public void qrCode(String x, String y, String model, String content) {
        try {
            // Every QR code uses the fixed H, A and 0 settings, with model passed fourth.
            HPRTPrinterHelper.printQRcode(x, y, "H", model, "A", "0", content);
        } catch (Exception e) {
            Log.e(TAG, "qrCode: " + e.getMessage());
        }
    }

    @Override
    public void line(String x, String y, String x1, String y1, String height) {
        try {
            // A line is drawn as a filled bar x1 − x + height wide and y1 − y + height high, so
            // (10,50) to (110,50) with thickness 2 is 102 by 2.
            HPRTPrinterHelper.Bar(x, y, (TextUtil.parseInt(x1) - TextUtil.parseInt(x) + TextUtil.parseInt(height)) + "",
                    (TextUtil.parseInt(y1) - TextUtil.parseInt(y) + TextUtil.parseInt(height)) + "");
        } catch (Exception e) {
            Log.e(TAG, "line: " + e.getMessage());
        }
    }

    @Override
    public void reverse(String x, String y, String x1, String y1) {
        try {
            // Unlike the other methods, a failure here is printed as a stack trace rather than
            // logged under TAG.
            HPRTPrinterHelper.Reverse(x, y, x1, y1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rect(String x, String y, String width, String height, String spaceLeft) {
        try {
            // width, height and spaceLeft are passed to Box unchanged as its last three arguments.
            HPRTPrinterHelper.Box(x, y, width, height, spaceLeft);
        } catch (Exception e) {
            Log.e(TAG, "rect: " + e.getMessage());
        }
    }

    @Override
    public void printImage(String x, String y, Bitmap image) {
        try {
            HPRTPrinterHelper.printImage(x, y, image, true);
        } catch (Exception e) {
            Log.e(TAG, "printImage: " + e.getMessage());
        }
    }

    @Override
    public void selfTest() {
        try {
            HPRTPrinterHelper.SelfTest();
        } catch (Exception e) {
            Log.e(TAG, "selfTest: " + e.getMessage());
        }

    }

    @Override
    public boolean doPrint() {
        boolean bl = false;
        try {
            // Print is called with 1 and 1; any result above 0 counts as success, and an exception
            // also returns false.
            int printResult = HPRTPrinterHelper.Print("1", "1");
            if (printResult > 0) {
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
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
            Log.e(TAG, "releaseDevice: " + e.getMessage());
        }
    }
}
