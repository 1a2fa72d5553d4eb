/*
 * Drives a Bluetooth label printer through the HPRTPrinterHelper SDK and turns the iBtPrinter
 * drawing calls into SDK text, line, barcode, QR and inverse commands. setAddress must come before
 * init, which opens the port with that address. setPrintAreaSize then sets the page height and the
 * windows-874 encoding before drawing, and releaseDevice closes the port. Coordinates and sizes
 * arrive as ints and reach the SDK as decimal strings. The drawing and port calls catch
 * exceptions, print them and carry on, so only init reports failure, through its boolean.
 */
package com.ixvoro.android.nearby.hprint.bluetooth.btDriver.HM;

import HPRTAndroidSDKA300.HPRTPrinterHelper;

import android.content.Context;

import com.ixvoro.android.nearby.hprint.iBtPrinter;

import java.util.HashMap;
import java.util.Map;

public class HmPrinterImpl implements iBtPrinter {

    /**
     * The values are passed as the typeface to PrintCodepageTextCPCL, and the same 0 and 1 appear
     * as the font argument to AutLine2 in the text-box methods.
     */
    public interface TextSize {
        int THAI_12X24 = 0;
        int THAI_9X17 = 1;
    }

    /**
     * Stored by setPrintAreaSize and read by line(), while the page itself is sized from mHeight
     * only.
     */
    private int mWidth;
    private int mHeight;
    private Context mContext;
    private String mBtAddress;
    private String mLastErrorMessage;

    /**
     * Builds a fresh map on every call and returns null for any code not listed; this class only
     * asks for "TIS18", which maps to windows-874.
     */
    private String getLanguageEncode(String code) {
        Map<String, String> hm = new HashMap<>();
        hm.put("Chinese Simplified", "gb2312");
        hm.put("ISO8859-1", "iso8859-1");
        hm.put("ISO8859-2", "ISO8859-2");
        hm.put("ISO8859-3", "iso8859-3");
        hm.put("ISO8859-4", "iso8859-4");
        hm.put("ISO8859-5", "iso8859-5");
        hm.put("ISO8859-6", "iso8859-6");
        hm.put("ISO8859-8", "iso8859-8");
        hm.put("ISO8859-9", "iso8859-9");
        hm.put("ISO8859-15", "iso8859-15");
        hm.put("WPC1253", "iso8859-11");
        hm.put("KU42", "iso8859-7");
        hm.put("TIS18", "windows-874");
        return hm.get(code);
    }

    @Override
    public void setAddress(String address) {
        mBtAddress = address;
    }

    @Override
    public boolean init(Context context) {
        boolean result = true;
        mContext = context;
        // The helper is built outside the try, so an exception from its constructor leaves init
        // rather than returning false.
        HPRTPrinterHelper hPrinterHelper = new HPRTPrinterHelper(mContext, HPRTPrinterHelper.PRINT_NAME_A300);
        try {
            String strMsg = "Bluetooth";
            // The port string is "Bluetooth," plus the stored address, so setAddress must be
            // called first; otherwise the address part becomes "null".
            strMsg += "," + mBtAddress;
            int ret = hPrinterHelper.PortOpen(strMsg);
            // init returns false when PortOpen gives a nonzero code. An exception is printed
            // and also makes the result false.
            if (ret != 0) {
                result = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public void beforePrint() {

    }

    @Override
    public void setPrintAreaSize(int width, int height) {
        this.mWidth = width;
        this.mHeight = height;

        try {
            String tsiStr = "TIS18";
            String languageName = getLanguageEncode(tsiStr);

            // Only the height comes from the caller and the other arguments are fixed; a height of
            // 600 is passed as "600".
            HPRTPrinterHelper.printAreaSize("0", "200", "200", "" + mHeight, "1");
            // drawText repeats both of these settings before every text command.
            HPRTPrinterHelper.LanguageEncode = languageName;
            HPRTPrinterHelper.Country(tsiStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void flushPrint() {

    }

    @Override
    public void afterPrint() {

    }

    @Override
    public void releaseDevice() {
        // Closes the port opened by init; a failure is printed and ignored.
        try {
            HPRTPrinterHelper.PortClose();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void line(int x0, int y0, int x1, int y1) {
        try {
            HPRTPrinterHelper.Line(String.valueOf(0), String.valueOf(0), String.valueOf(mWidth), String.valueOf(0), "1");
            HPRTPrinterHelper.Line(String.valueOf(x0), String.valueOf(y0), String.valueOf(x1), String.valueOf(y1), "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void text12X24Double(int x, int y, String text, boolean bold, boolean reversal) {
        drawText(x, y, TextSize.THAI_12X24, text, 0, bold, reversal, 2, 2);
    }

    @Override
    public void text12X24(int x, int y, String text, boolean bold, boolean reversal) {
        drawText(x, y, TextSize.THAI_12X24, text, 0, bold, reversal, 1, 1);
    }

    @Override
    public void text9X17Double(int x, int y, String text, boolean bold, boolean reversal) {
        drawText(x, y, TextSize.THAI_9X17, text, 0, bold, reversal, 2, 2);
    }

    @Override
    public void text9X17(int x, int y, String text, boolean bold, boolean reversal) {
        drawText(x, y, TextSize.THAI_9X17, text, 0, bold, reversal, 1, 1);
    }

    /**
     * Builds the SDK size flags from bold and the size factors, prints the text, and then inverts
     * a band over it if asked.
     */
    private void drawText(int x, int y, int typeface, String text, int type, boolean bold, boolean reversal, int hSize, int vSize) {
        int sizeModel = 0;
        try {
            // Flags combine by OR: bold sets 0x01, hSize 2 sets 0x04 and vSize 2 sets 0x08. A bold
            // call from text12X24Double gives 0x0D (13), and a plain text12X24 call gives 0.
            sizeModel |= bold ? 0x01 : 0x00;
            sizeModel |= (hSize == 2) ? 0x04 : 0x00;
            sizeModel |= (vSize == 2) ? 0x08 : 0x00;
            HPRTPrinterHelper.LanguageEncode = getLanguageEncode("TIS18");
            HPRTPrinterHelper.Country("TIS18");
            String strX = String.valueOf(x);
            String strY = String.valueOf(y);
            HPRTPrinterHelper.PrintCodepageTextCPCL(HPRTPrinterHelper.TEXT, typeface, strX, strY, text, sizeModel);
            // The band starts at (x, y), is 96 high, and ends at x plus 12 per character counted
            // by String.length; for x = 10 and a five-character text it ends at 70.
            if (reversal) {
                int sizeY = 96;
                int xEnd = x + text.length() * 12;
                HPRTPrinterHelper.InverseLine(strX, strY, String.format("%d", xEnd), strY, String.format("%d", sizeY));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void rect(int x0, int y0, int x1, int y1) {

    }

    @Override
    public void barCode(int x, int y, String content, int width) {
        try {
            // Prints content as Code 128 at (x, y); only the position, the width and the content
            // come from the caller, and the other arguments are fixed.
            HPRTPrinterHelper.Barcode(HPRTPrinterHelper.BARCODE, HPRTPrinterHelper.code128, "3", "1",
                    String.format("%d", width), String.format("%d", x), String.format("%d", y), true, "7", "0", "5", content);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void qrCode(int x, int y, String content, int width) {
        try {
            // Only the position and the content come from the caller; the other arguments are
            // fixed strings.
            HPRTPrinterHelper.PrintQR(HPRTPrinterHelper.BARCODE, String.format("%d", x), String.format("%d", y), "1", "6", content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void textBox12X24Double(int x0, int y0, int x1, int y1, String content, boolean bold, boolean reverse) {
        String strX = String.format("%d", x0);
        String strY = String.format("%d", y0);
        // The box width is x1 minus x0, so x0 = 20 and x1 = 300 give "280"; true here, against
        // false in textBox12X24, selects the double size.
        String strWidth = String.format("%d", x1 - x0);
        try {
            HPRTPrinterHelper.AutLine2(strX, strY, strWidth, 0, bold, true, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void textBox12X24(int x0, int y0, int x1, int y1, String content, boolean bold, boolean reverse) {
        String strX = String.format("%d", x0);
        String strY = String.format("%d", y0);
        String strWidth = String.format("%d", x1 - x0);
        try {
            HPRTPrinterHelper.AutLine2(strX, strY, strWidth, 0, bold, false, content);
            if (reverse) {
                // The band spans x0 to x1 and is y1 minus y0 high, and it is drawn after the text.
                HPRTPrinterHelper.InverseLine(strX, strY, String.format("%d", x1), strY, String.format("%d", y1 - y0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void textBox9X17Double(int x0, int y0, int x1, int y1, String content, boolean bold, boolean reverse) {
        String strX = String.format("%d", x0);
        String strY = String.format("%d", y0);
        String strWidth = String.format("%d", x1 - x0);
        try {
            // Font 1 matches TextSize.THAI_9X17, while the 12X24 boxes pass 0.
            HPRTPrinterHelper.AutLine2(strX, strY, strWidth, 1, bold, true, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
