// Stand-in for the HPRT A300 printer SDK (HPRTAndroidSDKA300): builds CPCL pages and writes them to the Bluetooth port.
package HPRTAndroidSDKA300;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.printer.PrinterPort;

import java.io.ByteArrayOutputStream;
import java.util.Collections;

/**
 * Static, as in the SDK: one port and one page at a time. printAreaSize starts a page, the
 * drawing calls add CPCL commands to it, Print writes the page to the port opened by PortOpen.
 * Text is encoded in {@link #LanguageEncode}.
 */
public class HPRTPrinterHelper {
    public static final String PRINT_NAME_A300 = "A300";
    public static final String TEXT = "TEXT";
    public static final String BARCODE = "BARCODE";
    public static final String VBARCODE = "VBARCODE";
    public static final String code128 = "128";
    /** Charset name of printed text. */
    public static String LanguageEncode = "gb2312";

    private static final PrinterPort port = new PrinterPort();
    private static final ByteArrayOutputStream page = new ByteArrayOutputStream();

    public HPRTPrinterHelper(Context context, String printerName) {
    }

    /**
     * Opens "Bluetooth,&lt;address&gt;"; returns 0 when connected, -1 otherwise.
     */
    public static int PortOpen(String portSetting) {
        String[] parts = portSetting.split(",", 2);
        if (parts.length < 2 || !"Bluetooth".equalsIgnoreCase(parts[0].trim())) {
            return -1;
        }
        return port.open(parts[1].trim()) ? 0 : -1;
    }

    public static boolean PortClose() {
        port.close();
        return true;
    }

    public static boolean IsOpened() {
        return port.isOpen();
    }

    /**
     * Starts a page; returns the number of bytes of the page so far.
     */
    public static int printAreaSize(String offset, String horizontalRes, String verticalRes, String height, String quantity) {
        page.reset();
        return add("! " + offset + " " + horizontalRes + " " + verticalRes + " " + height + " " + quantity);
    }

    public static void PageWidth(String width) {
        add("PAGE-WIDTH " + width);
    }

    /** Paper type: 1 labels with gaps, 2 black marks, else continuous paper. */
    public static void papertype_CPCL(int type) {
        if (type == 1) {
            add("GAP-SENSE");
        } else if (type == 2) {
            add("BAR-SENSE");
        }
    }

    public static void Speed(String speed) {
        add("SPEED " + speed);
    }

    public static void Contrast(String contrast) {
        add("CONTRAST " + contrast);
    }

    public static void Country(String country) {
        add("COUNTRY " + country);
    }

    /** Prints the printer's own status page. */
    public static void setSelf() {
        write(("! 0 200 200 210 1\r\nON-FEED IGNORE\r\nPRINT\r\n").getBytes());
    }

    public static void InverseLine(String x0, String y0, String x1, String y1, String width) {
        add("INVERSE-LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static void Line(String x0, String y0, String x1, String y1, String width) {
        add("LINE " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    public static void Box(String x0, String y0, String x1, String y1, String width) {
        add("BOX " + x0 + " " + y0 + " " + x1 + " " + y1 + " " + width);
    }

    /**
     * A barcode; with underText its text is printed under it in the given font, size and offset.
     */
    public static void Barcode(String command, String type, String width, String ratio, String height, String x,
                               String y, boolean underText, String font, String size, String offset, String data) {
        if (underText) {
            add("BARCODE-TEXT " + font + " " + size + " " + offset);
        }
        add(command + " " + type + " " + width + " " + ratio + " " + height + " " + x + " " + y + " " + data);
        if (underText) {
            add("BARCODE-TEXT OFF");
        }
    }

    /** A QR code of model m and unit size u. */
    public static void PrintQR(String command, String x, String y, String m, String u, String data) {
        add(command + " QR " + x + " " + y + " M " + m + " U " + u);
        add("MA," + data);
        add("ENDQR");
    }

    /**
     * Text in the given font (16 is the 16-dot font 55); style bit 1 is bold, bit 4 double size.
     * Rotation 90, 180 or 270 turns it.
     */
    public static void PrintTextCPCL(String command, int font, String x, String y, String data, int style,
                                     boolean underline, int rotation) {
        int size = (style & 4) != 0 ? 0x0C : 0;
        text(command, font, x, y, data, size | (style & 1), underline, rotation);
    }

    /**
     * Text in the given font; sizeModel bit 0x01 is bold, 0x04 double width, 0x08 double height.
     */
    public static void PrintCodepageTextCPCL(String command, int font, String x, String y, String data, int sizeModel) {
        text(command, font, x, y, data, sizeModel, false, 0);
    }

    /**
     * Text wrapped into lines of at most width dots: font 0 has 12 x 24 dot characters, font 1 9 x 17;
     * doubleSize doubles both.
     */
    public static void AutLine2(String x, String y, String width, int font, boolean bold, boolean doubleSize, String data) {
        int scale = doubleSize ? 2 : 1;
        int charWidth = (font == 0 ? 12 : 9) * scale;
        int lineHeight = (font == 0 ? 24 : 17) * scale;
        int perLine = Math.max(1, Integer.parseInt(width.trim()) / charWidth);
        int top = Integer.parseInt(y.trim());
        int sizeModel = (bold ? 0x01 : 0) | (doubleSize ? 0x0C : 0);
        for (int start = 0, row = 0; start < data.length(); start += perLine, row++) {
            String line = data.substring(start, Math.min(data.length(), start + perLine));
            text(TEXT, font, x, String.valueOf(top + row * lineHeight), line, sizeModel, false, 0);
        }
    }

    /** The bitmap as a 1-bit CPCL graphic; a pixel darker than mid-grey prints. */
    public static void Expanded(String x, String y, Bitmap bitmap, int mode) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        ByteArrayOutputStream bits = new ByteArrayOutputStream();
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < widthBytes; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int px = b * 8 + bit;
                    int c = px < width ? bitmap.getPixel(px, row) : Color.WHITE;
                    if (Color.alpha(c) > 127 && Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000) {
                        value |= 0x80 >> bit;
                    }
                }
                bits.write(value);
            }
        }
        byte[] head = ("EXPANDED-GRAPHICS " + widthBytes + " " + height + " " + x + " " + y + " ").getBytes();
        page.write(head, 0, head.length);
        byte[] data = bits.toByteArray();
        page.write(data, 0, data.length);
        page.write('\r');
        page.write('\n');
    }

    public static void Form() {
        add("FORM");
    }

    /**
     * Ends the page and writes it to the port; returns the bytes written, or -1 when the write failed.
     */
    public static int Print() {
        add("PRINT");
        byte[] data = page.toByteArray();
        page.reset();
        return write(data) ? data.length : -1;
    }

    private static void text(String command, int font, String x, String y, String data, int sizeModel,
                             boolean underline, int rotation) {
        add("SETMAG " + ((sizeModel & 0x04) != 0 ? 2 : 1) + " " + ((sizeModel & 0x08) != 0 ? 2 : 1));
        add("SETBOLD " + (sizeModel & 0x01));
        if (underline) {
            add("UNDERLINE ON");
        }
        String turned = rotation == 90 || rotation == 180 || rotation == 270 ? command + rotation : command;
        add(turned + " " + (font == 16 ? 55 : font) + " 0 " + x + " " + y + " " + data);
        if (underline) {
            add("UNDERLINE OFF");
        }
        add("SETBOLD 0");
        add("SETMAG 0 0");
    }

    private static int add(String command) {
        byte[] bytes;
        try {
            bytes = (command + "\r\n").getBytes(LanguageEncode != null ? LanguageEncode : "gb2312");
        } catch (java.io.UnsupportedEncodingException e) {
            bytes = (command + "\r\n").getBytes();
        }
        page.write(bytes, 0, bytes.length);
        return page.size();
    }

    private static boolean write(byte[] data) {
        return port.write(Collections.singletonList(data));
    }
}
