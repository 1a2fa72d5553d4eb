// Stand-in for the "com.printer" label printer SDK's command builder: each method returns one TSPL command as bytes.
package com.printer;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Builds TSPL label commands (sizes in mm, positions in dots); text is encoded in GBK, as the
 * printers' Chinese fonts expect.
 */
public class LabelCommand {
    private static final Charset GBK = Charset.forName("GBK");
    private static final String[] QR_LEVELS = {"L", "M", "Q", "H"};

    public byte[] size(int widthMm, int heightMm) {
        return line("SIZE " + widthMm + " mm," + heightMm + " mm");
    }

    public byte[] gap(int gapMm, int offsetMm) {
        return line("GAP " + gapMm + " mm," + offsetMm + " mm");
    }

    /**
     * True prints the label the other way round (DIRECTION 1).
     */
    public byte[] direction(boolean reversed) {
        return line("DIRECTION " + (reversed ? 1 : 0));
    }

    public byte[] speed(int speed) {
        return line("SPEED " + speed);
    }

    public byte[] density(int density) {
        return line("DENSITY " + density);
    }

    public byte[] clear() {
        return line("CLS");
    }

    public byte[] text(int x, int y, String font, int rotation, int xMultiple, int yMultiple, boolean bold, String text) {
        String command = "TEXT " + x + "," + y + ",\"" + font + "\"," + rotation + "," + xMultiple + "," + yMultiple
                + ",\"" + text + "\"";
        return bold ? line("BOLD 1\r\n" + command + "\r\nBOLD 0") : line(command);
    }

    /**
     * A Code 128 barcode (type 0); readable 0 hides the text, 1 to 3 place it left, centred or right.
     */
    public byte[] barcode(int x, int y, int type, int height, int readable, int rotation, int narrow, String content) {
        return line("BARCODE " + x + "," + y + ",\"128\"," + height + "," + readable + "," + rotation + ","
                + narrow + "," + narrow + ",\"" + content + "\"");
    }

    /**
     * A QR code; level 0 to 3 is the error correction L, M, Q or H.
     */
    public byte[] qrCode(int x, int y, int level, int rotation, int cellWidth, String content) {
        return line("QRCODE " + x + "," + y + "," + QR_LEVELS[level] + "," + cellWidth + ",A," + rotation
                + ",\"" + content + "\"");
    }

    /**
     * A filled bar of the given width and height; the last argument is the bar's style, unused by TSPL BAR.
     */
    public byte[] line(int x, int y, int width, int height, int style) {
        return line("BAR " + x + "," + y + "," + width + "," + height);
    }

    /**
     * A rectangle from (x, y) to (xEnd, yEnd) with lines of the given thickness; style is unused by TSPL BOX.
     */
    public byte[] box(int x, int y, int xEnd, int yEnd, int style, int thickness) {
        return line("BOX " + x + "," + y + "," + xEnd + "," + yEnd + "," + thickness);
    }

    /**
     * The bitmap as a 1-bit TSPL BITMAP: a pixel darker than mid-grey prints.
     */
    public byte[] bitmap(int x, int y, Bitmap bitmap) {
        int widthBytes = (bitmap.getWidth() + 7) / 8;
        int height = bitmap.getHeight();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] head = ("BITMAP " + x + "," + y + "," + widthBytes + "," + height + ",0,").getBytes(GBK);
        out.write(head, 0, head.length);
        for (int row = 0; row < height; row++) {
            for (int b = 0; b < widthBytes; b++) {
                int bits = 0xff;
                for (int bit = 0; bit < 8; bit++) {
                    int px = b * 8 + bit;
                    if (px < bitmap.getWidth() && isDark(bitmap.getPixel(px, row))) {
                        bits &= ~(0x80 >> bit);
                    }
                }
                out.write(bits);
            }
        }
        out.write('\r');
        out.write('\n');
        return out.toByteArray();
    }

    public byte[] print(int copies) {
        return line("PRINT " + copies + ",1");
    }

    /** In TSPL a 0 bit prints, so dark pixels clear their bit. */
    static boolean isDark(int color) {
        return Color.alpha(color) > 127 && Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 < 128000;
    }

    private static byte[] line(String command) {
        return (command + "\r\n").getBytes(GBK);
    }
}
