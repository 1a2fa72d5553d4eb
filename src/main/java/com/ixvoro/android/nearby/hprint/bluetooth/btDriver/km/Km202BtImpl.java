/*
 * Drives a KM202BT label printer by building byte commands with LabelCommand into a per-instance
 * list and sending the whole list over a shared static PrinterPort. prepare seeds the list with
 * ten zero bytes and page setup commands, and each drawing method appends one command. doPrint
 * then appends the print command, writes the list in one go and empties it. Because the port is
 * static, init in one instance sees a port opened by any other, while each instance keeps its own
 * buffer. A failed drawing call is logged and leaves earlier buffered commands in place until
 * doPrint clears them.
 */
package com.ixvoro.android.nearby.hprint.bluetooth.btDriver.km;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.ixvoro.android.nearby.base.util.TextUtil;
import com.ixvoro.android.nearby.hprint.IBtPrinter;
import com.printer.LabelCommand;
import com.printer.PrinterPort;

import java.util.ArrayList;

/**
 * KM202BT 蓝牙打印驱动
 */
public class Km202BtImpl implements IBtPrinter {

    private static final String TAG = "Km202BtImpl";

    /**
     * Each builder call returns a byte array that this class appends to data instead of writing it
     * straight to the port.
     */
    private LabelCommand command = new LabelCommand();
    /**
     * Static, so every instance shares one Bluetooth connection.
     */
    private static PrinterPort printPort = new PrinterPort();
    /**
     * Pending commands in call order; only doPrint empties it.
     */
    private ArrayList<byte[]> data = new ArrayList<>();

    private String mBtAddress;
    private String mPrinterName;

    @Override
    public void reverse(String x, String y, String width, String height) {

    }

    @Override
    public void selfTest() {

    }

    @Override
    public void setAddress(String mac, String printerName) {
        this.mBtAddress = mac;
        this.mPrinterName = printerName;
    }

    @Override
    public void barCode(String width, String rate, String alignment, String bcHeight, String leftOffset,
                        String topOffset, boolean isShowContent, String content, int rotation) {
        // The barcode call gets 2 when readable text is wanted and 0 otherwise; 90 and 270 degree
        // rotations force 0.
        int isShow = 2;
        if (rotation == 90 || rotation == 270) {
            isShowContent = false;
        }
        try {
            int w = TextUtil.parseInt(width);
            // The last numeric argument is rate times width, so rate "2" and width "3" give 6.
            byte[] byt = command.barcode(TextUtil.parseInt(leftOffset),
                    TextUtil.parseInt(topOffset),
                    0,
                    TextUtil.parseInt(bcHeight),
                    isShowContent ? isShow : 0, rotation, TextUtil.parseInt(rate) * w, content);
            data.add(byt);
        } catch (Exception e) {
            Log.e(TAG, "barCode: " + e.getMessage());
        }
    }

    @Override
    public void qrCode(String x, String y, String size, String content) {
        try {
            byte[] byt = command.qrCode(TextUtil.parseInt(x),
                    TextUtil.parseInt(y), 3, 0,
                    TextUtil.parseInt(size), content);
            data.add(byt);
        } catch (Exception e) {
            Log.e(TAG, "qrCode: " + e.getMessage());
        }
    }

    @Override
    public void text(int size, String x, String y, String text, int rotate) {
        // Sizes up to 16 pick TSS16.BF2, up to 24 pick TSS24.BF2, and larger ones keep TSS32.BF2,
        // so size 20 uses TSS24.BF2.
        String textSize = "TSS32.BF2";
        try {
            if (size <= 16) {
                textSize = "TSS16.BF2";
            } else if (size <= 24) {
                textSize = "TSS24.BF2";
            }
            // rotate is read as bit flags, not an angle: bit value 1 requests bold and bit value 4
            // doubles the scale in both directions, so rotate 5 gives bold double-size text, and
            // the text is sent with rotation 0.
            boolean isBold = (rotate & 1) != 0;
            if ((rotate & 4) != 0) {
                if (isBold) {
                    byte[] byt = command.text(
                            TextUtil.parseInt(x),
                            TextUtil.parseInt(y),
                            textSize, 0, 2, 2,
                            true, text);
                    data.add(byt);
                } else {
                    byte[] byt = command.text(
                            TextUtil.parseInt(x),
                            TextUtil.parseInt(y),
                            textSize, 0, 2, 2,
                            false, text);
                    data.add(byt);
                }
            } else {
                if (isBold) {
                    byte[] byt = command.text(
                            TextUtil.parseInt(x),
                            TextUtil.parseInt(y),
                            textSize, 0, 1, 1,
                            true, text);
                    data.add(byt);
                } else {
                    byte[] byt = command.text(
                            TextUtil.parseInt(x),
                            TextUtil.parseInt(y),
                            textSize, 0, 1, 1,
                            false, text);
                    data.add(byt);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "text: " + e.getMessage());
        }
    }

    @Override
    public boolean init(Context context) {
        try {
            if (printPort.isOpen()) {
                return true;
            }
            // Opens by MAC address and returns the port's own open result.
            return printPort.open(mBtAddress);
        } catch (Exception e) {
            Log.e(TAG, "init: " + e.getMessage());
            return false;
        }
    }

    @Override
    public boolean prepare(String width, String length, String vOffset) {
        try {
            // 先发送 10 个空字节
            byte[] bytes_CUT = new byte[]{0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
            // These bytes are added on each prepare call, so two prepare calls before doPrint
            // queue two setups.
            data.add(bytes_CUT);
            // Width and length are divided by 8 with integer division, so 400 becomes 50 and 405
            // also becomes 50.
            byte[] cpc = command.size(
                    TextUtil.parseInt(width) / 8,
                    TextUtil.parseInt(length) / 8);
            data.add(cpc);
            byte[] cpcl = command.gap(0, 0);
            data.add(cpcl);
            byte[] sb = command.direction(true);
            data.add(sb);
            byte[] byt = command.speed(4);
            data.add(byt);
            data.add(command.density(5));
            // clear is queued after the settings, so it comes before every drawing command added
            // later.
            data.add(command.clear());
            // Returns true once everything is queued; nothing reaches the printer until doPrint.
            return true;
        } catch (Exception e) {
            Log.e(TAG, "prepare: " + e.getMessage());
            return false;
        }
    }

    @Override
    public void printImage(String x, String y, Bitmap bitmap) {
        try {
            data.add(command.bitmap(TextUtil.parseInt(x), TextUtil.parseInt(y), bitmap));
        } catch (Exception e) {
            Log.e(TAG, "printImage: " + e.getMessage());
        }
    }

    @Override
    public void line(String x, String y, String xx, String yy, String lineWidth) {
        try {
            // The line is sent as a width and height, xx - x + lineWidth and yy - y + lineWidth,
            // so (10,20) to (110,20) with lineWidth 2 gives 102 by 2.
            byte[] byt = command.line(TextUtil.parseInt(x),
                    TextUtil.parseInt(y),
                    TextUtil.parseInt(xx) - TextUtil.parseInt(x) + TextUtil.parseInt(lineWidth),
                    TextUtil.parseInt(yy) - TextUtil.parseInt(y) + TextUtil.parseInt(lineWidth), 0);
            data.add(byt);
        } catch (Exception e) {
            Log.e(TAG, "line: " + e.getMessage());
        }
    }

    @Override
    public void rect(String x, String y, String xx, String yy, String lineWidth) {
        try {
            // Unlike line, the end corner is passed as absolute coordinates, with lineWidth as the
            // last argument.
            byte[] byt = command.box(TextUtil.parseInt(x),
                    TextUtil.parseInt(y),
                    TextUtil.parseInt(xx),
                    TextUtil.parseInt(yy), 1, TextUtil.parseInt(lineWidth));
            data.add(byt);
        } catch (Exception e) {
            Log.e(TAG, "rect: " + e.getMessage());
        }
    }

    @Override
    public boolean doPrint() {
        boolean result = false;
        try {
            // print(1) is appended last so it follows every queued command.
            byte[] cut = command.print(1);
            data.add(cut);
            // All buffered arrays are written in one call, and the port's result becomes the
            // return value.
            result = printPort.write(data);
        } catch (Exception e) {
            Log.e(TAG, "doPrint: " + e.getMessage());
        } finally {
            // Runs whether or not the write succeeded, so a failed job is discarded rather than
            // resent with the next page.
            data.clear();
        }
        return result;
    }

    @Override
    public void releaseDevice() {
        try {
            // Blocks the caller for a second before closing; if the sleep is interrupted, the
            // exception is logged and the port stays open.
            Thread.sleep(1000);
            printPort.close();
        } catch (Exception e) {
            Log.e(TAG, "releaseDevice: " + e.getMessage());
        }
    }
}
