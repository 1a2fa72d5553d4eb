/*
 * Builds each print job as a list of byte arrays and sends it in one batch. prepare appends a
 * leading block and page setup, each drawing call appends one command built by the b_2 object, and
 * doPrint appends a closing command, hands the whole list to the static a_2 port and then clears
 * the list. The list belongs to each instance, but the port is static, so all instances share one
 * port while keeping separate jobs. Nothing is sent before doPrint, and exceptions are caught and
 * logged per call, so a bad value only drops that element.
 */
package com.ixvoro.android.nearby.hprint.bluetooth.btDriver.qr;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.hprint.IBtPrinter;
import com.qr.a_2;
import com.qr.b_2;

import java.util.ArrayList;

public class QrPrinterImpl implements IBtPrinter {
    private static final String TAG = "IBtPrinter";

    private b_2 command = new b_2();
    /**
     * Holds the commands for the current job; only doPrint empties it, so calling prepare twice
     * before doPrint leaves two setup blocks in the job.
     */
    private ArrayList<byte[]> data = new ArrayList<>();
    private static a_2 printPort = new a_2();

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
            if (printPort.b())
                return true;

            return printPort.a(mBtAddress);
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage());
        }
        return false;
    }

    @Override
    public boolean prepare(String width, String height, String type) {
        try {
            // Ten zero bytes go first in every job, ahead of the page size and settings.
            byte[] abyte = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
            data.add(abyte);
            // Width and height are divided by 8 with integer division, so 400 becomes 50 and 405
            // also becomes 50.
            data.add(command.a(TextUtil.parseInt(width) / 8, TextUtil.parseInt(height) / 8));
            // Each setting is appended as its own command in this fixed order; if one throws, the
            // commands already added stay in the list until doPrint clears it.
            data.add(this.command.b(0, 0));
            data.add(this.command.a(true));
            data.add(this.command.c(6));
            data.add(this.command.a(8));
            data.add(command.a());
            return true;
        } catch (Exception e) {
            Log.e(TAG, "prepare: " + e.getMessage());
        }
        return false;
    }

    @Override
    public void text(int size, String x, String y, String content, int style) {
        // Size 16 or less selects the 16 file, 17 to 24 the 24 file, and anything larger keeps the
        // 32 file.
        String fontStyle = "TSS32.BF2";

        try {
            if (size <= 16) {
                fontStyle = "TSS16.BF2";
            } else if (size <= 24) {
                fontStyle = "TSS24.BF2";
            }

            // Bit 0 picks bold and bit 2 picks doubled multipliers; the four branches differ only
            // in those arguments, so size 20 with style 5 appends TSS24.BF2 at 2 × 2 in bold.
            int boldStyle = style & 1; // 是否加粗
            /*
             * 正常大小、
             * rotate=0,xMultiplication:1,yMultiplication:1
             * 高打、横打
             * rotate=0,xMultiplication:2,yMultiplication:2
             */
            if ((style & 4) != 0) {
                if (boldStyle != 0) {
                    data.add(this.command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), fontStyle, 0,
                            2, 2, true, content));
                } else {
                    data.add(this.command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), fontStyle, 0,
                            2, 2, false, content));
                }
            } else {
                if (boldStyle != 0) {
                    data.add(this.command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), fontStyle, 0,
                            1, 1, true, content));
                } else {
                    data.add(this.command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), fontStyle, 0,
                            1, 1, false, content));
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "text: " + e.getMessage());
        }
    }

    @Override
    public void barCode(String width, String model, String spaceLeft, String height, String x, String y, boolean hasText, String content, int degree) {
        // Barcodes rotated to 90 or 270 degrees never get a caption, while the degree itself is
        // passed through unchanged; spaceLeft is not used.
        if (degree == 90 || degree == 270) {
            //横向
            hasText = false;
        }
        try {
            int Xmulti1 = TextUtil.parseInt(width);
            // The fifth argument is 2 with a caption and 0 without, and the wide width is width
            // times model: width 2 and model 3 give 6.
            data.add(command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), 0, TextUtil.parseInt(height), hasText?2:0, degree, Xmulti1 * TextUtil.parseInt(model), content));
        } catch (Exception e) {
            Log.e(TAG, "barCode: " + e.getMessage());
        }
    }

    @Override
    public void qrCode(String x, String y, String model, String content) {
        try {
            // Every QR code uses the fixed 3 and 0 arguments, with model passed fifth.
            data.add(command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), 3, 0, TextUtil.parseInt(model), content));
        } catch (Exception e) {
            Log.e(TAG, "qrCode: " + e.getMessage());
        }
    }

    @Override
    public void line(String x, String y, String x1, String y1, String height) {
        try {
            // The line is sent as a filled area x1 − x + height wide and y1 − y + height high, so
            // (10,50) to (110,50) with thickness 2 becomes 102 by 2.
            data.add(command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), TextUtil.parseInt(x1) - TextUtil.parseInt(x) + TextUtil.parseInt(height),
                    TextUtil.parseInt(y1) - TextUtil.parseInt(y) + TextUtil.parseInt(height), 0));
        } catch (Exception e) {
            Log.e(TAG, "line: " + e.getMessage());
        }
    }

    /**
     * Does nothing for this printer, so reversed areas never appear on the label.
     */
    @Override
    public void reverse(String x, String y, String x1, String y1) {
        //no func
    }

    @Override
    public void rect(String x, String y, String x1, String y1, String spaceLeft) {
        try {
            // The two corners pass through unchanged, followed by the fixed 1 and spaceLeft.
            data.add(command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), TextUtil.parseInt(x1), TextUtil.parseInt(y1), 1, TextUtil.parseInt(spaceLeft)));
        } catch (Exception e) {
            Log.e(TAG, "rect: " + e.getMessage());
        }
    }

    @Override
    public void printImage(String x, String y, Bitmap image) {
        try {
            data.add(command.a(TextUtil.parseInt(x), TextUtil.parseInt(y), image));
        } catch (Exception e) {
            Log.e(TAG, "printImage: " + e.getMessage());
        }
    }

    @Override
    public void selfTest() {
        //no func;
    }

    @Override
    public boolean doPrint() {
        boolean bl;
        try {
            // The closing command is appended, then the whole list goes out in one call; the
            // finally clears the list whether the send succeeds, fails or throws, so the next job
            // starts empty.
            data.add(command.b(1));
            bl = printPort.a(this.data);
        } catch (Exception e) {
            Log.e(TAG, "doPrint: " + e.getMessage());
            bl = false;
        } finally {
            data.clear();
        }
        return bl;
    }

    @Override
    public void releaseDevice() {
        try {
            printPort.a();
        } catch (Exception e) {
            Log.e(TAG, "releaseDevice: " + e.getMessage());
        }
    }
}
