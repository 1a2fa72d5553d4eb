// Stand-in for the HPRT TSPL printer SDK (HPRTAndroidSDKTSPL): builds TSPL labels and writes them to the Bluetooth port.
package HPRTAndroidSDKTSPL;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.printer.PrinterPort;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.Collections;

/**
 * Static, as in the SDK: one port and one label at a time. printAreaSize starts a label, the
 * drawing calls add TSPL commands, Print writes the label to the port opened by PortOpen. Text
 * is encoded in GBK.
 */
public class HPRTPrinterHelper {
    private static final Charset GBK = Charset.forName("GBK");
    private static final PrinterPort port = new PrinterPort();
    private static final ByteArrayOutputStream label = new ByteArrayOutputStream();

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
     * Starts a label of the given size in mm; returns the number of bytes of the label so far.
     */
    public static int printAreaSize(String widthMm, String heightMm) {
        label.reset();
        return add("SIZE " + widthMm + " mm," + heightMm + " mm");
    }

    public static void Speed(String speed) {
        add("SPEED " + speed);
    }

    public static void Density(String density) {
        add("DENSITY " + density);
    }

    public static void Direction(String direction) {
        add("DIRECTION " + direction);
    }

    public static void Gap(String gapMm, String offsetMm) {
        add("GAP " + gapMm + " mm," + offsetMm + " mm");
    }

    public static void Reference(String x, String y) {
        add("REFERENCE " + x + "," + y);
    }

    public static void CLS() {
        add("CLS");
    }

    /** Bold text on (1) or off (0) for the texts that follow. */
    public static void Bold(int bold) {
        add("BOLD " + bold);
    }

    public static void printText(String x, String y, String font, String rotation, String xMultiple, String yMultiple,
                                 String text) {
        add("TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMultiple + "," + yMultiple + ",\"" + text + "\"");
    }

    public static void printBarcode(String x, String y, String type, String height, String readable, String rotation,
                                    String narrow, String wide, String content) {
        add("BARCODE " + x + "," + y + ",\"" + type + "\"," + height + "," + readable + "," + rotation + ","
                + narrow + "," + wide + ",\"" + content + "\"");
    }

    public static void printQRcode(String x, String y, String level, String cellWidth, String mode, String rotation,
                                   String content) {
        add("QRCODE " + x + "," + y + "," + level + "," + cellWidth + "," + mode + "," + rotation + ",\"" + content + "\"");
    }

    public static void Bar(String x, String y, String width, String height) {
        add("BAR " + x + "," + y + "," + width + "," + height);
    }

    public static void Reverse(String x, String y, String width, String height) {
        add("REVERSE " + x + "," + y + "," + width + "," + height);
    }

    public static void Box(String x, String y, String xEnd, String yEnd, String thickness) {
        add("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness);
    }

    /**
     * The bitmap as a 1-bit TSPL BITMAP; a pixel darker than mid-grey prints (a 0 bit). The flag
     * (dithering in the SDK) is not needed for the black and white label images.
     */
    public static void printImage(String x, String y, Bitmap bitmap, boolean dither) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int widthBytes = (width + 7) / 8;
        byte[] head = ("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,").getBytes(GBK);
        label.write(head, 0, head.length);
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < widthBytes; b++) {
                int value = 0xff;
                for (int bit = 0; bit < 8; bit++) {
                    int px = b * 8 + bit;
                    int c = px < width ? bitmap.getPixel(px, row) : Color.WHITE;
                    if (Color.alpha(c) > 127 && Color.red(c) * 299 + Color.green(c) * 587 + Color.blue(c) * 114 < 128000) {
                        value &= ~(0x80 >> bit);
                    }
                }
                label.write(value);
            }
        }
        label.write('\r');
        label.write('\n');
    }

    public static void SelfTest() {
        port.write(Collections.singletonList("SELFTEST\r\n".getBytes(GBK)));
    }

    /**
     * Ends the label and writes it to the port; returns the bytes written, or -1 when the write failed.
     */
    public static int Print(String sets, String copies) {
        add("PRINT " + sets + "," + copies);
        byte[] data = label.toByteArray();
        label.reset();
        return port.write(Collections.singletonList(data)) ? data.length : -1;
    }

    private static int add(String command) {
        byte[] bytes = (command + "\r\n").getBytes(GBK);
        label.write(bytes, 0, bytes.length);
        return label.size();
    }
}
